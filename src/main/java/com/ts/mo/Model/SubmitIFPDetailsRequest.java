/*
 * Assembles an IFP details submission: the user and session header, the device location, two
 * photos sent as Strings, and two lists. One list holds CaptureItemImage entries and the other
 * holds Items entries. Gson serializes each private field under its @SerializedName key and walks
 * both lists element by element, so each element's own annotations decide its JSON shape. Callers
 * build the object through the setters before serialization, and nothing is validated here.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubmitIFPDetailsRequest {
    @SerializedName("Accuracy")
    private String accuracy;

    /**
     * A null list and an empty list differ on the wire. With Gson's default settings a null field
     * is left out of the JSON, while an empty list is written as an empty array.
     */
    @SerializedName("CaptureItemImage")
    private List<CaptureItemImage> captureItemImage;

    @SerializedName("InvoiceCopyPhoto")
    private String invoiceCopyPhoto;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("Module")
    private String module;

    @SerializedName("SCH_Phase")
    private String sCHPhase;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("StockRegisterPhoto")
    private String stockRegisterPhoto;

    @SerializedName("SubmissionData")
    private List<Items> submissionData;

    @SerializedName("User_Name")
    private String userName;

    @SerializedName("Version")
    private String version;

    public String getAccuracy() {
        return accuracy;
    }

    public List<CaptureItemImage> getCaptureItemImage() {
        return captureItemImage;
    }

    public String getInvoiceCopyPhoto() {
        return invoiceCopyPhoto;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModule() {
        return module;
    }

    public String getSCHPhase() {
        return sCHPhase;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStockRegisterPhoto() {
        return stockRegisterPhoto;
    }

    public List<Items> getSubmissionData() {
        return submissionData;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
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

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSCHPhase(String sCHPhase) {
        this.sCHPhase = sCHPhase;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStockRegisterPhoto(String stockRegisterPhoto) {
        this.stockRegisterPhoto = stockRegisterPhoto;
    }

    /**
     * The setter keeps the caller's list reference rather than a copy. Items added to that list
     * afterwards are still included when the request is serialized.
     */
    public void setSubmissionData(List<Items> submissionData) {
        this.submissionData = submissionData;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
