/*
 * One teacher entry sent in the submit request: four String fields bound by Gson to TeacherEmpId,
 * TeacherName, Designation and ContactNo, with plain accessors. It matches the keys of
 * LMSTeacherData except ItemId, and it names its contact accessors getContactNo and setContactNo
 * where LMSTeacherData uses getContactNum.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status;

import com.google.gson.annotations.SerializedName;

public class TrainedTeacherDetail {

    @SerializedName("TeacherEmpId")
    private String teacherEmpId;

    @SerializedName("TeacherName")
    private String teacherName;

    @SerializedName("Designation")
    private String designation;

    @SerializedName("ContactNo")
    private String contactNo;

    public String getContactNo() {
        return contactNo;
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

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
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
