/*
 * Gson-mapped body for submitting the installation status. It uses the same session keys as the
 * dynamic-questions request (UserId, SessionId, Version, Module, SchoolId) but has no ItemId or
 * SCH_Phase, and it adds three lists for answers, photos and teachers. The fields are only stored
 * and returned, so the caller must build each list and assign it. A list left unset stays null,
 * and Gson leaves null fields out of the JSON by default.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status;

import com.ts.mo.Model.IFPHMConfirmationStatus.CaptureItemImageList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubmitLMSAppInstallationStatusRequest {

    @SerializedName("UserId")
    private String userId;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("Version")
    private String version;

    @SerializedName("Module")
    private String module;

    @SerializedName("SchoolId")
    private String schoolId;
    /**
     * The elements are SubmitDynamicQuestion, a different type from the Questions received in the
     * reply, so answers must be copied across rather than reused.
     */
    @SerializedName("SubmitDynamicQuestionList")
    private List<SubmitDynamicQuestion> submitDynamicQuestionList;

    /**
     * This uses the same CaptureItemImageList element type as UploadPhotos in the reply; the
     * reply's ArrayList is also a List, so it can be assigned here directly.
     */
    @SerializedName("UploadPhotos")
    private List<CaptureItemImageList> uploadPhotos;
    /**
     * Teachers are sent as TrainedTeacherDetail, which lacks the ItemId key that LMSTeacherData
     * carries in the reply.
     */
    @SerializedName("TrainedTeacherDetails")
    private List<TrainedTeacherDetail> trainedTeacherDetails;

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<SubmitDynamicQuestion> getSubmitDynamicQuestionList() {
        return submitDynamicQuestionList;
    }

    public List<TrainedTeacherDetail> getTrainedTeacherDetails() {
        return trainedTeacherDetails;
    }

    public List<CaptureItemImageList> getUploadPhotos() {
        return uploadPhotos;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubmitDynamicQuestionList(List<SubmitDynamicQuestion> submitDynamicQuestionList) {
        this.submitDynamicQuestionList = submitDynamicQuestionList;
    }

    public void setTrainedTeacherDetails(List<TrainedTeacherDetail> trainedTeacherDetails) {
        this.trainedTeacherDetails = trainedTeacherDetails;
    }

    public void setUploadPhotos(List<CaptureItemImageList> uploadPhotos) {
        this.uploadPhotos = uploadPhotos;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
