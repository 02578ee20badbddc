/*
 * Holds a response that carries a list of items, an IsSubmitted flag, a response code, message and
 * status, and two URL strings. Gson fills each field from its @SerializedName key, so a Java field
 * can be renamed freely but the key string must match the JSON exactly. Each list element is a
 * SupplierIFPItemsData, the same type that SupplierIFPSubmissionRequest sends back.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SupplierIFPDetailsResponse {
	
	@SerializedName("ItemDetailsList")
	private ArrayList<SupplierIFPItemsData> ifpItemsDetails;
	
	/**
	 * Kept as raw text and never parsed to a boolean here, so callers must compare the string
	 * themselves.
	 */
	@SerializedName("IsSubmitted")
	private String isSubmitted;
	
	@SerializedName("Response_Code")
	private String responseCode;
	
	@SerializedName("Response_Message")
	private String responseMesssage;
	
	@SerializedName("Status")
	private String status;
	
	@SerializedName("SubmittedDeliveryChallanUrl")
	private String submittedDeliveryChallanUrl;
	
	@SerializedName("SubmittedInvoiceCopyUrl")
	private String submittedInvoiceCopyUrl;

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes to it change this object.
	 * It is null when the JSON had no ItemDetailsList key.
	 */
	public ArrayList<SupplierIFPItemsData> getIfpItemsDetails() {
		return ifpItemsDetails;
	}

	public String getIsSubmitted() {
		return isSubmitted;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseMesssage() {
		return responseMesssage;
	}

	public String getStatus() {
		return status;
	}

	public String getSubmittedDeliveryChallanUrl() {
		return submittedDeliveryChallanUrl;
	}

	public String getSubmittedInvoiceCopyUrl() {
		return submittedInvoiceCopyUrl;
	}

	public void setIfpItemsDetails(ArrayList<SupplierIFPItemsData> ifpItemsDetails) {
		this.ifpItemsDetails = ifpItemsDetails;
	}

	public void setIsSubmitted(String isSubmitted) {
		this.isSubmitted = isSubmitted;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setResponseMesssage(String responseMesssage) {
		this.responseMesssage = responseMesssage;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubmittedDeliveryChallanUrl(
			String submittedDeliveryChallanUrl) {
		this.submittedDeliveryChallanUrl = submittedDeliveryChallanUrl;
	}

	public void setSubmittedInvoiceCopyUrl(String submittedInvoiceCopyUrl) {
		this.submittedInvoiceCopyUrl = submittedInvoiceCopyUrl;
	}
	
}
