/*
 * Gson-mapped reply made of three String header fields and a list of StatusType entries. Gson
 * fills the private fields by their @SerializedName keys, the getters return what arrived, and the
 * setters let code build or change a reply by hand.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Status types offered when a complaint is closed, with code, message and status. A list never
 * received is null.
 */
public class GetStatusTypeListResponse {

    /**
     * Only the annotation ties the field to the JSON key. Renaming the Java field is harmless;
     * changing the key text breaks the mapping.
     */
    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Response_Message")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    @SerializedName("StatusTypeList")
    private ArrayList<StatusType> statusTypeList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<StatusType> getStatusTypeList() {
        return statusTypeList;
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

    public void setStatusTypeList(ArrayList<StatusType> statusTypeList) {
        this.statusTypeList = statusTypeList;
    }
}
