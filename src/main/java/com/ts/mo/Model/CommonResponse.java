package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply shared by several submissions (reset password, HM details, LMS installation, expenditure
 * items, installation status report). All three values are Strings; callers compare the code with
 * "200"/"205".
 */
public class CommonResponse {

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Response_Message")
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
