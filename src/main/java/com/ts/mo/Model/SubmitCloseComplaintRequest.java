/*
 * Gathers what is sent when closing a complaint ticket. That covers the user and session header
 * shared with the other requests, the device location, the ticket and item being closed, and
 * closing comments with an image. It also covers the school, the technician and the closing date.
 * Gson writes every field under its @SerializedName key whether the field is public or private, so
 * visibility changes nothing on the wire. Each value is a String and nothing is validated here, so
 * the caller must fill every field it needs before serialization.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SubmitCloseComplaintRequest {

    @SerializedName("SCH_Phase")
    public String schPhase;
    @SerializedName("User_Name")
    public String userName;
    @SerializedName("Session_Id")
    public String sessionId;
    @SerializedName("Module")
    public String module;
    @SerializedName("Version")
    public String version;
    /**
     * Accuracy, longitude and latitude are Strings, so the precision sent is whatever text the
     * caller sets. No range check on the coordinates is made here.
     */
    @SerializedName("Accuracy")
    public String accuracy;
    @SerializedName("Longitude")
    public String longitude;
    @SerializedName("Latitude")
    public String latitude;
    @SerializedName("TicketNumber")
    public String ticketNumber;
    @SerializedName("Item_Id")
    public String itemId;
    @SerializedName("Closing_Comments")
    public String closingComments;
    /**
     * The image travels inside the JSON as a single String. Whatever encoding the caller uses must
     * already be applied before it is set.
     */
    @SerializedName("ClosingComplaint_Image")
    public String closingComplaintImage;

    /**
     * These four fields are private while the ones above are public. Gson still serializes them,
     * but other code can reach them only through their getters and setters.
     */
    @SerializedName("School_Id")
    private String schoolId;

    @SerializedName("Tech_Mob_Number")
    private String mobileNumberOfTechnician;

    @SerializedName("Name_of_Technician")
    private String nameOfTechnician;

    /**
     * The closing date is free text; nothing here parses it or checks its format.
     */
    @SerializedName("Issue_ClosedDate")
    private String issueClosedDate;


    public String getSchPhase() {
        return schPhase;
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

    public String getAccuracy() {
        return accuracy;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getItemId() {
        return itemId;
    }

    public String getClosingComments() {
        return closingComments;
    }

    public String getClosingComplaintImage() {
        return closingComplaintImage;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getMobileNumberOfTechnician() {
        return mobileNumberOfTechnician;
    }

    public String getNameOfTechnician() {
        return nameOfTechnician;
    }

    public String getIssueClosedDate() {
        return issueClosedDate;
    }

    public void setSchPhase(String mSchPhase) {
        this.schPhase = mSchPhase;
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

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setClosingComments(String closingComments) {
        this.closingComments = closingComments;
    }

    public void setClosingComplaintImage(String closingComplaintImage) {
        this.closingComplaintImage = closingComplaintImage;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setMobileNumberOfTechnician(String mobileNumberOfTechnician) {
        this.mobileNumberOfTechnician = mobileNumberOfTechnician;
    }

    public void setNameOfTechnician(String nameOfTechnician) {
        this.nameOfTechnician = nameOfTechnician;
    }

    public void setIssueClosedDate(String issueClosedDate) {
        this.issueClosedDate = issueClosedDate;
    }
}
