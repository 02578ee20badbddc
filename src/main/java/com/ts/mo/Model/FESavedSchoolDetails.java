package com.ts.mo.Model;

/**
 * One saved photo row as InProgressDataDao reads it from Photo_Details. Each query fills only the
 * columns it selects; the other fields stay null. stageFlag is read by CaptureDetailsScreen but no
 * query fills it.
 */
public class FESavedSchoolDetails {

	public String schoolId, schoolName, distName, stage, image, latitude, longitude, accuracy, catId,
			catName, subCatId, subCatName, type, moduleName, currentStage, remarks, stageFlag;

	public String getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getDistName() {
		return distName;
	}

	public String getStage() {
		return stage;
	}

	public String getImage() {
		return image;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getAccuracy() {
		return accuracy;
	}

	public String getCatId() {
		return catId;
	}

	public String getCatName() {
		return catName;
	}

	public String getSubCatId() {
		return subCatId;
	}

	public String getSubCatName() {
		return subCatName;
	}

	public String getType() {
		return type;
	}

	public String getModuleName() {
		return moduleName;
	}

	public String getCurrentStage() {
		return currentStage;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getStageFlag() {
		return stageFlag;
	}
}
