/*
 * Request body that sends desk counts in four categories (good, repairable, non-repairable and
 * total). It also carries the shared Module, SCH_Phase, Session_Id, User_Name and Version keys.
 * Its desk keys match those in DualDeskDataResponse, so a value read from that response can be
 * passed back through the matching setter without renaming.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class DualDeskSubmissionRequest {
    /**
     * Fields are declared in alphabetical order of their JSON keys, so desk counts and session
     * keys are mixed together. Reordering them does not change which key each value is written
     * under.
     */
    @SerializedName("GoodDesks")
    private String goodDesks;

    @SerializedName("Module")
    private String module;

    @SerializedName("NonRepairableDesks")
    private String nonRepairableDesks;

    @SerializedName("RepairableDesks")
    private String repairableDesks;

    @SerializedName("SCH_Phase")
    private String schPhase;

    @SerializedName("Session_Id")
    private String sessionId;

    /**
     * TotalDesks is set on its own. If a caller sets good, repairable and non-repairable to 10, 3
     * and 2, TotalDesks stays null until setTotalDesks is called. With Gson's default settings a
     * null field is left out of the JSON.
     */
    @SerializedName("TotalDesks")
    private String totalDesks;

    @SerializedName("User_Name")
    private String userName;

    @SerializedName("Version")
    private String version;

    public String getGoodDesks() {
        return goodDesks;
    }

    public String getModule() {
        return module;
    }

    public String getNonRepairableDesks() {
        return nonRepairableDesks;
    }

    public String getRepairableDesks() {
        return repairableDesks;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTotalDesks() {
        return totalDesks;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setGoodDesks(String goodDesks) {
        this.goodDesks = goodDesks;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNonRepairableDesks(String nonRepairableDesks) {
        this.nonRepairableDesks = nonRepairableDesks;
    }

    public void setRepairableDesks(String repairableDesks) {
        this.repairableDesks = repairableDesks;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTotalDesks(String totalDesks) {
        this.totalDesks = totalDesks;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
