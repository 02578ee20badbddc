/*
 * Maps the mandal and school list reply: a status string, a code string, a message string, and a
 * flat list of MandalsSchoolsData rows. Every field is public and also has a getter and setter
 * that store and return the reference unchanged.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MBookGetMandalsResponse {

    /**
     * Null when the key is absent. Each row carries both mandal and school fields, so any grouping
     * of schools by mandal is left to the caller.
     */
    @SerializedName("Mandals_Schools_Data")
    public List<MandalsSchoolsData> mandalsSchoolsDataList;

    /**
     * Uses "Response_Code" and "Response_Message", whereas LoginResponse reads "responseCode" and
     * "responseMessage". Each class parses only its own reply format.
     */
    @SerializedName("Response_Code")
    public String responseCode;

    @SerializedName("Response_Message")
    public String responseMsg;

    @SerializedName("Status")
    public String status;


    public List<MandalsSchoolsData> getMandalsSchoolsDataList() {
        return mandalsSchoolsDataList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setMandalsSchoolsDataList(List<MandalsSchoolsData> mandalsSchoolsDataList) {
        this.mandalsSchoolsDataList = mandalsSchoolsDataList;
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

    /**
     * A static nested class, so Gson and callers can create rows without an enclosing response.
     */
    public static class MandalsSchoolsData {

        @SerializedName("Mandal_Id")
        public String mandalId;

        @SerializedName("Mandal_Name")
        public String mandalName;

        @SerializedName("School_Id")
        public String schoolId;

        /**
         * The field and accessor names keep the "schoool" spelling. Gson maps by the "School_Name"
         * key, so renaming the field alone does not change parsing.
         */
        @SerializedName("School_Name")
        public String schooolName;

        public String getMandalId() {
            return mandalId;
        }

        public String getMandalName() {
            return mandalName;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchooolName() {
            return schooolName;
        }

        public void setMandalId(String mandalId) {
            this.mandalId = mandalId;
        }

        public void setMandalName(String mandalName) {
            this.mandalName = mandalName;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchooolName(String schooolName) {
            this.schooolName = schooolName;
        }
    }
}
