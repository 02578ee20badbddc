package com.ts.mo.Model;

import rb.b_2;

/**
 * Every field is public and a String, including dates, coordinates and the supplier flag. Nothing
 * here ties Supplier_Contacted_Date or Response_From_Supplier to the value of
 * Is_Contacted_Supplier.
 */
public class SubmitRaiseComplaintRequest {
    @b_2("SCH_Phase")
    public String schPhase;
    @b_2("User_Name")
    public String userName;
    @b_2("Session_Id")
    public String sessionId;
    @b_2("Module")
    public String module;
    @b_2("Version")
    public String version;
    @b_2("Accuracy")
    public String accuracy;
    @b_2("Latitude")
    public String latitude;
    @b_2("Longitude")
    public String longitude;
    @b_2("Item_Id")
    public String itemId;
    @b_2("ITEM_NAME")
    public String itemName;
    /**
     * Issue_Date and Issue_Faced_Date are separate Strings, with no format or ordering check
     * between them.
     */
    @b_2("Issue_Date")
    public String issueDate;
    @b_2("Issue_Faced_Date")
    public String issueFacedDate;
    @b_2("Issue_Comments")
    public String issueComments;
    /**
     * The field is named isSupplierContacted while its key reads Is_Contacted_Supplier; renaming
     * one does not change the other.
     */
    @b_2("Is_Contacted_Supplier")
    public String isSupplierContacted;
    @b_2("Response_From_Supplier")
    public String responseFromSupplier;
    @b_2("Supplier_Contacted_Date")
    public String supplierContactedDate;
    /**
     * complaintImage is a String, so any image must already be text when set.
     */
    @b_2("Complaint_Image")
    public String complaintImage;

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

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssueFacedDate() {
        return issueFacedDate;
    }

    public String getIssueComments() {
        return issueComments;
    }

    public String getIsSupplierContacted() {
        return isSupplierContacted;
    }

    public String getResponseFromSupplier() {
        return responseFromSupplier;
    }

    public String getSupplierContactedDate() {
        return supplierContactedDate;
    }

    public String getComplaintImage() {
        return complaintImage;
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

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssueFacedDate(String issueFacedDate) {
        this.issueFacedDate = issueFacedDate;
    }

    public void setIssueComments(String issueComments) {
        this.issueComments = issueComments;
    }

    public void setIsSupplierContacted(String isSupplierContacted) {
        this.isSupplierContacted = isSupplierContacted;
    }

    public void setResponseFromSupplier(String responseFromSupplier) {
        this.responseFromSupplier = responseFromSupplier;
    }

    public void setSupplierContactedDate(String supplierContactedDate) {
        this.supplierContactedDate = supplierContactedDate;
    }

    public void setComplaintImage(String complaintImage) {
        this.complaintImage = complaintImage;
    }

}
