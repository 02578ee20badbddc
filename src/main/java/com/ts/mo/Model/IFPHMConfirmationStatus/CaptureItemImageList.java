/*
 * Holds one captured image record with its position, accuracy and the item and question it belongs
 * to, as a Gson bean whose annotated fields map to capitalised JSON keys. The same type is used in
 * the status reply's image list and in the submit request, so an object read from one can be sent
 * in the other, and it is Serializable so it can also pass through Java object serialization.
 */
package com.ts.mo.Model.IFPHMConfirmationStatus;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CaptureItemImageList implements Serializable {

    private String imageType = "";

    @SerializedName("Accuracy")
    private String accuracy;

    @SerializedName("Image")
    private String image;

    @SerializedName("ImageSeq")
    private String imageSeq;

    @SerializedName("ItemId")
    private String itemId;

    /**
     * Coordinates and accuracy are kept as text, so numeric use needs parsing by the caller, and a
     * malformed value only fails there.
     */
    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("QuestionId")
    private String questionId;

    public String getAccuracy() {
        return accuracy;
    }

    public String getImage() {
        return image;
    }

    public String getImageSeq() {
        return imageSeq;
    }

    public String getImageType() {
        return imageType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageSeq(String imageSeq) {
        this.imageSeq = imageSeq;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
