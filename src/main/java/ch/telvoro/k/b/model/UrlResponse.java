/*
 * Gson-mapped reply of locationReport, holding a single url string.
 */
package ch.telvoro.k.b.model;

import com.google.gson.annotations.SerializedName;

public class UrlResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
