package com.ts.mo.Model;

import rb.b_2;

/**
 * The tags mix case: Work_Id and Work_type here, against Work_ID in
 * WorkListSubmissionRequest.Work.
 */
public class WorkListDetails {
	
	@b_2("Work_Id")
	private String workId;
	
	@b_2("Work_type")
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
