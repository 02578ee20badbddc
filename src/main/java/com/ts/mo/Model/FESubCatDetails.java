/*
 * Describes one sub-category entry with the district, mandal, village and stage it belongs to,
 * plus a captured status and a stage flag. All of these are Strings behind getters and setters.
 * Nothing is computed, and the no-argument constructor leaves every field null until it is set.
 */
package com.ts.mo.Model;

public class FESubCatDetails {

    /**
     * Some fields are public and the rest are private, but every field has a getter and setter, so
     * callers can use the accessors for all of them. The class has no serialization annotations,
     * so any reflective mapping sees the field names as written.
     */
    public String capturedStatus;

    private String districtName;

    private String mandalName;

    private String stage;

    private String stageFlag;

    public String subCatId;

    public String subCatName;

    private String villageName;

    public FESubCatDetails() {
    }

    public String getCapturedStatus() {
        return capturedStatus;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getMandalName() {
        return mandalName;
    }

    public String getStage() {
        return stage;
    }

    public String getStageFlag() {
        return stageFlag;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setCapturedStatus(String capturedStatus) {
        this.capturedStatus = capturedStatus;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setStageFlag(String stageFlag) {
        this.stageFlag = stageFlag;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
