/*
 * Describes one item entry of the status reply, with sanctioned, allocated, received, delivered,
 * installed and working counts, the matching reasons, dates, invoice data and a submission flag,
 * all bound to JSON keys by Gson. Counts arrive as strings and are parsed by the caller, while the
 * date, invoice, remark and allocation fields are typed Object so Gson accepts whatever JSON type
 * the server sends. The quantity, status and reason keys match those of
 * SubmitHMIFPConfirmationStatusRequest, so values read here can be copied across one to one.
 */
package com.ts.mo.Model.IFPHMConfirmationStatus;

import com.google.gson.annotations.SerializedName;

public class IFPItemsList {

    /**
     * Quantities are strings, not numbers: empty or non-numeric text passes through Gson unchanged
     * and only fails when a caller converts it, for example Integer.parseInt("") throws
     * NumberFormatException.
     */
    @SerializedName("DeliveredQuantity")
    private String deliveredQuantity;

    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a string becomes String, a
     * number Double, an object a map, and null stays null, which means callers need an instanceof
     * check before casting.
     */
    @SerializedName("DeliveryDate")
    private Object deliveryDate;

    @SerializedName("InstallationDate")
    private Object installationDate;

    @SerializedName("InstallationQuantity")
    private String installationQuantity;

    @SerializedName("InstallationStatus")
    private String installationStatus;

    @SerializedName("InvoiceDate")
    private Object invoiceDate;

    /**
     * Also Object, so an invoice number sent as 12345 comes back as the Double 12345.0, and
     * toString() on it yields "12345.0", not "12345".
     */
    @SerializedName("InvoiceNumber")
    private Object invoiceNumber;

    /**
     * Submission flag kept as a raw string; which text means submitted is settled between server
     * and caller, not here.
     */
    @SerializedName("IsSubmitted")
    private String isSubmitted;

    @SerializedName("ItemId")
    private String itemId;

    @SerializedName("ItemName")
    private String itemName;

    @SerializedName("NotInstalledQuantity")
    private String notInstalledQuantity;

    @SerializedName("NotWorkingQuantity")
    private String notWorkingQuantity;

    /**
     * Unlike the other counts this one is Object, so a JSON number arrives as a Double rather than
     * text.
     */
    @SerializedName("QuantityAllocated")
    private Object quantityAllocated;

    @SerializedName("ReasonForNotWorking")
    private String reasonForNotWorking;

    /**
     * Key uses lowercase "for", unlike ReasonForNotWorking; Gson matches names case-sensitively,
     * so this exact spelling is what binds the field.
     */
    @SerializedName("ReasonforNotInstallation")
    private String reasonforNotInstallation;

    @SerializedName("ReceivedQuantity")
    private String receivedQuantity;

    /**
     * Remarks are Object as well, so they may arrive as text or another JSON type and need a type
     * check before use.
     */
    @SerializedName("Remarks")
    private Object remarks;

    @SerializedName("SanctionedQuantity")
    private String sanctionedQuantity;

    @SerializedName("WorkingQuantity")
    private String workingQuantity;

    @SerializedName("WorkingStatus")
    private String workingStatus;

    public String getDeliveredQuantity() {
        return deliveredQuantity;
    }

    /**
     * Returns the raw Object Gson produced, with no conversion to a date type.
     */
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
