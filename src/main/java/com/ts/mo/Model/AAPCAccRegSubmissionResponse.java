/*
 * Holds the parsed reply to an account registration. Gson fills the four private fields straight
 * from the JSON keys named in the annotations, and the getters and setters only read or replace
 * those fields. Nothing is checked or converted on the way in.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the AAPC account registration, with the saved account rows. The list key matches the
 * one in LoginResponse. A list never received is null.
 */
public class AAPCAccRegSubmissionResponse {

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Response_Message")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    /**
     * Gson builds each element as an AAPCAccRegistrationDetails from the matching JSON object.
     * Renaming the Java field is harmless, but changing the annotation text stops the list from
     * being read.
     */
    @SerializedName("AAPC_Account_Registration_Details")
    private ArrayList<AAPCAccRegistrationDetails> accRegistrationDetailsList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through it changes this response.
     */
    public ArrayList<AAPCAccRegistrationDetails> getAccRegistrationDetailsList() {
        return accRegistrationDetailsList;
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

    public void setAccRegistrationDetailsList(ArrayList<AAPCAccRegistrationDetails> accRegistrationDetailsList) {
        this.accRegistrationDetailsList = accRegistrationDetailsList;
    }
}
