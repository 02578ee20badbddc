/*
 * Holds one member's entered name, mobile number, class id and caste id as strings, with value
 * equality over all four fields, so two instances holding the same four strings compare equal and
 * hash alike.
 */
package com.ts.mo.Model;

import java.util.Objects;

public class MemberEnteredData {
    private String memberName;

    private String memberMobileNumber;

    private String classId;
    private String casteId;

    /**
     * Compares the four fields with Objects.equals, which counts two nulls as equal. The getClass
     * test means a subclass instance never equals an instance of this class, even when every field
     * matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MemberEnteredData that = (MemberEnteredData) o;
        return Objects.equals(memberName, that.memberName) && Objects.equals(memberMobileNumber, that.memberMobileNumber) && Objects.equals(classId, that.classId) && Objects.equals(casteId, that.casteId);
    }

    @Override
    public String toString() {
        return "MemberEnteredData{" +
                "memberName='" + memberName + '\'' +
                ", memberMobileNumber='" + memberMobileNumber + '\'' +
                ", classId='" + classId + '\'' +
                ", casteId='" + casteId + '\'' +
                '}';
    }

    public String getCasteId() {
        return casteId;
    }

    public String getClassId() {
        return classId;
    }

    public String getMemberMobileNumber() {
        return memberMobileNumber;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * Hashes the same four fields that equals compares. If one of them is changed through a setter
     * after the object is stored in a HashSet or used as a HashMap key, the object stays filed
     * under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(memberName, memberMobileNumber, classId, casteId);
    }

    public void setCasteId(String casteId) {
        this.casteId = casteId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setMemberMobileNumber(String memberMobileNumber) {
        this.memberMobileNumber = memberMobileNumber;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
