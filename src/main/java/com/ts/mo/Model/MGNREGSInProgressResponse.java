package com.ts.mo.Model;

import java.util.ArrayList;

import rb.b_2;

/**
 * Response for MGNREGS In progress Works API
 */
public class MGNREGSInProgressResponse {

    /**
     * The accessors follow the field's spelling, getResponeCode and setResponeCode, not the
     * annotation string responseCode.
     */
    @b_2("responseCode")
    private String responeCode;

    @b_2("responseMessage")
    private String responseMessage;

    /**
     * Flag and AlertMessage are plain Strings with no values defined or checked here.
     */
    @b_2("Flag")
    private String dataFlag;

    @b_2("AlertMessage")
    private String alertMessage;

    /**
     * Because this is declared as ArrayList rather than List, the setter accepts only an
     * ArrayList. It is stored as given, null included.
     */
    @b_2("MGNREGS_Works")
    private ArrayList<MGNREGSWorks> mgnregsWorksList;

    public String getResponeCode() {
        return responeCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public ArrayList<MGNREGSWorks> getMgnregsWorksList() {
        return mgnregsWorksList;
    }

    public void setResponeCode(String responeCode) {
        this.responeCode = responeCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setMgnregsWorksList(ArrayList<MGNREGSWorks> mgnregsWorksList) {
        this.mgnregsWorksList = mgnregsWorksList;
    }

    /**
     * This is a non-static inner class: every instance holds a reference to an enclosing
     * MGNREGSInProgressResponse and cannot be created with a plain new outside one. Unlike
     * MBookGetTasksResponse.TaskDetails, it is not Serializable.
     */
    public class MGNREGSWorks {
        @b_2("UidCode")
        private String uidCode;

        @b_2("DistrictName")
        private String districtName;

        @b_2("MandalName")
        private String mandalName;

        @b_2("VillageName")
        private String villageName;

        @b_2("SchoolName")
        private String schoolName;

        @b_2("WorkCode")
        private String workCode;

        @b_2("WorkTypeName")
        private String workTypeName;

        @b_2("SubTypeCode")
        private String subTypeCode;

        @b_2("SubTypeName")
        private String subTypeName;

        /**
         * Stage, StageFlag, CaptureType and CaptureStatus are free Strings with no values defined
         * here.
         */
        @b_2("Stage")
        private String stage;

        @b_2("StageFlag")
        private String stageFlag;

        @b_2("CaptureType")
        private String captureType;

        @b_2("CaptureStatus")
        private String captureStatus;

        public String getUidCode() {
            return uidCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getMandalName() {
            return mandalName;
        }

        public String getVillageName() {
            return villageName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getWorkCode() {
            return workCode;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public String getSubTypeCode() {
            return subTypeCode;
        }

        public String getSubTypeName() {
            return subTypeName;
        }

        public String getStage() {
            return stage;
        }

        public String getStageFlag() {
            return stageFlag;
        }

        public String getCaptureType() {
            return captureType;
        }

        public String getCaptureStatus() {
            return captureStatus;
        }

        public void setUidCode(String uidCode) {
            this.uidCode = uidCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setMandalName(String mandalName) {
            this.mandalName = mandalName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setWorkCode(String workCode) {
            this.workCode = workCode;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public void setSubTypeCode(String subTypeCode) {
            this.subTypeCode = subTypeCode;
        }

        public void setSubTypeName(String subTypeName) {
            this.subTypeName = subTypeName;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public void setStageFlag(String stageFlag) {
            this.stageFlag = stageFlag;
        }

        public void setCaptureType(String captureType) {
            this.captureType = captureType;
        }

        public void setCaptureStatus(String captureStatus) {
            this.captureStatus = captureStatus;
        }
    }
}
