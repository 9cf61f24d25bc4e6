/*
 * Gson-mapped property list, with the SavedProperty entries read from the JSON field data.
 */
package ch.telvoro.k.b.model;

import ch.telvoro.mortgage.SavedProperty;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PropertyListResponse {

    @SerializedName("data")
    private ArrayList<SavedProperty> data;

    public ArrayList<SavedProperty> getData() {
        return data;
    }

    /**
     * Calls data.toString(), so data must be non-null, which means the JSON had a data field.
     */
    @Override
    public String toString() {
        return "{\n" +
                "data :"
                + data.toString() +
                "\n}";
    }
}
