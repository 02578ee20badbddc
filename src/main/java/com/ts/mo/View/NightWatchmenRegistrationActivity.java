/*
 * Collects a night watchman's name, bank details, mobile and Aadhaar numbers and joining date,
 * then sends them through WatchmenRegistrationViewModel to register or update the record. onCreate
 * builds the views and fills them from Intent extras when the record already exists. It then wires
 * the listeners: an 11-character IFSC entry triggers a bank-name lookup, and Submit runs
 * validate(), asks for confirmation and calls hitWatchmanSubmitService(). Results arrive through
 * two LiveData observers that dismiss the shared progress dialog and show CustomAlert dialogs;
 * code "205" leads to LoginActivity and a successful submission to DashboardActivity. A looping
 * header animation cycles the session's user, role, school ID and school name, and onResume blocks
 * the screen whenever the developer options check returns false.
 */
package com.ts.mo.View;

import app.text.AnimationHelper;
import app.text.UiHelpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import security.DeveloperOptionsChecker;

import com.ts.mo.Model.BankNameRequest;
import com.ts.mo.Model.BankNameResponse;
import com.ts.mo.Model.WatchmenData;
import com.ts.mo.Model.WatchmenSubmissionRequest;
import com.ts.mo.Model.WatchmenSubmissionResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.WatchmenRegistrationViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class NightWatchmenRegistrationActivity extends AppCompatActivity {
    private Button btnSubmit;
    /**
     * Filled only by validate() once every check passes. hitWatchmanSubmitService() reads
     * watchmanName, bankName and ifscCode from here, so validate() must run before each submission
     * to refresh them.
     */
    private String watchmanName, bankName, ifscCode, accountNumber, confirmAccountNumber;
    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private UserSession session;
    private RadioButton radioYes, radioNo;
    private ProgressDialog progressDialog;
    private WatchmenRegistrationViewModel watchmenRegistrationViewModel;
    /**
     * One dialog that onResume reuses for the developer options message, so repeated resumes
     * reconfigure and reshow the same instance rather than stacking new ones. It is created in
     * onCreate, before onResume can run.
     */
    public AlertDialog alert;
    private RadioGroup isTerminatedRG;
    private EditText watchmenNameEt, aadharNumEt, ifscCodeET, accountNumEt, confirmAccountNUmEt, mobileNumberEt;
    private TextView joiningDateTv, terminationDateTv, bankNameEt;
    private LinearLayout terminationDateLL;
    private SimpleDateFormat dateFormatter;
    /**
     * Empty for a new registration. onCreate copies the "swId" extra into it when the record is
     * already registered, and the value is sent unchanged with the submission request.
     */
    private String swId = "";
    /**
     * Shared by both date pickers. Each date handler writes the picked day into it and both
     * dialogs open on its fields, so picking a termination date also moves the day the joining
     * picker opens on, and the other way round.
     */
    private Calendar cal;
    private TextView watchmenNameTv, aadharNumTv, ifscCodeTV, bankNameTv, accountNumTv, confirmAccNumTv, isTerminatedTv;
    private LinearLayout isTerminatedLL;
    private ConnectivityManager connectivity;

    /**
     * Set by validate() on success, like the fields above. terminatedStatus instead comes from the
     * radio group and stays empty until a radio button is checked.
     */
    private String mobileNumber = "";
    private String aadharNumber = "";
    private String joiningDate = "";
    private String terminatedStatus = "";
    private String terminationDate = "";
    /**
     * joiningdateStr is set to the current time in initViews(). terminationDateStr is the lower
     * bound for the termination picker; while it is 0 the picker falls back to the start of year
     * 2000.
     */
    private long joiningdateStr = 0;
    private long terminationDateStr = 0;
    private ArrayList<WatchmenData> watchmenDataArrayList = new ArrayList<>();
    /**
     * Kept so onDestroy() can stop the endlessly restarting set that beginDetailsAnimation()
     * starts.
     */
    private AnimatorSet detailsAnimatorSet;

    /**
     * The layout must be set and session created before initViews(), because initViews() looks up
     * views and reads session values for the header texts. The ViewModel comes from
     * ViewModelProvider, so it is scoped to this activity and the observers below receive its
     * results.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_night_watchmen_registration);
        session = new UserSession(NightWatchmenRegistrationActivity.this);
        alert = new AlertDialog.Builder(this).create();
        watchmenRegistrationViewModel = new ViewModelProvider(this).get(WatchmenRegistrationViewModel.class);
        initViews();
        // The "Registered" extra is required: when it is absent, getStringExtra returns null and
        // this call throws. For "Y" in any case the form is prefilled for editing, and the account
        // number goes into both account fields so the confirmation check passes without retyping.
        if (getIntent().getStringExtra("Registered").equalsIgnoreCase("Y")) {
            swId = getIntent().getStringExtra("swId");
            watchmenNameEt.setText(getIntent().getStringExtra("watchmanName"));
            ifscCodeET.setText(getIntent().getStringExtra("ifscCode"));
            bankNameEt.setText(getIntent().getStringExtra("bankName"));
            accountNumEt.setText(getIntent().getStringExtra("accountNumber"));
            confirmAccountNUmEt.setText(getIntent().getStringExtra("accountNumber"));
            mobileNumberEt.setText(getIntent().getStringExtra("mobileNumber"));
            aadharNumEt.setText(getIntent().getStringExtra("aadharNumber"));
            joiningDateTv.setText(getIntent().getStringExtra("joiningDate"));
        }

        // Method references adapt the two private date handlers to the listener interface. Each
        // tap on a date view builds a fresh dialog in the matching show method.
        DatePickerDialog.OnDateSetListener joiningDatelistener = this::onJoiningDateSet;
        DatePickerDialog.OnDateSetListener terminationDatelistener = this::onTerminationDateSet;

        View.OnClickListener joiningDateOnClickListener = v -> showJoiningDatePicker(joiningDatelistener, v);
        View.OnClickListener terminationDateOnClickListener = v -> showTerminationDatePicker(terminationDatelistener, v);

        joiningDateTv.setOnClickListener(joiningDateOnClickListener);
        terminationDateTv.setOnClickListener(terminationDateOnClickListener);

        ifscCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The lookup runs only when the length is exactly 11. Any other length, including
                // deleting one character from a full code, clears the bank name, so validate()
                // cannot accept a bank name that belongs to an earlier code.
                if (s.length() == 11) {
                    if (isConnectingToInternet()) {
                        BankNameRequest bankNameRequest = new BankNameRequest();
                        bankNameRequest.setUserName(session.getUserName());
                        bankNameRequest.setVersion(session.getVersion());
                        bankNameRequest.setSCHPhase(session.getSchPhase());
                        bankNameRequest.setUDISECode(session.getKeyUdisecode());
                        bankNameRequest.setIfscCode(s.toString());
                        bankNameRequest.setModule("GET_IFSCCODE");
                        bankNameRequest.setSessionId(session.getSessionId());

                        // Shown before the request is made; the bank-name observer dismisses it
                        // when either a response or a Throwable arrives.
                        progressDialog.show();

                        watchmenRegistrationViewModel.bankName(bankNameRequest);

                    } else {
                        // Offline: nothing is sent, the bank name keeps its previous value, and a
                        // dialog with only the "no" button explains why.
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + "times.ttf");
                        CustomAlert alert = new CustomAlert();
                        final Dialog dialog = alert.showAlertDialog(NightWatchmenRegistrationActivity.this, tf, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    bankNameEt.setText("");
                }
            }
        });

        isTerminatedRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the radio buttons' checked state rather than checkedId. "Y" only records
                // the status, while "N" also hides the termination date row.
                if (radioYes.isChecked()) {
                    terminatedStatus = "Y";
                } else if (radioNo.isChecked()) {
                    terminatedStatus = "N";
                    terminationDateLL.setVisibility(View.GONE);
                }
            }
        });

        // The LiveData carries either a BankNameResponse or a Throwable, so the value is tested
        // with instanceof, and null values are ignored. Both branches dismiss the progress dialog
        // only when the activity isn't finishing and the dialog is showing.
        watchmenRegistrationViewModel.getBankName().observe(this, bankNameResponse -> {
            if (bankNameResponse != null) {
                if (bankNameResponse instanceof BankNameResponse) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    BankNameResponse response = (BankNameResponse) bankNameResponse;
                    // Code "200" fills the bank name. "205" shows a dialog whose only button opens
                    // LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, and any other code shows its
                    // message. Without a code, the status is shown if present, otherwise the
                    // message.
                    if (response.getResponseCode() != null) {
                        if (response.getResponseCode().equals("200")) {
                            bankNameEt.setText(response.getBankName());
                        } else if (response.getResponseCode().equalsIgnoreCase("205")) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + "times.ttf");
                            CustomAlert alert = new CustomAlert();
                            final Dialog dialog = alert.showAlertDialog(NightWatchmenRegistrationActivity.this, tf, response.getResponseMessage(), session.getAAPC_Flag());
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(NightWatchmenRegistrationActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            Alert(response.getResponseMessage());
                        }
                    } else if (response.getStatus() != null) {
                        Alert(response.getStatus());
                    } else {
                        Alert(response.getResponseMessage());
                    }
                } else if (bankNameResponse instanceof Throwable) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Alert(getString(R.string.throwable_error_msg));
                }
            }
        });

        // Nothing is sent unless validate() passes and the user taps "yes" in the confirmation
        // dialog. validate() also copies the form into the fields that the submit request reads.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + "times.ttf");
                    CustomAlert alert = new CustomAlert();
                    final Dialog dialog = alert.showAlertDialog(NightWatchmenRegistrationActivity.this, tf, "Do you want to submit?", session.getAAPC_Flag());
                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            dialog.dismiss();
                            hitWatchmanSubmitService();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // Unlike the bank-name observer, this one acts only on a WatchmenSubmissionResponse. Each
        // branch first dismisses the progress dialog shown by hitWatchmanSubmitService(), then
        // shows its own dialog.
        watchmenRegistrationViewModel.getsubmitWatchmanData().observe(this, watchmenSubmissionResponse -> {
            if (watchmenSubmissionResponse != null) {
                if (watchmenSubmissionResponse instanceof WatchmenSubmissionResponse) {
                    WatchmenSubmissionResponse response = (WatchmenSubmissionResponse) watchmenSubmissionResponse;
                    // Success shows the server message with only the "yes" button, which opens
                    // DashboardActivity with FLAG_ACTIVITY_CLEAR_TOP.
                    if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("200")) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + "times.ttf");
                        CustomAlert alert = new CustomAlert();
                        final Dialog dialog = alert.showAlertDialog(NightWatchmenRegistrationActivity.this, tf, response.getResponseMessage(), session.getAAPC_Flag());
                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                        no.setVisibility(View.GONE);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(NightWatchmenRegistrationActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("205")) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + "times.ttf");
                        CustomAlert alert = new CustomAlert();
                        final Dialog dialog = alert.showAlertDialog(NightWatchmenRegistrationActivity.this, tf, response.getResponseMessage(), session.getAAPC_Flag());
                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                        yes.setVisibility(View.GONE);
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(NightWatchmenRegistrationActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Falls back from the message to the status. In the last case the message
                        // is null, so the built text ends with "Response message:null" after the
                        // code.
                        if (response.getResponseMessage() != null) {
                            AlertUser(response.getResponseMessage());
                        } else if (response.getStatus() != null) {
                            AlertUser(response.getStatus());
                        } else {
                            AlertUser("Unable to receive proper response from server." + " Response Code:" + response.getResponseCode() + "," + "Response message:" + response.getResponseMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Cycles the four header texts. The icon's background must be an AnimationDrawable or the cast
     * throws. Each text slides in from 100 pixels below its place over 1000 ms, waits 1000 ms
     * through its start delay, then slides 100 pixels up over 1000 ms, so each in/out pair spans
     * 3000 ms. The visibility delays of 3200, 6400 and 9600 ms fall just after three, six and nine
     * seconds.
     */
    private void beginDetailsAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) detailsIcon.getBackground();
        AnimationHelper.startWithHandler(animationDrawable).postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);
        // A Handler built without arguments uses the current thread's Looper, here the main
        // thread, because this runs from onCreate through initViews().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 6400);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 9600);
        // All in animators run from +100 to 0 on TRANSLATION_Y and all out animators from 0 to
        // -100, so every text ends each pass above its place, ready to slide in again on the next
        // loop.
        ObjectAnimator objectAnimatorFirstIn = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        objectAnimatorFirstIn.setDuration(1000);
        ObjectAnimator objectAnimatorFirstOut = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        objectAnimatorFirstOut.setDuration(1000);
        objectAnimatorFirstOut.setStartDelay(1000);

        ObjectAnimator objectAnimatorSecondIn = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        objectAnimatorSecondIn.setDuration(1000);
        ObjectAnimator objectAnimatorSecondOut = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        objectAnimatorSecondOut.setDuration(1000);
        objectAnimatorSecondOut.setStartDelay(1000);

        ObjectAnimator objectAnimatorThirdIn = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        objectAnimatorThirdIn.setDuration(1000);
        ObjectAnimator objectAnimatorThirdOut = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        objectAnimatorThirdOut.setDuration(1000);
        objectAnimatorThirdOut.setStartDelay(1000);

        ObjectAnimator objectAnimatorFourthIn = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        objectAnimatorFourthIn.setDuration(1000);
        ObjectAnimator objectAnimatorFourthOut = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));

        // The fourth exit animator's timing is applied through UiHelpers, and the two helper calls
        // gather the eight animators into animatorList and the set.
        ArrayList<Animator> animatorList = UiHelpers.setupAnimatorTiming(objectAnimatorFourthOut, 1000, 1000);
        AnimationHelper.addAnimators(animatorList, objectAnimatorFirstIn, objectAnimatorFirstOut, objectAnimatorSecondIn, objectAnimatorSecondOut);
        AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(animatorList, objectAnimatorThirdIn, objectAnimatorThirdOut, objectAnimatorFourthIn, objectAnimatorFourthOut);
        // playSequentially starts each animator after the previous one ends, so start delays add
        // up instead of overlapping.
        mAnimationSet.playSequentially(animatorList);
        // Restarting from onAnimationEnd makes the cycle endless. The set is stored in
        // detailsAnimatorSet so that onDestroy() can stop it.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    /**
     * Builds the request from the fields validate() set, plus live view values: the account
     * number, joining date and termination date are read from their views here. The termination
     * date is whatever text its view holds, possibly empty. Any exception while building or
     * sending dismisses the progress dialog and shows a generic retry message; otherwise the
     * submission observer dismisses it.
     */
    private void hitWatchmanSubmitService() {
        try {
            if (isConnectingToInternet()) {
                progressDialog.show();
                WatchmenSubmissionRequest watchmenSubmissionRequest = new WatchmenSubmissionRequest();
                watchmenSubmissionRequest.setUserName(session.getUserName());
                watchmenSubmissionRequest.setVersion(session.getVersion());
                watchmenSubmissionRequest.setSchPhase(session.getSchPhase());
                watchmenSubmissionRequest.setModule("WATCHMEN DATA SUBMISSION");
                watchmenSubmissionRequest.setWatchmanName(watchmanName);
                watchmenSubmissionRequest.setMobileNumber(mobileNumber);
                watchmenSubmissionRequest.setAadharNumber(aadharNumber);
                watchmenSubmissionRequest.setIfscCode(ifscCode);
                watchmenSubmissionRequest.setBankName(bankName);
                // Taken from the view rather than the accountNumber field. After validate() both
                // hold the same trimmed text.
                watchmenSubmissionRequest.setAccountNumber(accountNumEt.getText().toString().trim());
                watchmenSubmissionRequest.setIsTerminated(terminatedStatus);
                watchmenSubmissionRequest.setJoiningDate(joiningDateTv.getText().toString().trim());
                watchmenSubmissionRequest.setTerminationDate(terminationDateTv.getText().toString().trim());
                watchmenSubmissionRequest.setSwId(swId);
                watchmenSubmissionRequest.setSessionId(session.getSessionId());
                watchmenRegistrationViewModel.submitWatchmenRegData(watchmenSubmissionRequest);
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + "times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(this, tf, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Order matters here. The header views are found and filled before beginDetailsAnimation(),
     * and cal, dateFormatter and progressDialog are created before any listener wired in onCreate
     * can use them. The role and school name lines are filled only when the session holds a value.
     */
    private void initViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        AnimationHelper.appendUserId(session, AnimationHelper.newBuilder("User ID : "), first_detail);
        if (session.getRole() != null) {
            AnimationHelper.appendRole(session, AnimationHelper.newBuilder("Role : "), second_detail);
        }
        UiHelpers.appendUdiseCode(session, AnimationHelper.newBuilder("School ID : "), third_detail);
        if (session.getSchoolName() != null) {
            UiHelpers.appendSchoolName(session, AnimationHelper.newBuilder("School Name : "), fourth_detail);
        }
        cal = Calendar.getInstance();
        // Both pickers' handlers format with this pattern, so picking day 5 of month index 2 shows
        // "05-03-" followed by the four-digit year; a fixed locale keeps the text independent of
        // device settings.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        joiningdateStr = cal.getTimeInMillis();

        beginDetailsAnimation();

        // Not cancelable by back or by an outside touch, so it stays until code dismisses it after
        // a response or a failure.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");

        watchmenNameEt = (EditText) findViewById(R.id.watchmenNameET);
        aadharNumEt = (EditText) findViewById(R.id.aadharNumET);
        ifscCodeET = (EditText) findViewById(R.id.ifscCodeET);
        bankNameEt = (TextView) findViewById(R.id.bankNameET);
        accountNumEt = (EditText) findViewById(R.id.accountNumET);
        confirmAccountNUmEt = (EditText) findViewById(R.id.confirmAccountNumET);
        joiningDateTv = (TextView) findViewById(R.id.joiningDateTv);
        terminationDateTv = (TextView) findViewById(R.id.terminationDateTv);
        isTerminatedRG = (RadioGroup) findViewById(R.id.radioGroup);
        radioYes = findViewById(R.id.yesRadio);
        radioNo = findViewById(R.id.noRadio);
        btnSubmit = findViewById(R.id.btn_submit);
        mobileNumberEt = (EditText) findViewById(R.id.mobileNumET);
        terminationDateLL = (LinearLayout) findViewById(R.id.terminationDateLL);
        isTerminatedLL = findViewById(R.id.isTerminatedLL);

        // Hides the whole terminated-status row at start; nothing in this activity shows it again.
        isTerminatedLL.setVisibility(View.GONE);

    }

    /**
     * DatePicker months are zero-based like Calendar's, so they pass straight to cal.set. The text
     * view, not cal, is what validate() and the request read.
     */
    private void onJoiningDateSet(DatePicker view, int year, int month, int day) {
        cal.set(year, month, day);
        joiningDateTv.setText(dateFormatter.format(cal.getTime()));
    }

    private void onTerminationDateSet(DatePicker view, int year, int month, int day) {
        cal.set(year, month, day);
        terminationDateTv.setText(dateFormatter.format(cal.getTime()));
    }

    // Every kind but 0 of DatePickerListener and DatePickerListener2.
    static void onTerminationDateSet(NightWatchmenRegistrationActivity activity, DatePicker view, int year, int month, int day) {
        activity.onTerminationDateSet(view, year, month, day);
    }

    void showJoiningDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, View v) {
        Calendar date = Calendar.getInstance();
        date.add(5, -(date.get(5) - 1));
        int month = date.get(2);
        if (month == 0) {
            date.add(2, 3);
        } else if (month == 1) {
            date.add(2, 2);
        } else if (month == 2) {
            date.add(2, 1);
        } else if (month == 3) {
            date.add(2, 0);
        } else if (month == 4) {
            date.add(2, -1);
        } else if (month == 5) {
            date.add(2, -2);
        } else if (month == 6) {
            date.add(2, -3);
        } else if (month == 7) {
            date.add(2, -4);
        } else if (month == 8) {
            date.add(2, -5);
        } else if (month == 9) {
            date.add(2, -6);
        } else if (month == 10) {
            date.add(2, -7);
        } else if (month == 11) {
            date.add(2, -8);
        } else {
            date.add(2, -9);
        }
        date.add(1, -1);
        // Field numbers 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the dialog opens
        // on cal's date, which is today until a date is picked.
        DatePickerDialog dialog = new DatePickerDialog(this, onDateSetListener, cal.get(1), cal.get(2), cal.get(5));
        dialog.setTitle("Date");
        // Future days can't be chosen; there is no lower bound for the joining date.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        dialog.show();
    }

    void showTerminationDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, View v) {
        Calendar date = Calendar.getInstance();
        date.add(5, -(date.get(5) - 1));
        int month = date.get(2);
        if (month == 0) {
            date.add(2, 3);
        } else if (month == 1) {
            date.add(2, 2);
        } else if (month == 2) {
            date.add(2, 1);
        } else if (month == 3) {
            date.add(2, 0);
        } else if (month == 4) {
            date.add(2, -1);
        } else if (month == 5) {
            date.add(2, -2);
        } else if (month == 6) {
            date.add(2, -3);
        } else if (month == 7) {
            date.add(2, -4);
        } else if (month == 8) {
            date.add(2, -5);
        } else if (month == 9) {
            date.add(2, -6);
        } else if (month == 10) {
            date.add(2, -7);
        } else if (month == 11) {
            date.add(2, -8);
        } else {
            date.add(2, -9);
        }
        date.add(1, -1);
        // Opens on the same shared cal as the joining picker, so it starts on the last date picked
        // in either dialog.
        DatePickerDialog dialog = new DatePickerDialog(this, onDateSetListener, cal.get(1), cal.get(2), cal.get(5));
        dialog.setTitle("Date");
        // While terminationDateStr is 0 the earliest selectable day is the first of year 2000;
        // otherwise that stored time is the minimum. The maximum is today in both cases.
        if (terminationDateStr == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(2000, 0, 1);
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        } else {
            dialog.getDatePicker().setMinDate(terminationDateStr);
        }

        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Checks run in order and stop at the first failure, showing one AlertUser message and
     * returning false. Only when all pass are the trimmed values copied into the fields used by
     * the submission. The termination date and terminated status are not checked.
     */
    private boolean validate() {
        if (watchmenNameEt.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter watchman name");
            return false;
        } else if (AnimationHelper.textLength(ifscCodeET) == 0) {
            AlertUser(" Please enter IFSC code ");
            return false;
        } else if (AnimationHelper.textLength(ifscCodeET) < 11) {
            AlertUser("IFSC code should have 11 digits");
            return false;
        } else if (bankNameEt.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("please enter valid IFSC Code");
            return false;
        } else if (AnimationHelper.textLength(accountNumEt) == 0) {
            AlertUser("Please enter account number");
            return false;
        } else if (AnimationHelper.textLength(accountNumEt) < 8) {
            AlertUser("Account number should have 8 to 20 digits");
            return false;
        } else if (AnimationHelper.textLength(confirmAccountNUmEt) == 0) {
            AlertUser("Please enter confirm account number");
            return false;
        } else if (!accountNumEt.getText().toString().trim().equals(confirmAccountNUmEt.getText().toString().trim())) {
            AlertUser("Account number and confirm account number should be same");
            return false;
        } else if (AnimationHelper.textLength(mobileNumberEt) == 0) {
            AlertUser("Please enter mobile number");
            return false;
        } else if (AnimationHelper.textLength(mobileNumberEt) < 10) {
            AlertUser("Mobile number should have 10 digits");
            return false;
        }
        else if (Long.parseLong(mobileNumberEt.getText().toString()) == 6666666666L || Long.parseLong(mobileNumberEt.getText().toString()) == 7777777777L || Long.parseLong(mobileNumberEt.getText().toString()) == 8888888888L || Long.parseLong(mobileNumberEt.getText().toString()) == 9999999999L) {
            // Rejects the four ten-digit numbers made of one repeated digit 6, 7, 8 or 9, such as
            // "9999999999". The earlier length check ensures there are at least 10 characters.
            AlertUser("Invalid mobile number");
            return false;
        }
      else if (Integer.parseInt(mobileNumberEt.getText().toString().substring(0, 1)) == 0 || Integer.parseInt(mobileNumberEt.getText().toString().substring(0, 1)) == 1 || Integer.parseInt(mobileNumberEt.getText().toString().substring(0, 1) ) == 2 || Integer.parseInt(mobileNumberEt.getText().toString().substring(0, 1)) == 3 || Integer.parseInt(mobileNumberEt.getText().toString().substring(0, 1)) == 4 || Integer.parseInt(mobileNumberEt.getText().toString().substring(0, 1)) == 5){
            // A first digit from 0 to 5 is rejected, so only numbers starting with 6 to 9 pass;
            // for example, "5123456789" fails here while "9123456789" passes.
            AlertUser("Watchman Mobile Number start with 9 or 8 or 7 or 6");
            return false;
        }
        else if (AnimationHelper.textLength(aadharNumEt) < 12) {
            // Only the length is checked, at least 12 characters; an empty field also fails here
            // with the same message.
            AlertUser("Please enter valid aadhar number");
            return false;
        } else if (joiningDateTv.getText().toString().length() == 0) {
            // The joining date view is empty until a date is picked or prefilled from the extras;
            // the termination date has no such check.
            AlertUser("Please select joining date");
            return false;
        }
        else {
            // Trimmed copies; the account number and mobile checks above compare these same
            // trimmed values.
            watchmanName = watchmenNameEt.getText().toString().trim();
            aadharNumber = aadharNumEt.getText().toString().trim();
            ifscCode = ifscCodeET.getText().toString().trim();
            bankName = bankNameEt.getText().toString().trim();
            accountNumber = accountNumEt.getText().toString().trim();
            confirmAccountNumber = confirmAccountNUmEt.getText().toString().trim();
            mobileNumber = mobileNumberEt.getText().toString().trim();
        }
        return true;
    }

    /**
     * Informational dialog that keeps only the "yes" button to close it. The response observers
     * use it, while AlertUser is the same except that it keeps "no" instead. Both load the font
     * from assets on each call.
     */
    public void Alert(String s) {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(this, typeFace, s, session.getAAPC_Flag());
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
            }
        });
    }

    /**
     * Used by validate() and for submission errors; only the "no" button stays visible, and it
     * just dismisses.
     */
    public void AlertUser(String s) {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(this, typeFace, s, session.getAAPC_Flag());
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
            }
        });
    }

    /**
     * Stores the manager in the field on each call. Returns true when an active network is
     * connected or still connecting, so a connecting network counts as online and a request may
     * still fail later.
     */
    public boolean isConnectingToInternet() {
        connectivity =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The default back handling finishes this activity. WatchmanRegDetailsActivity is then started
     * with FLAG_ACTIVITY_CLEAR_TOP, which brings an existing instance forward and removes the
     * activities above it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, WatchmanRegDetailsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Runs on every return to the screen. When the checker returns false, the shared alert is
     * non-cancelable and its OK button calls finishAffinity(), closing this activity and those
     * below it in the task. When it returns true, a dialog left from an earlier resume is
     * dismissed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.developerOptionsState(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();
        } else {
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    /**
     * Stops the loop before the activity is torn down; otherwise the end listener would keep
     * restarting the set after the views are gone.
     */
    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
