/*
 * Carries one account row as five String fields that Gson fills by the annotated keys. The getters
 * and setters read and replace them without any check or formatting.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One saved AAPC account row. The keys are those AAPCAccRegSubmissionRequest sends. All values are
 * Strings, so leading zeros stay.
 */
public class AAPCAccRegistrationDetails {

    @SerializedName("AccountHolderName")
    private String accountHolderName;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("BankName")
    private String bankName;

    /**
     * The JSON key keeps its underscore and capitals. Gson matches keys exactly, so a reply that
     * spells it differently leaves this field null.
     */
    @SerializedName("IFSC_Code")
    private String ifscCode;

    /**
     * Stored as text like the other fields, so no length or digit check happens here.
     */
    @SerializedName("MobileNumber")
    private String mobileNumber;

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
}
