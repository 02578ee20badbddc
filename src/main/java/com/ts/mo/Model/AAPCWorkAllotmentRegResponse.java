package com.ts.mo.Model;

import rb.b_2;

/**
 * Response with committee photo, resolution copy, resolution date and IsSubmitted, plus code,
 * message and status. All are strings: IsSubmitted is text rather than a boolean, and
 * ResolutionDate is not parsed here, so it keeps the format it was received in.
 */
public class AAPCWorkAllotmentRegResponse {

    public String getCommitteePhoto() {
        return committeePhoto;
    }

    public String getIsSubmitted() {
        return isSubmitted;
    }

    public String getResolutionDate() {
        return resolutionDate;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getWorkAllotmentResolutionCopy() {
        return workAllotmentResolutionCopy;
    }

    public void setCommitteePhoto(String committeePhoto) {
        this.committeePhoto = committeePhoto;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setResolutionDate(String resolutionDate) {
        this.resolutionDate = resolutionDate;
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

    public void setWorkAllotmentResolutionCopy(String workAllotmentResolutionCopy) {
        this.workAllotmentResolutionCopy = workAllotmentResolutionCopy;
    }

    @b_2("CommitteePhoto")
    private String committeePhoto;

    @b_2("IsSubmitted")
    private String isSubmitted;

    @b_2("ResolutionDate")
    private String resolutionDate;

    @b_2("Response_Code")
    private String responseCode;

    @b_2("Response_Message")
    private  String responseMessage;

    @b_2("Status")
    private String status;

    @b_2("WorkAllotmentResolutionCopy")
    private String workAllotmentResolutionCopy;

}
