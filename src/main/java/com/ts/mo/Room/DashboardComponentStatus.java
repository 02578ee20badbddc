/*
 * Plain bean of one int id and six String fields with getters and setters. Nothing is checked, so
 * a new object has id 0 and null Strings.
 */
package com.ts.mo.Room;

/**
 * Row of the DashboardComponentStatus table. One component-status row of the dashboard for a user.
 */
public class DashboardComponentStatus {

    private int id;

    /**
     * userId ties the row to one user; no method here filters by it.
     */
    private String userId;

    private String componentId;

    private String componentName;

    /**
     * estimatedCost and expenditure are Strings, not numbers. To sum or compare them, parse first,
     * for example "1500.50" to 1500.5; as text, "99" sorts after "100".
     */
    private String estimatedCost;

    private String status;

    private String expenditure;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(String estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }
}
