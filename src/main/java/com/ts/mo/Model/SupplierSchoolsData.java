/*
 * Maps one school entry with district, mandal and school ids and the school name. It uses the same
 * District_Id and Mandal_Id keys as SupplierMandalsData, so a school can be matched to its mandal
 * by comparing those strings.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SupplierSchoolsData {
	
	@SerializedName("District_Id")
	private String districtId;
	
	@SerializedName("Mandal_Id")
	private String mandalId;
	
	/**
	 * Held as text, so matching needs string equals and not a numeric comparison.
	 */
	@SerializedName("School_Id")
	private String schoolId;
	
	@SerializedName("School_Name")
	private String schoolName;

	public String getDistrictId() {
		return districtId;
	}

	public String getMandalId() {
		return mandalId;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	public void setMandalId(String mandalId) {
		this.mandalId = mandalId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
	
	

}
