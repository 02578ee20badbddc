/*
 * Holds an invoice's id, its number and the work it belongs to, as strings that Gson reads or
 * writes under Invoice_Id, Invoice_No and Work_Id.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class InvoiceDetails {
    @SerializedName("Invoice_Id")
    private String invoiceId;
    @SerializedName("Invoice_No")
    private String invoiceNo;
    /**
     * Uses the same Work_Id key as the workId field of InvoiceDataSubmissionRequest.
     */
    @SerializedName("Work_Id")
    private String workId;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getWorkId() {
        return workId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
