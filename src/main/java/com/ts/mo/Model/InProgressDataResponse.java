/*
 * Holds the parsed reply of an in-progress status request, which Gson maps from JSON using the
 * @SerializedName keys. The top level carries a response code, a message, a status, an alert
 * message and a flag, plus three lists whose element types are inner classes of this one: project
 * status rows, per-component cost rows and per-school work detail rows. Because those element
 * classes are non-static, code that builds one by hand needs an enclosing response, as in
 * response.new ComponentStatusData(). Nothing is computed or checked, so a key absent from the
 * JSON leaves null in object fields and 0.0 in double fields.
 */
package com.ts.mo.Model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable, as do all three inner classes. Serializing an inner-class instance also
 * writes its enclosing response, because every inner instance holds a reference to the object that
 * created it.
 */
public class InProgressDataResponse implements Serializable {
    /**
     * Code, message and status are held as plain strings with no parsing into numbers or enums,
     * and each is null when its key is missing from the reply.
     */
    @SerializedName("responseCode")
    private String responseCode;
    @SerializedName("responseMessage")
    private String responseMessage;
    @SerializedName("Status")
    private String status;
    /**
     * Public, like componentStatusData, so callers can read or replace this list directly as well
     * as through getProjectStatusData.
     */
    @SerializedName("ProjectStatus")
    public List<ProjectStatusData> projectStatusData;
    @SerializedName("ComponentWiseStatus")
    public List<ComponentStatusData> componentStatusData;
    /**
     * The JSON key is FE_School_Details, while the accessors are getFESchoolDetails and
     * setFESchoolDetails.
     */
    @SerializedName("FE_School_Details")
    private List<FESchoolDetail> fESchoolDetails;
    /**
     * The JSON key Flag is stored here as dataFlag and exposed through getDataFlag, so the key and
     * the accessor name differ.
     */
    @SerializedName("Flag")
    private String dataFlag;

    /**
     * Kept separately from responseMessage, and both are held exactly as received.
     */
    @SerializedName("AlertMessage")
    private String alertMessage;

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public List<ComponentStatusData> getComponentStatusData() {
        return componentStatusData;
    }

    public void setComponentStatusData(List<ComponentStatusData> componentStatusData) {
        this.componentStatusData = componentStatusData;
    }

    /**
     * One row per component, made up of id, name, estimated cost, expenditure and status. All of
     * these are strings, so a caller must parse cost and expenditure before doing any arithmetic
     * or comparison on them.
     */
    public class ComponentStatusData implements Serializable {
        @SerializedName("ComponentId")
        private String componentId;
        @SerializedName("ComponentName")
        private String componentName;
        @SerializedName("EstimatedCost")
        private String estimatedCost;
        @SerializedName("Expenditure")
        private String expenditure;
        /**
         * This Status key belongs to the component row and is independent of the response-level
         * status field.
         */
        @SerializedName("Status")
        private String status;

        public String getComponentId() {
            return componentId;
        }

        public String getComponentName() {
            return componentName;
        }

        public String getEstimatedCost() {
            return estimatedCost;
        }

        public String getExpenditure() {
            return expenditure;
        }

        public String getStatus() {
            return status;
        }

        public void setComponentId(String componentId) {
            this.componentId = componentId;
        }

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }

        public void setEstimatedCost(String estimatedCost) {
            this.estimatedCost = estimatedCost;
        }

        public void setExpenditure(String expenditure) {
            this.expenditure = expenditure;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Holds a triple of type id, type label and value, all strings. The class does not pair a
     * TypeId with its Type, so that link comes only from the JSON.
     */
    public class ProjectStatusData implements Serializable {
        @SerializedName("TypeId")
        private String typeId;
        @SerializedName("Type")
        private String type;
        @SerializedName("Value")
        private String value;

        public String getType() {
            return type;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getValue() {
            return value;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A per-work record that combines money amounts, place names, work type, stage and
     * photo-capture state. The amount fields are primitive doubles, so a missing or JSON-null
     * amount is read as 0.0 and cannot be told apart from a real zero.
     */
    public class FESchoolDetail implements Serializable {
        @SerializedName("SanctionedAmount")
        private double sanctionedAmount;
        @SerializedName("BalanceAmount")
        private double balanceAmount;
        @SerializedName("TotalAmountRaised")
        private double totalAmountRaised;
        @SerializedName("UidCode")
        private String uidCode;
        @SerializedName("WorkCode")
        private String workCode;
        @SerializedName("VillageName")
        private String villageName;
        @SerializedName("MandalName")
        private String mandalName;
        @SerializedName("DistrictName")
        private String districtName;
        @SerializedName("SchoolName")
        private String schoolName;
        @SerializedName("WorkTypeName")
        private String workTypeName;
        /**
         * Declared as Integer rather than int, so an absent SubTypeCode stays null, and unboxing
         * it into an int throws NullPointerException.
         */
        @SerializedName("SubTypeCode")
        private Integer subTypeCode;
        @SerializedName("SubTypeName")
        private String subTypeName;
        @SerializedName("Stage")
        private String stage;
        /**
         * Declared as Object, so Gson fills it with whatever JSON type arrives: a string becomes a
         * String, a number becomes a Double and a JSON object becomes a map. Callers must check
         * the runtime type before casting.
         */
        @SerializedName("CheckListStatus")
        private Object checkListStatus;
        @SerializedName("CaptureType")
        private String captureType;
        @SerializedName("CaptureStatus")
        private String captureStatus;
        /**
         * Latitude, longitude and distance are typed as Object in the same way as checkListStatus.
         * A coordinate sent as a number arrives as a Double, while one sent as text stays a
         * String.
         */
        @SerializedName("Latitude")
        private Object latitude;
        @SerializedName("Longitude")
        private Object longitude;
        @SerializedName("Distance")
        private Object distance;
        @SerializedName("StageFlag")
        private String stageFlag;
        @SerializedName("PhotoOrder")
        private String photoOrder;
        /**
         * The bill, fund and cash-limit amounts below are doubles, like the amounts above, and
         * read as 0.0 when their keys are missing. This class performs no sums and no checks
         * against cashLimit.
         */
        @SerializedName("Max_Difference_Bill")
        private double maxDifferenceBill;
        @SerializedName("Cement_Bills")
        private double cementBills;
        @SerializedName("Sand_Bills")
        private double sandBills;
        @SerializedName("Mat_Bills")
        private double matBills;
        @SerializedName("TEO_Bills")
        private double tEOBills;
        @SerializedName("CPM_Bills")
        private double cPMBills;
        @SerializedName("TEO_FUND")
        private double teoFund;
        @SerializedName("CashLimit")
        private double cashLimit;

        public double getBalanceAmount() {
            return balanceAmount;
        }

        public double getCPMBills() {
            return cPMBills;
        }

        public String getCaptureStatus() {
            return captureStatus;
        }

        public String getCaptureType() {
            return captureType;
        }

        public double getCashLimit() {
            return cashLimit;
        }

        public double getCementBills() {
            return cementBills;
        }

        /**
         * Returns whatever runtime type Gson chose for the field, or null when the key was
         * missing.
         */
        public Object getCheckListStatus() {
            return checkListStatus;
        }

        public Object getDistance() {
            return distance;
        }

        public String getDistrictName() {
            return districtName;
        }

        public Object getLatitude() {
            return latitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public String getMandalName() {
            return mandalName;
        }

        public double getMatBills() {
            return matBills;
        }

        public double getMaxDifferenceBill() {
            return maxDifferenceBill;
        }

        public String getPhotoOrder() {
            return photoOrder;
        }

        public double getSanctionedAmount() {
            return sanctionedAmount;
        }

        public double getSandBills() {
            return sandBills;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getStage() {
            return stage;
        }

        public String getStageFlag() {
            return stageFlag;
        }

        /**
         * Returns null when SubTypeCode was missing, so check before unboxing.
         */
        public Integer getSubTypeCode() {
            return subTypeCode;
        }

        public String getSubTypeName() {
            return subTypeName;
        }

        public double getTEOBills() {
            return tEOBills;
        }

        public double getTeoFund() {
            return teoFund;
        }

        public double getTotalAmountRaised() {
            return totalAmountRaised;
        }

        public String getUidCode() {
            return uidCode;
        }

        public String getVillageName() {
            return villageName;
        }

        public String getWorkCode() {
            return workCode;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setBalanceAmount(double balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public void setCPMBills(double cPMBills) {
            this.cPMBills = cPMBills;
        }

        public void setCaptureStatus(String captureStatus) {
            this.captureStatus = captureStatus;
        }

        public void setCaptureType(String captureType) {
            this.captureType = captureType;
        }

        public void setCashLimit(double cashLimit) {
            this.cashLimit = cashLimit;
        }

        public void setCementBills(double cementBills) {
            this.cementBills = cementBills;
        }

        public void setCheckListStatus(Object checkListStatus) {
            this.checkListStatus = checkListStatus;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public void setMandalName(String mandalName) {
            this.mandalName = mandalName;
        }

        public void setMatBills(double matBills) {
            this.matBills = matBills;
        }

        public void setMaxDifferenceBill(double maxDifferenceBill) {
            this.maxDifferenceBill = maxDifferenceBill;
        }

        public void setPhotoOrder(String photoOrder) {
            this.photoOrder = photoOrder;
        }

        public void setSanctionedAmount(double sanctionedAmount) {
            this.sanctionedAmount = sanctionedAmount;
        }

        public void setSandBills(double sandBills) {
            this.sandBills = sandBills;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public void setStageFlag(String stageFlag) {
            this.stageFlag = stageFlag;
        }

        public void setSubTypeCode(Integer subTypeCode) {
            this.subTypeCode = subTypeCode;
        }

        public void setSubTypeName(String subTypeName) {
            this.subTypeName = subTypeName;
        }

        public void setTEOBills(double tEOBills) {
            this.tEOBills = tEOBills;
        }

        public void setTeoFund(double teoFund) {
            this.teoFund = teoFund;
        }

        public void setTotalAmountRaised(double totalAmountRaised) {
            this.totalAmountRaised = totalAmountRaised;
        }

        public void setUidCode(String uidCode) {
            this.uidCode = uidCode;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public void setWorkCode(String workCode) {
            this.workCode = workCode;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are visible in
     * this response.
     */
    public List<ProjectStatusData> getProjectStatusData() {
        return projectStatusData;
    }

    public void setProjectStatusData(List<ProjectStatusData> projectStatusData) {
        this.projectStatusData = projectStatusData;
    }

    /**
     * Returns the list Gson built without copying it, so adding or removing entries changes this
     * response.
     */
    public List<FESchoolDetail> getFESchoolDetails() {
        return fESchoolDetails;
    }

    /**
     * Stores the given list reference, so later changes to the caller's list also show up here.
     */
    public void setFESchoolDetails(List<FESchoolDetail> feSchoolDetails) {
        this.fESchoolDetails = feSchoolDetails;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
