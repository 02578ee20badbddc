/*
 * Extends the fields of CPMInvoiceConfirRequest with Work_Id and Invoice_Id, so one work and
 * invoice pair can be named. Gson writes each set field under its annotated key and skips null
 * ones.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class CPMInvoiceDetailsRequest {
@SerializedName("Version")
private String version;
@SerializedName("SCH_Phase")
private String sch_Phase;
@SerializedName("Module")
private String module;
/**
 * Work_Id and Invoice_Id are independent strings; nothing here checks that both are set or that
 * they belong together, so the caller must fill both.
 */
@SerializedName("Work_Id")
private String workId;
@SerializedName("Session_Id")
private String sessionId;
@SerializedName("User_Name")
private String userName;
@SerializedName("Invoice_Id")
private String invoiceId;

public String getInvoiceId() {
return invoiceId;
}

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

public String getWorkId() {
return workId;
}

public void setInvoiceId(String invoiceId) {
this.invoiceId = invoiceId;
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

public void setWorkId(String workId) {
this.workId = workId;
}
}
