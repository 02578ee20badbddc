/*
 * Builds the JSON body that submits a measurement entry. It holds the user and location keys
 * shared with MBookGetWorksRequest, a work id, book, date and page fields, a total amount, and a
 * list of per-task rows under "TaskDetails". The object is filled through its setters and then
 * serialized by Gson, which writes the SerializedName keys, not the Java names. All amounts and
 * quantities are strings, so they must already be formatted as the receiving service expects.
 * Nothing here checks pages or dates.
 */
package com.ts.mo.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MBookSubmissionRequest {

    @SerializedName("User_Name")
    public String userName;

    @SerializedName("Version")
    public String version;

    @SerializedName("Module")
    public String module;

    @SerializedName("SCH_Phase")
    public String schPhase;

    @SerializedName("Mandal_Id")
    public String mandalId;

    @SerializedName("School_Id")
    public String schoolId;

    @SerializedName("Work_Id")
    public String workId;

    /**
     * Its accessors are spelled getmBookNumber and setmBookNumber, with a lowercase m after get
     * and set, and calls must use that spelling.
     */
    @SerializedName("M_Book_Number")
    public String mBookNumber;

    @SerializedName("Measurement_Date")
    public String measurementDate;

    @SerializedName("Page_From")
    public String pageFrom;

    @SerializedName("Page_To")
    public String pageTo;

    /**
     * Stored exactly as given and never recomputed from the rows in taskDetailsSubmissionList.
     * Changing a row's measuredAmount leaves this value unchanged.
     */
    @SerializedName("Total_Amount")
    public String totalAmount;

    /**
     * Null until setTaskDetailsSubmissionList is called. While it is null, Gson's default settings
     * leave the "TaskDetails" key out of the body instead of sending an empty array.
     */
    @SerializedName("TaskDetails")
    public List<TaskDetailsSubmission> taskDetailsSubmissionList;

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public String getModule() {
        return module;
    }

    public String getSchPhase() {
        return schPhase;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getWorkId() {
        return workId;
    }

    public String getmBookNumber() {
        return mBookNumber;
    }

    public String getMeasurementDate() {
        return measurementDate;
    }

    public String getPageFrom() {
        return pageFrom;
    }

    public String getPageTo() {
        return pageTo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<TaskDetailsSubmission> getTaskDetailsSubmissionList() {
        return taskDetailsSubmissionList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchPhase(String schPhase) {
        this.schPhase = schPhase;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setmBookNumber(String mBookNumber) {
        this.mBookNumber = mBookNumber;
    }

    public void setMeasurementDate(String measurementDate) {
        this.measurementDate = measurementDate;
    }

    public void setPageFrom(String pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setPageTo(String pageTo) {
        this.pageTo = pageTo;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTaskDetailsSubmissionList(List<TaskDetailsSubmission> taskDetailsSubmissionList) {
        this.taskDetailsSubmissionList = taskDetailsSubmissionList;
    }

    /**
     * This row shares some keys with MBookGetTasksResponse.TaskDetails but not all, so a task row
     * cannot be serialized in its place. The estimated and limited figures go out under
     * Estimated_Quantity, Estimated_Amount, Limited_AQ_Quantity and Limited_AQ_Amount instead of
     * EST_QTY, EST_AMOUNT, LTD_QUANTITY and LTD_AMOUNT.
     */
    public static class TaskDetailsSubmission {

        @SerializedName("TASK_CODE")
        public String taskCode;

        @SerializedName("TASK_NAME")
        public String taskName;

        /**
         * TASK_Unit and RATE use the same keys as the task reply, so estimatedUnits and
         * estimatedRate go out under unchanged keys.
         */
        @SerializedName("TASK_Unit")
        public String estimatedUnits;

        @SerializedName("Estimated_Quantity")
        public String estimatedQuantity;

        @SerializedName("RATE")
        public String estimatedRate;

        @SerializedName("Estimated_Amount")
        public String estimatedAmount;

        @SerializedName("Limited_AQ_Quantity")
        public String limitedQuantity;

        @SerializedName("Limited_AQ_Amount")
        public String limitedAmount;

        /**
         * Here "QTY" and "AMOUNT" carry the measured figures. In the task reply, the same keys
         * fill remainingQuantity and amount.
         */
        @SerializedName("QTY")
        public String measuredQuantity;

        @SerializedName("AMOUNT")
        public String measuredAmount;

        @SerializedName("SUB_WORK_TYPE_CODE")
        public String subWorkCode;

        /**
         * The field is subWorksName, with an s, and its accessors are getSubWorksName and
         * setSubWorksName, unlike subWorkName in the task row.
         */
        @SerializedName("SUB_WORK_TYPE_NAME")
        public String subWorksName;

        /**
         * The accessors only read or write the public fields; they neither parse numbers nor
         * replace nulls.
         */
        public String getTaskCode() {
            return taskCode;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getEstimatedUnits() {
            return estimatedUnits;
        }

        public String getEstimatedQuantity() {
            return estimatedQuantity;
        }

        public String getEstimatedRate() {
            return estimatedRate;
        }

        public String getEstimatedAmount() {
            return estimatedAmount;
        }

        public String getLimitedQuantity() {
            return limitedQuantity;
        }

        public String getLimitedAmount() {
            return limitedAmount;
        }

        public String getMeasuredQuantity() {
            return measuredQuantity;
        }

        public String getMeasuredAmount() {
            return measuredAmount;
        }

        public String getSubWorkCode() {
            return subWorkCode;
        }

        public String getSubWorksName() {
            return subWorksName;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setEstimatedUnits(String estimatedUnits) {
            this.estimatedUnits = estimatedUnits;
        }

        public void setEstimatedQuantity(String estimatedQuantity) {
            this.estimatedQuantity = estimatedQuantity;
        }

        public void setEstimatedRate(String estimatedRate) {
            this.estimatedRate = estimatedRate;
        }

        public void setEstimatedAmount(String estimatedAmount) {
            this.estimatedAmount = estimatedAmount;
        }

        public void setLimitedQuantity(String limitedQuantity) {
            this.limitedQuantity = limitedQuantity;
        }

        public void setLimitedAmount(String limitedAmount) {
            this.limitedAmount = limitedAmount;
        }

        public void setMeasuredQuantity(String measuredQuantity) {
            this.measuredQuantity = measuredQuantity;
        }

        public void setMeasuredAmount(String measuredAmount) {
            this.measuredAmount = measuredAmount;
        }

        public void setSubWorkCode(String subWorkCode) {
            this.subWorkCode = subWorkCode;
        }

        public void setSubWorksName(String subWorksName) {
            this.subWorksName = subWorksName;
        }
    }
}
