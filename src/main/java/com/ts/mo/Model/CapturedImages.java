package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One image already submitted for an AAPC work stage: the Base64 image and its date, both Strings.
 */
public class CapturedImages {

    @SerializedName("Image")
    private String image;

    @SerializedName("Date")
    private String date;

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
