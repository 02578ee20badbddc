/*
 * Request body with module, phase, session id, user and version strings. The fields are public, so
 * they can be set directly as well as through the setters, and Gson reads the fields either way.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class WatchmanDataRequest {
	
	@SerializedName("Module")
	public String module;
	
	@SerializedName("SCH_Phase")
	public String schPhase;
	
	@SerializedName("Session_Id")
	public String sessionId;
	
	/**
	 * The field named userName is sent under the key UserID, so the value placed here goes out as
	 * UserID.
	 */
	@SerializedName("UserID")
	public String userName;
	
	@SerializedName("Version")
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
