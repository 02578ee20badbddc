/*
 * Builds a submission that carries the in-progress header, the work, stage and school ids, and a
 * list of captured photos under the key CapturedPhotos. Gson writes each CaptureItemImage element
 * with that class's own field mapping, so the photo format is set by that class and not here. The
 * setter stores the caller's ArrayList reference, so items added to that list after the setter
 * call and before serialization are still sent.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AAPCInprogressWorkSubRequest {
    public ArrayList<CaptureItemImage> getCaptureItemImages() {
        return captureItemImages;
    }

    public String getModule() {
        return module;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public String getSchoolId() {
        return schoolId;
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

    public void setCaptureItemImages(ArrayList<CaptureItemImage> captureItemImages) {
        this.captureItemImages = captureItemImages;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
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
    private String module;

    @SerializedName("Version")
    private String version;

    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("SCH_Phase")
    private String schPhase;

    @SerializedName("UserID")
    private String  userId;

    /**
     * A null list is left out of the JSON by default, while an empty list is written as an empty
     * array, so the two reach the server differently.
     */
    @SerializedName("CapturedPhotos")
    private ArrayList<CaptureItemImage>captureItemImages;

    @SerializedName("WorkId")
    private String  workId;

    @SerializedName("StageId")
    private String  stageId;

    /**
     * SchoolId is the key here, while AAPCWorksSubmissionRequest sends its school under SCHOOL_ID
     * instead.
     */
    @SerializedName("SchoolId")
    private String  schoolId;
}
