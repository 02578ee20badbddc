/*
 * Request body that sends one watchman record together with module, phase, session, user and
 * version strings. Its record fields and keys match WatchmenData except the name, which goes out
 * under WorkerName instead of WatchMenName. Copying a WatchmenData into it field by field
 * therefore keeps every value but changes that one key. All fields are public and have setters,
 * and nothing is validated before Gson serializes them.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class WatchmenSubmissionRequest {
	
	@SerializedName("AadhaarNumber")
	public String aadharNumber;
	
	@SerializedName("AccountNumber")
	public String accountNumber;
	
	@SerializedName("BankName")
	public String bankName;
	
	@SerializedName("IfscCode")
	public String ifscCode;
	
	/**
	 * As in WatchmenData, the field isTerminated is written under the key IsActive.
	 */
	@SerializedName("IsActive")
	public String isTerminated;
	
	@SerializedName("JoiningDate")
	public String joiningDate;
	
	@SerializedName("MobileNumber")
	public String mobileNumber;
	
	@SerializedName("Module")
	public String module;
	
	@SerializedName("SCH_Phase")
	public String schPhase;
	
	/**
	 * Session_Id uses the underscore spelling, as WatchmanDataRequest and
	 * SupplierIFPSubmissionRequest do.
	 */
	@SerializedName("Session_Id")
	public String sessionId;
	
	@SerializedName("SWId")
	public String swId;
	
	@SerializedName("TerminationDate")
	public String terminationDate;
	
	/**
	 * The field userName goes out under UserID, the same key WatchmanDataRequest uses.
	 */
	@SerializedName("UserID")
	public String userName;
	
	@SerializedName("Version")
	public String version;
	
	/**
	 * Sent as WorkerName. Changing this key string changes what the JSON carries, while renaming
	 * the Java field does not.
	 */
	@SerializedName("WorkerName")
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

	public String getModule() {
		return module;
	}

	public String getSchPhase() {
		return schPhase;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSwId() {
		return swId;
	}

	public String getTerminationDate() {
		return terminationDate;
	}

	public String getUserName() {
		return userName;
	}

	public String getVersion() {
		return version;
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

	public void setModule(String module) {
		this.module = module;
	}

	public void setSchPhase(String schPhase) {
		this.schPhase = schPhase;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSwId(String swId) {
		this.swId = swId;
	}

	public void setTerminationDate(String terminationDate) {
		this.terminationDate = terminationDate;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWatchmanName(String watchmanName) {
		this.watchmanName = watchmanName;
	}

	
	
}
