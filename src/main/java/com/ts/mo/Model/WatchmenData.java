package com.ts.mo.Model;

import rb.b_2;

/**
 * The fields are public and all hold strings, including the dates and the active flag, so any
 * parsing is left to the caller.
 */
public class WatchmenData {
	
	@b_2("AadhaarNumber")
	public String aadharNumber;
	
	@b_2("AccountNumber")
	public String accountNumber;
	
	@b_2("BankName")
	public String bankName;
	
	@b_2("IfscCode")
	public String ifscCode;
	
	/**
	 * isTerminated carries the value tagged IsActive, so read its meaning from what the tag holds,
	 * not from the field name.
	 */
	@b_2("IsActive")
	public String isTerminated;
	
	@b_2("JoiningDate")
	public String joiningDate;
	
	@b_2("MobileNumber")
	public String mobileNumber;
	
	@b_2("SWId")
	public String swId;
	
	@b_2("TerminationDate")
	public String terminationDate;
	
	@b_2("WatchMenName")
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
