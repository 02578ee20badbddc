/*
 * Receives an invoice's details as Gson fills them from the annotated keys: book number and page
 * range, the supplier_Invoice_Copy, Hm_Invoice_Copy and PO_Copy values, two upload fields, the
 * invoice date, a submit flag and a list of MaterialDetailsList entries. Every scalar is a String,
 * so the page range and date arrive unparsed and callers convert them. Some fields are public and
 * some private; Gson reads and writes both the same way, so either the field or its accessor gives
 * the same value.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CPMInvoiceDetailsResponse {
@SerializedName("Response_Code")
private String responseCode;
@SerializedName("Response_Message")
private String responseMessage;
@SerializedName("InvoiceBookNumber")
private String invoiceBookNumber;
/**
 * FromPage and ToPage are separate strings; nothing here checks that they are numbers or that the
 * start is not after the end.
 */
@SerializedName("InvoiceBookNumberFromPage")
private String invoiceBookNumberFromPage;
@SerializedName("InvoiceBookNumberToPage")
private String invoiceBookNumberToPage;
@SerializedName("supplier_Invoice_Copy")
private String supplier_Invoice_Copy;
/**
 * The field is spelled hm_Invopice_Copy while the key is Hm_Invoice_Copy; Gson uses only the key,
 * and the accessors follow the field spelling.
 */
@SerializedName("Hm_Invoice_Copy")
private String hm_Invopice_Copy;
@SerializedName("PO_Copy")
private String po_Copy;
@SerializedName("GoodMaterials")
private String goodMaterials;
@SerializedName("Submit_Flag")
private String submitFlag;

/**
 * Declared as List, so Gson builds an ArrayList when decoding; the list is null when the key is
 * absent.
 */
@SerializedName("Materials_List")
public List<MaterialDetailsList> materialsLists;

@SerializedName("image_upload")
public String imageUpload;
/**
 * Both upload keys start in lower case and Documment_upload keeps that spelling; each key must
 * match the JSON byte for byte or the field stays null.
 */
@SerializedName("Documment_upload")
public String docummentUpload;

/**
 * Kept as raw text, so any date format is left to the caller.
 */
@SerializedName("Invoice_Date")
public String invoiceDate;



public List<MaterialDetailsList> getMaterialsLists() {
return materialsLists;
}

public String getDocummentUpload() {
return docummentUpload;
}

public String getGoodMaterials() {
return goodMaterials;
}

public String getHm_Invopice_Copy() {
return hm_Invopice_Copy;
}

public String getImageUpload() {
return imageUpload;
}

public String getInvoiceBookNumber() {
return invoiceBookNumber;
}

public String getInvoiceBookNumberFromPage() {
return invoiceBookNumberFromPage;
}

public String getInvoiceBookNumberToPage() {
return invoiceBookNumberToPage;
}

public String getInvoiceDate() {
return invoiceDate;
}

public String getPo_Copy() {
return po_Copy;
}

public String getResponseCode() {
return responseCode;
}

public String getResponseMessage() {
return responseMessage;
}

public String getSubmitFlag() {
return submitFlag;
}

public String getSupplier_Invoice_Copy() {
return supplier_Invoice_Copy;
}

public void setMaterialsLists(List<MaterialDetailsList> materialsLists) {
this.materialsLists = materialsLists;
}

public void setDocummentUpload(String docummentUpload) {
this.docummentUpload = docummentUpload;
}

public void setGoodMaterials(String goodMaterials) {
this.goodMaterials = goodMaterials;
}

public void setHm_Invopice_Copy(String hm_Invopice_Copy) {
this.hm_Invopice_Copy = hm_Invopice_Copy;
}

public void setImageUpload(String imageUpload) {
this.imageUpload = imageUpload;
}

public void setInvoiceBookNumber(String invoiceBookNumber) {
this.invoiceBookNumber = invoiceBookNumber;
}

public void setInvoiceBookNumberFromPage(String invoiceBookNumberFromPage) {
this.invoiceBookNumberFromPage = invoiceBookNumberFromPage;
}

public void setInvoiceBookNumberToPage(String invoiceBookNumberToPage) {
this.invoiceBookNumberToPage = invoiceBookNumberToPage;
}

public void setInvoiceDate(String invoiceDate) {
this.invoiceDate = invoiceDate;
}

public void setPo_Copy(String po_Copy) {
this.po_Copy = po_Copy;
}

public void setResponseCode(String responseCode) {
this.responseCode = responseCode;
}

public void setResponseMessage(String responseMessage) {
this.responseMessage = responseMessage;
}

public void setSubmitFlag(String submitFlag) {
this.submitFlag = submitFlag;
}

public void setSupplier_Invoice_Copy(String supplier_Invoice_Copy) {
this.supplier_Invoice_Copy = supplier_Invoice_Copy;
}
}
