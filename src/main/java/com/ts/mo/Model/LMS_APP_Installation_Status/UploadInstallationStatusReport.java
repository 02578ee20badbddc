/*
 * Holds the ItemId and PdfUrl strings of one entry in the reply's
 * SubmittedInstallationStatusReport list. The capitalised field name PdfUrl has no effect on the
 * JSON key, which the annotation fixes.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UploadInstallationStatusReport implements Serializable {
    @SerializedName("ItemId")
    private String itemId;

    @SerializedName("PdfUrl")
    private String PdfUrl;

    public String getItemId() {
        return itemId;
    }

    public String getPdfUrl() {
        return PdfUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPdfUrl(String pdfUrl) {
        this.PdfUrl = pdfUrl;
    }
}
