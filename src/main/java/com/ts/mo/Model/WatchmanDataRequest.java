package com.ts.mo.Model;

import rb.b_2;

/**
 * The fields are public, so they can be assigned without the setters. The setters add no checks
 * either way.
 */
public class WatchmanDataRequest {
	
	@b_2("Module")
	public String module;
	
	@b_2("SCH_Phase")
	public String schPhase;
	
	@b_2("Session_Id")
	public String sessionId;
	
	/**
	 * The field is called userName, but its tag is UserID. Keep the tag when renaming the field.
	 */
	@b_2("UserID")
	public String userName;
	
	@b_2("Version")
	public String version;

	public String getModule() {
		return module;
	}

	public String getSchPhase() {
		return schPhase;
	}

	public String getSessionId() {
		return sessionId;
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

	public void setSchPhase(String schPhase) {
		this.schPhase = schPhase;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	

}
