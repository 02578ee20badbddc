package com.ts.mo.Model.LMS_APP_Installation_Status;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Questions and options of the LMS installation confirmation form, with code, message and status.
 * The screen serializes the whole object back to JSON for the form, so the list keys are the ones
 * the form reads (QuestionsList, OptionsList).
 */
public class LMSAppInstallationConfirmationStatusResponse {

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    @SerializedName("QuestionsList")
    private ArrayList<Questions> questionsList;

    @SerializedName("OptionsList")
    private ArrayList<Options> optionsList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<Questions> getQuestionsList() {
        return questionsList;
    }

    public ArrayList<Options> getOptionsList() {
        return optionsList;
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

    public void setQuestionsList(ArrayList<Questions> questionsList) {
        this.questionsList = questionsList;
    }

    public void setOptionsList(ArrayList<Options> optionsList) {
        this.optionsList = optionsList;
    }
}
