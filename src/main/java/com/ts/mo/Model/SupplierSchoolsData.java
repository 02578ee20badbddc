package com.ts.mo.Model;

import rb.b_2;

/**
 * Adds the school id and name to the district and mandal ids. SupplierMandalsData uses the same
 * District_Id and Mandal_Id tags.
 */
public class SupplierSchoolsData {
	
	@b_2("District_Id")
	private String districtId;
	
	@b_2("Mandal_Id")
	private String mandalId;
	
	@b_2("School_Id")
	private String schoolId;
	
	@b_2("School_Name")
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
