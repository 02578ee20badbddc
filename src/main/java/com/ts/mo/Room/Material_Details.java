/*
 * Plain bean with an int id, four Strings and three doubles. Setters store values as given, with
 * no rounding.
 */
package com.ts.mo.Room;

/**
 * Row of the Material_Details table. One material of a school; quantity, rate and amount are
 * numbers and never null.
 */
public class Material_Details {

    private int id;

    private String materialId;

    private String materialName;

    private String materialType;

    private String schoolId;

    /**
     * quantity, rate and amount are primitive doubles that default to 0.0. amount is its own
     * field, not computed from quantity times rate: quantity 2 and rate 10.5 leave amount at 0.0
     * until setAmount(21.0) is called.
     */
    private double quantity;

    private double rate;

    private double amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Binary doubles can carry small errors; 0.1 + 0.2 gives 0.30000000000000004, so round before
     * showing money.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }
}
