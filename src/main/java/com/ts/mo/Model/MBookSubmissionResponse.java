/*
 * Gson holder of three Strings. The keys use the Response_Code style, while the Java field for the
 * message is named responseMsg and read through getResponseMsg.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the M-Book measurement submission. Like the other M-Book responses the message field is
 * responseMsg.
 */
public class MBookSubmissionResponse {

    @SerializedName("Response_Code")
    private String responseCode;

    /**
     * Only the annotation ties this field to Response_Message. Renaming responseMsg changes its
     * callers but not the mapping.
     */
    @SerializedName("Response_Message")
    private String responseMsg;

    @SerializedName("Status")
    private String status;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
