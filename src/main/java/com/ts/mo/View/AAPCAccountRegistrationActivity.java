/*
 * Account registration screen for an AAPC bank account, in two modes chosen by a session flag. If
 * that flag is set, it reads the saved details back from the session and shows them locked, with
 * the account number masked and the submit button hidden. Otherwise the form is editable. Typing
 * an 11-character IFSC asks RegistrationViewModel for the bank name, and submitting validated
 * input goes to AAPCAccountRegistrationViewModel. Both view models report back through LiveData
 * observers registered in onCreate. Those observers close the shared progress dialog, alert the
 * user and, on success, store the returned rows in the session.
 */
package com.ts.mo.View;

import app.text.AnimationHelper;
import app.text.UiHelpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ts.mo.R;
import com.ts.mo.Model.AAPCAccRegSubmissionRequest;
import com.ts.mo.Model.AAPCAccRegSubmissionResponse;
import com.ts.mo.Model.BankNameRequest;
import com.ts.mo.Model.BankNameResponse;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.AAPCAccountRegistrationViewModel;
import com.ts.mo.ViewModel.RegistrationViewModel;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Every result arrives through an observer on the main thread, so UI fields can be touched
 * directly in the handlers.
 */
public class AAPCAccountRegistrationActivity extends AppCompatActivity {

    private ImageView detailsIcon;
    /**
     * Four rotating header lines; initViews fills them from the session, and beginDetailsAnimation
     * slides them in and out.
     */
    private TextView first_detail,second_detail,third_detail
            ,fourth_detail;
    /**
     * One non-cancelable dialog shared by the IFSC lookup and the submission; each response branch
     * dismisses it again.
     */
    private ProgressDialog progressDialog;
    private TextInputEditText smcNameInputEditText;
    private TextInputEditText userMobileTextInputEditText;
    private TextInputEditText userIfscTextInputEditText;
    private TextInputEditText bankNameInputEditText;
    private TextInputEditText userAccountTextInputEditText;
    private TextInputEditText userConfirmTextInputEditText;
    private TextInputLayout userConfirmLayout;
    private Button submitBtn;
    /**
     * Trimmed form values. validate writes them, and the submit handler reads them right after
     * validate returns true.
     */
    private String   aapcAccountHolderName, aapcMobileNumber,aapcIfscCode,aapcBankName,aapcAccountNumber,aapcConfirmAccountNumber;
    private UserSession session;
    /**
     * Rows of [holder name, account number, bank name, IFSC, mobile], in the order the submit
     * observer saves them. onCreate reads only row 0, by these indices.
     */
    private ArrayList<ArrayList<String>> aapcAccRegDetails=new ArrayList<>();

    private RegistrationViewModel registrationViewModel;
    private AAPCAccountRegistrationViewModel aapcAccountRegistrationViewModel;
    /**
     * Kept so onDestroy can hand the looping set to UiHelpers.stopLooping, because the end
     * listener restarts it each time it finishes.
     */
    private AnimatorSet detailsAnimatorSet;


    /**
     * Shows lines two to four at staggered times and starts an animator set that restarts itself
     * on every end, so it loops for the whole life of the screen. Views must already be bound by
     * initViews.
     */
    private void beginDetailsAnimation() {
        // starts the icon animation and returns the handler used for the first delayed reveal
        AnimationHelper.startAnimation((AnimationDrawable) detailsIcon.getBackground()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires after 1600 + 1600 = 3200 ms.
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 1600+1600);

        // Fires after 3 × 1600 + 1600 = 6400 ms. Each Handler is created on the main thread, so
        // the runnable touches the view there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, (3*1600)+1600);

        // Fires after 5 × 1600 + 1600 = 9600 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, (5*1600)+1600);


        /*first detail animation*/
        PropertyValuesHolder pvhld1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0);
        // Each line slides up from 100 px below its place to 0 over 1000 ms.
        final ObjectAnimator first_animation_slide_in = ObjectAnimator.ofPropertyValuesHolder(first_detail, pvhld1);
        first_animation_slide_in.setDuration(1000);

        PropertyValuesHolder pvhld2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        // Slide-out waits 1000 ms and then moves from 0 up to −100 px over 1000 ms. Each line
        // takes 3000 ms from the start of its slide-in to the end of its slide-out.
        final ObjectAnimator first_animation_slide_out = ObjectAnimator.ofPropertyValuesHolder(first_detail, pvhld2);
        first_animation_slide_out.setDuration(1000);
        first_animation_slide_out.setStartDelay(1000);

        /*second detail animation*/
        PropertyValuesHolder pvhld3 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0);
        final ObjectAnimator second_animation_slide_in = ObjectAnimator.ofPropertyValuesHolder(second_detail, pvhld3);
        second_animation_slide_in.setDuration(1000);

        PropertyValuesHolder pvhld4 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        final ObjectAnimator second_animation_slide_out = ObjectAnimator.ofPropertyValuesHolder(second_detail, pvhld4);
        second_animation_slide_out.setDuration(1000);
        second_animation_slide_out.setStartDelay(1000);


        /*third detail animation*/
        PropertyValuesHolder pvhld5 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0);
        final ObjectAnimator third_animation_slide_in = ObjectAnimator.ofPropertyValuesHolder(third_detail, pvhld5);
        third_animation_slide_in.setDuration(1000);

        PropertyValuesHolder pvhld6 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        final ObjectAnimator third_animation_slide_out = ObjectAnimator.ofPropertyValuesHolder(third_detail, pvhld6);
        third_animation_slide_out.setDuration(1000);
        third_animation_slide_out.setStartDelay(1000);

        /*fourth detail animation*/
        PropertyValuesHolder pvhld7 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0);
        final ObjectAnimator fourth_animation_slide_in = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, pvhld7);
        fourth_animation_slide_in.setDuration(1000);

        PropertyValuesHolder pvhld8 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        final ObjectAnimator fourth_animation_slide_out = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, pvhld8);
        // The fourth slide-out gets its duration and delay through UiHelpers.setupAnimatorTiming
        // rather than the setters used above.
        ArrayList allAnimatiors = UiHelpers.setupAnimatorTiming(fourth_animation_slide_out,1000,1000);

        AnimationHelper.addAnimators(allAnimatiors, first_animation_slide_in, first_animation_slide_out, second_animation_slide_in, second_animation_slide_out);
        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(allAnimatiors, third_animation_slide_in, third_animation_slide_out, fourth_animation_slide_in, fourth_animation_slide_out);
        // The animators in the list play one after another, never together.
        mAnimationSet.playSequentially(allAnimatiors);

        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting here on every end is what makes the set loop forever.
                mAnimationSet.start();
            }
        });
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    /**
     * Binds the views, writes the user details into the header lines, prepares the progress dialog
     * and starts the header animation. It reads session, so onCreate must create the session
     * first.
     */
    private void initViews(){

        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);

        AnimationHelper.appendUserName(session, AnimationHelper.newBuilder("User ID : "), first_detail);
        // Role and school name are appended only when the session has them; otherwise those lines
        // keep their layout text.
        if(session.getRole()!=null){
            AnimationHelper.appendRole(session, AnimationHelper.newBuilder("Role : "), second_detail);
        }
        UiHelpers.appendUdiseCode(session, AnimationHelper.newBuilder("School ID : "), third_detail);
        if(session.getSchoolName()!=null){
            UiHelpers.appendSchoolName(session, AnimationHelper.newBuilder("School Name : "), fourth_detail);
        }

        bankNameInputEditText = (TextInputEditText) findViewById(R.id.userBankTextInputEditText);
        smcNameInputEditText = (TextInputEditText) findViewById(R.id.userSMCTextInputEditText);
        userMobileTextInputEditText = (TextInputEditText) findViewById(R.id.userMobileTextInputEditText);
        userIfscTextInputEditText = (TextInputEditText) findViewById(R.id.userIfscTextInputEditText);
        userAccountTextInputEditText = (TextInputEditText) findViewById(R.id.userAccountTextInputEditText);
        userConfirmTextInputEditText = (TextInputEditText) findViewById(R.id.userConfirmTextInputEditText);
        submitBtn = (Button) findViewById(R.id.smc_btn_submit);

        progressDialog = new ProgressDialog(AAPCAccountRegistrationActivity.this);
        // The user cannot close the dialog by back press or by touching outside it, so only the
        // response handlers close it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        userConfirmLayout = (TextInputLayout) findViewById(R.id.userConfirmAccountTextInputLayout);

        // Starts last, because the animation needs all four header views bound.
        beginDetailsAnimation();

    }

    //Checking Same Digits
    private boolean isAllNumbersEqual(){
        // Compares each digit with the first. For example "9999999999" returns true, while
        // "9999999998" stops at the last digit and returns false. validate calls this only after
        // the length and pattern checks, so the number always has ten digits here.
        int n=aapcMobileNumber.length();
        for (int i=1;i<n;i++) {
            if (aapcMobileNumber.charAt(i) != aapcMobileNumber.charAt(0))
                return false;
        }
        return true;
    }

    /**
     * Reads the six fields into the aapc* fields and checks them in a fixed order. It stops at the
     * first failure with a single alert, so the user fixes one problem at a time. It returns true
     * only when every check passes.
     */
    private boolean validate(){

        //get values from edit text fields
        aapcAccountHolderName  = smcNameInputEditText.getText().toString().trim();
        // Values are trimmed, so input made only of spaces counts as empty.
        aapcMobileNumber   = userMobileTextInputEditText.getText().toString().trim();
        aapcIfscCode   = userIfscTextInputEditText.getText().toString().trim();
        aapcBankName   = bankNameInputEditText.getText().toString().trim();
        aapcAccountNumber  = userAccountTextInputEditText.getText().toString().trim();
        aapcConfirmAccountNumber   = userConfirmTextInputEditText.getText().toString().trim();

        //Handling validation for Name field
        if (aapcAccountHolderName == null || aapcAccountHolderName.length() == 0) {
            AlertUser("Please enter account holder name as per passbook");
            return false;
        }
        //Handling validation for Mobile Number field
        else if (aapcMobileNumber == null || aapcMobileNumber.length() == 0) {
            AlertUser("Please enter mobile number");
            return false;
        }
        else if (aapcMobileNumber.length()<10){
            // Reached for one to nine characters.
            AlertUser("Mobile number should have 10 digits");
            return false;
        }
        else if (aapcMobileNumber != null && !aapcMobileNumber.matches("^[6-9]\\d{9}$")) {
            AlertUser("Mobile number should start with 6, 7, 8 or 9");
            return false;
        }
        else if(isAllNumbersEqual()){
            // Rejects a repeated single digit such as "7777777777", which passes the pattern
            // above.
            AlertUser("Please enter valid mobile number");
            return false;
        }
        //Handling validation for IFSC field
        else if (aapcIfscCode == null || aapcIfscCode.trim().length() == 0) {
            AlertUser("Please enter IFSC code");
            return false;
        }
        else if (aapcIfscCode.length()<11){
            // Only the minimum of 11 characters is checked here. The lookup watcher separately
            // fires at exactly 11.
            AlertUser("IFSC code should have 11 digits");
            return false;
        }
        //Handling validation for Bank Name field
        else if (aapcBankName == null || aapcBankName.trim().length() == 0) {
            AlertUser("Please enter bank name");
            return false;
        }
        //Handling validation for Account Number field
        else if (aapcAccountNumber == null || aapcAccountNumber.trim().length() == 0) {
            AlertUser("Please enter account number");
            return false;
        }
        else if (aapcAccountNumber.trim().length()<6){
            // Fewer than six characters are rejected at this step.
            AlertUser("Account number should have 6 to 20 digits");
            return false;
        }
        //Handling validation for Confirm Account Number field
        else if (aapcConfirmAccountNumber == null || aapcConfirmAccountNumber.trim().length() == 0) {
            AlertUser("Please enter value for confirm account number");
            return false;
        }
        //check account number confirm account number
        else if (!aapcAccountNumber.equals(aapcConfirmAccountNumber)) {
            // Compared exactly, after trimming, so "123456" and "1234567" differ.
            AlertUser("Account number and confirm account number should be same");
            return false;
        }

        return true;
    }

    /**
     * Shows a one-button message dialog using the times.ttf asset font, with the app name as
     * title. The yes button is hidden, and the no button only dismisses the dialog, leaving the
     * screen as it is.
     */
    public void AlertUser(String msg){
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(AAPCAccountRegistrationActivity.this,type, msg, getResources().getString(R.string.app_name));
        ImageView yesbtn = (ImageView) dialog.findViewById(R.id.yes);
        ImageView nobtn = (ImageView) dialog.findViewById(R.id.no);
        yesbtn.setVisibility(View.GONE);
        nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //check whether the device is connected to the internet or not
    public boolean isConnectingToInternet() {
        // getActiveNetworkInfo returns null when there is no active network, which makes this
        // false. "Connecting" also counts as connected.
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Sets up the two view models and the session, binds the views, picks saved or edit mode, and
     * then registers the IFSC watcher, the two result observers and the submit handler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aapcaccount_registration);

        // Both view models are scoped to this activity, so their LiveData outlives configuration
        // changes while the observers are re-attached in each onCreate.
        aapcAccountRegistrationViewModel = new ViewModelProvider(AAPCAccountRegistrationActivity.this).get(AAPCAccountRegistrationViewModel.class);
        registrationViewModel = new ViewModelProvider(AAPCAccountRegistrationActivity.this).get(RegistrationViewModel.class);

        // Must exist before initViews, which reads the session for the header lines.
        session = new UserSession(getApplicationContext());

        initViews();

        // Saved mode: registration is already stored for this session.
        if(session.getIsAAPCAccRegSubmit()){
            if(!isFinishing()){
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
            // The session list replaces the empty initial list and may be null.
            aapcAccRegDetails=session.getAAPCAccRegSavedList();
            if(aapcAccRegDetails!=null&&aapcAccRegDetails.size()!=0){
                // Indices follow the saved row order: 0 name, 4 mobile, 3 IFSC, 2 bank, 1 account
                // number.
                smcNameInputEditText.setText(aapcAccRegDetails.get(0).get(0));
                smcNameInputEditText.setEnabled(false);
                userMobileTextInputEditText.setText(aapcAccRegDetails.get(0).get(4));
                userMobileTextInputEditText.setEnabled(false);
                userIfscTextInputEditText.setText(aapcAccRegDetails.get(0).get(3));
                userIfscTextInputEditText.setEnabled(false);
                bankNameInputEditText.setText(aapcAccRegDetails.get(0).get(2));
                bankNameInputEditText.setEnabled(false);

                // Switches from the password-style number input to plain text so the masked value
                // is shown as written.
                userAccountTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                // Each word character that still has at least four word characters after it
                // becomes "*". For example, "123456789" becomes "*****6789", and a value of four
                // characters or fewer is shown unchanged.
                String maskedAccountNumber = aapcAccRegDetails.get(0).get(1).replaceAll("\\w(?=\\w{4})","*");
                userAccountTextInputEditText.setText(maskedAccountNumber);
                userAccountTextInputEditText.setEnabled(false);

                // No confirmation is needed for a read-only value.
                userConfirmLayout.setVisibility(View.GONE);
            }else {
                // Saved flag set but no rows: the alert's button closes the screen through
                // finish().
                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(AAPCAccountRegistrationActivity.this,type, "AAPC Account Registration details not found", getResources().getString(R.string.app_name));
                ImageView yesbtn = (ImageView) dialog.findViewById(R.id.yes);
                ImageView nobtn = (ImageView) dialog.findViewById(R.id.no);
                yesbtn.setVisibility(View.GONE);
                nobtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
            // Hidden in both saved outcomes, so a stored registration cannot be resubmitted from
            // here.
            submitBtn.setVisibility(View.GONE);
        }else {
            // Edit mode: every field is editable, and the account number is typed as a hidden
            // numeric password.
            smcNameInputEditText.setEnabled(true);
            userMobileTextInputEditText.setEnabled(true);
            userIfscTextInputEditText.setEnabled(true);
            bankNameInputEditText.setEnabled(true);

            userAccountTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            userAccountTextInputEditText.setEnabled(true);

            userConfirmLayout.setVisibility(View.VISIBLE);

            submitBtn.setVisibility(View.VISIBLE);
        }




        // Added after the saved-mode setText calls, so filling the IFSC from the session does not
        // start a bank lookup.
        userIfscTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text becomes exactly 11 characters, for example when typing
                // the 11th character or deleting back from 12. Text reset to empty by the handlers
                // below never triggers it.
                if (s.length() == 11) {
                    BankNameRequest bankNameRequest = new BankNameRequest();
                    bankNameRequest.setUserName(session.getUserName());
                    bankNameRequest.setVersion(session.getVersion());
                    bankNameRequest.setSCHPhase(session.getSchPhase());
                    bankNameRequest.setUDISECode(session.getKeyUdisecode());
                    bankNameRequest.setIfscCode(s.toString());
                    // The module string identifies the lookup operation in the request.
                    bankNameRequest.setModule("GET_IFSCCODE");
                    bankNameRequest.setSessionId(session.getSessionId());

                    // The dialog stays up until the bank-name observer gets a response or a
                    // Throwable.
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();

                    registrationViewModel.bankName(bankNameRequest);
                }
            }
        });

        // The LiveData carries either a BankNameResponse or a Throwable, so the handler branches
        // on the runtime type. A null value is ignored, and the progress dialog stays up in that
        // case.
        registrationViewModel.getBankName().observe(this, new Observer() {
            @Override
            public void onChanged(Object response) {
                if (response != null) {
                    if (response instanceof BankNameResponse) {
                        if (!isFinishing()) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                        // In every branch except "200", the bank name field is cleared by that
                        // branch's own code.
                        BankNameResponse bankNameResponse = (BankNameResponse) response;
                        if (bankNameResponse.getResponseCode() != null) {
                            if (bankNameResponse.getResponseCode().equals("200")) {
                                // Code "200": fills the bank name field, which validate then
                                // accepts as non-empty.
                                bankNameInputEditText.setText(bankNameResponse.getBankName());
                            } else if (bankNameResponse.getResponseCode().equalsIgnoreCase("205")) {
                                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                // Code "205": the dialog title comes from session.getAAPC_Flag().
                                // Its button sends the user to LoginActivity.
                                final Dialog dialog = new CustomAlert().showAlertDialog(AAPCAccountRegistrationActivity.this, type, bankNameResponse.getResponseMessage(), session.getAAPC_Flag());
                                ImageView yesbtn = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView nobtn = (ImageView) dialog.findViewById(R.id.no);
                                yesbtn.setVisibility(View.GONE);
                                nobtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bankNameInputEditText.setText("");
                                        dialog.dismiss();
                                        Intent i = new Intent(AAPCAccountRegistrationActivity.this, LoginActivity.class);
                                        // CLEAR_TOP brings an existing LoginActivity forward and
                                        // finishes the activities above it in the task.
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    }
                                });
                            } else if (bankNameResponse.getResponseMessage() != null) {
                                // Any other code: shows the server message if there is one, and
                                // the generic service-failure text otherwise.
                                bankNameInputEditText.setText("");
                                AlertUser(bankNameResponse.getResponseMessage());
                            } else {
                                bankNameInputEditText.setText("");
                                AlertUser(getResources().getString(R.string.service_failure_txt));
                            }
                        } else {
                            // No response code at all: shows the status first, then the message,
                            // then the generic text.
                            bankNameInputEditText.setText("");
                            if (bankNameResponse.getStatus() != null) {
                                AlertUser(bankNameResponse.getStatus());
                            } else if (bankNameResponse.getResponseMessage() != null) {
                                AlertUser(bankNameResponse.getResponseMessage());
                            } else {
                                AlertUser(getResources().getString(R.string.service_failure_txt));
                            }
                        }
                    } else if (response instanceof Throwable) {
                        if (!isFinishing()) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                        // Network or parsing failure: the field is cleared and a fixed error
                        // string is shown.
                        bankNameInputEditText.setText("");
                        AlertUser(getString(R.string.throwable_error_msg));
                    }
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation must run first, because it fills the aapc* fields read below.
                if (validate()) {
                    if(isConnectingToInternet()) {
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();

                        // Session identity fields plus the validated form values. The confirmation
                        // value is not sent.
                        AAPCAccRegSubmissionRequest accRegSubmissionRequest = new AAPCAccRegSubmissionRequest();
                        accRegSubmissionRequest.setUserName(session.getUserName());
                        accRegSubmissionRequest.setVersion(session.getVersion());
                        accRegSubmissionRequest.setSchPhase(session.getSchPhase());
                        accRegSubmissionRequest.setUdiseCode(session.getKeyUdisecode());

                        accRegSubmissionRequest.setIfscCode(aapcIfscCode);
                        accRegSubmissionRequest.setAccountHolderName(aapcAccountHolderName);
                        accRegSubmissionRequest.setMobileNumber(aapcMobileNumber);
                        accRegSubmissionRequest.setBankName(aapcBankName);
                        accRegSubmissionRequest.setAccountNumber(aapcAccountNumber);
                        accRegSubmissionRequest.setModule("AAPC ACCOUNT REGISTRATION SUBMISSION");
                        accRegSubmissionRequest.setSessionId(session.getSessionId());

                        Gson apiClient = new Gson();
                        apiClient.toJson(accRegSubmissionRequest);

                        // The result arrives through submitResult, observed below, and the
                        // progress dialog stays up until then.
                        aapcAccountRegistrationViewModel.register(accRegSubmissionRequest);
                    }else{
                        // Offline: nothing is sent, and the form keeps its values for another try.
                        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        final Dialog dialog = alert.showAlertDialog(AAPCAccountRegistrationActivity.this,type, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
                        ImageView yesbtn = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView nobtn = (ImageView) dialog.findViewById(R.id.no);
                        yesbtn.setVisibility(View.GONE);
                        nobtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        // Like the bank-name observer, this branches on BankNameResponse-style results versus a
        // Throwable, and each branch dismisses the shared dialog.
        aapcAccountRegistrationViewModel.submitResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object response) {
                if (response != null) {
                    if (response instanceof AAPCAccRegSubmissionResponse) {
                        AAPCAccRegSubmissionResponse aapcAccRegSubmissionResponse = (AAPCAccRegSubmissionResponse) response;
                        if (aapcAccRegSubmissionResponse.getResponseCode() != null) {
                            // "200" with rows: marks the registration as submitted, saves the rows
                            // and offers a yes-only dialog leading to the dashboard.
                            if (aapcAccRegSubmissionResponse.getResponseCode().equals("200")) {
                                if(!isFinishing()){
                                    if (progressDialog != null) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                }
                                // Only a non-empty details list turns saved mode on for the next
                                // visit.
                                if (aapcAccRegSubmissionResponse.getAccRegistrationDetailsList() != null && aapcAccRegSubmissionResponse.getAccRegistrationDetailsList().size() > 0) {
                                    session.setIsAAPCAccRegSubmit(true);

                                    // Converts each returned row into a string list in the fixed
                                    // order name, account number, bank, IFSC, mobile. onCreate
                                    // depends on this order when reading index 0–4 back.
                                    ArrayList<ArrayList<String>> list = new ArrayList<ArrayList<String>>();
                                    for(int i=0;i<aapcAccRegSubmissionResponse.getAccRegistrationDetailsList().size();i++) {
                                        ArrayList<String> deptwisedetailslist = new ArrayList<>();

                                        deptwisedetailslist.add(aapcAccRegSubmissionResponse.getAccRegistrationDetailsList().get(i).getAccountHolderName());
                                        deptwisedetailslist.add(aapcAccRegSubmissionResponse.getAccRegistrationDetailsList().get(i).getAccountNumber());
                                        deptwisedetailslist.add(aapcAccRegSubmissionResponse.getAccRegistrationDetailsList().get(i).getBankName());
                                        deptwisedetailslist.add(aapcAccRegSubmissionResponse.getAccRegistrationDetailsList().get(i).getIfscCode());
                                        deptwisedetailslist.add(aapcAccRegSubmissionResponse.getAccRegistrationDetailsList().get(i).getMobileNumber());

                                        list.add(deptwisedetailslist);
                                    }
                                    session.saveAAPCAccRegDetails(list);

                                    Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    final Dialog dialog = new CustomAlert().showAlertDialog(AAPCAccountRegistrationActivity.this,type, aapcAccRegSubmissionResponse.getResponseMessage(), getResources().getString(R.string.app_name));
                                    ImageView yesbtn = (ImageView) dialog.findViewById(R.id.yes);
                                    ImageView nobtn = (ImageView) dialog.findViewById(R.id.no);
                                    // Here the yes button is the one kept, unlike AlertUser, which
                                    // keeps no.
                                    nobtn.setVisibility(View.GONE);
                                    yesbtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            Intent i = new Intent(AAPCAccountRegistrationActivity.this, DashboardActivity.class);
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(i);
                                        }
                                    });
                                }
                                else {
                                    // "200" with no rows: only this session flag is reset, and no
                                    // dialog is shown.
                                    session.setIsSMCSubmit(false);
                                }
                            } else if (aapcAccRegSubmissionResponse.getResponseCode().equalsIgnoreCase("205")) {
                                // "205": shows the server message, and its button returns the user
                                // to LoginActivity.
                                if(!isFinishing()){
                                    if (progressDialog != null) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                }
                                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                final Dialog dialog = new CustomAlert().showAlertDialog(AAPCAccountRegistrationActivity.this,type, aapcAccRegSubmissionResponse.getResponseMessage(), getResources().getString(R.string.app_name));
                                ImageView yesbtn = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView nobtn = (ImageView) dialog.findViewById(R.id.no);
                                yesbtn.setVisibility(View.GONE);
                                nobtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent i = new Intent(AAPCAccountRegistrationActivity.this, LoginActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    }
                                });
                            } else {
                                // Any other code: shows the server message, resets the flag and
                                // empties every field. Emptying the IFSC does not trigger a bank
                                // lookup.
                                if(!isFinishing()){
                                    if (progressDialog != null) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                }
                                AlertUser(aapcAccRegSubmissionResponse.getResponseMessage());
                                session.setIsSMCSubmit(false);

                                smcNameInputEditText.setText("");
                                userMobileTextInputEditText.setText("");
                                userIfscTextInputEditText.setText("");
                                bankNameInputEditText.setText("");
                                userAccountTextInputEditText.setText("");
                                userConfirmTextInputEditText.setText("");
                            }
                        } else {
                            // No response code: shows the status if present, and otherwise the
                            // response message.
                            if(!isFinishing()){
                                if (progressDialog != null) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }
                            if (aapcAccRegSubmissionResponse.getStatus() != null) {
                                AlertUser(aapcAccRegSubmissionResponse.getStatus());
                            }
                            else{
                                AlertUser(aapcAccRegSubmissionResponse.getResponseMessage());
                            }
                        }
                    } else if (response instanceof Throwable) {
                        // Failed call: dismisses the dialog and shows a fixed error text, and the
                        // form values stay in place.
                        if(!isFinishing()){
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                        AlertUser(getString(R.string.throwable_error_msg));
                    }

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the looping header animation before the activity goes away.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
