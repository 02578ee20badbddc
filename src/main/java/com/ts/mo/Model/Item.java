/*
 * Holds one allocated item with its invoice, delivery, installation and working details as strings
 * mapped by Gson. It also has two visibility flags and a captured-image list, none of which carry
 * a @SerializedName key. The class has only the implicit no-argument constructor, so Gson runs the
 * field initializers and both flags start at "N" unless the JSON supplies them.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Matches Items field for field, but has a no-argument constructor and the two visibility flags
 * that Items lacks.
 */
public class Item {
    @SerializedName("ItemName")
    private String mItemName;
    @SerializedName("ItemId")
    private String mItemId;
    @SerializedName("QuantityAllocated")
    private String mQuantityAllocated;
    @SerializedName("InvoiceNumber")
    private String mInvoiceNumber;
    @SerializedName("InvoiceDate")
    private String mInvoiceDate;
    @SerializedName("DeliveryDate")
    private String mDeliveryDate;
    @SerializedName("InstallationStatus")
    private String mInstallationStatus;
    @SerializedName("InstallationDate")
    private String mInstallationDate;
    @SerializedName("WorkingStatus")
    private String mWorkingStatus;
    @SerializedName("Remarks")
    private String mRemarks;
    private String quantityRelatedVisibilty = "N";
    /**
     * Both flags are strings that start at "N", and the class does not limit them to any set of
     * values.
     */
    private String installationStatusRelatedVisibility = "N";

    /**
     * Neither annotated nor transient, so Gson includes it under the key captureItemImageArrayList
     * when serializing. It stays null until it is set.
     */
    private ArrayList<CaptureItemImage> captureItemImageArrayList;

    public ArrayList<CaptureItemImage> getCaptureItemImageArrayList() {
        return captureItemImageArrayList;
    }

    /**
     * Stores the given list reference, so items the caller adds afterwards show up here.
     */
    public void setCaptureItemImageArrayList(ArrayList<CaptureItemImage> captureItemImageArrayList) {
        this.captureItemImageArrayList = captureItemImageArrayList;
    }

    public String getItemName() {
        return mItemName;
    }

    public void setItemName(String itemName) {
        this.mItemName = itemName;
    }

    public String getItemId() {
        return mItemId;
    }

    public void setItemId(String itemId) {
        this.mItemId = itemId;
    }

    public String getQuantityAllocated() {
        return mQuantityAllocated;
    }

    public void setQuantityAllocated(String quantityAllocated) {
        this.mQuantityAllocated = quantityAllocated;
    }

    public String getInvoiceNumber() {
        return mInvoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.mInvoiceNumber = invoiceNumber;
    }

    public String getInvoiceDate() {
        return mInvoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.mInvoiceDate = invoiceDate;
    }

    public String getDeliveryDate() {
        return mDeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.mDeliveryDate = deliveryDate;
    }

    public String getInstallationStatus() {
        return mInstallationStatus;
    }

    public void setInstallationStatus(String installationStatus) {
        this.mInstallationStatus = installationStatus;
    }

    public String getInstallationDate() {
        return mInstallationDate;
    }

    public void setInstallationDate(String installationDate) {
        this.mInstallationDate = installationDate;
    }

    public String getWorkingStatus() {
        return mWorkingStatus;
    }

    public void setWorkingStatus(String workingStatus) {
        this.mWorkingStatus = workingStatus;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public void setRemarks(String remarks) {
        this.mRemarks = remarks;
    }

    public String getQuantityRelatedVisibilty() {
        return quantityRelatedVisibilty;
    }

    /**
     * The setter keeps its field's spelling, so callers must use setQuantityRelatedVisibilty.
     */
    public void setQuantityRelatedVisibilty(String quantityRelatedVisibilty) {
        this.quantityRelatedVisibilty = quantityRelatedVisibilty;
    }

    public String getInstallationStatusRelatedVisibility() {
        return installationStatusRelatedVisibility;
    }

    public void setInstallationStatusRelatedVisibility(String installationStatusRelatedVisibility) {
        this.installationStatusRelatedVisibility = installationStatusRelatedVisibility;
    }
}
