/*
 * Builds a request that sends the chairman, member convenor and MembersData list together with the
 * same five session fields carried by AapcCommiteeRegRequest. Gson writes each field under its
 * annotated key, and the MembersData list becomes a JSON array of objects in list order. The
 * convenor keys are spelled the same as in AapcCommitteeRegResponse, so values read from that
 * reply can be copied field for field into this request.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AapcCommitteeRegSubRequest {
@SerializedName("SCH_Phase")
private String schPhase;

@SerializedName("Version")
private String version;

@SerializedName("Module")
private String module;

@SerializedName("Session_Id")
private String sessionId;

@SerializedName("UserID")
private String userId;

@SerializedName("ChairmanName")
private String chairmanName;

@SerializedName("ChairmanMobileNumber")
private String chairmanMobileNumber;

/**
 * Key spelling matches the response class exactly; keep both in step or values copied from the
 * reply are sent under a key the other side does not read.
 */
@SerializedName("MemberCovenorName")
private String memberConvenorName;

@SerializedName("MemberConveorNumber")
private String memberConvenorNumber;

/**
 * A null list leaves the key out, while an empty list is sent as an empty JSON array.
 */
@SerializedName("MembersData")
private ArrayList<MembersData> membersData;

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

public String getChairmanMobileNumber() {
return chairmanMobileNumber;
}

public String getChairmanName() {
return chairmanName;
}

public String getMemberConvenorName() {
return memberConvenorName;
}

public String getMemberConvenorNumber() {
return memberConvenorNumber;
}

public ArrayList<MembersData> getMembersData() {
return membersData;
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

public void setChairmanMobileNumber(String chairmanMobileNumber) {
this.chairmanMobileNumber = chairmanMobileNumber;
}

public void setChairmanName(String chairmanName) {
this.chairmanName = chairmanName;
}

public void setMemberConvenorName(String memberConvenorName) {
this.memberConvenorName = memberConvenorName;
}

public void setMemberConvenorNumber(String memberConvenorNumber) {
this.memberConvenorNumber = memberConvenorNumber;
}

/**
 * Stores the caller's list itself, so edits to that list made before serialization change what is
 * sent.
 */
public void setMembersData(ArrayList<MembersData> membersData) {
this.membersData = membersData;
}
}
