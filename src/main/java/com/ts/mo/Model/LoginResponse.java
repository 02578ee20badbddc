/*
 * Maps the login reply JSON onto fields by their SerializedName keys: session and location
 * strings, flag strings, and several nested lists whose element types are declared inside this
 * class. Gson fills the fields. The getters hand back the stored references unchanged, and the
 * setters overwrite them one at a time with no checks. A key missing from the reply leaves its
 * field null, so callers must null-check lists and flags alike. Four fields are public, so code
 * can read them directly as well as through their getters.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {


    /**
     * Kept as a raw string, not a boolean. The class does no parsing, so callers compare it as
     * text.
     */
    @SerializedName("IsNonPhaseFlag")
    private String isNonPhaseFlag;

    /**
     * status, responseCode, responseMessage and udiseCode are public, unlike the other fields.
     * Writing to them directly bypasses the setters, and nothing else changes as a result.
     */
    @SerializedName("Status")
    public String status;

    /**
     * The key here is the camel-case "responseCode", while MBookGetMandalsResponse reads
     * "Response_Code". One reply class cannot parse the other's JSON and still fill these fields.
     */
    @SerializedName("responseCode")
    public String responseCode;

    @SerializedName("responseMessage")
    public String responseMessage;

    @SerializedName("UDISE_Code")
    public String udiseCode;

    @SerializedName("SCHOOL_NAME")
    private String schoolName;

    /**
     * Uses the same "Session_Id" key that LogoutRequest writes. The value is stored and returned
     * exactly as received.
     */
    @SerializedName("Session_Id")
    private String sessionId;

    @SerializedName("District_Name")
    private String districtName;

    @SerializedName("Mandal_Name")
    private String mandalName;

    @SerializedName("Village_Name")
    private String villageName;

    @SerializedName("ROLE")
    private String role;

    /**
     * Each element is built by the mapping of AAPCAccRegistrationDetails. The field is null when
     * the key is absent and an empty list when the JSON array is empty, so callers must handle
     * both cases.
     */
    @SerializedName("AAPC_Account_Registration_Details")
    private List<AAPCAccRegistrationDetails> aapcAccRegistrationDetailsList;

    /**
     * Each element is one SMCRegistrationDetail read from one object in the JSON array, in array
     * order.
     */
    @SerializedName("SMC_Registration_Details")
    private List<SMCRegistrationDetail> sMCRegistrationDetails;

    /**
     * This and the following flag fields are plain strings. Any value the reply sends is accepted,
     * and a missing key leaves the field null.
     */
    @SerializedName("IsDistrictSupplier")
    private String isDistrictSupplier;

    @SerializedName("IsSubmittedHMDetail")
    private String mIsSubmittedHMDetail;

    @SerializedName("IsIFPEnabled")
    private String isIFPEnabled;

    @SerializedName("IFPSupplierInstallationStatusVisibilityFlag")
    private String iFPSupplierInstallationStatusVisibilityFlag;

    @SerializedName("LMSSupplierInstallationStatusVisibilityFlag")
    private String lMSSupplierInstallationStatusVisibilityFlag;

    @SerializedName("WatchMenFlag")
    private String watchmenFlag;

    /**
     * Nadu and AAPC photo-work lists share the IMAGE_STATUS, WORK_TYPE_CODE and WORK_TYPE_NAME
     * keys, but they use separate element classes. Only NaduPhotosWorks also reads TYPE.
     */
    @SerializedName("Nadu_Photos_Works_List")
    private List<NaduPhotosWorks> naduPhotosWorksList;

    @SerializedName("AAPC_Photos_Works_List")
    private List<AAPCPhotosWorksList> aapcPhotosWorksList;

    /**
     * The explicit null equals the default. Gson assigns this field only when
     * "Material_Bills_Categories" is present in the reply.
     */
    @SerializedName("Material_Bills_Categories")
    private List<MaterialBillsCategories>materialBillCategories = null;

    @SerializedName("Materials")
    private List<Materials> materials = null;


    /**
     * Returns the live list reference, so changes a caller makes to it are visible to every other
     * holder of this response.
     */
    public List<AAPCAccRegistrationDetails> getAapcAccRegistrationDetailsList() {
        return aapcAccRegistrationDetailsList;
    }

    public List<AAPCPhotosWorksList> getAapcPhotosWorksList() {
        return aapcPhotosWorksList;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getIsDistrictSupplier() {
        return isDistrictSupplier;
    }

    public String getIsIFPEnabled() {
        return isIFPEnabled;
    }

    public String getIsNonPhaseFlag() {
        return isNonPhaseFlag;
    }

    public String getIsSubmittedHMDetail() {
        return mIsSubmittedHMDetail;
    }

    public String getMandalName() {
        return mandalName;
    }

    public List<MaterialBillsCategories> getMaterialBillCategories() {
        return materialBillCategories;
    }

    public List<Materials> getMaterials() {
        return materials;
    }

    public List<NaduPhotosWorks> getNaduPhotosWorksList() {
        return naduPhotosWorksList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getRole() {
        return role;
    }

    public List<SMCRegistrationDetail> getSMCRegistrationDetails() {
        return sMCRegistrationDetails;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getWatchmenFlag() {
        return watchmenFlag;
    }

    /**
     * The getter name keeps the lowercase "i" of the field name. The lMS getter below keeps the
     * lowercase "l" the same way.
     */
    public String getiFPSupplierInstallationStatusVisibilityFlag() {
        return iFPSupplierInstallationStatusVisibilityFlag;
    }

    public String getlMSSupplierInstallationStatusVisibilityFlag() {
        return lMSSupplierInstallationStatusVisibilityFlag;
    }

    /**
     * Replaces the stored reference without copying it. Later changes to the caller's list show
     * through this object.
     */
    public void setAapcAccRegistrationDetailsList(List<AAPCAccRegistrationDetails> aapcAccRegistrationDetailsList) {
        this.aapcAccRegistrationDetailsList = aapcAccRegistrationDetailsList;
    }

    public void setAapcPhotosWorksList(List<AAPCPhotosWorksList> aapcPhotosWorksList) {
        this.aapcPhotosWorksList = aapcPhotosWorksList;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setIsDistrictSupplier(String isDistrictSupplier) {
        this.isDistrictSupplier = isDistrictSupplier;
    }

    public void setIsIFPEnabled(String isIFPEnabled) {
        this.isIFPEnabled = isIFPEnabled;
    }

    public void setIsNonPhaseFlag(String isNonPhaseFlag) {
        this.isNonPhaseFlag = isNonPhaseFlag;
    }

    public void setIsSubmittedHMDetail(String mIsSubmittedHMDetail) {
        this.mIsSubmittedHMDetail = mIsSubmittedHMDetail;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setMaterialBillCategories(List<MaterialBillsCategories> materialBillCategories) {
        this.materialBillCategories = materialBillCategories;
    }

    public void setMaterials(List<Materials> materials) {
        this.materials = materials;
    }

    public void setNaduPhotosWorksList(List<NaduPhotosWorks> naduPhotosWorksList) {
        this.naduPhotosWorksList = naduPhotosWorksList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSMCRegistrationDetails(List<SMCRegistrationDetail> sMCRegistrationDetails) {
        this.sMCRegistrationDetails = sMCRegistrationDetails;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setWatchmenFlag(String watchmenFlag) {
        this.watchmenFlag = watchmenFlag;
    }

    public void setiFPSupplierInstallationStatusVisibilityFlag(String iFPSupplierInstallationStatusVisibilityFlag) {
        this.iFPSupplierInstallationStatusVisibilityFlag = iFPSupplierInstallationStatusVisibilityFlag;
    }

    public void setlMSSupplierInstallationStatusVisibilityFlag(String lMSSupplierInstallationStatusVisibilityFlag) {
        this.lMSSupplierInstallationStatusVisibilityFlag = lMSSupplierInstallationStatusVisibilityFlag;
    }

    /**
     * A non-static inner class, so any instance built in code needs an enclosing LoginResponse,
     * for example response.new SMCRegistrationDetail().
     */
    public class SMCRegistrationDetail {

        /**
         * All five bank fields are strings, so account and mobile numbers keep any leading zeros
         * and are never parsed or checked.
         */
        @SerializedName("Account_Holder_Name")
        private String accountHolderName;

        @SerializedName("Account_Number")
        private String accountNumber;

        @SerializedName("Bank_Name")
        private String bankName;

        @SerializedName("IFSC_Code")
        private String iFSCCode;

        @SerializedName("Mobile_Number")
        private String mobileNumber;

        public String getAccountHolderName() {
            return accountHolderName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIFSCCode() {
            return iFSCCode;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setAccountHolderName(String accountHolderName) {
            this.accountHolderName = accountHolderName;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setIFSCCode(String iFSCCode) {
            this.iFSCCode = iFSCCode;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }
    }




    /**
     * A static nested class, so it can be created without a LoginResponse. It reads three keys,
     * the same as NaduPhotosWorks minus TYPE.
     */
    public static class AAPCPhotosWorksList {

        @SerializedName("IMAGE_STATUS")
        private String imageStatus;

        @SerializedName("WORK_TYPE_CODE")
        private String workTypeCode;

        @SerializedName("WORK_TYPE_NAME")
        private String workTypeName;

        public String getImageStatus() {
            return imageStatus;
        }

        public String getWorkTypeCode() {
            return workTypeCode;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setImageStatus(String imageStatus) {
            this.imageStatus = imageStatus;
        }

        public void setWorkTypeCode(String workTypeCode) {
            this.workTypeCode = workTypeCode;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }
    }


    /**
     * A non-static inner class with ten independent string fields. Nothing ties the image names to
     * the image paths or to the material id.
     */
    public class Materials {

        @SerializedName("Material_ID")
        private String materialId;

        @SerializedName("Material_Name")
        private String materialName;

        @SerializedName("School_ID")
        private String schoolId;

        @SerializedName("Material_Type")
        private String materialType;

        /**
         * The key "MaterialsDeliveredvalue" has a lowercase "v". Gson matches keys by exact case,
         * so a key spelled differently in the reply leaves this field null.
         */
        @SerializedName("MaterialsDeliveredvalue")
        private String matDeliveredValue;

        @SerializedName("DeliveredImage")
        private String deliveredImage;

        @SerializedName("InstalledImage")
        private String installedImage;

        /**
         * The delivered image and its path come from separate keys and are stored apart. The class
         * never derives one from the other.
         */
        @SerializedName("DeliveredImagePath")
        private String deliveredImagePath;

        @SerializedName("InstalledImagePath")
        private String installedImagePath;

        /**
         * "MaterialsInstalledImage" is a separate key from "InstalledImage". The two fields are
         * filled and read independently.
         */
        @SerializedName("MaterialsInstalledImage")
        private String matInstalledImage;

        public String getDeliveredImage() {
            return deliveredImage;
        }

        public String getDeliveredImagePath() {
            return deliveredImagePath;
        }

        public String getInstalledImage() {
            return installedImage;
        }

        public String getInstalledImagePath() {
            return installedImagePath;
        }

        public String getMatDeliveredValue() {
            return matDeliveredValue;
        }

        public String getMatInstalledImage() {
            return matInstalledImage;
        }

        public String getMaterialId() {
            return materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getMaterialType() {
            return materialType;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setDeliveredImage(String deliveredImage) {
            this.deliveredImage = deliveredImage;
        }

        public void setDeliveredImagePath(String deliveredImagePath) {
            this.deliveredImagePath = deliveredImagePath;
        }

        public void setInstalledImage(String installedImage) {
            this.installedImage = installedImage;
        }

        public void setInstalledImagePath(String installedImagePath) {
            this.installedImagePath = installedImagePath;
        }

        public void setMatDeliveredValue(String matDeliveredValue) {
            this.matDeliveredValue = matDeliveredValue;
        }

        public void setMatInstalledImage(String matInstalledImage) {
            this.matInstalledImage = matInstalledImage;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public void setMaterialType(String materialType) {
            this.materialType = materialType;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }
    }

    /**
     * A static nested class, like AAPCPhotosWorksList, with an extra TYPE key read into the type
     * field.
     */
    public static class NaduPhotosWorks {

        @SerializedName("TYPE")
        private String type;
        @SerializedName("WORK_TYPE_CODE")
        private String workTypeCode;
        @SerializedName("WORK_TYPE_NAME")
        private String workTypeName;
        @SerializedName("IMAGE_STATUS")
        private String imageStatus;

        public String getImageStatus() {
            return imageStatus;
        }

        public String getType() {
            return type;
        }

        public String getWorkTypeCode() {
            return workTypeCode;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setImageStatus(String imageStatus) {
            this.imageStatus = imageStatus;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWorkTypeCode(String workTypeCode) {
            this.workTypeCode = workTypeCode;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }
    }


    /**
     * Each entry is one flat row that pairs a category with a subcategory and a sub-work, plus a
     * school id. Any grouping by category must be done by the code that reads the list.
     */
    public class MaterialBillsCategories {

        @SerializedName("CategoryCode")
        private String catCode;

        @SerializedName("CategoryName")
        private String catName;

        @SerializedName("SchoolID")
        private String schoolId;

        @SerializedName("SubCategoryCode")
        private String subCatCode;

        @SerializedName("SubCategoryName")
        private String subCatName;

        /**
         * SubWorkID is held as a string like every other id here. Comparisons are therefore
         * textual, so "07" and "7" count as different.
         */
        @SerializedName("SubWorkID")
        private String subWorkID;

        @SerializedName("SubWorkName")
        private String subWorkName;

        public String getCatCode() {
            return catCode;
        }

        public String getCatName() {
            return catName;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSubCatCode() {
            return subCatCode;
        }

        public String getSubCatName() {
            return subCatName;
        }

        public String getSubWorkID() {
            return subWorkID;
        }

        public String getSubWorkName() {
            return subWorkName;
        }

        public void setCatCode(String catCode) {
            this.catCode = catCode;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setSubCatCode(String subCatCode) {
            this.subCatCode = subCatCode;
        }

        public void setSubCatName(String subCatName) {
            this.subCatName = subCatName;
        }

        public void setSubWorkID(String subWorkID) {
            this.subWorkID = subWorkID;
        }

        public void setSubWorkName(String subWorkName) {
            this.subWorkName = subWorkName;
        }
    }

}
