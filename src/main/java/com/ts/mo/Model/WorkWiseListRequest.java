/*
 * Request body with user name, version, phase, UDISE code and module strings. It is built either
 * through the five-argument constructor or through the no-argument constructor and the setters.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class WorkWiseListRequest {
	
	@SerializedName("User_Name")
	private String userName;
	
	@SerializedName("Version")
	private String version;
	
	@SerializedName("SCH_Phase")
	private String sCHPhase;
	
	@SerializedName("UDISE_Code")
	private String uDISECode;
	
	@SerializedName("Module")
	private String module;

	/**
	 * All five arguments are Strings, taken in the order userName, version, sCHPhase, uDISECode,
	 * module, so a swapped pair still compiles. For example, passing the UDISE code third would
	 * send it as SCH_Phase.
	 */
	public WorkWiseListRequest(String userName, String version,
			String sCHPhase, String uDISECode, String module) {
		super();
		this.userName = userName;
		this.version = version;
		this.sCHPhase = sCHPhase;
		this.uDISECode = uDISECode;
		this.module = module;
	}
	
	/**
	 * Leaves every field null. Fields left unset are omitted from the JSON under Gson's default
	 * settings.
	 */
	public WorkWiseListRequest(){
		
	}

	public String getModule() {
		return module;
	}

	public String getSCHPhase() {
		return sCHPhase;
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

	public void setModule(String module) {
		this.module = module;
	}

	public void setSCHPhase(String sCHPhase) {
		this.sCHPhase = sCHPhase;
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
	
}
