package com.ts.mo.Model.LMS_APP_Installation_Status;

import com.ts.mo.Model.IFPHMConfirmationStatus.CaptureItemImageList;

import java.util.List;

import rb.b_2;

/**
 * Uses List rather than the response's ArrayList, and is not Serializable. It shares UserId,
 * SessionId, Version, Module and SchoolId with the fetch request but has no ItemId or SCH_Phase.
 */
public class SubmitLMSAppInstallationStatusRequest {

    @b_2("UserId")
    private String userId;

    @b_2("SessionId")
    private String sessionId;

    @b_2("Version")
    private String version;

    @b_2("Module")
    private String module;

    @b_2("SchoolId")
    private String schoolId;
    @b_2("SubmitDynamicQuestionList")
    private List<SubmitDynamicQuestion> submitDynamicQuestionList;

    @b_2("UploadPhotos")
    private List<CaptureItemImageList> uploadPhotos;
    /**
     * Teacher entries are TrainedTeacherDetail, which lacks the ItemId that LMSTeacherData
     * carries, so copying from the response drops that value.
     */
    @b_2("TrainedTeacherDetails")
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

    /**
     * The list is kept and returned by reference, so later changes the caller makes to it show up
     * here.
     */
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
