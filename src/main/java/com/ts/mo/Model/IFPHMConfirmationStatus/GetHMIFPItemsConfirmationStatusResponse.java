/*
 * Receives the server's reply to an item confirmation status query: Gson fills the two lists and
 * the three status strings from the JSON keys named in the annotations, and callers read them
 * through the getters.
 */
package com.ts.mo.Model.IFPHMConfirmationStatus;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetHMIFPItemsConfirmationStatusResponse {

    /**
     * Stays null, not empty, when the reply omits the key, so callers must check before iterating;
     * the same image type is reused by the submit request.
     */
    @SerializedName("CaptureItemImage")
    private ArrayList<CaptureItemImageList> captureItemImageList;

    @SerializedName("Items")
    private ArrayList<IFPItemsList> ifpItemsList;

    /**
     * Code, message and status are all raw strings; comparison against expected values is left to
     * the caller.
     */
    @SerializedName("Response_Code")
    private String response_Code;

    @SerializedName("Response_Message")
    private String response_Message;

    @SerializedName("Status")
    private String status;

    public ArrayList<CaptureItemImageList> getCaptureItemImageList() {
        return captureItemImageList;
    }

    public ArrayList<IFPItemsList> getIfpItemsList() {
        return ifpItemsList;
    }

    public String getResponse_Code() {
        return response_Code;
    }

    public String getResponse_Message() {
        return response_Message;
    }

    public String getStatus() {
        return status;
    }

    public void setCaptureItemImageList(ArrayList<CaptureItemImageList> captureItemImageList) {
        this.captureItemImageList = captureItemImageList;
    }

    public void setIfpItemsList(ArrayList<IFPItemsList> ifpItemsList) {
        this.ifpItemsList = ifpItemsList;
    }

    public void setResponse_Code(String response_Code) {
        this.response_Code = response_Code;
    }

    public void setResponse_Message(String response_Message) {
        this.response_Message = response_Message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
