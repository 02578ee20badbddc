/*
 * Extends the in-progress works header with a work id and a stage id, so one request names a
 * single work at a single stage. All seven values are Strings that Gson writes under their
 * annotated keys. Nothing checks that workId or stageId is set, and a null one is dropped from the
 * output by default rather than sent as null.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class AAPCInprogressWorkImageRequest {


    public String getModule() {
        return module;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStageId() {
        return stageId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public String getWorkId() {
        return workId;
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

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    @SerializedName("Module")
    private String  module;

    @SerializedName("Version")
    private String  version;

    @SerializedName("Session_Id")
    private String  sessionId;

    @SerializedName("SCH_Phase")
    private String  schPhase;

    @SerializedName("UserID")
    private String  userId;

    /**
     * WorkId and StageId use the same keys and String types as in AAPCInprogressWorkSubRequest, so
     * a value read for one request can be copied into the other unchanged.
     */
    @SerializedName("WorkId")
    private String  workId;

    @SerializedName("StageId")
    private String  stageId;

}
