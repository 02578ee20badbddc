/*
 * Receives a user's profile details through Gson. It holds first and last name, email, mobile
 * number, department, designation and selected secret question, along with a response code,
 * message and status. It also holds three SpinnerData lists, for departments, designations and
 * secret questions. The getters hand back the lists themselves, so a caller that changes one
 * changes this response.
 */
package com.ts.mo.Model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ResetPswrdFetchingResponse {

    /**
     * The three lists start null and stay null when their key is missing from the JSON, so a
     * caller should check each getter's result before iterating it.
     */
    @SerializedName("DepartmentsList")
    private ArrayList<SpinnerData> departmentsList = null;

    /**
     * Gson fills this field only from the key spelled exactly DesginationList, so changing the
     * annotation string would leave the list null for JSON that uses that key.
     */
    @SerializedName("DesginationList")
    private ArrayList<SpinnerData> designationList = null;

    @SerializedName("EmailId")
    private String emailId;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("SecretQuestionsList")
    private ArrayList<SpinnerData> secretQuestionsList = null;

    /**
     * This is a single String kept beside secretQuestionsList. This class neither links the two
     * nor checks that the value appears in the list.
     */
    @SerializedName("SelectedSecretQuestion")
    private String selectedSecretQuestion;

    @SerializedName("Status")
    private String status;

    /**
     * userDepartment and userDesignation are single strings, separate from the department and
     * designation lists. Nothing here ties either value to a list entry.
     */
    @SerializedName("UserDepartment")
    private String userDepartment;

    @SerializedName("UserDesignation")
    private String userDesignation;


    public ArrayList<SpinnerData> getDepartmentsList() {
        return departmentsList;
    }

    public ArrayList<SpinnerData> getDesignationList() {
        return designationList;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<SpinnerData> getSecretQuestionsList() {
        return secretQuestionsList;
    }

    public String getSelectedSecretQuestion() {
        return selectedSecretQuestion;
    }

    public String getStatus() {
        return status;
    }

    public String getUserDepartment() {
        return userDepartment;
    }

    public String getUserDesignation() {
        return userDesignation;
    }

    public void setDepartmentsList(ArrayList<SpinnerData> departmentsList) {
        this.departmentsList = departmentsList;
    }

    public void setDesignationList(ArrayList<SpinnerData> designationList) {
        this.designationList = designationList;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSecretQuestionsList(ArrayList<SpinnerData> secretQuestionsList) {
        this.secretQuestionsList = secretQuestionsList;
    }

    public void setSelectedSecretQuestion(String selectedSecretQuestion) {
        this.selectedSecretQuestion = selectedSecretQuestion;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserDepartment(String userDepartment) {
        this.userDepartment = userDepartment;
    }

    public void setUserDesignation(String userDesignation) {
        this.userDesignation = userDesignation;
    }

}
