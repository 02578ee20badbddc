/*
 * Carries a school's identity and location as public String fields with matching getters and
 * setters: district, mandal, village, id, name and stage. No value is checked or derived. The
 * no-argument constructor leaves every field null until a caller sets it.
 */
package com.ts.mo.Model;

public class FESchoolDetails {

    public String distName;

    public String mandalName;

    /**
     * The id is kept as a String, so ids compare as text, not as numbers.
     */
    public String schoolId;

    public String schoolName;

    public String stage;

    public String village;

    public FESchoolDetails() {
    }

    public String getDistName() {
        return distName;
    }

    public String getMandalName() {
        return mandalName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStage() {
        return stage;
    }

    public String getVillage() {
        return village;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setVillage(String village) {
        this.village = village;
    }
}
