/*
 * Maps one mandal entry, with its district id, mandal id and name, to and from the District_Id,
 * Mandal_Id and Mandal_Name keys.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class SupplierMandalsData {
	
	@SerializedName("District_Id")
	private String districtId;
	
	/**
	 * The ids are strings, so they compare as text and not as numbers.
	 */
	@SerializedName("Mandal_Id")
	private String mandalId;
	
	@SerializedName("Mandal_Name")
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
