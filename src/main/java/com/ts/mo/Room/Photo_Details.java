/*
 * Holds one photo record as plain mutable state: the image value, its location fix, and the
 * district, school, stage, category, module and remark details tied to it. Every field is private
 * and is reached only through its getter and setter pair. Each setter stores the value as given,
 * nulls included, with no checks or conversions.
 */
package com.ts.mo.Room;

public class Photo_Details {

    /**
     * Numeric key. Because it is a primitive int, it reads 0 until setId is called.
     */
    private int id;

    private String type;

    private String image;

    /**
     * Longitude, latitude and accuracy are kept as text, so any caller doing arithmetic must parse
     * them and handle null or non-numeric values.
     */
    private String longitude;

    private String latitude;

    private String accuracy;

    private String districtName;

    private String schoolName;

    /**
     * Stage and currentStage are independent fields; setting one never changes the other in this
     * class.
     */
    private String stage;

    private String currentStage;

    private String catName;

    /**
     * Category and subcategory ids are Strings, not numbers, so compare them with equals rather
     * than ==.
     */
    private String catId;

    private String subCatName;

    private String subCatId;

    private String moduleName;


    private String schoolId;

    private String remarks;

    private String stageFlag;

    /**
     * A yes/no property held as a String rather than a boolean; this class enforces no set of
     * allowed values.
     */
    private String isGalleryImage;

    //Getting and Setting values

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }


    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }


    public String getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(String currentStage) {
        this.currentStage = currentStage;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStageFlag() {
        return stageFlag;
    }

    public void setStageFlag(String stageFlag) {
        this.stageFlag = stageFlag;
    }

    public String getIsGalleryImage() {
        return isGalleryImage;
    }

    public void setIsGalleryImage(String isGalleryImage) {
        this.isGalleryImage = isGalleryImage;
    }
}
