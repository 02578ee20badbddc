/*
 * Gson holder for the logout reply: three String fields, each bound by @SerializedName and each
 * left null if its key is absent.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the logout call. The keys follow LoginResponse (responseCode, responseMessage, Status).
 */
public class LogoutResponse {

    /**
     * These keys are camel case, unlike the Response_Code style of other replies, so this class
     * cannot stand in for those.
     */
    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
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
}
