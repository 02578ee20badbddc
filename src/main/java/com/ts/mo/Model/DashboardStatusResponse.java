/*
 * Holds a dashboard reply decoded from JSON: a response code and message plus two lists. One list
 * holds per-component status rows and the other holds type/value pairs. The row types are
 * non-static inner classes, so any instance created in Java code is tied to an enclosing
 * DashboardStatusResponse. Because the outer class implements Serializable, that enclosing
 * reference can be serialized along with a row. The list accessors hand out and replace the lists
 * by reference.
 */
package com.ts.mo.Model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DashboardStatusResponse implements Serializable {

    /**
     * Response_Code and Response_Message are strings; calling code decides what counts as success
     * by comparing the code text.
     */
    @SerializedName("Response_Code")
    public String responseCode;

    @SerializedName("Response_Message")
    public String responseMessage;

    @SerializedName("ComponentWiseStatus")
    public List<ComponentStatusData> componentStatusData;

    /**
     * ProjectStatus maps to a list whose element class name starts in lowercase; every reference
     * must use that exact name.
     */
    @SerializedName("ProjectStatus")
    public List<projectStatusData> projectStatusData;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<ComponentStatusData> getComponentStatusData() {
        return componentStatusData;
    }

    public List<projectStatusData> getProjectStatusData() {
        return projectStatusData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setComponentStatusData(List<ComponentStatusData> componentStatusData) {
        this.componentStatusData = componentStatusData;
    }

    public void setProjectStatusData(List<projectStatusData> projectStatusData) {
        this.projectStatusData = projectStatusData;
    }



    /**
     * One component's row. EstimatedCost and Expenditure are strings and nothing here computes the
     * remaining cost, so a caller wanting 500000 minus 320000 must parse both values first.
     */
    public class ComponentStatusData implements Serializable {

        @SerializedName("Status")
        private String status;

        @SerializedName("ComponentId")
        private String componentId;

        @SerializedName("ComponentName")
        private String componentName;

        @SerializedName("EstimatedCost")
        private String estimatedCost;

        @SerializedName("Expenditure")
        private String expenditure;

        public String getStatus() {
            return status;
        }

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

        public void setStatus(String status) {
            this.status = status;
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
    }

    /**
     * Generic TypeId/Type/Value rows, so one list can carry several kinds of figures that are told
     * apart by TypeId or Type.
     */
    public class projectStatusData implements Serializable{

        @SerializedName("TypeId")
        private String typeId;

        @SerializedName("Type")
        private String type;

        @SerializedName("Value")
        private String value;

        public String getTypeId() {
            return typeId;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
