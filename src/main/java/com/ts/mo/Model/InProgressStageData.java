/*
 * Holds one stage of a work as strings mapped by Gson: the work and stage ids, the stage name, an
 * editability flag and rejection remarks.
 */
package com.ts.mo.Model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class InProgressStageData implements Serializable {
    /**
     * Kept as a string flag; the class never converts it to a boolean.
     */
    @SerializedName("IsEditable")
    private String isEditable;
    /**
     * The annotation still applies to rejectedRemarks despite the blank line, because Java
     * attaches it to the next declaration.
     */
    @SerializedName("RejectedRemarks")

    private String rejectedRemarks;
    @SerializedName("StageId")
    private String stageId;
    @SerializedName("StageName")
    private String stageName;
    @SerializedName("WorkId")
    private String workId;

    /**
     * Leaves out rejectedRemarks, so log output built from toString never shows the rejection
     * remarks.
     */
    @Override
    public String toString() {
        return "InProgressStageData{" +
                "workId='" + workId + '\'' +
                ", stageId='" + stageId + '\'' +
                ", stageName='" + stageName + '\'' +
                ", isEditable='" + isEditable + '\'' +
                '}';
    }

    public String getIsEditable() {
        return isEditable;
    }
    public String getRejectedRemarks() {
        return rejectedRemarks;
    }
    public String getStageId() {
        return stageId;
    }
    public String getStageName() {
        return stageName;
    }
    public String getWorkId() {
        return workId;
    }
    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }
    public void setRejectedRemarks(String rejectedRemarks) {
        this.rejectedRemarks = rejectedRemarks;
    }
    public void setStageId(String stageId) {
        this.stageId = stageId;
    }
    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
