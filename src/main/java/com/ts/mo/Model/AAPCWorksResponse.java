/*
 * Holds the parsed works reply. Gson sets the three status Strings and fills the two lists from
 * the annotated keys, and the accessors hand back or swap the stored references. The two lists are
 * read independently, so their sizes need not match, and nothing in this class links a stage entry
 * to a work entry.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * AAPC in-progress works and their stages, with code, message and status. A list never received is
 * null, not empty.
 */
public class AAPCWorksResponse {

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Response_Message")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    @SerializedName("InProgressWorksData")
    private ArrayList<InProgressWorksData> inProgressWorksData;

    /**
     * Elements become InProgressStageData objects. An empty JSON array gives an empty list while a
     * missing key keeps null, so callers have to tell the two apart.
     */
    @SerializedName("InProgressStageData")
    private ArrayList<InProgressStageData> inProgressStageData;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<InProgressWorksData> getInProgressWorksData() {
        return inProgressWorksData;
    }

    public ArrayList<InProgressStageData> getInProgressStageData() {
        return inProgressStageData;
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

    public void setInProgressWorksData(ArrayList<InProgressWorksData> inProgressWorksData) {
        this.inProgressWorksData = inProgressWorksData;
    }

    public void setInProgressStageData(ArrayList<InProgressStageData> inProgressStageData) {
        this.inProgressStageData = inProgressStageData;
    }
}
