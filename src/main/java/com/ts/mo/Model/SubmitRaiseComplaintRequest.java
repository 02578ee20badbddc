/*
 * Gathers what is sent when raising a complaint about an item. That covers the user and session
 * header, the device location, and the item's id and name. It also covers the issue's dates and
 * comments, whether and when the supplier was contacted and what it replied, and a complaint
 * image. All seventeen fields are public Strings that Gson writes under their @SerializedName
 * keys, and the getters and setters read and write those same fields. No value is checked or
 * derived; the caller fills the object.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SubmitRaiseComplaintRequest {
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
     * The location values are text, so the caller's formatting decides how many digits are sent.
     * No range is enforced here.
     */
    @SerializedName("Accuracy")
    public String accuracy;
    @SerializedName("Latitude")
    public String latitude;
    @SerializedName("Longitude")
    public String longitude;
    @SerializedName("Item_Id")
    public String itemId;
    /**
     * The key is written exactly as ITEM_NAME. Gson matches keys case-sensitively, so changing its
     * case changes the JSON the receiver sees.
     */
    @SerializedName("ITEM_NAME")
    public String itemName;
    /**
     * Issue_Date and Issue_Faced_Date are two separate free-text dates. This class does not check
     * their format or that one comes before the other.
     */
    @SerializedName("Issue_Date")
    public String issueDate;
    @SerializedName("Issue_Faced_Date")
    public String issueFacedDate;
    @SerializedName("Issue_Comments")
    public String issueComments;
    /**
     * The contacted flag is a String rather than a boolean, so its accepted values are not fixed
     * here. The response and contacted-date fields are sent whatever that flag holds.
     */
    @SerializedName("Is_Contacted_Supplier")
    public String isSupplierContacted;
    @SerializedName("Response_From_Supplier")
    public String responseFromSupplier;
    @SerializedName("Supplier_Contacted_Date")
    public String supplierContactedDate;
    /**
     * The image is embedded in the JSON body as one String, so its length adds directly to the
     * size of the request.
     */
    @SerializedName("Complaint_Image")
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
