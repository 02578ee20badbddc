/*
 * Holds the reply of the works-listing service: the same three status keys as the task reply, plus
 * a list of work id and name pairs under "Work_Data". Gson fills the public fields directly, and
 * the getters and setters add nothing beyond plain field access.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MBookGetWorksResponse {

    @SerializedName("Response_Code")
    public String responseCode;

    @SerializedName("Response_Message")
    public String responseMsg;

    @SerializedName("Status")
    public String status;

    /**
     * Null when "Work_Data" is absent from the JSON, so guard it before iterating.
     */
    @SerializedName("Work_Data")
    public List<WorksDetails> worksDetails;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<WorksDetails> getWorksDetails() {
        return worksDetails;
    }

    public void setWorksDetails(List<WorksDetails> worksDetails) {
        this.worksDetails = worksDetails;
    }

    public static class WorksDetails {
        /**
         * "Work_Id" is also the key MBookSubmissionRequest sends, so a work's id read here can be
         * passed to setWorkId as is.
         */
        @SerializedName("Work_Id")
        public String workId;

        @SerializedName("Work_Name")
        public String workName;

        public String getWorkId() {
            return workId;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkId(String workId) {
            this.workId = workId;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }
    }
}
