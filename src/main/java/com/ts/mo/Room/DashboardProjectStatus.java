/*
 * Plain bean with an int id and four String fields. Setters store values unchecked, so unset
 * Strings stay null and id stays 0.
 */
package com.ts.mo.Room;

/**
 * Row of the DashboardProjectStatus table. One project-status figure of the dashboard for a user.
 */
public class DashboardProjectStatus {

    private int id;

    private String userId;

    /**
     * typeId and typeName are set separately; nothing here keeps them matched.
     */
    private String typeId;

    private String typeName;

    /**
     * value is a String even when it carries a figure, so "12" and "012" differ under equals.
     */
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
