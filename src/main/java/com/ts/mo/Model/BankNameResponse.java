/*
 * Wraps the IFSC lookup reply. Gson fills the four String fields from the annotated keys, and the
 * plain getters and setters expose them unchanged.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Bank name looked up from an IFSC code, with code, message and status. All values are Strings.
 */
public class BankNameResponse {

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Response_Message")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    /**
     * Left null when the reply has no BankName key, even if the three status fields arrived. A
     * null here therefore does not mean the whole reply failed to parse.
     */
    @SerializedName("BankName")
    private String bankName;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getBankName() {
        return bankName;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
