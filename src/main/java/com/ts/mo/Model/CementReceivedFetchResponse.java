/*
 * Holds the parsed cement reply. Gson sets all five String fields from the annotated keys, and the
 * getters and setters pass them through unchanged.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Estimated and received cement bags with code, message and status. The bag counts are Strings,
 * shown as given.
 */
public class CementReceivedFetchResponse {

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Response_Message")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    /**
     * If the reply sends a JSON number here, Gson still stores it as a String, so 12 becomes "12".
     * Any sum or comparison with ReceivedBags needs an explicit parse.
     */
    @SerializedName("EstimatedBags")
    private String estimatedBags;

    /**
     * Kept as text, so "8" compares greater than "10" as Strings. Parse both counts before
     * comparing received with estimated.
     */
    @SerializedName("ReceivedBags")
    private String receivedBags;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getEstimatedBags() {
        return estimatedBags;
    }

    public String getReceivedBags() {
        return receivedBags;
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

    public void setEstimatedBags(String estimatedBags) {
        this.estimatedBags = estimatedBags;
    }

    public void setReceivedBags(String receivedBags) {
        this.receivedBags = receivedBags;
    }
}
