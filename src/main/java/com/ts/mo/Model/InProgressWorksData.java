/*
 * Holds a work's id, its name and an all-stages-submitted flag, read from JSON by Gson. Unlike
 * InProgressStageData it does not implement Serializable, so it cannot travel through java.io
 * serialization.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class InProgressWorksData {
    @SerializedName("WorkId")
    private String workId;
    @SerializedName("WorkName")
    private String workName;
    /**
     * A string flag, not a boolean; no conversion happens here.
     */
    @SerializedName("IsAllStagesSubmitted")
    private String isAllStagesSubmitted;


    public String getIsAllStagesSubmitted() {
        return isAllStagesSubmitted;
    }
    public String getWorkId() {
        return workId;
    }
    public String getWorkName() {
        return workName;
    }
    public void setIsAllStagesSubmitted(String isAllStagesSubmitted) {
        this.isAllStagesSubmitted = isAllStagesSubmitted;
    }
    public void setWorkId(String workId) {
        this.workId = workId;
    }
    public void setWorkName(String workName) {
        this.workName = workName;
    }
}
