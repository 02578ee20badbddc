package com.ts.mo.Model;

import rb.b_2;

/**
 * One complaint entry. Every value is a String, dates and the supplier flag included, so date
 * formats come through exactly as given and nothing here converts them.
 */
public class ComplaintItemsList {
    @b_2("Item_Id")
    private String itemId;


    @b_2("Item_Name")
    private String itemName;

    @b_2("TicketNumber")
    private String ticketNumber;


    @b_2("Issue_FacedDate")
    private String issueFacedDate;

    @b_2("Issue_RaisedDate")
    private String issueRaiseDate;

    @b_2("Issue_ClosedDate")
    private String issueClosedDate;


    @b_2("Opening_Comments")
    private String openingComments;

    @b_2("Closing_Comments")
    private String closingComments;


    /**
     * This is a String, not a boolean, so compare its text rather than treating it as a flag.
     */
    @b_2("Is_Contacted_Supplier")
    private String isContactedSupplier;

    @b_2("Supplier_Contacted_Date")
    private String supplierContactedDate;

    @b_2("HM_Mobile_Number")
    private String hmMobileNumber;


    /**
     * Status and StatusType are separate strings, and this class keeps no link between them.
     */
    @b_2("Status")
    private String status;

    @b_2("StatusType")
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
