/*
 * Carries seven string parameters, among them an IFSC_Code and a UDISE_Code, that Gson writes
 * under the keys in each @SerializedName.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class BankNameRequest {

@SerializedName("Version")
private String version;
/**
 * The lower-case first letter in sCHPhase and uDISECode yields accessors named getSCHPhase and
 * getUDISECode; the JSON keys come from the annotations, not from these names.
 */
@SerializedName("SCH_Phase")
private String sCHPhase;
@SerializedName("UDISE_Code")
private String uDISECode;
@SerializedName("IFSC_Code")
private String ifscCode;
@SerializedName("Session_Id")
private String sessionId;
/**
 * This request uses the key User_Name, while the Aapc requests use UserID, so the two kinds cannot
 * share one user field.
 */
@SerializedName("User_Name")
private String userName;
@SerializedName("Module")
private String module;

public String getIfscCode() {
return ifscCode;
}

public String getModule() {
return module;
}

public String getSCHPhase() {
return sCHPhase;
}

public String getSessionId() {
return sessionId;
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

public void setIfscCode(String ifscCode) {
this.ifscCode = ifscCode;
}

public void setModule(String module) {
this.module = module;
}

public void setSCHPhase(String sCHPhase) {
this.sCHPhase = sCHPhase;
}

public void setSessionId(String sessionId) {
this.sessionId = sessionId;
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
