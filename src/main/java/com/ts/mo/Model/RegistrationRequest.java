/*
 * Carries a registration request for JSON through Gson, with each field under the key in its
 * @SerializedName annotation. It holds a user name, session, version, phase, UDISE code and
 * module, an SMC name and mobile number, and bank details: account number, bank name and IFSC
 * code. An object can be built empty and filled by setters, or filled mostly by the ten-argument
 * constructor.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {

    @SerializedName("Account_Number")
    private String accountNumber;

    @SerializedName("Bank_Name")
    private String bankName;

    @SerializedName("IFSC_Code")
    private String iFSCCode;

    @SerializedName("Mobile_Number")
    private String mobileNumber;

    @SerializedName("Module")
    private String module;

    @SerializedName("SCH_Phase")
    private String sCHPhase;

    @SerializedName("SMC_Name")
    private String sMCName;

    /**
     * This field can only be set through setSessionId, because neither constructor assigns it.
     */
    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("UDISE_Code")
    private String uDISECode;

    @SerializedName("User_Name")
    private String userName;

    @SerializedName("Version")
    private String version;

    /**
     * Leaves every field null, so all values come from the setters.
     */
    public RegistrationRequest() {
    }

    /**
     * All ten parameters are Strings, and their order differs from the field order, so swapping
     * two arguments still compiles. sessionId is not among them, so it stays null until
     * setSessionId is called.
     */
    public RegistrationRequest(String userName, String version, String sCHPhase, String uDISECode,
                               String iFSCCode, String sMCName, String mobileNumber, String bankName,
                               String accountNumber, String module) {
        this.userName = userName;
        this.version = version;
        this.sCHPhase = sCHPhase;
        this.uDISECode = uDISECode;
        this.iFSCCode = iFSCCode;
        this.sMCName = sMCName;
        this.mobileNumber = mobileNumber;
        this.bankName = bankName;
        this.accountNumber = accountNumber;
        this.module = module;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }


    public String getModule() {
        return module;
    }

    public String getSCHPhase() {
        return sCHPhase;
    }

    public String getSMCName() {
        return sMCName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUDISECode() {
        return uDISECode;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIFSCCode(String iFSCCode) {
        this.iFSCCode = iFSCCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSCHPhase(String sCHPhase) {
        this.sCHPhase = sCHPhase;
    }

    public void setSMCName(String sMCName) {
        this.sMCName = sMCName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUDISECode(String uDISECode) {
        this.uDISECode = uDISECode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
