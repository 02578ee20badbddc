/*
 * Receives one member record from JSON through Gson. Each field is filled from the capitalized key
 * in its @SerializedName annotation, not from the field's own name. Only accessors and a toString
 * are defined, with no equals or hashCode, so instances compare by identity.
 */
package com.ts.mo.Model;

import com.google.gson.annotations.SerializedName;

public class MembersData {
    @SerializedName("CasteId")
    private String casteId;

    @SerializedName("CasteName")
    private String casteName;

    @SerializedName("ChildName")
    private String childName;

    @SerializedName("ClassName")
    private String className;

    /**
     * Gson binds this field by the key MemberMobileNumber, so the field and its accessors can keep
     * the spelling memberMObileNumber without changing the JSON.
     */
    @SerializedName("MemberMobileNumber")
    private String memberMObileNumber;

    @SerializedName("MemberName")
    private String memberName;


    /**
     * Prints all six fields, with childName last rather than in declaration order.
     */
    @Override
    public String toString() {
        return "MembersData{" +
                "casteId='" + casteId + '\'' +
                ", casteName='" + casteName + '\'' +
                ", className='" + className + '\'' +
                ", memberName='" + memberName + '\'' +
                ", memberMObileNumber='" + memberMObileNumber + '\'' +
                ", childName='" + childName + '\'' +
                '}';
    }

    public String getCasteId() {
        return casteId;
    }

    public String getCasteName() {
        return casteName;
    }

    public String getChildName() {
        return childName;
    }

    public String getClassName() {
        return className;
    }

    public String getMemberMObileNumber() {
        return memberMObileNumber;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setCasteId(String casteId) {
        this.casteId = casteId;
    }

    public void setCasteName(String casteName) {
        this.casteName = casteName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMemberMObileNumber(String memberMObileNumber) {
        this.memberMObileNumber = memberMObileNumber;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
