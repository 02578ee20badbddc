/*
 * Carries a complaint-ticket action request: the user and session header, free-text comments, a
 * status type, the ticket, item and school it applies to, and the date the issue was raised. Every
 * field is private and reached only through its getter and setter. Gson writes each field under
 * its @SerializedName key, and a field left unset stays null.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SubmitReopenFinalCloseComplaintDataRequest {

    @SerializedName("SCH_Phase")
    private String sCHPhase;

    @SerializedName("User_Name")
    private String userName;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("Module")
    private String module;

    @SerializedName("Version")
    private String version;

    @SerializedName("Comments")
    private String comments;

    /**
     * StatusType travels as a plain String. The class holds no list of allowed values, so any text
     * set here is sent unchanged.
     */
    @SerializedName("StatusType")
    private String statusType;

    @SerializedName("TicketNumber")
    private String ticketNumber;

    @SerializedName("Item_Id")
    private String itemId;

    @SerializedName("School_Id")
    private String schoolId;

    /**
     * The raise date is kept as unformatted text; nothing here parses it or compares it with other
     * dates.
     */
    @SerializedName("Issue_RaisedDate")
    private String issueRaisedDate;

    public String getSCHPhase() {
        return sCHPhase;
    }

    public String getUserName() {
        return userName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getModule() {
        return module;
    }

    public String getVersion() {
        return version;
    }

    public String getComments() {
        return comments;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getIssueRaisedDate() {
        return issueRaisedDate;
    }

    public void setSCHPhase(String mSCHPhase) {
        this.sCHPhase = mSCHPhase;
    }

    public void setUserName(String mUserName) {
        this.userName = mUserName;
    }

    public void setSessionId(String mSessionId) {
        this.sessionId = mSessionId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setIssueRaisedDate(String issueRaisedDate) {
        this.issueRaisedDate = issueRaisedDate;
    }
}
