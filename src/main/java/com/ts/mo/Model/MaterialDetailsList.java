/*
 * One material row as Gson reads it from JSON: task code and name, a rate, three quantities and an
 * amount, all as text. The SerializedName keys mix cases ("Task_code", "Task_Name", "rate",
 * "Amount"), and Gson matches keys exactly. A key sent with different casing therefore leaves its
 * field null.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class MaterialDetailsList {
    @SerializedName("Task_code")
    private String taskCode;

    @SerializedName("Task_Name")
    private String taskName;

    @SerializedName("rate")
    private String rate;

    @SerializedName("purchase_order_quantity")
    private String purchaseOrderQuantity;

    @SerializedName("invoice_quantity")
    private String invoiceQuantity;

    @SerializedName("received_quantity")
    private String receivedQuantity;

    @SerializedName("Amount")
    private String amount;

    /**
     * Has no SerializedName, so Gson binds it to a key named "value". Gson builds the object
     * through the implicit no-arg constructor, which runs this initializer. The field therefore
     * reads "" rather than null unless the JSON or setValue supplies another value.
     */
    private String value = "";

    public String getAmount() {
        return amount;
    }

    public String getInvoiceQuantity() {
        return invoiceQuantity;
    }

    public String getPurchaseOrderQuantity() {
        return purchaseOrderQuantity;
    }

    public String getRate() {
        return rate;
    }

    public String getReceivedQuantity() {
        return receivedQuantity;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getValue() {
        return value;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setInvoiceQuantity(String invoiceQuantity) {
        this.invoiceQuantity = invoiceQuantity;
    }

    public void setPurchaseOrderQuantity(String purchaseOrderQuantity) {
        this.purchaseOrderQuantity = purchaseOrderQuantity;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setReceivedQuantity(String receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
