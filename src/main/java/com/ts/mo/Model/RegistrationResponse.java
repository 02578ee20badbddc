/*
 * Receives a registration response from JSON through Gson. It holds a response code, message and
 * status, plus a list of SMCRegistrationDetail records. Each record has an account holder name,
 * account number, bank name, IFSC code and mobile number. The three status fields are public and
 * also have accessors.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    /**
     * The keys responseCode and responseMessage are lower camel case, while Status is capitalized.
     * Gson matches each key exactly as written in its annotation.
     */
    @SerializedName("responseCode")
    public String responseCode;

    @SerializedName("responseMessage")
    public String responseMessage;

    /**
     * This list starts null, and Gson leaves it null when the JSON has no SMC_Registration_Details
     * key. Callers should check the getter's result for null before iterating it.
     */
    @SerializedName("SMC_Registration_Details")
    private List<SMCRegistrationDetail> sMCRegistrationDetails = null;

    @SerializedName("Status")
    public String status;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<SMCRegistrationDetail> getSMCRegistrationDetails() {
        return sMCRegistrationDetails;
    }

    public String getStatus() {
        return status;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSMCRegistrationDetails(List<SMCRegistrationDetail> sMCRegistrationDetails) {
        this.sMCRegistrationDetails = sMCRegistrationDetails;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * This class is not static, so each instance is tied to an enclosing RegistrationResponse.
     * Outside this class, one is created as response.new SMCRegistrationDetail().
     */
    public class SMCRegistrationDetail {

        @SerializedName("Account_Holder_Name")
        private String accountHolderName;

        @SerializedName("Account_Number")
        private String accountNumber;

        @SerializedName("Bank_Name")
        private String bankName;

        @SerializedName("IFSC_Code")
        private String iFSCCode;

        @SerializedName("Mobile_Number")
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

        public String getIFSCCode() {
            return iFSCCode;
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

        public void setIFSCCode(String iFSCCode) {
            this.iFSCCode = iFSCCode;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }
    }
}
