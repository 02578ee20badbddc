package com.ts.mo.Model.IFPHMConfirmationStatus;

import java.util.ArrayList;

import rb.b_2;

/**
 * Holds the item rows and image rows together with the status fields. Both lists stay null until
 * set, so callers must null-check before iterating.
 */
public class GetHMIFPItemsConfirmationStatusResponse {

    @b_2("CaptureItemImage")
    private ArrayList<CaptureItemImageList> captureItemImageList;

    @b_2("Items")
    private ArrayList<IFPItemsList> ifpItemsList;

    @b_2("Response_Code")
    private String response_Code;

    @b_2("Response_Message")
    private String response_Message;

    @b_2("Status")
    private String status;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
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
