/*
 * Maps one work entry as a Work_Id and Work_type string pair. The key Work_type has a lower-case t
 * and must match the JSON exactly, because Gson key matching is case-sensitive.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class WorkListDetails {
	
	@SerializedName("Work_Id")
	private String workId;
	
	@SerializedName("Work_type")
	private String workType;

	public String getWorkId() {
		return workId;
	}

	public String getWorkType() {
		return workType;
	}

	public void setWorkId(String workId) {
		this.workId = workId;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}
	
	

}
