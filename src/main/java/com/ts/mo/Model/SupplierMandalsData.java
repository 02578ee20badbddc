package com.ts.mo.Model;

import rb.b_2;

/**
 * Ties a mandal id and name to its district id. All values are strings and are null until set.
 */
public class SupplierMandalsData {
	
	@b_2("District_Id")
	private String districtId;
	
	@b_2("Mandal_Id")
	private String mandalId;
	
	@b_2("Mandal_Name")
	private String mandalName;

	public String getDistrictId() {
		return districtId;
	}

	public String getMandalId() {
		return mandalId;
	}

	public String getMandalName() {
		return mandalName;
	}

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	public void setMandalId(String mandalId) {
		this.mandalId = mandalId;
	}

	public void setMandalName(String mandalName) {
		this.mandalName = mandalName;
	}
	
	

}
