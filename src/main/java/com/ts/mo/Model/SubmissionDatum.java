package com.ts.mo.Model;

import rb.b_2;

/**
 * One item line. Quantity, dates and statuses are all Strings with no format enforced here, so the
 * date format and the status values are whatever the caller sets.
 */
public class SubmissionDatum {

    @b_2("ItemId")
    private String itemId;

    @b_2("QuantityAllocated")
    private String quantityAllocated;

    @b_2("InvoiceNumber")
    private String invoiceNumber;

    @b_2("InvoiceDate")
    private String invoiceDate;

    @b_2("DeliveryDate")
    private String deliveryDate;

    @b_2("InstallationDate")
    private String installationDate;

    @b_2("InstallationStatus")
    private String installationStatus;

    @b_2("WorkingStatus")
    private String workingStatus;

    @b_2("Remarks")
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

    /**
     * Setter parameter names vary (itemID, the m prefix, plain names), but each setter only
     * assigns its own field, with no trimming or null check.
     */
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
