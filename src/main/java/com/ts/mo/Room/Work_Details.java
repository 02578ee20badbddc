/*
 * Plain bean of an int id and eight String fields. Each id/name pair, such as catId with catName
 * or subWorkId with subWorkName, is set separately, so nothing keeps an id and its name in step.
 */
package com.ts.mo.Room;

/**
 * Row of the Work_Details table. One material-bill category and sub-work of a school for a user.
 */
public class Work_Details {

    /**
     * id is primitive, so a fresh object has id 0.
     */
    private int id;

    private String catId;

    private String catName;

    /**
     * schoolId and catId are Strings compared with equals, so "07" and "7" are different ids.
     */
    private String schoolId;

    private String subCatId;

    private String subCatName;

    /**
     * The field is userID with a capital D, so its accessors are getUserID and setUserID, unlike
     * getUserId in the dashboard beans.
     */
    private String userID;

    private String subWorkId;

    private String subWorkName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getSubWorkId() {
        return subWorkId;
    }

    public void setSubWorkId(String subWorkId) {
        this.subWorkId = subWorkId;
    }

    public String getSubWorkName() {
        return subWorkName;
    }

    public void setSubWorkName(String subWorkName) {
        this.subWorkName = subWorkName;
    }
}
