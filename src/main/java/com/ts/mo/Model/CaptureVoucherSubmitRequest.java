/*
 * Carries one voucher submission as a Gson-mapped body. It holds bill and shop details, payment
 * details, a location with its accuracy, an image string and two nested lists. It also carries the
 * same Module, SCH_Phase, Session_Id, User_Name and Version keys that the other request classes
 * here send. Each @SerializedName fixes the JSON key, so Java names can change but the quoted
 * strings must stay as the server expects them. Every value, including amounts, dates and
 * coordinates, is written as a JSON string rather than a number. The fields are public and also
 * have getters and setters, so both routes reach the same state.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CaptureVoucherSubmitRequest {
    @SerializedName("VillageName")
    public String villageName;

    @SerializedName("UDISE_Code")
    public String udiseCode;

    @SerializedName("ShopName")
    public String shopName;

    @SerializedName("BillNo")
    public String billNum;

    @SerializedName("BillDate")
    public String billDate;

    /**
     * BillAmount is a String, so a value such as "1250.50" is written as the JSON string
     * "1250.50"; nothing in this class checks that it is numeric or that it matches the material
     * lines.
     */
    @SerializedName("BillAmount")
    public String billAmount;

    @SerializedName("GST_NO")
    public String gstNum;

    /**
     * Latitude and Longitude are strings whose decimal format is chosen by the caller; Accuracy is
     * sent beside them under its own key.
     */
    @SerializedName("Latitude")
    public String latitude;

    @SerializedName("Longitude")
    public String longitude;

    /**
     * Image holds the picture as a single string value; this class neither encodes nor checks it.
     */
    @SerializedName("Image")
    public String image;

    /**
     * Payment_Mode sits alongside URN_No, Cheque_No, Cheque_Date and Online_Date, but this class
     * does not tie any of those fields to a mode, so a caller can set or leave any of them.
     */
    @SerializedName("Payment_Mode")
    public String paymentMode;

    @SerializedName("URN_No")
    public String urnNum;

    @SerializedName("Cheque_No")
    public String chequeNo;

    @SerializedName("Cheque_Date")
    public String chequeDate;

    @SerializedName("Online_Date")
    public String onlineDate;

    @SerializedName("CategoryID")
    public String catID;

    /**
     * Material_Bills is a list of MaterialBill items, each serialized with its own keys. With
     * Gson's default settings a null list is left out of the output, while an empty list is
     * written as [].
     */
    @SerializedName("Material_Bills")
    public List<MaterialBill> materialBillList;
    @SerializedName("Module")
    public String module;
    @SerializedName("SCH_Phase")
    public String schPhase;
    @SerializedName("Designation")
    public String designation;
    @SerializedName("Session_Id")
    public String sessionId;
    @SerializedName("User_Name")
    public String userName;
    @SerializedName("Version")
    public String version;
    /**
     * Password is written into the body under the key Password in the same way as every other
     * string field.
     */
    @SerializedName("Password")
    public String password;


    @SerializedName("Accuracy")
    public String accuracy;

    /**
     * Material_Bills_Works is a second nested list that holds only category, sub-category and
     * sub-work ids, with no quantities or amounts.
     */
    @SerializedName("Material_Bills_Works")
    public List<MaterialBillsWorks> materialBillsWorks;

    public String getVillageName() {
        return villageName;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBillNum() {
        return billNum;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public String getGstNum() {
        return gstNum;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getImage() {
        return image;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getUrnNum() {
        return urnNum;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public String getChequeDate() {
        return chequeDate;
    }

    public String getOnlineDate() {
        return onlineDate;
    }

    public String getCatID() {
        return catID;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the returned list
     * changes what this request will serialize.
     */
    public List<MaterialBill> getMaterialBillList() {
        return materialBillList;
    }

    public String getModule() {
        return module;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public String getDesignation() {
        return designation;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public void setGstNum(String gstNum) {
        this.gstNum = gstNum;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setUrnNum(String urnNum) {
        this.urnNum = urnNum;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public void setChequeDate(String chequeDate) {
        this.chequeDate = chequeDate;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = onlineDate;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list still show up when the request is serialized.
     */
    public void setMaterialBillList(List<MaterialBill> materialBillList) {
        this.materialBillList = materialBillList;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The Accuracy and Password accessors sit after the other setters but work the same way as the
     * rest: plain reads and writes of the public fields.
     */
    public String getAccuracy() {
        return accuracy;
    }

    public String getPassword() {
        return password;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<MaterialBillsWorks> getMaterialBillsWorks() {
        return materialBillsWorks;
    }

    public void setMaterialBillsWorks(List<MaterialBillsWorks> materialBillsWorks) {
        this.materialBillsWorks = materialBillsWorks;
    }

    /**
     * One material line of a bill. Its fields are private, and Gson reads and writes them by
     * reflection on the fields, not through the setters. Quantity, Rate, Amount and Gst_Percentage
     * are all strings, and nothing here checks that Amount equals Quantity times Rate. For
     * example, Quantity "4" and Rate "25" give Amount "100" only if the caller works it out and
     * sets it.
     */
    public static class MaterialBill {

        @SerializedName("MaterialName")
        private String materialName;

        @SerializedName("Quantity")
        private String quantity;

        @SerializedName("MaterialID")
        private String materialId;

        @SerializedName("Rate")
        private String rate;

        @SerializedName("Amount")
        private String amount;

        @SerializedName("Gst_Percentage")
        private String gstPercentage;

        /**
         * Sub_WorkID and Sub_categoryID use different key spellings from SubWorkID and
         * SubCategoryID in MaterialBillsWorks, so each class must keep its own spelling.
         */
        @SerializedName("Sub_WorkID")
        private String subWorkId;

        @SerializedName("Sub_categoryID")
        private String subCatId;

        /**
         * categoryCode is the only lower-camel JSON key in this class; keep the annotation exactly
         * as written.
         */
        @SerializedName("categoryCode")
        private String catCode;

        public String getMaterialName() {
            return materialName;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getMaterialId() {
            return materialId;
        }

        public String getRate() {
            return rate;
        }

        public String getAmount() {
            return amount;
        }

        public String getGstPercentage() {
            return gstPercentage;
        }

        public String getSubWorkId() {
            return subWorkId;
        }

        public String getSubCatId() {
            return subCatId;
        }

        public String getCatCode() {
            return catCode;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGstPercentage(String gstPercentage) {
            this.gstPercentage = gstPercentage;
        }

        public void setSubWorkId(String subWorkId) {
            this.subWorkId = subWorkId;
        }

        public void setSubCatId(String subCatId) {
            this.subCatId = subCatId;
        }

        public void setCatCode(String catCode) {
            this.catCode = catCode;
        }
    }

    /**
     * Links a sub-work to its sub-category and category by id. The CategoryID key here has the
     * same name as the top-level CategoryID key, but it is written inside each list item.
     */
    public static class MaterialBillsWorks {

        @SerializedName("SubWorkID")
        private String subWorkId;

        @SerializedName("SubCategoryID")
        private String subCatId;

        @SerializedName("CategoryID")
        private String catId;

        public String getSubWorkId() {
            return subWorkId;
        }

        public String getSubCatId() {
            return subCatId;
        }

        public String getCatId() {
            return catId;
        }

        public void setSubWorkId(String subWorkId) {
            this.subWorkId = subWorkId;
        }

        public void setSubCatId(String subCatId) {
            this.subCatId = subCatId;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }
    }

}
