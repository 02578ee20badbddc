/*
 * Holds one caste entry that Gson maps to and from the JSON keys CasteId and CasteName.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class CasteData {

    /**
     * Prints both fields in quotes, for example CasteData{casteId='3', casteName='X'}; a null
     * field prints as null.
     */
    @Override
    public String toString() {
        return "CasteData{" +
                "casteId='" + casteId + '\'' +
                ", casteName='" + casteName + '\'' +
                '}';
    }

    @SerializedName("CasteId")
    private String casteId;

    @SerializedName("CasteName")
    private String casteName;

    public String getCasteId() {
        return casteId;
    }

    public String getCasteName() {
        return casteName;
    }

    public void setCasteId(String casteId) {
        this.casteId = casteId;
    }

    public void setCasteName(String casteName) {
        this.casteName = casteName;
    }
}
