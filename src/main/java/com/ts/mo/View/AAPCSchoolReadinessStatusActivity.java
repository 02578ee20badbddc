/*
 * Shows a screen where a school user reports three yes/no readiness components (miveVex, dual desk
 * and green chalk board), prefilled and locked according to flags the server returns. initViews
 * binds the widgets, fills user and school details from UserSession, starts a looping animation of
 * those details and requests the current status through AAPCSchoolReadinessStatusViewModel.
 * onCreate then wires the radio listeners and the submit button. The fetch and submit observers
 * share the progress dialog and the Y/N answer fields, so a fetched answer becomes the submitted
 * one unless the user changes it. Code 200 applies or confirms the data, 205 sends the user to
 * LoginActivity, and any other code or a Throwable shows a message.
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
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;

import com.ts.mo.R;
import com.ts.mo.Model.AAPCSchoolReadinessFetchingReq;
import com.ts.mo.Model.AAPCSchoolReadinessFetchingRes;
import com.ts.mo.Model.AAPCSchoolReadinessSubmissionReq;
import com.ts.mo.Model.AapcCommitteeRegSubResponse;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.AAPCSchoolReadinessStatusViewModel;

import java.util.ArrayList;

public class AAPCSchoolReadinessStatusActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * One non-cancellable dialog is shared by the fetch and the submit call. Each response branch
     * in the two observers dismisses it unless the activity is finishing.
     */
    private ProgressDialog progressDialog;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private UserSession session;
private RadioButton miveVexYes,miveVexNo,dualDeskYes,dualDeskNo,greenChalkYes,greenChalkNo;
private Button submit;
private RadioGroup miveVexRg,dualDeskRg,greenChalkRg;
private AAPCSchoolReadinessStatusViewModel viewModel;
    private ImageView detailsIcon;
    private AnimatorSet detailsAnimatorSet;
/**
 * Answer fields hold "Y", "N" or "", and "" means not answered, which validate rejects. The fetch
 * response sets the three editable flags: "Y" locks a component with its fetched answer, "E" keeps
 * it editable and prefilled, and "N" keeps it editable but clears the fetched answer. An empty
 * flag leaves the fetched answer in place without prefilling or enabling anything.
 */
private String miveVexVal="",greenChalkVal="",dualDeskVal="",isCivilWorkEditable="",isGreenChalkEditable="",isDualDeskEditable="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aapcschool_readiness_status);


        // initViews must run first, because it assigns the radio groups, buttons and viewModel
        // that the listeners and observer below dereference.
        initViews();

        // Each group listener reads its Yes button rather than checkedId, so any check that is not
        // Yes records "N". If the fetch result arrives after these listeners are set, the
        // setChecked calls in the fetch observer trigger them too and write back the same letter.
        miveVexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (miveVexYes.isChecked()) {
                    miveVexVal = "Y";
                }
                else {
                    miveVexVal = "N";
                }
            }
        });

        // Same Y/N mapping as above, here for the dual desk answer.
        dualDeskRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (dualDeskYes.isChecked()) {
                    dualDeskVal = "Y";
                }
                else {
                    dualDeskVal = "N";
                }
            }
        });
        // Same Y/N mapping, here for the green chalk board answer.
        greenChalkRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (greenChalkYes.isChecked()) {
                    greenChalkVal = "Y";
                }
                else {
                    greenChalkVal = "N";
                }
            }
        });
        // The submission only goes out when validate finds all three answers set. Otherwise
        // validate has already shown the alert for the first missing one.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validate()){



                    hitSubmitService();
                }
            }
        });
        // Receives the submit outcome as a plain Object, either an AapcCommitteeRegSubResponse or
        // a Throwable; other types and null fall through both instanceof checks untouched.
        viewModel.getSchoolReadinessSubmissionResponse().observe(this, new Observer() {
            @Override
            public void onChanged(final Object result) {
                if (result != null) {
                    if(result instanceof AapcCommitteeRegSubResponse){

                        AapcCommitteeRegSubResponse response=(AapcCommitteeRegSubResponse)result;
                        // The code is compared as a null-guarded, case-insensitive string, so a
                        // missing code falls through to the generic branch.
                        if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("200")) {

                            // Dismissal is skipped while the activity is finishing; the same guard
                            // repeats in every branch below.
                            if (!isFinishing()) {
                                if (progressDialog != null) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }






                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alertDialogObj = new CustomAlert();
                            // The success dialog hides its "no" button, so "yes" is the only way
                            // out, and it returns to DashboardActivity.
                            final Dialog dialog = alertDialogObj.showAlertDialog(AAPCSchoolReadinessStatusActivity.this, font, response.getResponseMessage(), getResources().getString(R.string.app_name));
                            android.widget.ImageView okOfDailog = (android.widget.ImageView) dialog.findViewById(R.id.yes);
                            android.widget.ImageView noOfDailog = (android.widget.ImageView) dialog.findViewById(R.id.no);
                            noOfDailog.setVisibility(View.GONE);
                            okOfDailog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                    Intent goToPage = new Intent(AAPCSchoolReadinessStatusActivity.this, DashboardActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an
                                    // existing DashboardActivity in the task, this screen
                                    // included, instead of stacking a new copy on top.
                                    goToPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(goToPage);

                                }
                            });







                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("205")) {

                            if (!isFinishing()) {
                                if (progressDialog != null) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alertDialogObj = new CustomAlert();
                            // For code 205 only the "no" button stays visible, and it leads to
                            // LoginActivity, again clearing the activities above it.
                            final Dialog dialog = alertDialogObj.showAlertDialog(AAPCSchoolReadinessStatusActivity.this, font, response.getResponseMessage(), getResources().getString(R.string.app_name));
                            android.widget.ImageView okOfDailog = (android.widget.ImageView) dialog.findViewById(R.id.yes);
                            android.widget.ImageView noOfDailog = (android.widget.ImageView) dialog.findViewById(R.id.no);
                            okOfDailog.setVisibility(View.GONE);
                            noOfDailog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent goToPage = new Intent(AAPCSchoolReadinessStatusActivity.this, LoginActivity.class);
                                    goToPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(goToPage);


                                }
                            });


                        } else {
                            if (!isFinishing()) {
                                if (progressDialog != null) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }

                            // The message falls back in order: responseMessage, then status, then
                            // a composed text with the raw code. In the last case responseMessage
                            // is null, so the text ends with "Response message:null".
                            if (response.getResponseMessage() != null) {
                                AlertUser(response.getResponseMessage());

                            } else if (response.getStatus() != null) {
                                AlertUser(response.getStatus());
                            } else {
                                AlertUser("Unable to receive proper response from server. Response Code:" + response.getResponseCode() + ",Response message:" + response.getResponseMessage());
                            }

                        }


                    }
                    else if(result instanceof Throwable){
                        // A Throwable means the call itself failed. The same dialog cleanup runs,
                        // then a generic error string from resources is shown.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    }
                }}});
    }


    /**
     * Shows msg in the CustomAlert dialog with the app name as title and the times.ttf asset font.
     * Only the "no" button is shown, and it just dismisses, leaving the user on this screen.
     * Validation messages and server errors both use it.
     */
    public void AlertUser(String msg) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

        CustomAlert alertDialogObj = new CustomAlert();
        final Dialog dialog= alertDialogObj.showAlertDialog(AAPCSchoolReadinessStatusActivity.this, font,msg,getResources().getString(R.string.app_name));
        android.widget.ImageView okOfDailog = (android.widget.ImageView) dialog.findViewById(R.id.yes);
        android.widget.ImageView noOfDailog = (android.widget.ImageView) dialog.findViewById(R.id.no);
        okOfDailog.setVisibility(View.GONE);
        noOfDailog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    private void initViews()
    {

        // Each id must exist in activity_aapcschool_readiness_status, since every result is cast
        // and later used without a null check.
        miveVexRg=(RadioGroup)findViewById(R.id.miveVexRG);
        dualDeskRg=(RadioGroup)findViewById(R.id.dualDeskRg) ;
        greenChalkRg=(RadioGroup)findViewById(R.id.greenChalkRg);
        miveVexYes=(RadioButton)findViewById(R.id.miveVexYes);
        miveVexNo=(RadioButton)findViewById(R.id.miveVexNo);
        dualDeskYes=(RadioButton)findViewById(R.id.dualDeskYes);
        dualDeskNo=(RadioButton)findViewById(R.id.dualDeskNo);
        greenChalkYes=(RadioButton)findViewById(R.id.greenChalkYes);
        greenChalkNo=(RadioButton)findViewById(R.id.greenChalkNo);
        submit=(Button)findViewById(R.id.btn_submit);

        detailsIcon = (ImageView) findViewById(R.id.details_icon);

        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        // UserSession supplies both the header text and the identity fields sent with every
        // request from this screen.
        session=new UserSession(AAPCSchoolReadinessStatusActivity.this);
        // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
        // configuration changes, and its LiveData hands its latest value to a newly registered
        // observer.
        viewModel = ViewModelProviders.of(this).get(AAPCSchoolReadinessStatusViewModel.class);
        // The dialog is built here because fetchSchoolReadinessData, called a few lines below,
        // shows it straight away.
        progressDialog=new ProgressDialog(AAPCSchoolReadinessStatusActivity.this);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Role and school name are only written when non-null. User ID and school ID are always
        // written, so a null value there shows as the text "null".
        first_detail.setText("User ID : "+session.getUserName());
        if(session.getRole()!=null){
            second_detail.setText("Role : "+session.getRole());
        }
        third_detail.setText("School ID : "+session.getKeyUdisecode());
        if(session.getSchoolName()!=null){
            fourth_detail.setText("School Name : "+session.getSchoolName());
        }

        // Starts the header animation and sends the status request; the observer registered next
        // handles the reply.
        beginDetailsAnimation();
        fetchSchoolReadinessData();

        // On code 200 this observer copies the three answers and three flags from the response. It
        // then applies the flags to clear, prefill, enable or lock each component.
        viewModel.getSchoolReadinessFetchResponse().observe(this, new Observer() {
            @Override
            public void onChanged(final Object result) {
                if (result != null) {
                    if(result instanceof AAPCSchoolReadinessFetchingRes){

                        AAPCSchoolReadinessFetchingRes res=(AAPCSchoolReadinessFetchingRes)result;
                        if (res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {

                            if (!isFinishing()) {
                                if (progressDialog != null) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }

                            // Each value and flag copied here goes through equalsIgnoreCase below,
                            // so they are expected as non-null strings.
                            miveVexVal=res.getMiveVexCompletedVal();
                            dualDeskVal=res.getDualDeskSupplyValue();
                            greenChalkVal=res.getGreenChalkBoardSupplyValue();
                            isDualDeskEditable=res.getIsDualDeskSupplyEditable();
                            isGreenChalkEditable=res.getIsGreenChalkBoardSupplyEditable();
                            isCivilWorkEditable=res.getIsMiveVexCompletedEditable();

                            // An "N" flag discards the fetched answer, so the user must pick again
                            // before validate passes. Example: flag "N" with fetched "Y" leaves
                            // miveVexVal as "" and no button checked.
                            if(isCivilWorkEditable.equalsIgnoreCase("N")){
                                miveVexVal="";
                            }
                            if(isGreenChalkEditable.equalsIgnoreCase("N")){
                                greenChalkVal="";
                            }
                            if(isDualDeskEditable.equalsIgnoreCase("N")){
                                dualDeskVal="";
                            }

                            // Prefill happens only for "Y" or "E" flags, and only when the fetched
                            // answer is Y or N in any case. Any other value leaves both buttons
                            // unchecked while the field keeps the raw value, which validate
                            // accepts because it only rejects "".
                            if(!isCivilWorkEditable.equalsIgnoreCase("")){
                                if((isCivilWorkEditable.equalsIgnoreCase("Y"))||isCivilWorkEditable.equalsIgnoreCase("E")){
                                    if(!miveVexVal.equalsIgnoreCase("")){
                                        if(miveVexVal.equalsIgnoreCase("Y")){
                                            miveVexYes.setChecked(true);
                                        }else if(miveVexVal.equalsIgnoreCase("N")){
                                            miveVexNo.setChecked(true);
                                        }
                                    }

                                }



                            }
                            // Same prefill rule, here for the green chalk board component.
                            if(!isGreenChalkEditable.equalsIgnoreCase(""))
                            {if((isGreenChalkEditable.equalsIgnoreCase("Y"))||isGreenChalkEditable.equalsIgnoreCase("E")){
                                if(!greenChalkVal.equalsIgnoreCase("")){
                                    if(greenChalkVal.equalsIgnoreCase("Y")){
                                        greenChalkYes.setChecked(true);
                                    }else if(greenChalkVal.equalsIgnoreCase("N")){
                                        greenChalkNo.setChecked(true);
                                    }
                                }
                            }}

                            // Same prefill rule, here for the dual desk component.
                            if(!isDualDeskEditable.equalsIgnoreCase("")){

                                if((isDualDeskEditable.equalsIgnoreCase("Y"))||isDualDeskEditable.equalsIgnoreCase("E")){
                                    if(!dualDeskVal.equalsIgnoreCase("")){
                                        if(dualDeskVal.equalsIgnoreCase("Y")) {
                                            dualDeskYes.setChecked(true);
                                        }else if(dualDeskVal.equalsIgnoreCase("N")){
                                            dualDeskNo.setChecked(true);
                                        }
                                    }

                                }

                            }
                            // "E" and "N" keep a component editable, "Y" locks its answer
                            if(!isCivilWorkEditable.equalsIgnoreCase("")){
                                // Locking disables the two buttons themselves rather than the
                                // group. The answer field keeps its fetched letter and is still
                                // sent on submit.
                                if(isCivilWorkEditable.equalsIgnoreCase("E")| isCivilWorkEditable.equalsIgnoreCase("N")){
                                    miveVexRg.setEnabled(true);
                                }
                                else if(isCivilWorkEditable.equalsIgnoreCase("Y")){
                                    miveVexYes.setEnabled(false);
                                    miveVexNo.setEnabled(false);
                                }
                            }
                            // Same enable or lock handling, here for the green chalk board.
                            if(!isGreenChalkEditable.equalsIgnoreCase("")){
                                if((isGreenChalkEditable.equalsIgnoreCase("E"))|isGreenChalkEditable.equalsIgnoreCase("N")){
                                    greenChalkRg.setEnabled(true);
                                }
                                else if(isGreenChalkEditable.equalsIgnoreCase("Y")){
                                    greenChalkYes.setEnabled(false);
                                    greenChalkNo.setEnabled(false);
                                }
                            }

                            // Same enable or lock handling, here for the dual desk.
                            if(!isDualDeskEditable.equalsIgnoreCase("")){
                                if((isDualDeskEditable.equalsIgnoreCase("E"))||isDualDeskEditable.equalsIgnoreCase("N")){
                                    dualDeskRg.setEnabled(true);
                                }
                                else if(isDualDeskEditable.equalsIgnoreCase("Y")){
                                    dualDeskYes.setEnabled(false);
                                    dualDeskNo.setEnabled(false);
                                }
                            }

                            // nothing left to submit once every component is locked
                            if(isDualDeskEditable.equalsIgnoreCase("Y")&&isGreenChalkEditable.equalsIgnoreCase("Y")&&isCivilWorkEditable.equalsIgnoreCase("Y")){
                                // If any flag is not "Y", the button stays, and the locked answers
                                // are submitted together with the edited ones.
                                submit.setVisibility(View.GONE);
                            }


                        } else if (res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {

                            // Code 205 on the fetch is handled the same way as on submit: only
                            // "no" shows, and it goes to LoginActivity.
                            if (!isFinishing()) {
                                if (progressDialog != null) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alertDialogObj = new CustomAlert();
                            final Dialog dialog = alertDialogObj.showAlertDialog(AAPCSchoolReadinessStatusActivity.this, font, res.getResponseMessage(), getResources().getString(R.string.app_name));
                            android.widget.ImageView okOfDailog = (android.widget.ImageView) dialog.findViewById(R.id.yes);
                            android.widget.ImageView noOfDailog = (android.widget.ImageView) dialog.findViewById(R.id.no);
                            okOfDailog.setVisibility(View.GONE);
                            noOfDailog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent goToPage = new Intent(AAPCSchoolReadinessStatusActivity.this, LoginActivity.class);
                                    goToPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(goToPage);


                                }
                            });


                        } else {
                            if (!isFinishing()) {
                                if (progressDialog != null) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }

                            // Same message fallback order as the submit observer: responseMessage,
                            // then status, then the composed text.
                            if (res.getResponseMessage() != null) {
                                AlertUser(res.getResponseMessage());

                            } else if (res.getStatus() != null) {
                                AlertUser(res.getStatus());
                            } else {
                                AlertUser("Unable to receive proper response from server. Response Code:" + res.getResponseCode() + ",Response message:" + res.getResponseMessage());
                            }

                        }


                    }
                    else if(result instanceof Throwable){

                        // A failed fetch leaves the answers at "", so submitting still needs all
                        // three choices from the user.
                        if (!isFinishing()) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }

                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    }
                }
            }
        });


    }

    /**
     * Shows the progress dialog and asks the view model for the current status. The request
     * carries user, version, phase and session taken from UserSession, and its module string
     * differs from the one hitSubmitService sends.
     */
    private void fetchSchoolReadinessData() {
        progressDialog.show();

        AAPCSchoolReadinessFetchingReq req=new AAPCSchoolReadinessFetchingReq();
        req.setUserId(session.getUserName());
        req.setVersion(session.getVersion());
        req.setModule("GET SCHOOL READINESS COMPONENTS STATUS");
        req.setSchPhase(session.getSchPhase());
        req.setSessionId(session.getSessionId());

        Gson client = new Gson();
        client.toJson(req);

        viewModel.fetchSchoolReadiness(req);


    }

    /**
     * Sends the three current answer fields with the same identity fields as the fetch. The only
     * caller runs validate first, so none of them is "" here.
     */
    private void hitSubmitService() {

        progressDialog.show();
        AAPCSchoolReadinessSubmissionReq req=new AAPCSchoolReadinessSubmissionReq();
        req.setUserId(session.getUserName());
        req.setVersion(session.getVersion());
        req.setModule("SUBMIT SCHOOL READINESS COMPONENTS STATUS");
        req.setSchPhase(session.getSchPhase());
        req.setSessionId(session.getSessionId());

        req.setMiveVexCompletedVal(miveVexVal);
        req.setDualDeskSupplyVal(dualDeskVal);
        req.setGreenChalkBoardVal(greenChalkVal);


        Gson client = new Gson();
        client.toJson(req);

        viewModel.submitSchoolReadiness(req);



    }
    /**
     * The checks run in a fixed order and stop at the first empty answer, so each tap shows at
     * most one alert. Example: with miveVex and green chalk both empty, only the civil works
     * message appears.
     */
    private boolean validate(){

        if(miveVexVal.equalsIgnoreCase("")){
            AlertUser("Please select Yes/No option for Civil Works are Completed");
            return false;
        }else if(dualDeskVal.equalsIgnoreCase("")){
            AlertUser("Please select Yes/No option for Dual Desk Supply");
            return false;
        }else if(greenChalkVal.equalsIgnoreCase("")){
            AlertUser("Please select Yes/No option for Green Chalk Board Supply");
            return false;
        }

        return true;
    }


    /**
     * Drives the header. The icon's frame animation plays, details two to four are revealed after
     * 3200, 6400 and 9600 ms, and the four details slide in and out in a looping AnimatorSet.
     */
    private void beginDetailsAnimation() {
        // The icon's background in the layout must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        final AnimationDrawable frameAnimation = (AnimationDrawable) detailsIcon.getBackground();

        AnimationHelper.startAndCreateHandler(frameAnimation).postDelayed(new Runnable() {

            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        },  3200);

        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread here, so the reveals run on the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        },  6400);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        },  9600);

        // Each detail rises from 100 px below into place over 1000 ms. Its out animator then waits
        // 1000 ms and moves it 100 px up over 1000 ms, so one detail's in, pause and out take 3000
        // ms when played in order.
        ObjectAnimator moveIn1stDetailAnimation = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        moveIn1stDetailAnimation.setDuration(1000);

        ObjectAnimator moveOut1stDetailAnimation = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        moveOut1stDetailAnimation.setDuration(1000);
        moveOut1stDetailAnimation.setStartDelay(1000);

        ObjectAnimator moveIn2ndDetailAnimation = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        moveIn2ndDetailAnimation.setDuration(1000);

        ObjectAnimator moveOut2ndDetailAnimation = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        moveOut2ndDetailAnimation.setDuration(1000);
        moveOut2ndDetailAnimation.setStartDelay(1000);

        ObjectAnimator moveIn3rdDetailAnimation = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        moveIn3rdDetailAnimation.setDuration(1000);

        ObjectAnimator moveOut3rdDetailAnimation = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        moveOut3rdDetailAnimation.setDuration(1000);
        moveOut3rdDetailAnimation.setStartDelay(1000);

        ObjectAnimator moveIn4thDetailAnimation = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        moveIn4thDetailAnimation.setDuration(1000);

        ObjectAnimator moveOut4thDetailAnimation = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));

        // The fourth detail's out animator gets its timing through UiHelpers.setupAnimatorTiming
        // with the same 1000 and 1000 values, and the call returns the list the other animators
        // join.
        ArrayList<Animator> animatorList = UiHelpers.setupAnimatorTiming(moveOut4thDetailAnimation, 1000, 1000);

        AnimationHelper.addAnimators(animatorList, moveIn1stDetailAnimation, moveOut1stDetailAnimation, moveIn2ndDetailAnimation, moveOut2ndDetailAnimation);

        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(animatorList, moveIn3rdDetailAnimation, moveOut3rdDetailAnimation,
                moveIn4thDetailAnimation, moveOut4thDetailAnimation);

        // playSequentially runs the animators one after another in list order, and each start
        // delay counts inside that sequence.
        mAnimationSet.playSequentially(animatorList);
        // restart the sequence so the details keep cycling
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });


        // The set is kept in a field so onDestroy can pass it to UiHelpers.stopLooping.
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    @Override
    protected void onDestroy() {
        // The loop is stopped before the activity goes, because the end listener would otherwise
        // start the set again each time it finishes.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
    }
