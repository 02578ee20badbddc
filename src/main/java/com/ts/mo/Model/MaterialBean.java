/*
 * Plain holder for one material line: name, id, GST value, type and school id as strings, and
 * quantity, rate and amount as doubles. It has no Gson annotations, so if it is serialized, the
 * Java field names become the keys. Amount is stored as passed in and is never computed from
 * quantity and rate within this class.
 */
package com.ts.mo.Model;

public class MaterialBean {
    private String material;
    private String materialId;
    private String gstValue;
    private double quantity;
    private double rate;
    private double amount;
    private String materialType;
    private String schoolId;

    /**
     * Sets everything except materialType and schoolId, which stay null. Note that gstValue is the
     * last parameter, after the three numbers.
     */
    public MaterialBean(String material, String materialId, double quantity, double rate, double amount, String gstValue)
    {
        this.material = material;
        this.materialId = materialId;
        this.quantity = quantity;
        this.rate = rate;
        this.amount = amount;
        this.gstValue = gstValue;
    }

    /**
     * Leaves every string field null.
     */
    public MaterialBean() {
        this.quantity = 0;
        this.rate = 0;
        this.amount = 0;
    }

    /**
     * The only constructor that sets materialType, and it always sets it to "Y". The numbers start
     * at zero, and gstValue and schoolId stay null.
     */
    public MaterialBean(String material, String materialId) {
        this.material = material;
        this.materialId = materialId;
        this.materialType = "Y";
        this.quantity = 0;
        this.rate = 0;
        this.amount = 0;
    }

    public double getAmount() {
        return amount;
    }

    public String getGstValue() {
        return gstValue;
    }

    public String getMaterial() {
        return material;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialType() {
        return materialType;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getRate() {
        return rate;
    }

    public String getSchoolId() {
        return schoolId;
    }

    /**
     * Returns the same field as getQuantity.
     */
    public double getquantity() {
        return quantity;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setGstValue(String gstValue) {
        this.gstValue = gstValue;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
}
