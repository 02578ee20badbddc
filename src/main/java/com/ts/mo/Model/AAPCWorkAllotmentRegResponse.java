/*
 * Receives a reply with the common code, message and status plus four allotment fields: a
 * committee photo, a submitted flag, a resolution date and a resolution copy. All of them are
 * Strings kept as Gson reads them; the date is not parsed and the flag is not converted, so any
 * format the server uses passes through untouched and must be checked by the caller. A key missing
 * from the reply leaves its field null.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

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

    /**
     * CommitteePhoto and WorkAllotmentResolutionCopy are each held as a single String, so whatever
     * text the server sends for them is stored whole in memory.
     */
    @SerializedName("CommitteePhoto")
    private String committeePhoto;

    /**
     * IsSubmitted is text rather than a boolean, so a check against it compares strings, and a
     * null value means the key was absent.
     */
    @SerializedName("IsSubmitted")
    private String isSubmitted;

    /**
     * ResolutionDate is text, so sorting or comparing dates first needs a parse that uses the
     * server's format.
     */
    @SerializedName("ResolutionDate")
    private String resolutionDate;

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Response_Message")
    private  String responseMessage;

    @SerializedName("Status")
    private String status;

    @SerializedName("WorkAllotmentResolutionCopy")
    private String workAllotmentResolutionCopy;

}
