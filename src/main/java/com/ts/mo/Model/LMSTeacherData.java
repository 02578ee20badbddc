/*
 * Holds a teacher's employee id, designation, name and contact number as strings mapped from JSON
 * by Gson, with no checks or formatting applied.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class LMSTeacherData {
    /**
     * The employee id is stored as a string, so any leading zeros stay as sent.
     */
    @SerializedName("TeacherEmpId")
    private String teacherEmpId;
    @SerializedName("Designation")
    private String designation;
    @SerializedName("TeacherName")
    private String teacherName;
    /**
     * The JSON key is ContactNo, but the field and its accessors are named contactNum, so
     * searching for ContactNo finds only this annotation.
     */
    @SerializedName("ContactNo")
    private String contactNum;

    public String getContactNum() {
        return contactNum;
    }

    public String getDesignation() {
        return designation;
    }

    public String getTeacherEmpId() {
        return teacherEmpId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setContactNum(String contactNum) {
        this.contactNum = contactNum;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setTeacherEmpId(String teacherEmpId) {
        this.teacherEmpId = teacherEmpId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
