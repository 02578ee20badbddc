package com.ts.mo.Model;

import json.JsonName;

public class MembersData {
    @JsonName("CasteId")
    private String casteId;

    @JsonName("CasteName")
    private String casteName;

    @JsonName("ChildName")
    private String childName;

    @JsonName("ClassName")
    private String className;

    /**
     * The key is MemberMobileNumber, but the field and its accessors use the spelling
     * memberMObileNumber. Renaming the field means renaming both accessors and their callers,
     * while the wire key stays fixed by the annotation.
     */
    @JsonName("MemberMobileNumber")
    private String memberMObileNumber;

    @JsonName("MemberName")
    private String memberName;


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
