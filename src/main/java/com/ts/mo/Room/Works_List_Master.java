/*
 * Plain data holder for one works-list row: eight private fields, each read and written through
 * its own getter and setter pair. No accessor validates, converts or copies, so nulls and any
 * string pass straight through.
 */
package com.ts.mo.Room;

/**
 * Row of the Works_List_Master table. One work of the works list for a user and school.
 */
public class Works_List_Master {

    /**
     * Primitive int, so a row whose id was never set reads as 0 rather than null.
     */
    private int id;

    private String username;

    private String udisecode;

    /**
     * Free-form string; nothing in this class limits which status values it holds.
     */
    private String imageStatus;

    private String workCode;

    private String workType;

    private String workName;

    private String workNameType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUdisecode() {
        return udisecode;
    }

    public void setUdisecode(String udisecode) {
        this.udisecode = udisecode;
    }

    public String getImageStatus() {
        return imageStatus;
    }

    public void setImageStatus(String imageStatus) {
        this.imageStatus = imageStatus;
    }

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkNameType() {
        return workNameType;
    }

    public void setWorkNameType(String workNameType) {
        this.workNameType = workNameType;
    }
}
