/*
 * Holds the five parameters Gson writes for this request; unlike CPMInvoiceDetailsRequest it
 * carries no Work_Id or Invoice_Id.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class CPMInvoiceConfirRequest {
@SerializedName("Version")
private String version;

/**
 * The underscore in sch_Phase carries into the accessor names getSch_Phase and setSch_Phase, while
 * the key stays SCH_Phase.
 */
@SerializedName("SCH_Phase")
private String sch_Phase;

@SerializedName("Module")
private String module;

@SerializedName("User_Name")
private String userName;

@SerializedName("Session_Id")
private String sessionId;

public String getModule() {
return module;
}

public String getSch_Phase() {
return sch_Phase;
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

public void setSch_Phase(String sch_Phase) {
this.sch_Phase = sch_Phase;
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
