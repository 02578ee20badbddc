/*
 * Holds the reply of the in-progress works service: status text, a flag, an alert message, and a
 * list of work rows, each an MGNREGSWorks. Gson writes the private fields by reflection, so
 * parsing does not need the setters. Unlike the MBook replies, the status keys here are camelCase
 * ("responseCode", "responseMessage") rather than "Response_Code" and "Response_Message". A field
 * bound to one style does not pick up the other.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Response for MGNREGS In progress Works API
 */
public class MGNREGSInProgressResponse {

    /**
     * The field and its accessors are spelled responeCode, getResponeCode and setResponeCode,
     * while the JSON key is "responseCode". Calls must use the field's spelling.
     */
    @SerializedName("responseCode")
    private String responeCode;

    @SerializedName("responseMessage")
    private String responseMessage;

    /**
     * "Flag" and "AlertMessage" are held as raw strings. This class gives their values no meaning
     * and leaves them to the caller.
     */
    @SerializedName("Flag")
    private String dataFlag;

    @SerializedName("AlertMessage")
    private String alertMessage;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList and setMgnregsWorksList accepts only that
     * type, not any List. It stays null when the key is absent.
     */
    @SerializedName("MGNREGS_Works")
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
     * This is a non-static inner class, so code outside the response must create rows through an
     * enclosing instance, as in response.new MGNREGSWorks(). The MBook row types are static and
     * need none. Each row holds location names, work identifiers, stage data and capture data, all
     * as strings.
     */
    public class MGNREGSWorks {
        @SerializedName("UidCode")
        private String uidCode;

        @SerializedName("DistrictName")
        private String districtName;

        @SerializedName("MandalName")
        private String mandalName;

        @SerializedName("VillageName")
        private String villageName;

        @SerializedName("SchoolName")
        private String schoolName;

        @SerializedName("WorkCode")
        private String workCode;

        @SerializedName("WorkTypeName")
        private String workTypeName;

        @SerializedName("SubTypeCode")
        private String subTypeCode;

        @SerializedName("SubTypeName")
        private String subTypeName;

        /**
         * Stage and StageFlag, like CaptureType and CaptureStatus below, are passed through as
         * text with no parsing or checks here.
         */
        @SerializedName("Stage")
        private String stage;

        @SerializedName("StageFlag")
        private String stageFlag;

        @SerializedName("CaptureType")
        private String captureType;

        @SerializedName("CaptureStatus")
        private String captureStatus;

        /**
         * The accessors only return or store the private fields.
         */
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
