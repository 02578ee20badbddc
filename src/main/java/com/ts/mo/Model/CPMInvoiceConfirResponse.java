/*
 * Receives a reply that Gson fills from Response_Code and Response_Message plus two arrays decoded
 * into WorkListDetails and InvoiceDetails lists. Either list stays null when its key is missing
 * from the JSON.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CPMInvoiceConfirResponse {

@SerializedName("Response_Code")
private String response_Code;
@SerializedName("Response_Message")
private String response_Message;
@SerializedName("Work_List")
private ArrayList<WorkListDetails> workListDetailsList;
/**
 * The capitalized field name has no effect on Gson, which matches only on the annotation.
 */
@SerializedName("Invoice_List")
private ArrayList<InvoiceDetails> InvoiceDetailsList;

public ArrayList<InvoiceDetails> getInvoiceDetailsList() {
return InvoiceDetailsList;
}

public String getResponse_Code() {
return response_Code;
}

public String getResponse_Message() {
return response_Message;
}

public ArrayList<WorkListDetails> getWorkListDetailsList() {
return workListDetailsList;
}

/**
 * The parameter differs from the field only in the case of its first letter, so the plain
 * assignment reaches the field without this.
 */
public void setInvoiceDetailsList(ArrayList<InvoiceDetails> invoiceDetailsList) {
InvoiceDetailsList = invoiceDetailsList;
}

public void setResponse_Code(String response_Code) {
this.response_Code = response_Code;
}

public void setResponse_Message(String response_Message) {
this.response_Message = response_Message;
}

public void setWorkListDetailsList(ArrayList<WorkListDetails> workListDetailsList) {
this.workListDetailsList = workListDetailsList;
}
}
