/*
 * Builds the body that sends a list of SupplierIFPItemsData back together with school id, session,
 * user name, phase, module and version strings. The caller fills it through the setters, and Gson
 * then writes each field under its @SerializedName key.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SupplierIFPSubmissionRequest {
	
	/**
	 * The list is stored by reference, so later changes to the caller's list still show up when
	 * the request is serialized.
	 */
	@SerializedName("ItemDetailsSubmissionList")
	private ArrayList<SupplierIFPItemsData> ifpSubmissionList;
	
	@SerializedName("Module")
	private String module;
	
	@SerializedName("SCH_Phase")
	private String schPhase;
	
	@SerializedName("SchoolId")
	private String schoolId;
	
	@SerializedName("Session_Id")
	private String sessionId;
	
	@SerializedName("User_Name")
	private String userName;
	
	@SerializedName("Version")
	private String version;
	
	public ArrayList<SupplierIFPItemsData> getIfpSubmissionList() {
		return ifpSubmissionList;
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

	public String getUserName() {
		return userName;
	}

	public String getVersion() {
		return version;
	}

	public void setIfpSubmissionList(
			ArrayList<SupplierIFPItemsData> ifpSubmissionList) {
		this.ifpSubmissionList = ifpSubmissionList;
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

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	

}
