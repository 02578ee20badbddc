/*
 * Describes one complaint ticket for an item as mapped from JSON. It records the item, the ticket
 * number, and the dates the issue was faced, raised and closed. It also holds opening and closing
 * comments, whether and when a supplier was contacted, a contact number, and two status fields.
 * Every value, including the dates and the supplier flag, is kept as a string, so calling code
 * does any date parsing or flag comparison. The class is a passive holder with one getter and one
 * setter per field and no checks linking them.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class ComplaintItemsList {
    @SerializedName("Item_Id")
    private String itemId;


    @SerializedName("Item_Name")
    private String itemName;

    @SerializedName("TicketNumber")
    private String ticketNumber;


    @SerializedName("Issue_FacedDate")
    private String issueFacedDate;

    /**
     * The key is Issue_RaisedDate while the field and accessors use Raise; the annotation string
     * must stay as it is whatever the Java name becomes.
     */
    @SerializedName("Issue_RaisedDate")
    private String issueRaiseDate;

    @SerializedName("Issue_ClosedDate")
    private String issueClosedDate;


    @SerializedName("Opening_Comments")
    private String openingComments;

    @SerializedName("Closing_Comments")
    private String closingComments;


    /**
     * Is_Contacted_Supplier is a string rather than a boolean, so calling code must compare it
     * against the exact text the server sends.
     */
    @SerializedName("Is_Contacted_Supplier")
    private String isContactedSupplier;

    @SerializedName("Supplier_Contacted_Date")
    private String supplierContactedDate;

    @SerializedName("HM_Mobile_Number")
    private String hmMobileNumber;


    /**
     * Status and StatusType are two separate keys, and this class does not relate one to the
     * other.
     */
    @SerializedName("Status")
    private String status;

    @SerializedName("StatusType")
    private String statusType;



    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getIssueFacedDate() {
        return issueFacedDate;
    }

    public String getIssueRaiseDate() {
        return issueRaiseDate;
    }

    public String getIssueClosedDate() {
        return issueClosedDate;
    }

    public String getOpeningComments() {
        return openingComments;
    }

    public String getClosingComments() {
        return closingComments;
    }

    public String getIsContactedSupplier() {
        return isContactedSupplier;
    }

    public String getSupplierContactedDate() {
        return supplierContactedDate;
    }

    public String getHmMobileNumber() {
        return hmMobileNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setIssueFacedDate(String issueFacedDate) {
        this.issueFacedDate = issueFacedDate;
    }

    public void setIssueRaiseDate(String issueRaiseDate) {
        this.issueRaiseDate = issueRaiseDate;
    }

    public void setIssueClosedDate(String issueClosedDate) {
        this.issueClosedDate = issueClosedDate;
    }

    public void setOpeningComments(String openingComments) {
        this.openingComments = openingComments;
    }

    public void setClosingComments(String closingComments) {
        this.closingComments = closingComments;
    }

    public void setIsContactedSupplier(String isContactedSupplier) {
        this.isContactedSupplier = isContactedSupplier;
    }

    public void setSupplierContactedDate(String supplierContactedDate) {
        this.supplierContactedDate = supplierContactedDate;
    }

    public void setHmMobileNumber(String hmMobileNumber) {
        this.hmMobileNumber = hmMobileNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }
}
