/*
 * Gson maps the three header keys and the WatchmenData array to private fields. The getter returns
 * the stored list itself, not a copy, so changes made to it show in this object.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Registered watchmen with code, message and status. A list never received is null.
 */
public class WatchmanDataResponse {

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Response_Message")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    /**
     * The JSON key is WatchmenData while the Java name is watchmenDataArrayList. A null or missing
     * array leaves the field null, so iterating over it needs a null check first.
     */
    @SerializedName("WatchmenData")
    private ArrayList<WatchmenData> watchmenDataArrayList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<WatchmenData> getWatchmenDataArrayList() {
        return watchmenDataArrayList;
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

    public void setWatchmenDataArrayList(ArrayList<WatchmenData> watchmenDataArrayList) {
        this.watchmenDataArrayList = watchmenDataArrayList;
    }
}
