/*
 * Lets a user, whose id comes in the launching intent, reset their password. On creation it asks
 * the view model for the user's stored profile, then fills the form and three spinners from the
 * reply. On submit it checks every field, hashes the secret answer and the new password with
 * SHA-512, and sends them. Requests go out through LoginViewModelNew, and replies come back on two
 * observed streams, one for the fetch and one for the submission; every branch of each observer
 * closes the shared progress dialog. The spinner listeners keep designationId, departmentId and
 * secretQuesName in step with the chosen rows, and validate and hitSubmitService read those
 * fields.
 */
package com.ts.mo.View;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.ts.mo.Model.CommonResponse;
import com.ts.mo.Model.ResetPswrdFetchingRequest;
import com.ts.mo.Model.ResetPswrdFetchingResponse;
import com.ts.mo.Model.ResetPswrdSubmissionRequest;
import com.ts.mo.Model.SpinnerData;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.LoginViewModelNew;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class ResetPasswordActvity extends AppCompatActivity {

    TextInputEditText firstNameEt, lastNameEt, emailAddressEt, mobileNumEt;

    private TextInputEditText newPasswordEt, confirmPasswordEt, secretAnsEt;
    Spinner departmentSpinner;
    Spinner designationSpinner;

    ProgressDialog progressDialog;
    private UserSession session;
    private Button submitBtn;
    /**
     * These hold the raw lists from the fetch reply, and the spinner row lists below are built
     * from them.
     */
    ArrayList<SpinnerData> designationList=new ArrayList<>();
    ArrayList<SpinnerData> departmentsList=new ArrayList<>();
    ArrayList<SpinnerData> secretQuesList=new ArrayList<>();
    /**
     * Rows handed to Spinner1Adapter. Each row is a two-element list of id then name, and
     * selectList is row 0, so row k here is spinner position k, which is how the listeners look
     * rows up.
     */
    ArrayList<ArrayList<String>> designationSpinnerList=new ArrayList<>();
    ArrayList<ArrayList<String>> departmentSpinnerList=new ArrayList<>();
    ArrayList<ArrayList<String>> secretQuesSpinnerList=new ArrayList<>();
    /**
     * Placeholder row with id "-1" and label "Select". initViews replaces this instance, and that
     * one instance is then put at the head of all three row lists.
     */
    ArrayList<String> selectList=new ArrayList<>();
    private LoginViewModelNew viewModel;
    Spinner secretQuesSpinner;
    /**
     * An empty string means no row is chosen, and validate rejects the form while either of these
     * is empty.
     */
    String designationId="",departmentId="";
    /**
     * Holds the text of the chosen question rather than its id, because both the fetch match and
     * the listener use the name column. It is still sent through setSecretQuesId.
     */
    String secretQuesName="";
    private TextView userNameTv;
    private String userName="";

    /**
     * Sends the lookup for userName with the session version and a fixed module label, then shows
     * the blocking progress dialog. The reply arrives on getResetPasswordData, whose observer
     * closes that dialog.
     */
    private void fetchDetails(){
        ResetPswrdFetchingRequest resetPswrdFetchingRequest=new ResetPswrdFetchingRequest();
        resetPswrdFetchingRequest.setUserName(userName);
        resetPswrdFetchingRequest.setVersion(session.getVersion());
        resetPswrdFetchingRequest.setModule("RESET PASSWORD DETAILS");
        viewModel.getResetPasswordDetails(resetPswrdFetchingRequest);
        progressDialog.show();
    }

    /**
     * Builds the submission from the trimmed form text and from the id fields set by the spinner
     * listeners. The submit button calls it only after validate returns true, because the values
     * are sent exactly as they stand.
     */
    private void hitSubmitService(){
        ResetPswrdSubmissionRequest resetPswrdSubmissionRequest=new ResetPswrdSubmissionRequest();
        resetPswrdSubmissionRequest.setUserName(userName);
        resetPswrdSubmissionRequest.setVersion(session.getVersion());
        resetPswrdSubmissionRequest.setModule("SUBMIT RESET PASSWORD DETAILS");
        resetPswrdSubmissionRequest.setFirstName(firstNameEt.getText().toString().trim());
        resetPswrdSubmissionRequest.setLastName(lastNameEt.getText().toString().trim());
        resetPswrdSubmissionRequest.setDesignationId(designationId);
        resetPswrdSubmissionRequest.setDepartmentId(departmentId);
        resetPswrdSubmissionRequest.setEmailId(emailAddressEt.getText().toString().trim());
        resetPswrdSubmissionRequest.setMobileNumber(mobileNumEt.getText().toString().trim());
        resetPswrdSubmissionRequest.setSecretQuesId(secretQuesName);
        // Only the SHA-512 hex of the trimmed answer and of the trimmed password are put in the
        // request. The confirm field is compared in validate but never sent.
        resetPswrdSubmissionRequest.setSecretAnswer(SHA512(secretAnsEt.getText().toString().trim()));
        resetPswrdSubmissionRequest.setNewPassword(SHA512(newPasswordEt.getText().toString().trim()));
        viewModel.submitResetPswrdDetails(resetPswrdSubmissionRequest);
        progressDialog.show();
    }
    /**
     * Binds the widgets and creates the session, the progress dialog and the placeholder row. It
     * must run before fetchDetails, which reads session and shows progressDialog.
     */
    private void initViews() {
        firstNameEt = findViewById(R.id.firstNameTextInputEt);
        lastNameEt = findViewById(R.id.lastNameTextInputEt);
        designationSpinner = findViewById(R.id.designationSpinner);
        departmentSpinner = findViewById(R.id.departmentSpinner);
        emailAddressEt = findViewById(R.id.emailTextInputEt);
        mobileNumEt = findViewById(R.id.mobileNumberTextInputEt);
        secretQuesSpinner = findViewById(R.id.secretQuesSpinner);
        secretAnsEt = findViewById(R.id.secretAnsTextInputEt);
        newPasswordEt = findViewById(R.id.newPswrdTextInputEt);
        confirmPasswordEt = findViewById(R.id.confirmPswrdTextInputEt);
        submitBtn=findViewById(R.id.submitBtn);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Back and outside touches cannot dismiss the dialog, so it stays up until one of the
        // observers dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        session=new UserSession(ResetPasswordActvity.this);
        selectList=new ArrayList<>();
        selectList.add("-1");
        selectList.add("Select");
        userNameTv=findViewById(R.id.userNameTv);
        // The id from the "UserId" extra is shown in userNameTv and sent as the user name in both
        // requests.
        if(getIntent()!=null){
            userName=getIntent().getStringExtra("UserId");
            userNameTv.setText(userName);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, which shows one alert and
     * returns false; it returns true only when every check passes. The order matters: the
     * emptiness and length checks on the mobile number come before the checks that parse it and
     * read its first character.
     */
    private boolean validate(){
        Boolean b=false;
        if(firstNameEt.getText().toString().trim().isEmpty()){
            AlertUser("Plese enter First Name");
            return b;
        }else if(lastNameEt.getText().toString().trim().isEmpty()){
            AlertUser("Please enter Last Name");
            return b;
        }else if(designationId.equalsIgnoreCase("")){
            AlertUser("Please select value for Designation");
            return b;
        }else if(departmentId.equalsIgnoreCase("")){
            AlertUser("Please select value for Department");
            return b;
        }else if(emailAddressEt.getText().toString().trim().isEmpty()){
            AlertUser("Please enter Email address");
            return b;
        }else if(mobileNumEt.getText().toString().trim().isEmpty()){
            AlertUser("Please enter Mobile number");
            return b;
        }else if(mobileNumEt.getText().toString().trim().length() < 10){
            AlertUser("Mobile number should have 10 digits");
            return b;
        }else if((Long.parseLong(mobileNumEt.getText().toString().trim()) == 6666666666l) || (Long.parseLong(mobileNumEt.getText().toString().trim()) == 7777777777l) || (Long.parseLong(mobileNumEt.getText().toString().trim()) == 8888888888l) || (Long.parseLong(mobileNumEt.getText().toString().trim()) == 9999999999l)){
            AlertUser("Please enter valid mobile number");
            return b;
        } else if(Integer.parseInt(mobileNumEt.getText().toString().trim().substring(0,1))!=9 && Integer.parseInt(mobileNumEt.getText().toString().trim().substring(0,1))!=8 && Integer.parseInt(mobileNumEt.getText().toString().trim().substring(0,1))!=7 && Integer.parseInt(mobileNumEt.getText().toString().trim().substring(0,1))!=6){
            AlertUser("Mobile Number  should start with 9 or 8 or 7 or 6");
            return b;
        }else if(secretQuesName.equalsIgnoreCase("")){
            AlertUser("Please select Secret Question");
            return b;
        } else if (secretAnsEt.getText().toString().trim().isEmpty()) {
            AlertUser("Please enter value for Secret answer");
            return b;
        }else if(newPasswordEt.getText().toString().trim().isEmpty()){
            AlertUser("Please enter value for New Password");
            return b;
        }
        else if (!isPasswordValid())
        {
            // isPasswordValid has already shown its own alert, so this branch only returns.
            return b;
        }
        else if(confirmPasswordEt.getText().toString().trim().isEmpty()){
            AlertUser("Please enter value for Confirm Password");
            return b;
        }
        else if(!newPasswordEt.getText().toString().trim().equals(confirmPasswordEt.getText().toString().trim())){
            AlertUser("Confirm password should be same as New Password");
            return b;
        }
        b=true;
        return b;
    }

    /**
     * Shows msg in a CustomAlert dialog titled with the app name and using the times.ttf asset
     * font. The yes image is hidden and the no image only closes the dialog, so the user stays on
     * this screen.
     */
    public void AlertUser(String msg){
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(this,font,msg,getResources().getString(R.string.app_name));
        ImageView yesImg = dialog.findViewById(R.id.yes);
        ImageView noImg = dialog.findViewById(R.id.no);
        yesImg.setVisibility(View.GONE);
        noImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }
    /**
     * Closes the dialog and goes back to login, clearing the screens above it.
     */
    void dismissAndGoToLogin(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Hashes the string's bytes, encoded in the platform default charset, and turns the 64-byte
     * digest into 128 uppercase hex characters.
     */
    public String SHA512(String passwordToHash) {
        StringBuilder sb = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            byte[] bytes = md.digest(passwordToHash.getBytes());
              sb = new StringBuilder();
            for (byte aByte : bytes) {
                // Adding 0x100 makes every byte three hex digits, and dropping the first digit
                // keeps a zero-padded pair. For example, byte 0x0A gives 10 + 256 = 266, which is
                // "10a", so "0a" is kept; byte -1 masks to 255, giving 511, which is "1ff", so
                // "ff" is kept.
                sb.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sb.toString().toUpperCase();
    }
    /**
     * Requires at least 8 characters after trimming, plus at least one each of upper case, lower
     * case, digit and special character. When a rule fails, it alerts about only the first failing
     * one, in the order length, upper, lower, digit, special. For example, "abcdefg1" passes the
     * length rule but has no upper case letter, so only the upper case message appears.
     */
    public boolean isPasswordValid() {
        Boolean isValid = false;
        if (newPasswordEt.getText().toString().trim().length() >= 8) {
            isValid = true;
        }
        boolean a;
        boolean b;
        boolean c;
        boolean d;
        // Only the characters inside the brackets count as special: underscore, dot, both
        // parentheses, dollar, ampersand, at sign, exclamation mark, percent, hash and asterisk.
        // For example, "Abcdefg1-" contains none of them and fails this rule.
        d = newPasswordEt.getText().toString().trim().matches("^(?=.*[_.()$&@!%#*]).*$");
        b = newPasswordEt.getText().toString().trim().matches("(.*[A-Z].*)");
        a = newPasswordEt.getText().toString().trim().matches("(.*[a-z].*)");
        c = newPasswordEt.getText().toString().trim().matches("(.*[0-9].*)");
           if (isValid&&a&&b&&d&&c)
            return true;
           else {
            if (!isValid) {
                AlertUser("Password should contain minimum 8 characters");
                return false;
            }else if(!b){
                AlertUser("Password should have atleast one upper case character");
                return false;
            }else if(!a){
                AlertUser("Password should have atleast one lower case character");
                return false;
            }else if(!c){
                AlertUser("Password should have atleast one number");
                return false;
            }else if(!d){
                AlertUser("Password should have atleast one special character");
                return false;
            }
        }
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_actvity);
        initViews();
        // The view model must be set before fetchDetails, which calls it.
        viewModel = ViewModelProviders.of(ResetPasswordActvity.this).get(LoginViewModelNew.class);
        fetchDetails();
        // This observer is registered after the request has gone out. LiveData passes its latest
        // value to an observer once the owner becomes active, so a reply that arrives first is
        // still handled.
        viewModel.getResetPasswordData().observe(ResetPasswordActvity.this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    if (o instanceof ResetPswrdFetchingResponse) {
                        if(!isFinishing() && progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ResetPswrdFetchingResponse resetPswrdFetchingResponse = (ResetPswrdFetchingResponse) o;
                        // Only response code "200" fills the form; the other codes are handled in
                        // the branches further down.
                        if (resetPswrdFetchingResponse.getResponseCode() != null && resetPswrdFetchingResponse.getResponseCode().equalsIgnoreCase("200")) {
                            firstNameEt.setText(resetPswrdFetchingResponse.getFirstName());
                            lastNameEt.setText(resetPswrdFetchingResponse.getLastName());
                            emailAddressEt.setText(resetPswrdFetchingResponse.getEmailId());
                            mobileNumEt.setText(resetPswrdFetchingResponse.getMobileNumber());
                            // Null ids become empty strings, so validate treats them as not chosen
                            // until a spinner row sets them.
                            designationId=resetPswrdFetchingResponse.getUserDesignation()!=null ? resetPswrdFetchingResponse.getUserDesignation() : "";
                            departmentId=resetPswrdFetchingResponse.getUserDepartment()!=null ? resetPswrdFetchingResponse.getUserDepartment() : "";
                            secretQuesName=resetPswrdFetchingResponse.getSelectedSecretQuestion()!=null ? resetPswrdFetchingResponse.getSelectedSecretQuestion() : "";
                            // Builds rows as selectList followed by one id/name pair per
                            // department. It also records the list index of the department whose
                            // id matches the stored one.
                            if(resetPswrdFetchingResponse.getDepartmentsList()!=null){
                                departmentsList=resetPswrdFetchingResponse.getDepartmentsList();
                                if(!departmentsList.isEmpty()){
                                    int index=-1;
                                    departmentSpinnerList=new ArrayList<>();
                                    departmentSpinnerList.add(selectList);
                                    for(int i=0;i<departmentsList.size();i++){
                                        ArrayList<String> listItem = new ArrayList<>();
                                        listItem.add(departmentsList.get(i).getId());
                                        listItem.add(departmentsList.get(i).getName());
                                        // The id match ignores case, and if ids repeat, the last
                                        // match wins.
                                        if(departmentId!=null && !departmentId.equalsIgnoreCase("") && departmentId.equalsIgnoreCase(departmentsList.get(i).getId())){
                                            index=i;
                                        }
                                        departmentSpinnerList.add(listItem);
                                    }
                                    Spinner1Adapter customSpinner = new Spinner1Adapter(ResetPasswordActvity.this, departmentSpinnerList);
                                    departmentSpinner.setAdapter(customSpinner);
                                    // index counts from the first department, so +1 skips the
                                    // placeholder row. With no match, -1 + 1 = 0 selects "Select".
                                    // For example, if the stored id matches the third department,
                                    // index is 2 and the spinner shows position 3.
                                    departmentSpinner.setSelection(index+1);
                                }else{
                                    AlertUser("Departments data not found");
                                }
                            }else{
                                AlertUser("Departments data is not available");
                            }
                            // Designations follow the same row building and preselection as
                            // departments.
                            if(resetPswrdFetchingResponse.getDesignationList()!=null){
                                designationList=resetPswrdFetchingResponse.getDesignationList();
                                if(!designationList.isEmpty()){
                                    int index=-1;
                                    designationSpinnerList=new ArrayList<>();
                                    designationSpinnerList.add(selectList);
                                    for(int i=0;i<designationList.size();i++){
                                        ArrayList<String> listItem = new ArrayList<>();
                                        listItem.add(designationList.get(i).getId());
                                        listItem.add(designationList.get(i).getName());
                                        if(designationId!=null && !designationId.equalsIgnoreCase("") && designationId.equalsIgnoreCase(designationList.get(i).getId())){
                                            index=i;
                                        }
                                        designationSpinnerList.add(listItem);
                                    }
                                    Spinner1Adapter customSpinner = new Spinner1Adapter(ResetPasswordActvity.this, designationSpinnerList);
                                    designationSpinner.setAdapter(customSpinner);
                                    designationSpinner.setSelection(index+1);
                                }else{
                                    AlertUser("Designations data not found");
                                }
                            }else{
                                AlertUser("Designations data is not available");
                            }
                            if(resetPswrdFetchingResponse.getSecretQuestionsList()!=null){
                                secretQuesList=resetPswrdFetchingResponse.getSecretQuestionsList();
                                if(!secretQuesList.isEmpty()){
                                    int index=-1;
                                    secretQuesSpinnerList=new ArrayList<>();
                                    secretQuesSpinnerList.add(selectList);
                                    for(int i=0;i<secretQuesList.size();i++){
                                        ArrayList<String> listItem = new ArrayList<>();
                                        listItem.add(secretQuesList.get(i).getId());
                                        listItem.add(secretQuesList.get(i).getName());
                                        // Unlike the other two spinners, questions are matched by
                                        // name, because secretQuesName holds the question text.
                                        if(secretQuesName!=null && !secretQuesName.equalsIgnoreCase("") && secretQuesName.equalsIgnoreCase(secretQuesList.get(i).getName())){
                                            index=i;
                                        }
                                        secretQuesSpinnerList.add(listItem);
                                    }
                                    Spinner1Adapter customSpinner = new Spinner1Adapter(ResetPasswordActvity.this, secretQuesSpinnerList);
                                    secretQuesSpinner.setAdapter(customSpinner);
                                    secretQuesSpinner.setSelection(index+1);
                                    // If a stored question matched, the spinner is locked so it
                                    // cannot be changed. With no match, it stays open and the user
                                    // must pick a question.
                                    if(index==-1){
                                        secretQuesSpinner.setEnabled(true);
                                    }else{
                                        secretQuesSpinner.setEnabled(false);
                                    }
                                }else{
                                    AlertUser("Secret Questions data not found");
                                }
                            }else{
                                AlertUser("Secret Questions data is not available");
                            }
                        } else if(resetPswrdFetchingResponse.getResponseCode() != null && resetPswrdFetchingResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(ResetPasswordActvity.this,font,  resetPswrdFetchingResponse.getResponseMessage(),getResources().getString(R.string.app_name));
                            ImageView yesImg = dialog.findViewById(R.id.yes);
                            ImageView noImg = dialog.findViewById(R.id.no);
                            yesImg.setVisibility(View.GONE);
                            noImg.setOnClickListener(v -> dismissAndGoToLogin(dialog, v));
                        }
                        else if (resetPswrdFetchingResponse.getResponseMessage() != null) {
                            AlertUser(resetPswrdFetchingResponse.getResponseMessage());
                        }
                        else if (resetPswrdFetchingResponse.getStatus() != null) {
                            AlertUser(resetPswrdFetchingResponse.getStatus());
                        }
                        else {
                            AlertUser(getResources().getString(R.string.service_failure_txt));
                        }
                    } else if (o instanceof Throwable) {
                        if(!isFinishing() && progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        //If exception has occurred.
                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    } else {
                        if(!isFinishing() && progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        //If data has not come
                        AlertUser(getResources().getString(R.string.service_failure_txt));
                    }
                } else {
                    // A null value is treated as a failed service call.
                    if(!isFinishing() && progressDialog!=null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    //If data has not come
                    AlertUser(getResources().getString(R.string.service_failure_txt));
                }


            }
        });
        // Handles the submission reply with the same kinds of branches as the fetch observer, but
        // it reads a CommonResponse.
        viewModel.getResetPasswordSubmissionData().observe(ResetPasswordActvity.this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    if (o instanceof CommonResponse) {
                        if(!isFinishing() && progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        CommonResponse resetPswrdSubmitResponse = (CommonResponse) o;
                        // On success, only the yes image is kept. Tapping it closes the dialog and
                        // returns to the login screen.
                        if (resetPswrdSubmitResponse.getResponseCode() != null && resetPswrdSubmitResponse.getResponseCode().equalsIgnoreCase("200")) {
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(ResetPasswordActvity.this,font, resetPswrdSubmitResponse.getResponseMessage(),getResources().getString(R.string.app_name));
                            ImageView yesImg = dialog.findViewById(R.id.yes);
                            ImageView noImg = dialog.findViewById(R.id.no);
                            noImg.setVisibility(View.GONE);
                            yesImg.setOnClickListener(v -> dismissAndGoToLogin(dialog, v));
                        } else if(resetPswrdSubmitResponse.getResponseCode() != null && resetPswrdSubmitResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(ResetPasswordActvity.this,font,  resetPswrdSubmitResponse.getResponseMessage(),getResources().getString(R.string.app_name));
                            ImageView yesImg = dialog.findViewById(R.id.yes);
                            ImageView noImg = dialog.findViewById(R.id.no);
                            yesImg.setVisibility(View.GONE);
                            noImg.setOnClickListener(v -> dismissAndGoToLogin(dialog, v));
                        }
                        else if (resetPswrdSubmitResponse.getResponseMessage() != null) {
                            AlertUser(resetPswrdSubmitResponse.getResponseMessage());
                        }
                        else if (resetPswrdSubmitResponse.getStatus() != null) {
                            AlertUser(resetPswrdSubmitResponse.getStatus());
                        }
                        else {
                            AlertUser(getResources().getString(R.string.service_failure_txt));
                        }
                    }  else if (o instanceof Throwable) {
                        if(!isFinishing() && progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        //If exception has occurred.
                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    }
                    else {
                        if(!isFinishing() && progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        //If data has not come
                        AlertUser(getResources().getString(R.string.service_failure_txt));
                    }

                } else {
                    if(!isFinishing() && progressDialog!=null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    //If data has not come
                    AlertUser(getResources().getString(R.string.service_failure_txt));
                }


            }
        });
        // Position 0 is the placeholder row, so it clears designationId. Any other position stores
        // the id column of the matching row.
        designationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if(position!=0){
                    designationId=designationSpinnerList.get(position).get(0);
                }
                else{
                    designationId="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                designationId="";
            }
        });
        // Works the same way as the designation listener, but writes departmentId.
        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if(position!=0){
                    departmentId=departmentSpinnerList.get(position).get(0);
                }
                else{
                    departmentId="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                departmentId="";
            }
        });
        secretQuesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the name column, index 1, rather than the id, to match how the fetch
                // observer preselects a question.
                if(position!=0){
                    secretQuesName=secretQuesSpinnerList.get(position).get(1);
                }
                else{
                    secretQuesName="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                secretQuesName="";
            }
        });
        // validate runs first, so hitSubmitService only sees a form that passed every check. Each
        // tap that passes sends a new request and shows the progress dialog again.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validate()){
                    hitSubmitService();
                }
            }
        });
    }
}
