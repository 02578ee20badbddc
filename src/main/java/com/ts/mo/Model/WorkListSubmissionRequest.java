/*
 * Request body that sends a list of Work entries along with module, phase, session, UDISE code,
 * user and version strings. Each entry holds an image string with its sequence and type, a
 * description, latitude, longitude, accuracy and a work id. The nested static Work class has its
 * own keys and is serialized as each element of Work_List. All values are plain strings, so
 * coordinates and accuracy are never parsed or range-checked here.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WorkListSubmissionRequest {

	@SerializedName("Module")
	private String module;
	
	@SerializedName("SCH_Phase")
	private String sCHPhase;
	
	@SerializedName("Session_Id")
	private String sessionId;
	
	@SerializedName("UDISE_Code")
	private String uDISECode;
	
	@SerializedName("User_Name")
	private String userName;
	
	@SerializedName("Version")
	private String version;
	
	/**
	 * Starts as null, so under Gson's default settings the Work_List key is left out entirely
	 * until setWorkList is called. An empty list would instead be sent as [].
	 */
	@SerializedName("Work_List")
	private List<Work> workList = null;

	public String getModule() {
		return module;
	}

	public String getSCHPhase() {
		return sCHPhase;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getUDISECode() {
		return uDISECode;
	}

	public String getUserName() {
		return userName;
	}

	public String getVersion() {
		return version;
	}

	public List<Work> getWorkList() {
		return workList;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public void setSCHPhase(String sCHPhase) {
		this.sCHPhase = sCHPhase;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setUDISECode(String uDISECode) {
		this.uDISECode = uDISECode;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWorkList(List<Work> workList) {
		this.workList = workList;
	}

	/**
	 * Static nested class, so instances can be built without a WorkListSubmissionRequest, as in
	 * new WorkListSubmissionRequest.Work().
	 */
	public static class Work {

		@SerializedName("Accuracy")
		private String accuracy;
		
		@SerializedName("Description")
		private String description;
		
		/**
		 * The image is carried as a single string field, with Image_Seq and Image_Type sent beside
		 * it as text.
		 */
		@SerializedName("Image")
		private String image;
		
		@SerializedName("Image_Seq")
		private String imageSeq;
		
		@SerializedName("Image_Type")
		private String imageType;
		
		@SerializedName("Latitude")
		private String latitude;
		
		@SerializedName("Longitude")
		private String longitude;
		
		/**
		 * The key Work_ID ends in an upper-case ID here, while WorkListDetails reads Work_Id; Gson
		 * treats the two keys as distinct.
		 */
		@SerializedName("Work_ID")
		private String workID;

		public String getAccuracy() {
			return accuracy;
		}

		public String getDescription() {
			return description;
		}

		public String getImage() {
			return image;
		}

		public String getImageSeq() {
			return imageSeq;
		}

		public String getImageType() {
			return imageType;
		}

		public String getLatitude() {
			return latitude;
		}

		public String getLongitude() {
			return longitude;
		}

		public String getWorkID() {
			return workID;
		}

		public void setAccuracy(String accuracy) {
			this.accuracy = accuracy;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setImageSeq(String imageSeq) {
			this.imageSeq = imageSeq;
		}

		public void setImageType(String imageType) {
			this.imageType = imageType;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public void setWorkID(String workID) {
			this.workID = workID;
		}

	

	}
}
