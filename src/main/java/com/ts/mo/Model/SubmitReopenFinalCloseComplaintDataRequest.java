package com.ts.mo.Model;

import rb.b_2;

/**
 * All fields are private Strings with no validation. statusType is a plain String, not a
 * StatusType object, so its value is not tied to any StatusType entry here.
 */
public class SubmitReopenFinalCloseComplaintDataRequest {

    @b_2("SCH_Phase")
    private String sCHPhase;

    @b_2("User_Name")
    private String userName;

    @b_2("Session_Id")
    private String sessionId;

    @b_2("Module")
    private String module;

    @b_2("Version")
    private String version;

    @b_2("Comments")
    private String comments;

    @b_2("StatusType")
    private String statusType;

    @b_2("TicketNumber")
    private String ticketNumber;

    @b_2("Item_Id")
    private String itemId;

    @b_2("School_Id")
    private String schoolId;

    /**
     * issueRaisedDate has no format check, and nothing here relates it to the ticket or item it
     * accompanies.
     */
    @b_2("Issue_RaisedDate")
    private String issueRaisedDate;

    /**
     * Accessors use getSCHPhase, as in SubmitIFPDetailsRequest, rather than getSchPhase.
     */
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
