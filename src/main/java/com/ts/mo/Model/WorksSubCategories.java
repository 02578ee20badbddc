/*
 * Holds a sub-category id, name and status with no @SerializedName keys, so any Gson mapping uses
 * the field names themselves.
 */
package com.ts.mo.Model;

public class WorksSubCategories {

	/**
	 * Only categoryStatus starts as an empty string; subCatID and subCatName start as null.
	 */
	public String subCatID, subCatName, categoryStatus = "";

	public String getCategoryStatus() {
		return categoryStatus;
	}

	public String getSubCatID() {
		return subCatID;
	}

	public String getSubCatName() {
		return subCatName;
	}

	public void setCategoryStatus(String categoryStatus) {
		this.categoryStatus = categoryStatus;
	}

	public void setSubCatID(String subCatID) {
		this.subCatID = subCatID;
	}

	public void setSubCatName(String subCatName) {
		this.subCatName = subCatName;
	}
}
