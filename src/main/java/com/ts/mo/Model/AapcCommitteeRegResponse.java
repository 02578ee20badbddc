/*
 * Receives a JSON reply that Gson fills by matching each annotated key to a field, including two
 * nested arrays decoded into MembersData and CasteData lists. Every value is kept as a String, so
 * codes, the status and the submitted flag must be compared as text. A field stays null when the
 * reply omits its key, so callers check the lists before iterating them.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AapcCommitteeRegResponse {

@SerializedName("ChairmanName")
private String chairmanName;
@SerializedName("ChairmanMobileNumber")
private String chairmanMobileNumber;
/**
 * These two keys are matched exactly as spelled in the annotation; renaming the Java field is
 * harmless, but changing the annotation string stops Gson from filling it.
 */
@SerializedName("MemberCovenorName")
private String memberConvenorName;
@SerializedName("MemberConveorNumber")
private String memberConvenorNumber;
@SerializedName("Response_Code")
private String responseCode;
@SerializedName("Response_Message")
private String responseMessage;
@SerializedName("MembersData")
private ArrayList<MembersData> membersDataList;
@SerializedName("Status")
private String status;
/**
 * The JSON key is CasteData while the field and its accessors use castData; only the annotation
 * string matters to Gson.
 */
@SerializedName("CasteData")
private ArrayList<CasteData> castDataList;
@SerializedName("Is_Submitted")
private String isSubmitted;

/**
 * Returns the list Gson created, not a copy, so changes made through it are seen by every other
 * holder of this response.
 */
public ArrayList<CasteData> getCastDataList() {
return castDataList;
}

public String getChairmanMobileNumber() {
return chairmanMobileNumber;
}

public String getChairmanName() {
return chairmanName;
}

public String getIsSubmitted() {
return isSubmitted;
}

public String getMemberConvenorName() {
return memberConvenorName;
}

public String getMemberConvenorNumber() {
return memberConvenorNumber;
}

public ArrayList<MembersData> getMembersDataList() {
return membersDataList;
}

public String getResponseCode() {
return responseCode;
}

public String getResponseMessage() {
return responseMessage;
}

public String getStatus() {
return status;
}

public void setCastDataList(ArrayList<CasteData> castDataList) {
this.castDataList = castDataList;
}

public void setChairmanMobileNumber(String chairmanMobileNumber) {
this.chairmanMobileNumber = chairmanMobileNumber;
}

public void setChairmanName(String chairmanName) {
this.chairmanName = chairmanName;
}

public void setIsSubmitted(String isSubmitted) {
this.isSubmitted = isSubmitted;
}

public void setMemberConvenorName(String memberConvenorName) {
this.memberConvenorName = memberConvenorName;
}

public void setMemberConvenorNumber(String memberConvenorNumber) {
this.memberConvenorNumber = memberConvenorNumber;
}

public void setMembersDataList(ArrayList<MembersData> membersDataList) {
this.membersDataList = membersDataList;
}

public void setResponseCode(String responseCode) {
this.responseCode = responseCode;
}

public void setResponseMessage(String responseMessage) {
this.responseMessage = responseMessage;
}

public void setStatus(String status) {
this.status = status;
}
}
