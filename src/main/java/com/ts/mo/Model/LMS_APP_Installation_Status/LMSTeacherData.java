/*
 * One teacher entry from TrainedTeacherDetails in the dynamic-questions reply, with five String
 * fields bound by Gson to TeacherEmpId, TeacherName, Designation, ContactNo and ItemId. It uses
 * the same four teacher keys as TrainedTeacherDetail, which the submit request sends, and adds
 * ItemId. Copying from this class to TrainedTeacherDetail must pair getContactNum with
 * setContactNo, because the two classes name that accessor differently.
 */
package com.ts.mo.Model.LMS_APP_Installation_Status;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LMSTeacherData  implements Serializable {
    @SerializedName("TeacherEmpId")
    private String teacherEmpId;
    @SerializedName("TeacherName")
    private String teacherName;
    @SerializedName("Designation")
    private String designation;
    @SerializedName("ContactNo")
    private String contactNum;
    @SerializedName("ItemId")
    private String itemId;

    public String getContactNum() {
        return contactNum;
    }

    public String getDesignation() {
        return designation;
    }

    public String getItemId() {
        return itemId;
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

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setTeacherEmpId(String teacherEmpId) {
        this.teacherEmpId = teacherEmpId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
