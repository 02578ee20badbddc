package com.ts.mo.ViewModel;

import java.util.ArrayList;
import com.ts.mo.Model.CapturedImages;

import com.google.gson.annotations.SerializedName;

/**
 * Images already submitted for an AAPC work stage, with code, message and status. It lives in the
 * ViewModel package because its callers import it from there. A list never received is null.
 */
public class AAPCInProgressWorkImageResponse {

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Response_Message")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    @SerializedName("CapturedImages")
    private ArrayList<CapturedImages> capturedImages;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<CapturedImages> getCapturedImages() {
        return capturedImages;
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

    public void setCapturedImages(ArrayList<CapturedImages> capturedImages) {
        this.capturedImages = capturedImages;
    }
}
