package com.ts.mo.Model;

import java.util.List;

import rb.b_2;

/**
 * Every field except workList is null until set.
 */
public class WorkListSubmissionRequest {

	@b_2("Module")
	private String module;
	
	@b_2("SCH_Phase")
	private String sCHPhase;
	
	@b_2("Session_Id")
	private String sessionId;
	
	@b_2("UDISE_Code")
	private String uDISECode;
	
	@b_2("User_Name")
	private String userName;
	
	@b_2("Version")
	private String version;
	
	/**
	 * The explicit null means getWorkList returns null, not an empty list, until setWorkList is
	 * called, so callers must check for null.
	 */
	@b_2("Work_List")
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

	/**
	 * Returns the stored list directly, not a copy.
	 */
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
	 * One captured entry per work, holding image data, sequence, type and location. All values are
	 * strings, including latitude, longitude and accuracy.
	 */
	public static class Work {

		@b_2("Accuracy")
		private String accuracy;
		
		@b_2("Description")
		private String description;
		
		@b_2("Image")
		private String image;
		
		@b_2("Image_Seq")
		private String imageSeq;
		
		@b_2("Image_Type")
		private String imageType;
		
		@b_2("Latitude")
		private String latitude;
		
		@b_2("Longitude")
		private String longitude;
		
		/**
		 * The tag is Work_ID with a capital D, while WorkListDetails uses Work_Id, so the two
		 * classes do not share a tag for the id.
		 */
		@b_2("Work_ID")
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
