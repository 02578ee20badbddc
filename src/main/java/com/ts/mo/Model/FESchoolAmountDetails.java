/*
 * Holds one school's money figures and its name as text fields, each with a getter and setter.
 * Every amount is a String, so nothing here computes a sum or a balance. Whoever fills the object
 * supplies each value, and whoever reads it must parse any number itself.
 */
package com.ts.mo.Model;

/**
 * The fields are public and also have accessors, so a direct field write and a setter call change
 * the same value. Nothing is validated, and a field that is never set stays null.
 */
public class FESchoolAmountDetails {

    public String balanceAmount;

    public String cementBill;

    public String cpmBill;

    public String materialBill;

    public String sanctionedAmount;

    public String sandBill;

    public String schoolName;

    public String teoBill;

    public String teoFund;

    /**
     * This total is stored as text like the other amounts. Nothing here ties it to the bill
     * fields, so a caller cannot assume it equals their sum.
     */
    public String totAmntRaised;

    public FESchoolAmountDetails() {
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getCementBill() {
        return cementBill;
    }

    public String getCpmBill() {
        return cpmBill;
    }

    public String getMaterialBill() {
        return materialBill;
    }

    public String getSanctionedAmount() {
        return sanctionedAmount;
    }

    public String getSandBill() {
        return sandBill;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTeoBill() {
        return teoBill;
    }

    public String getTeoFund() {
        return teoFund;
    }

    public String getTotAmntRaised() {
        return totAmntRaised;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setCementBill(String cementBill) {
        this.cementBill = cementBill;
    }

    public void setCpmBill(String cpmBill) {
        this.cpmBill = cpmBill;
    }

    public void setMaterialBill(String materialBill) {
        this.materialBill = materialBill;
    }

    public void setSanctionedAmount(String sanctionedAmount) {
        this.sanctionedAmount = sanctionedAmount;
    }

    public void setSandBill(String sandBill) {
        this.sandBill = sandBill;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTeoBill(String teoBill) {
        this.teoBill = teoBill;
    }

    public void setTeoFund(String teoFund) {
        this.teoFund = teoFund;
    }

    public void setTotAmntRaised(String totAmntRaised) {
        this.totAmntRaised = totAmntRaised;
    }
}
