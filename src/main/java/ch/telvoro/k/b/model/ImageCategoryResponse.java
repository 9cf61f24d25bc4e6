/*
 * Gson-mapped reply of validateImage, carrying a numeric category code, its text and an image id;
 * fields absent from the JSON stay 0 or null.
 */
package ch.telvoro.k.b.model;

import com.google.gson.annotations.SerializedName;

public class ImageCategoryResponse {

    @SerializedName("categoryCode")
    private int categoryCode;
    @SerializedName("categoryText")
    private String categoryText;
    @SerializedName("imageId")
    private String imageId;

    public int getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryText() {
        return categoryText;
    }

    public String getImageId() {
        return imageId;
    }

}
