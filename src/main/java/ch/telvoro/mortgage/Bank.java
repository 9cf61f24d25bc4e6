/*
 * One entry of the config's bank list, mapped by Gson: an id, a name, a boxed sort key (null when
 * absent) and per-language names read from the JSON keys de, fr and it.
 */
package ch.telvoro.mortgage;

import com.google.gson.annotations.SerializedName;

public class Bank {

    @SerializedName("bankId")
    private String bankId;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("sortId")
    private Long sortId;

    @SerializedName("de")
    private String deName;

    @SerializedName("fr")
    private String frName;

    @SerializedName("it")
    private String itName;

    public String getBankId() {
        return bankId;
    }

    String getBankName() {
        return bankName;
    }

    String getDeName() {
        return deName;
    }

    String getFrName() {
        return frName;
    }

    public String getItName() {
        return itName;
    }

    Long getSortId() {
        return sortId;
    }
}
