/*
 * Mutable holder for one in-progress record, the argument type of
 * InProgressDataDao.insertInProgress, carrying location, school, category, bill, amount, photo,
 * position and stage values. Every field except the int id is a String, so amounts, coordinates
 * and distance are kept unparsed and callers must convert them. No accessor validates or
 * transforms anything. Each field starts as null, except id at 0 and typeFlag at "A".
 */
package com.ts.mo.Room;

public class InProgress_Data {
    /**
     * Stays 0 until setId is called.
     */
    private int id;

    private String userID;
    private String districtName;
    private String mandalName;
    private String villageName;
    private String schoolId;
    private String schoolName;
    /**
     * Kept as text like the other amount fields; callers parse it themselves and must handle null,
     * which is its default.
     */
    private String cashLimit;
    private String catID;
    private String catName;
    private String subCatId;
    private String subCatName;
    private String cementBill;
    private String sandBill;
    private String teoBill;
    private String cpmBill;
    private String materialBill;
    /**
     * totalAmntRaised, balAmount and sanctionedAmount are independent Strings; this class does not
     * keep them consistent with one another, so whoever changes one must update the others.
     */
    private String totalAmntRaised;
    private String balAmount;
    private String sanctionedAmount;
    private String moduleName;
    private String type;
    /**
     * photo_Order and photoOrder are separate fields with their own accessors; setting one leaves
     * the other unchanged, so readers and writers must use the same pair.
     */
    private String photo_Order;
    private String flag;
    private String capturedStatus;
    private String checkListStatus;
    /**
     * The only String with a non-null default, so a record built without setTypeFlag still reports
     * "A".
     */
    private String typeFlag="A";
    private String photoOrder;
    /**
     * distance, latitude and longitude are Strings; parse them before any arithmetic and expect
     * null when they are unset.
     */
    private String distance;
    private String latitude;
    private String longitude;
    private String stage;
    /**
     * stageFlag is independent of stage; each has its own setter.
     */
    private String stageFlag;

    private String teoFund;
    private String role;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStageFlag() {
        return stageFlag;
    }

    public void setStageFlag(String stageFlag) {
        this.stageFlag = stageFlag;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    /**
     * Accepts null, which replaces the "A" default.
     */
    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMandalName() {
        return mandalName;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCashLimit() {
        return cashLimit;
    }

    public void setCashLimit(String cashLimit) {
        this.cashLimit = cashLimit;
    }

    public String getCatID() {
        return catID;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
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

    public String getCementBill() {
        return cementBill;
    }

    public void setCementBill(String cementBill) {
        this.cementBill = cementBill;
    }

    public String getSandBill() {
        return sandBill;
    }

    public void setSandBill(String sandBill) {
        this.sandBill = sandBill;
    }

    public String getTeoBill() {
        return teoBill;
    }

    public void setTeoBill(String teoBill) {
        this.teoBill = teoBill;
    }

    public String getCpmBill() {
        return cpmBill;
    }

    public void setCpmBill(String cpmBill) {
        this.cpmBill = cpmBill;
    }

    public String getMaterialBill() {
        return materialBill;
    }

    public void setMaterialBill(String materialBill) {
        this.materialBill = materialBill;
    }

    public String getTotalAmntRaised() {
        return totalAmntRaised;
    }

    public void setTotalAmntRaised(String totalAmntRaised) {
        this.totalAmntRaised = totalAmntRaised;
    }

    public String getBalAmount() {
        return balAmount;
    }

    public void setBalAmount(String balAmount) {
        this.balAmount = balAmount;
    }

    public String getSanctionedAmount() {
        return sanctionedAmount;
    }

    public void setSanctionedAmount(String sanctionedAmount) {
        this.sanctionedAmount = sanctionedAmount;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads photo_Order, not photoOrder.
     */
    public String getPhoto_Order() {
        return photo_Order;
    }

    public void setPhoto_Order(String photo_Order) {
        this.photo_Order = photo_Order;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Reads photoOrder, not photo_Order.
     */
    public String getPhotoOrder() {
        return photoOrder;
    }

    public void setPhotoOrder(String photoOrder) {
        this.photoOrder = photoOrder;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCapturedStatus() {
        return capturedStatus;
    }

    public void setCapturedStatus(String capturedStatus) {
        this.capturedStatus = capturedStatus;
    }

    public String getCheckListStatus() {
        return checkListStatus;
    }

    public void setCheckListStatus(String checkListStatus) {
        this.checkListStatus = checkListStatus;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getTeoFund() {
        return teoFund;
    }

    public void setTeoFund(String teoFund) {
        this.teoFund = teoFund;
    }

    public String getRole() {
        return role;
    }

    /**
     * Stores role as given, with no check against allowed values.
     */
    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Returns the raw string, null until setDistance is called.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
