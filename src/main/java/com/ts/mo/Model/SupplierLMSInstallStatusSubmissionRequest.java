/*
 * Carries one item's submission: captured photos, answers to dynamic questions and trained-teacher
 * entries, together with item, school, session, user, phase, module and version strings. The three
 * element types are imported from IFPHMConfirmationStatus and LMS_APP_Installation_Status, and
 * Gson serializes each element using that type's own mapping. Unlike SupplierIFPSubmissionRequest,
 * this class uses the keys SessionId and UserId rather than Session_Id and User_Name, so the key
 * spelling has to be kept per class.
 */
package com.ts.mo.Model;

import com.ts.mo.Model.IFPHMConfirmationStatus.CaptureItemImageList;
import com.ts.mo.Model.LMS_APP_Installation_Status.LMSTeacherData;
import com.ts.mo.Model.LMS_APP_Installation_Status.SubmitDynamicQuestion;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SupplierLMSInstallStatusSubmissionRequest {
	
	/**
	 * Photos go out under the key UploadPhotos. Under Gson's default settings a null list is left
	 * out of the JSON, while an empty list is written as [].
	 */
	@SerializedName("UploadPhotos")
	private ArrayList<CaptureItemImageList> capturedImagesList;
	
	@SerializedName("ItemId")
	private String itemId;
	
	@SerializedName("Module")
	private String module;
	
	@SerializedName("SCH_Phase")
	private String schPhase;
	
	@SerializedName("SchoolId")
	private String schoolId;
	
	@SerializedName("SessionId")
	private String sessionId;
	
	/**
	 * The field name differs from the key SubmitDynamicQuestionList, and only the key string
	 * matters to the JSON.
	 */
	@SerializedName("SubmitDynamicQuestionList")
	private ArrayList<SubmitDynamicQuestion> submissionList;
	
	/**
	 * Stored by reference like the other two lists, so the caller must not clear it before
	 * serialization has finished.
	 */
	@SerializedName("TrainedTeacherDetails")
	private ArrayList<LMSTeacherData> trainedTeacherDetailsList;
	
	@SerializedName("UserId")
	private String userId;
	
	@SerializedName("Version")
	private String version;

	public ArrayList<CaptureItemImageList> getCapturedImagesList() {
		return capturedImagesList;
	}

	public String getItemId() {
		return itemId;
	}

	public String getModule() {
		return module;
	}

	public String getSchPhase() {
		return schPhase;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public ArrayList<SubmitDynamicQuestion> getSubmissionList() {
		return submissionList;
	}

	public ArrayList<LMSTeacherData> getTrainedTeacherDetailsList() {
		return trainedTeacherDetailsList;
	}

	public String getUserId() {
		return userId;
	}

	public String getVersion() {
		return version;
	}

	public void setCapturedImagesList(
			ArrayList<CaptureItemImageList> capturedImagesList) {
		this.capturedImagesList = capturedImagesList;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public void setSchPhase(String schPhase) {
		this.schPhase = schPhase;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSubmissionList(
			ArrayList<SubmitDynamicQuestion> submissionList) {
		this.submissionList = submissionList;
	}

	public void setTrainedTeacherDetailsList(
			ArrayList<LMSTeacherData> trainedTeacherDetailsList) {
		this.trainedTeacherDetailsList = trainedTeacherDetailsList;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	
	
	

}
