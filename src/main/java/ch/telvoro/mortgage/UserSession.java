package ch.telvoro.mortgage;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account, stored as JSON under "userAccount"; the account is the user's e-mail.
 */
public class UserSession {

    /**
     * Gson reads and writes the key "account" whatever the field is called, so renaming the field
     * keeps stored sessions readable.
     */
    @SerializedName("account")
    private final String account;

    public UserSession(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
