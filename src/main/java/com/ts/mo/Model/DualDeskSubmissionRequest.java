package com.ts.mo.Model;

import rb.b_2;

public class DualDeskSubmissionRequest {
    @b_2("GoodDesks")
    private String goodDesks;

    @b_2("Module")
    private String module;

    @b_2("NonRepairableDesks")
    private String nonRepairableDesks;

    @b_2("RepairableDesks")
    private String repairableDesks;

    @b_2("SCH_Phase")
    private String schPhase;

    @b_2("Session_Id")
    private String sessionId;

    /**
     * The caller sets the total directly. Nothing here ties it to the good, repairable and
     * non-repairable counts, e.g. 10, 3 and 2 may be sent with any total.
     */
    @b_2("TotalDesks")
    private String totalDesks;

    @b_2("User_Name")
    private String userName;

    @b_2("Version")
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
