/*
 * Gson-mapped login reply from mobileAuthLogin, holding the token and its type; JSON token_type
 * maps to tokenType.
 */
package ch.telvoro.k.b.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {

    @SerializedName("token")
    private String token;
    @SerializedName("token_type")
    private String tokenType;

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * Renders both fields in a JSON-like text, without quotes.
     */
    @Override
    public String toString() {
        return "{\n" +
                "token_type: " + tokenType
                + ",\ntoken: " + token +
                "\n}";
    }
}
