/*
 * Pairs a balance amount with a total amount raised, both held as plain strings.
 */
package com.ts.mo.Model;

public  class BalAmountTotAmountRaised {
    public  String balAmount;
    public  String totalAmntRaised;

    public String getBalAmount() {
        return balAmount;
    }

    public String getTotalAmntRaised() {
        return totalAmntRaised;
    }

    public void setBalAmount(String balAmount) {
        this.balAmount = balAmount;
    }

    public void setTotalAmntRaised(String totalAmntRaised) {
        this.totalAmntRaised = totalAmntRaised;
    }
}
