/*
 * Holds the reply of a task-listing service as Gson reads it from JSON: three top-level status
 * strings, plus a list of task rows under "Tasks_Data" with each row bound to a TaskDetails
 * instance. Every field is a public String with a getter and a setter, so code can read a value
 * either way and both reach the same field. Rates, quantities and amounts are kept as text, so any
 * arithmetic needs a parse step first. A key missing from the JSON leaves its field null.
 */
package com.ts.mo.Model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MBookGetTasksResponse {

    @SerializedName("Response_Code")
    public String responseCode;

    @SerializedName("Response_Message")
    public String responseMsg;

    @SerializedName("Status")
    public String status;

    /**
     * Stays null when the JSON has no "Tasks_Data" key, so check it before iterating. An empty
     * JSON array yields an empty list instead.
     */
    @SerializedName("Tasks_Data")
    public List<TaskDetails> taskDetailsList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TaskDetails> getTaskDetailsList() {
        return taskDetailsList;
    }

    public void setTaskDetailsList(List<TaskDetails> taskDetailsList) {
        this.taskDetailsList = taskDetailsList;
    }

    /**
     * Only this row type implements Serializable, not the enclosing response, so single rows can
     * go through Java serialization while the whole response cannot. Because it is a static nested
     * class, it can be built with new TaskDetails() without an outer instance.
     */
    public static class TaskDetails implements Serializable {
        @SerializedName("TASK_SEQ")
        public String taskSeq;

        @SerializedName("TASK_CODE")
        public String taskCode;

        @SerializedName("TASK_NAME")
        public String taskName;

        /**
         * From here on, the Java names do not follow the JSON keys. "TASK_Unit" fills
         * estimatedUnits and "RATE" fills estimatedRate. Further down, LTD_ keys land in limited
         * fields, PRE_ keys in deduct fields, CURR_ keys in since fields and CUMM_ keys in total
         * fields. When tracing a value, search by the SerializedName key, not by the field name.
         */
        @SerializedName("TASK_Unit")
        public String estimatedUnits;

        @SerializedName("RATE")
        public String estimatedRate;

        @SerializedName("EST_QTY")
        public String estimatedQuantity;

        @SerializedName("EST_AMOUNT")
        public String estimatedAmount;

        @SerializedName("LTD_QUANTITY")
        public String limitedQuantity;

        @SerializedName("LTD_AMOUNT")
        public String limitedAmount;

        @SerializedName("PRE_QUANTITY")
        public String deductQuantity;

        @SerializedName("PRE_AMOUNT")
        public String deductAmount;

        @SerializedName("CURR_QUANTITY")
        public String sinceQuantity;

        @SerializedName("CURR_AMOUNT")
        public String sinceAmount;

        @SerializedName("CUMM_QUANTITY")
        public String totalQuantity;

        @SerializedName("CUMM_AMOUNT")
        public String totalAmount;

        /**
         * The key "QTY" is read into remainingQuantity here, while
         * MBookSubmissionRequest.TaskDetailsSubmission binds the same key to measuredQuantity. The
         * two classes therefore give one key different field names.
         */
        @SerializedName("QTY")
        public String remainingQuantity;

        @SerializedName("AMOUNT")
        public String amount;

        /**
         * SUB_WORK_TYPE_CODE and SUB_WORK_TYPE_NAME use the same keys as the submission row, so
         * these values travel under unchanged keys. TASK_SEQ and WORK_CODE have no field in the
         * submission row at all.
         */
        @SerializedName("SUB_WORK_TYPE_CODE")
        public String subWorkCode;

        @SerializedName("SUB_WORK_TYPE_NAME")
        public String subWorkName;

        @SerializedName("WORK_CODE")
        public String workCode;

        /**
         * The getters and setters below only read or write the matching public field, with no
         * parsing and no null handling.
         */
        public String getTaskSeq() {
            return taskSeq;
        }

        public void setTaskSeq(String taskSeq) {
            this.taskSeq = taskSeq;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getEstimatedUnits() {
            return estimatedUnits;
        }

        public void setEstimatedUnits(String estimatedUnits) {
            this.estimatedUnits = estimatedUnits;
        }

        public String getEstimatedRate() {
            return estimatedRate;
        }

        public void setEstimatedRate(String estimatedRate) {
            this.estimatedRate = estimatedRate;
        }

        public String getEstimatedQuantity() {
            return estimatedQuantity;
        }

        public void setEstimatedQuantity(String estimatedQuantity) {
            this.estimatedQuantity = estimatedQuantity;
        }

        public String getEstimatedAmount() {
            return estimatedAmount;
        }

        public void setEstimatedAmount(String estimatedAmount) {
            this.estimatedAmount = estimatedAmount;
        }

        public String getLimitedQuantity() {
            return limitedQuantity;
        }

        public void setLimitedQuantity(String limitedQuantity) {
            this.limitedQuantity = limitedQuantity;
        }

        public String getLimitedAmount() {
            return limitedAmount;
        }

        public void setLimitedAmount(String limitedAmount) {
            this.limitedAmount = limitedAmount;
        }

        public String getDeductQuantity() {
            return deductQuantity;
        }

        public void setDeductQuantity(String deductQuantity) {
            this.deductQuantity = deductQuantity;
        }

        public String getDeductAmount() {
            return deductAmount;
        }

        public void setDeductAmount(String deductAmount) {
            this.deductAmount = deductAmount;
        }

        public String getSinceQuantity() {
            return sinceQuantity;
        }

        public void setSinceQuantity(String sinceQuantity) {
            this.sinceQuantity = sinceQuantity;
        }

        public String getSinceAmount() {
            return sinceAmount;
        }

        public void setSinceAmount(String sinceAmount) {
            this.sinceAmount = sinceAmount;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(String totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getRemainingQuantity() {
            return remainingQuantity;
        }

        public void setRemainingQuantity(String remainingQuantity) {
            this.remainingQuantity = remainingQuantity;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSubWorkCode() {
            return subWorkCode;
        }

        public void setSubWorkCode(String subWorkCode) {
            this.subWorkCode = subWorkCode;
        }

        public String getSubWorkName() {
            return subWorkName;
        }

        public void setSubWorkName(String subWorkName) {
            this.subWorkName = subWorkName;
        }

        public String getWorkCode() {
            return workCode;
        }

        public void setWorkCode(String workCode) {
            this.workCode = workCode;
        }
    }
}
