/*
 * Holds one row of quantities and money for a Task_code: invoice, received and purchase-order
 * quantities plus rate and amount, all as strings that Gson maps from mixed-case keys.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class CaptureDetails {
@SerializedName("Task_code")
private String taskCode;
/**
 * The keys mix lower case and capitalized forms, such as invoice_quantity next to Amount, and each
 * must match the JSON exactly.
 */
@SerializedName("invoice_quantity")
private String invoiceQuantity;
@SerializedName("received_quantity")
private String receivedQuantity;
@SerializedName("purchase_order_quantity")
private String purchaseOrderQuantity;
/**
 * Amount is stored as given; nothing here checks it against rate times a quantity, so with rate 10
 * and received quantity 3 an Amount other than 30 is kept unchanged.
 */
@SerializedName("Amount")
private String amount;
@SerializedName("rate")
private String rate;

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
}
