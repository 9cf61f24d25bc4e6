/*
 * Pairs an image held as a Base64 string with a culture value in an immutable Gson-mapped object.
 */
package ch.telvoro.estate;

import com.google.gson.annotations.SerializedName;

public class ImagePreview {
    @SerializedName("imageBase64")
    private final String imageBase64;

    @SerializedName("culture")
    private final String culture;

    public ImagePreview(String imageBase64, String culture) {
        this.imageBase64 = imageBase64;
        this.culture = culture;
    }

    @Override
    public String toString() {
        // The whole imageBase64 string is appended, so the text is as long as the encoded image.
        return "{" + '\n' +
                "imageBase64(first 10 chars) : " + imageBase64 + " ," + '\n' +
                "culture : " + culture + " " + '\n' +
                "}";
    }
}
