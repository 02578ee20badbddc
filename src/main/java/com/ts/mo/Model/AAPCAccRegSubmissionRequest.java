/*
 * Holds the bank account details and the header fields that are sent as one JSON object through
 * Gson. Each field's @SerializedName sets its JSON key, so renaming a Java field leaves the wire
 * format unchanged, while changing an annotation string changes it. The fields are public and also
 * have getters and setters, and both routes read and write the same storage with no validation in
 * between. Every value is a String, including the account and mobile numbers, so leading zeros
 * survive and no number parsing happens here.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class AAPCAccRegSubmissionRequest {

    public String getAccountHolderName() {
        return accountHolderName;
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

    public String getUdiseCode() {
        return udiseCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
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

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Module, Version, Session_Id and SCH_Phase, plus a user key, form the same header that the
     * other request classes in this package carry, so keep these key strings identical across
     * them.
     */
    @SerializedName("Module")
    public String module;


    @SerializedName("Version")
    public String version;

    @SerializedName("Session_Id")
    public String sessionId;

    @SerializedName("SCH_Phase")
    public String schPhase;

    /**
     * This class sends the user under User_Name, while some other requests here use UserID, so a
     * value copied from one to the other must go to the right key.
     */
    @SerializedName("User_Name")
        public String userName;

    @SerializedName("AccountHolderName")
        public String  accountHolderName ;

    @SerializedName("AccountNumber")
        public String  accountNumber;

    @SerializedName("BankName")
        public String  bankName;

    /**
     * A field left null is left out of Gson's output by default, because Gson skips null fields
     * unless serializeNulls is turned on.
     */
    @SerializedName("IFSC_Code")
        public String ifscCode;

    @SerializedName("MobileNumber")
        public String   mobileNumber;

    @SerializedName("UDISE_Code")
        public String udiseCode;


}
