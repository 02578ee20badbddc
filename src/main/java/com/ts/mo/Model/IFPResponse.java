/*
 * Holds a reply that combines IFP item data with capture details. It carries item and
 * captured-image lists, invoice and stock-register photo values, a position with its accuracy, an
 * editable flag, and the usual status, code and message. Gson fills the private fields by their
 * SerializedName keys, and every single value arrives as a String.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class IFPResponse{

    /**
     * Accuracy, latitude and longitude are strings, so a caller must parse them before any numeric
     * use. The caller must also handle a null or non-numeric value.
     */
    @SerializedName("Accuracy")
    private String accuracy;

    /**
     * The field is declared as a List, which Gson fills with an ArrayList of CaptureItemImage. It
     * stays null when the key is absent from the reply.
     */
    @SerializedName("CaptureItemImage")
    private List<CaptureItemImage> captureItemImage;

    /**
     * The photo fields are plain strings and are stored as received, with no decoding in this
     * class.
     */
    @SerializedName("InvoiceCopyPhoto")
    private String invoiceCopyPhoto;

    /**
     * IsEditable is text, not a boolean, so callers must compare it against the value the server
     * sends. Nothing here converts it.
     */
    @SerializedName("IsEditable")
    private String isEditable;

    @SerializedName("Items")
    private List<Item> items;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Response_Message")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    @SerializedName("StockRegisterPhoto")
    private String stockRegisterPhoto;

    public String getAccuracy() {
        return accuracy;
    }

    public List<CaptureItemImage> getCaptureItemImage() {
        return captureItemImage;
    }

    public String getInvoiceCopyPhoto() {
        return invoiceCopyPhoto;
    }

    public String getIsEditable() {
        return isEditable;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getStockRegisterPhoto() {
        return stockRegisterPhoto;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setCaptureItemImage(List<CaptureItemImage> captureItemImage) {
        this.captureItemImage = captureItemImage;
    }

    public void setInvoiceCopyPhoto(String invoiceCopyPhoto) {
        this.invoiceCopyPhoto = invoiceCopyPhoto;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStockRegisterPhoto(String stockRegisterPhoto) {
        this.stockRegisterPhoto = stockRegisterPhoto;
    }
}
