/*
 * Gson-mapped reply of propertyImage, holding the image as a Base64 string.
 */
package ch.telvoro.k.b.model;

import com.google.gson.annotations.SerializedName;

public class ImageResponse {

    @SerializedName("imageBase64")
    private String imageBase64;

    public String getImageBase64() {
        return imageBase64;
    }

}
