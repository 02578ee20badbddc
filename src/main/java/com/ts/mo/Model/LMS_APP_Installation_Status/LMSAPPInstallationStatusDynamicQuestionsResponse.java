/*
 * Gson-mapped reply that pairs a status header (responseCode, responseMessage, Status,
 * IsSubmitted) with several lists: questions and their options, designations, earlier submitted
 * reports, photos and trained teachers. Every field is filled only from a matching JSON key and
 * has plain accessors. A list whose key is missing from the reply stays null rather than empty, so
 * callers must check before iterating. Status and IsSubmitted arrive as Strings, not booleans, so
 * any comparison with them is textual.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status;

import com.ts.mo.Model.IFPHMConfirmationStatus.CaptureItemImageList;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LMSAPPInstallationStatusDynamicQuestionsResponse implements Serializable {
    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("Status")
    private String status;
    @SerializedName("IsSubmitted")
    private String isSubmitted;
    @SerializedName("DesignationList")
    private ArrayList<DesignationList> designationList;
    /**
     * The JSON key is SubmittedInstallationStatusReport, although the field and its accessors say
     * uploadInstallationStatusReport; the field can be renamed freely, but the annotation value
     * must stay exactly as it is.
     */
    @SerializedName("SubmittedInstallationStatusReport")
    private ArrayList<UploadInstallationStatusReport> uploadInstallationStatusReport;


    /**
     * Questions and Options arrive as two separate flat lists, and the Question_Id key that both
     * element types carry is the only value they share here.
     */
    @SerializedName("QuestionsList")
    private ArrayList<Questions> questionsList;

    @SerializedName("OptionsList")
    private ArrayList<Options> optionsList;
    /**
     * Photos use CaptureItemImageList from the IFPHMConfirmationStatus package, the same element
     * type that SubmitLMSAppInstallationStatusRequest sends back.
     */
    @SerializedName("UploadPhotos")
    private ArrayList<CaptureItemImageList> uploadPhotos;
    @SerializedName("TrainedTeacherDetails")
    private ArrayList<LMSTeacherData> trainedTeacherDetails;

    public ArrayList<DesignationList> getDesignationList() {
        return designationList;
    }

    public String getIsSubmitted() {
        return isSubmitted;
    }

    public ArrayList<Options> getOptionsList() {
        return optionsList;
    }

    public ArrayList<Questions> getQuestionsList() {
        return questionsList;
    }



    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<LMSTeacherData> getTrainedTeacherDetails() {
        return trainedTeacherDetails;
    }

    public ArrayList<UploadInstallationStatusReport> getUploadInstallationStatusReport() {
        return uploadInstallationStatusReport;
    }

    public ArrayList<CaptureItemImageList> getUploadPhotos() {
        return uploadPhotos;
    }

    public void setDesignationList(ArrayList<DesignationList> designationList) {
        this.designationList = designationList;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public void setOptionsList(ArrayList<Options> optionsList) {
        this.optionsList = optionsList;
    }

    public void setQuestionsList(ArrayList<Questions> questionsList) {
        this.questionsList = questionsList;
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

    public void setTrainedTeacherDetails(ArrayList<LMSTeacherData> trainedTeacherDetails) {
        this.trainedTeacherDetails = trainedTeacherDetails;
    }

    public void setUploadInstallationStatusReport(ArrayList<UploadInstallationStatusReport> uploadInstallationStatusReport) {
        this.uploadInstallationStatusReport = uploadInstallationStatusReport;
    }

    public void setUploadPhotos(ArrayList<CaptureItemImageList> uploadPhotos) {
        this.uploadPhotos = uploadPhotos;
    }

}
