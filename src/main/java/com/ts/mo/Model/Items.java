/*
 * Holds one allocated item's id, name, quantity, invoice, delivery, installation and working
 * details as Gson-mapped strings, plus a list of captured images. The only constructor takes all
 * ten strings and does not set the image list, which stays null until setCaptureItemImageArrayList
 * is called. Because there is no no-argument constructor, Gson creates instances without running
 * any constructor, so every field missing from the JSON is null.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike Item, it has no visibility flags and requires every item field at construction.
 */
public class Items {
    @SerializedName("ItemId")
    private String mItemId;
    @SerializedName("ItemName")
    private String mItemName;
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

    /**
     * Neither annotated nor transient, so Gson writes it under its Java name whenever it is not
     * null.
     */
    private ArrayList<CaptureItemImage> captureItemImageArrayList;

    /**
     * Arguments go in this order: id, name, quantity, invoice number, invoice date, delivery date,
     * installation status, installation date, working status, remarks. Because all ten are
     * Strings, swapping two still compiles but stores them in the wrong fields; for example, new
     * Items(name, id, ...) puts the name into mItemId.
     */
    public Items(String mItemId, String mItemName, String mQuantityAllocated, String mInvoiceNumber, String mInvoiceDate, String mDeliveryDate, String mInstallationStatus, String mInstallationDate, String mWorkingStatus, String mRemarks) {
        this.mItemId = mItemId;
        this.mItemName = mItemName;
        this.mQuantityAllocated = mQuantityAllocated;
        this.mInvoiceNumber = mInvoiceNumber;
        this.mInvoiceDate = mInvoiceDate;
        this.mDeliveryDate = mDeliveryDate;
        this.mInstallationStatus = mInstallationStatus;
        this.mInstallationDate = mInstallationDate;
        this.mWorkingStatus = mWorkingStatus;
        this.mRemarks = mRemarks;
    }

    public ArrayList<CaptureItemImage> getCaptureItemImageArrayList() {
        return captureItemImageArrayList;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setCaptureItemImageArrayList(ArrayList<CaptureItemImage> captureItemImageArrayList) {
        this.captureItemImageArrayList = captureItemImageArrayList;
    }

    public String getItemId() {
        return mItemId;
    }

    public String getDeliveryDate() {
        return mDeliveryDate;
    }

    public String getInstallationDate() {
        return mInstallationDate;
    }

    public String getInstallationStatus() {
        return mInstallationStatus;
    }

    public String getInvoiceDate() {
        return mInvoiceDate;
    }

    public String getInvoiceNumber() {
        return mInvoiceNumber;
    }

    public String getItemName() {
        return mItemName;
    }

    public String getQuantityAllocated() {
        return mQuantityAllocated;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public String getWorkingStatus() {
        return mWorkingStatus;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.mDeliveryDate = deliveryDate;
    }

    public void setInstallationDate(String installationDate) {
        this.mInstallationDate = installationDate;
    }

    public void setInstallationStatus(String installationStatus) {
        this.mInstallationStatus = installationStatus;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.mInvoiceDate = invoiceDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.mInvoiceNumber = invoiceNumber;
    }

    public void setItemId(String itemId) {
        this.mItemId = itemId;
    }

    public void setItemName(String itemName) {
        this.mItemName = itemName;
    }

    public void setQuantityAllocated(String quantityAllocated) {
        this.mQuantityAllocated = quantityAllocated;
    }

    public void setRemarks(String remarks) {
        this.mRemarks = remarks;
    }

    public void setWorkingStatus(String workingStatus) {
        this.mWorkingStatus = workingStatus;
    }
}
