/*
 * Holds five string values that Gson writes under the JSON keys named in each @SerializedName, so
 * the keys, not the field names, decide what is sent.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class AapcCommiteeRegRequest {

/**
 * Gson leaves null fields out by default, so a setter that is never called means the key is
 * missing from the request rather than sent as null.
 */
@SerializedName("UserID")
private String userId;
@SerializedName("SCH_Phase")
private String schPhase;
@SerializedName("Version")
private String version;
@SerializedName("Module")
private String module;
@SerializedName("Session_Id")
private String sessionId;

public String getModule() {
return module;
}

public String getSchPhase() {
return schPhase;
}

public String getSessionId() {
return sessionId;
}

public String getUserId() {
return userId;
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

public void setUserId(String userId) {
this.userId = userId;
}

public void setVersion(String version) {
this.version = version;
}
}
