package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one watchman record of strings: name, SWId, Aadhaar and mobile numbers, bank name, account
 * and IFSC code, joining and termination dates, and an active flag. The fields are public and also
 * have setters, so they can be changed without going through a setter. No value is checked or
 * formatted here.
 */
public class WatchmenData {
	
	@SerializedName("AadhaarNumber")
	public String aadharNumber;
	
	@SerializedName("AccountNumber")
	public String accountNumber;
	
	@SerializedName("BankName")
	public String bankName;
	
	@SerializedName("IfscCode")
	public String ifscCode;
	
	/**
	 * The field isTerminated holds whatever the JSON sends under the IsActive key, so read its
	 * text as that key's value.
	 */
	@SerializedName("IsActive")
	public String isTerminated;
	
	/**
	 * Dates stay as raw strings with no parsing or format check, so their format is whatever the
	 * JSON carries.
	 */
	@SerializedName("JoiningDate")
	public String joiningDate;
	
	@SerializedName("MobileNumber")
	public String mobileNumber;
	
	@SerializedName("SWId")
	public String swId;
	
	@SerializedName("TerminationDate")
	public String terminationDate;
	
	/**
	 * Read from the key WatchMenName, while WatchmenSubmissionRequest writes its field of the same
	 * name under WorkerName.
	 */
	@SerializedName("WatchMenName")
	public String watchmanName;

	public String getAadharNumber() {
		return aadharNumber;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getBankName() {
		return bankName;
	}

	public String getIfscCode() {
		return ifscCode;
	}

	public String getIsTerminated() {
		return isTerminated;
	}

	public String getJoiningDate() {
		return joiningDate;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getSwId() {
		return swId;
	}

	public String getTerminationDate() {
		return terminationDate;
	}

	public String getWatchmanName() {
		return watchmanName;
	}

	public void setAadharNumber(String aadharNumber) {
		this.aadharNumber = aadharNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	public void setIsTerminated(String isTerminated) {
		this.isTerminated = isTerminated;
	}

	public void setJoiningDate(String joiningDate) {
		this.joiningDate = joiningDate;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setSwId(String swId) {
		this.swId = swId;
	}

	public void setTerminationDate(String terminationDate) {
		this.terminationDate = terminationDate;
	}

	public void setWatchmanName(String watchmanName) {
		this.watchmanName = watchmanName;
	}

	
	

}
