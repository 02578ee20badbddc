package com.ts.mo.Model.IFPHMConfirmationStatus;

import rb.b_2;

/**
 * One item row of the response. Quantities are held as strings, so arithmetic needs parsing first,
 * and Integer.parseInt throws NumberFormatException on null or "". For example, joining "2" and
 * "3" as strings gives "23", not 5.
 */
public class IFPItemsList {

    @b_2("DeliveredQuantity")
    private String deliveredQuantity;

    /**
     * DeliveryDate, InstallationDate, InvoiceDate, InvoiceNumber, QuantityAllocated and Remarks
     * are typed Object. Their runtime type is whatever was assigned, so check with instanceof
     * before casting, or a ClassCastException follows.
     */
    @b_2("DeliveryDate")
    private Object deliveryDate;

    @b_2("InstallationDate")
    private Object installationDate;

    @b_2("InstallationQuantity")
    private String installationQuantity;

    @b_2("InstallationStatus")
    private String installationStatus;

    @b_2("InvoiceDate")
    private Object invoiceDate;

    @b_2("InvoiceNumber")
    private Object invoiceNumber;

    /**
     * Held as a String rather than a boolean, so any test must compare the text. It is null until
     * set.
     */
    @b_2("IsSubmitted")
    private String isSubmitted;

    @b_2("ItemId")
    private String itemId;

    @b_2("ItemName")
    private String itemName;

    @b_2("NotInstalledQuantity")
    private String notInstalledQuantity;

    @b_2("NotWorkingQuantity")
    private String notWorkingQuantity;

    /**
     * Declared Object although the other quantity fields are String. String-based quantity
     * handling cannot be used on it without a type check.
     */
    @b_2("QuantityAllocated")
    private Object quantityAllocated;

    @b_2("ReasonForNotWorking")
    private String reasonForNotWorking;

    /**
     * Spelled with a lowercase "f", unlike ReasonForNotWorking. The accessors keep that casing, so
     * getReasonforNotInstallation is the name to call.
     */
    @b_2("ReasonforNotInstallation")
    private String reasonforNotInstallation;

    @b_2("ReceivedQuantity")
    private String receivedQuantity;

    @b_2("Remarks")
    private Object remarks;

    @b_2("SanctionedQuantity")
    private String sanctionedQuantity;

    @b_2("WorkingQuantity")
    private String workingQuantity;

    @b_2("WorkingStatus")
    private String workingStatus;

    public String getDeliveredQuantity() {
        return deliveredQuantity;
    }

    public Object getDeliveryDate() {
        return deliveryDate;
    }

    public Object getInstallationDate() {
        return installationDate;
    }

    public String getInstallationQuantity() {
        return installationQuantity;
    }

    public String getInstallationStatus() {
        return installationStatus;
    }

    public Object getInvoiceDate() {
        return invoiceDate;
    }

    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getIsSubmitted() {
        return isSubmitted;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getNotInstalledQuantity() {
        return notInstalledQuantity;
    }

    public String getNotWorkingQuantity() {
        return notWorkingQuantity;
    }

    public Object getQuantityAllocated() {
        return quantityAllocated;
    }

    public String getReasonForNotWorking() {
        return reasonForNotWorking;
    }

    public String getReasonforNotInstallation() {
        return reasonforNotInstallation;
    }

    public String getReceivedQuantity() {
        return receivedQuantity;
    }

    public Object getRemarks() {
        return remarks;
    }

    public String getSanctionedQuantity() {
        return sanctionedQuantity;
    }

    public String getWorkingQuantity() {
        return workingQuantity;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }

    public void setDeliveredQuantity(String deliveredQuantity) {
        this.deliveredQuantity = deliveredQuantity;
    }

    public void setDeliveryDate(Object deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setInstallationDate(Object installationDate) {
        this.installationDate = installationDate;
    }

    public void setInstallationQuantity(String installationQuantity) {
        this.installationQuantity = installationQuantity;
    }

    public void setInstallationStatus(String installationStatus) {
        this.installationStatus = installationStatus;
    }

    public void setInvoiceDate(Object invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNotInstalledQuantity(String notInstalledQuantity) {
        this.notInstalledQuantity = notInstalledQuantity;
    }

    public void setNotWorkingQuantity(String notWorkingQuantity) {
        this.notWorkingQuantity = notWorkingQuantity;
    }

    public void setQuantityAllocated(Object quantityAllocated) {
        this.quantityAllocated = quantityAllocated;
    }

    public void setReasonForNotWorking(String reasonForNotWorking) {
        this.reasonForNotWorking = reasonForNotWorking;
    }

    public void setReasonforNotInstallation(String reasonforNotInstallation) {
        this.reasonforNotInstallation = reasonforNotInstallation;
    }

    public void setReceivedQuantity(String receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setSanctionedQuantity(String sanctionedQuantity) {
        this.sanctionedQuantity = sanctionedQuantity;
    }

    public void setWorkingQuantity(String workingQuantity) {
        this.workingQuantity = workingQuantity;
    }

    public void setWorkingStatus(String workingStatus) {
        this.workingStatus = workingStatus;
    }
}
