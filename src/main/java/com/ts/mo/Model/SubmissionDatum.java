/*
 * Describes one item line of a submission: the item and its allocated quantity, invoice number and
 * date, delivery and installation dates, installation and working status, and remarks. Gson maps
 * each private field to the JSON key in its @SerializedName, and callers fill or read it through
 * the getters and setters. Every value is a String, and no checks are applied.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SubmissionDatum {

    @SerializedName("ItemId")
    private String itemId;

    /**
     * Quantity is a String, so nothing here stops a negative, blank or non-numeric value. Any
     * parsing happens wherever the value is read.
     */
    @SerializedName("QuantityAllocated")
    private String quantityAllocated;

    @SerializedName("InvoiceNumber")
    private String invoiceNumber;

    /**
     * Invoice, delivery and installation dates are free text with no enforced format or order. An
     * installation dated before its delivery passes through unchanged.
     */
    @SerializedName("InvoiceDate")
    private String invoiceDate;

    @SerializedName("DeliveryDate")
    private String deliveryDate;

    @SerializedName("InstallationDate")
    private String installationDate;

    /**
     * Both status fields accept any String; the set of allowed values is not defined in this
     * class.
     */
    @SerializedName("InstallationStatus")
    private String installationStatus;

    @SerializedName("WorkingStatus")
    private String workingStatus;

    @SerializedName("Remarks")
    private String remarks;


    public String getItemId() {
        return itemId;
    }

    public String getQuantityAllocated() {
        return quantityAllocated;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getInstallationDate() {
        return installationDate;
    }

    public String getInstallationStatus() {
        return installationStatus;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setItemId(String itemID) {
        this.itemId = itemID;
    }

    public void setQuantityAllocated(String mQuantityAllocated) {
        this.quantityAllocated = mQuantityAllocated;
    }

    public void setInvoiceNumber(String mInvoiceNumber) {
        this.invoiceNumber = mInvoiceNumber;
    }

    public void setInvoiceDate(String mInvoiceDate) {
        this.invoiceDate = mInvoiceDate;
    }

    public void setDeliveryDate(String mDeliveryDate) {
        this.deliveryDate = mDeliveryDate;
    }

    public void setInstallationDate(String mInstallationDate) {
        this.installationDate = mInstallationDate;
    }

    public void setInstallationStatus(String mInstallationStatus) {
        this.installationStatus = mInstallationStatus;
    }

    public void setWorkingStatus(String workingStatus) {
        this.workingStatus = workingStatus;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
