/*
 * Lets a user register a bank account for an SMC, or shows the account already registered once the
 * session records a submission. onCreate reads the session's submitted flag and chooses between
 * two views: a read-only, masked view built from the saved list, or an editable form. Typing an
 * 11-character IFSC code asks the RegistrationViewModel for the bank name. The submit button
 * validates the form, checks connectivity and sends a RegistrationRequest through the same
 * ViewModel. Results come back through two observed values, whose handlers close the shared
 * progress dialog and then fill fields, save the returned details with the submitted flag, or show
 * a CustomAlert dialog. A looping animation cycles the user, role, school ID and school name lines
 * for the activity's life, and onResume blocks the screen while the developer options check fails.
 */
package com.ts.mo.View;

import app.text.AnimationHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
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
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import security.DeveloperOptionsChecker;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ts.mo.Model.BankNameRequest;
import com.ts.mo.Model.BankNameResponse;
import com.ts.mo.Model.RegistrationRequest;
import com.ts.mo.Model.RegistrationResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.RegistrationViewModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.text.UiHelpers;

/**
 * Holds the form's views, the session, the ViewModel and a single progress dialog that every
 * request shows and every non-null result handler closes.
 */
public class SMCRegistrationActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and reused by onResume, which reconfigures and shows it each time
     * the developer options check fails and dismisses it once the check passes.
     */
    public AlertDialog alert;
    /**
     * Assigned by isConnectingToInternet, which fetches it again on every call.
     */
    private ConnectivityManager connectivity;
    private RegistrationViewModel registrationViewModel;
    private UserSession session;
    /**
     * Non-cancelable dialog created in initView; shown before each bank name or registration
     * request and dismissed by the matching observer.
     */
    private ProgressDialog progressDialog;
    /**
     * Rows of five strings in the order account holder name, account number, bank name, IFSC code,
     * mobile number, matching the lists the registration observer saves to the session; onCreate
     * replaces it with the saved list when the session is marked submitted.
     */
    public ArrayList<ArrayList<String>> smcRegDetails = new ArrayList<ArrayList<String>>();

    private Button btnSubmit;
    private TextInputEditText smcNameInputEditText, userMobileTextInputEditText, userIfscTextInputEditText,
            bankNameInputEditText, userAccountTextInputEditText, userConfirmTextInputEditText;
    private TextInputLayout userConfirmLayout;

    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;

    /**
     * Snapshot of the form text taken by validateSMCData; submitRegistration and isAllNumbersEqual
     * read these, so they hold current values only after validation has run.
     */
    private String smcName, smcMobileNumber, smcIfscCode, smcBankName, smcAccountNumber, smcConfirmAccountNumber;
    /**
     * Kept so onDestroy can pass the endlessly restarting set from beginDetailsAnimation to the
     * stop helper.
     */
    private AnimatorSet detailsAnimatorSet;

    @Override
    public void onResume() {
        super.onResume();
        // When the check returns false, the dialog's single OK button calls finishAffinity,
        // closing this activity and those below it in the task, and setCancelable(false) keeps
        // back or outside taps from getting past it. The alert field always exists here because
        // onCreate runs before onResume.
        if(!DeveloperOptionsChecker.developerOptionsState(this)){
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finishAffinity();
                }
            });
            alert.show();
        }else {
            // A later resume with a passing check removes a dialog left showing from an earlier
            // failing one.
            if(alert.isShowing()){
                alert.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen; the Dashboard is then started with CLEAR_TOP, so if a
        // Dashboard instance is already in the task, the activities above it are closed rather
        // than a second copy being stacked.
        super.onBackPressed();
        Intent intent = new Intent(SMCRegistrationActivity.this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_m_c_registration);
        // Must exist before onResume runs, since onResume uses it without a null check.
        alert = new AlertDialog.Builder(this).create();
        registrationViewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);

        // User Session Manager Class
        session = new UserSession(getApplicationContext());

        // initView reads the session for the header lines and creates progressDialog, so it has to
        // follow the session setup and come before everything below that uses the views or the
        // dialog.
        initView();

        // Submitted branch: only row 0 of the saved list is shown, read by index in the order the
        // registration observer wrote it (0 name, 1 account, 2 bank, 3 IFSC, 4 mobile). Every
        // field is disabled, and the confirm field and submit button are hidden.
        if (session.getIsSMCSubmit()) {
            if (!isFinishing() && progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            smcRegDetails = session.getSavedList();

            smcNameInputEditText.setText(smcRegDetails.get(0).get(0));
            smcNameInputEditText.setEnabled(false);
            userMobileTextInputEditText.setText(smcRegDetails.get(0).get(4));
            userMobileTextInputEditText.setEnabled(false);
            userIfscTextInputEditText.setText(smcRegDetails.get(0).get(3));
            userIfscTextInputEditText.setEnabled(false);
            bankNameInputEditText.setText(smcRegDetails.get(0).get(2));
            bankNameInputEditText.setEnabled(false);
            // Switched to plain text so the masked value, which contains asterisks, is displayed
            // rather than hidden as a numeric password.
            userAccountTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            String accountNumber = smcRegDetails.get(0).get(1);

            // Mask all but the last four characters
            String mask = accountNumber.replaceAll("\\w(?=\\w{4})", "*");
            // The regex replaces each word character that still has at least four word characters
            // after it, so 123456789012 becomes ********9012, while a value of four or fewer
            // characters is left unchanged.
            userAccountTextInputEditText.setText(mask);
            userAccountTextInputEditText.setEnabled(false);
            userConfirmLayout.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        } else {
            // Editable branch: the account field takes digits in password form, so the number is
            // hidden while typed, and the confirm field and submit button are shown.
            smcNameInputEditText.setEnabled(true);
            userMobileTextInputEditText.setEnabled(true);
            userIfscTextInputEditText.setEnabled(true);
            bankNameInputEditText.setEnabled(true);
            userAccountTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            userAccountTextInputEditText.setEnabled(true);
            userConfirmLayout.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
        }

        // Look up the bank name once a full IFSC code has been entered
        userIfscTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires only when the text is exactly 11 characters long, so each edit that lands
                // on that length sends one lookup; the progress dialog shown here is closed by the
                // bank name observer below.
                if (editable.length() == 11) {
                    BankNameRequest bankNameRequest = new BankNameRequest();
                    bankNameRequest.setUserName(session.getUserName());
                    bankNameRequest.setVersion(session.getVersion());
                    bankNameRequest.setSCHPhase(session.getSchPhase());
                    bankNameRequest.setUDISECode(session.getKeyUdisecode());
                    bankNameRequest.setIfscCode(editable.toString());
                    bankNameRequest.setModule("GET_IFSCCODE");
                    bankNameRequest.setSessionId(session.getSessionId());
                    progressDialog.show();
                    registrationViewModel.bankName(bankNameRequest);
                }
            }
        });

        // Bank Name Request
        registrationViewModel.getBankName().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // The observed value is either a BankNameResponse or a Throwable; null and any
                // other type are ignored.
                if (o != null) {
                    if (o instanceof BankNameResponse) {
                        if (!isFinishing() && progressDialog != null) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        BankNameResponse bankNameResponse = (BankNameResponse) o;
                        // Code "200" fills the bank name; "205" shows a dialog whose remaining
                        // button leads to LoginActivity; any other code clears the bank name and
                        // shows the message. Without a code, the status text is preferred over the
                        // message.
                        if (bankNameResponse.getResponseCode() != null) {
                            if (bankNameResponse.getResponseCode().equals("200")) {
                                bankNameInputEditText.setText(bankNameResponse.getBankName());
                            } else if (bankNameResponse.getResponseCode().equalsIgnoreCase("205")) {
                                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                // The yes button is hidden, leaving the no button, which clears
                                // the bank name and opens LoginActivity with CLEAR_TOP.
                                Dialog dialog = new CustomAlert().showAlertDialog(SMCRegistrationActivity.this, typeface, bankNameResponse.getResponseMessage(), session.getAAPC_Flag());
                                ImageView yesBtn = dialog.findViewById(R.id.yes);
                                ImageView noBtn = dialog.findViewById(R.id.no);
                                yesBtn.setVisibility(View.GONE);
                                noBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        bankNameInputEditText.setText("");
                                        Intent intent = new Intent(SMCRegistrationActivity.this, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                bankNameInputEditText.setText("");
                                Alert(bankNameResponse.getResponseMessage());
                            }
                        } else {
                            bankNameInputEditText.setText("");
                            if (bankNameResponse.getStatus() != null) {
                                Alert(bankNameResponse.getStatus());
                            } else {
                                Alert(bankNameResponse.getResponseMessage());
                            }
                        }
                    } else if (o instanceof Throwable) {
                        // A failed lookup clears any earlier bank name, so one from a previous
                        // IFSC code is not left in the field.
                        bankNameInputEditText.setText("");
                        if (!isFinishing() && progressDialog != null) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        Alert(getString(R.string.throwable_error_msg));
                    }
                }
            }
        });

        // submitRegistration validates and sends; its result comes back through the observer
        // registered next.
        btnSubmit.setOnClickListener(view -> submitRegistration(view));

        // get Registration details List
        registrationViewModel.register().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // Same shape as the bank name observer: a RegistrationResponse or a Throwable,
                // with each branch closing the progress dialog before anything else.
                if (o != null) {
                    if (o instanceof RegistrationResponse) {
                        RegistrationResponse registrationResponse = (RegistrationResponse) o;
                        if (registrationResponse.getResponseCode() != null) {
                            if (registrationResponse.getResponseCode().equals("200")) {
                                if (!isFinishing() && progressDialog != null) {
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }
                                // Success with at least one detail row marks the session submitted
                                // and saves every row; a 200 without rows only clears the
                                // submitted flag and shows nothing.
                                if (registrationResponse.getSMCRegistrationDetails() != null && registrationResponse.getSMCRegistrationDetails().size() > 0) {
                                    session.setIsSMCSubmit(true);
                                    ArrayList<ArrayList<String>> smcRegList = new ArrayList<ArrayList<String>>();
                                    // Each row is flattened into five strings in the fixed order
                                    // name, account, bank, IFSC, mobile, which onCreate later
                                    // reads back by index 0 to 4, so changing this order means
                                    // changing those reads too.
                                    for (int i = 0; i < registrationResponse.getSMCRegistrationDetails().size(); i++) {
                                        ArrayList<String> smcRegStatus = new ArrayList<String>();
                                        smcRegStatus.add(registrationResponse.getSMCRegistrationDetails().get(i).getAccountHolderName());
                                        smcRegStatus.add(registrationResponse.getSMCRegistrationDetails().get(i).getAccountNumber());
                                        smcRegStatus.add(registrationResponse.getSMCRegistrationDetails().get(i).getBankName());
                                        smcRegStatus.add(registrationResponse.getSMCRegistrationDetails().get(i).getIFSCCode());
                                        smcRegStatus.add(registrationResponse.getSMCRegistrationDetails().get(i).getMobileNumber());
                                        smcRegList.add(smcRegStatus);
                                    }
                                    // Save the registration details in the session
                                    session.saveArrayList(smcRegList);

                                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    // The no button is hidden; yes dismisses the dialog and
                                    // returns to the Dashboard with CLEAR_TOP. The form stays
                                    // editable until this activity is created again, since only
                                    // onCreate switches to the read-only view.
                                    Dialog dialog = new CustomAlert().showAlertDialog(SMCRegistrationActivity.this, typeface, registrationResponse.getResponseMessage(), session.getAAPC_Flag());
                                    ImageView yesBtn = dialog.findViewById(R.id.yes);
                                    ImageView noBtn = dialog.findViewById(R.id.no);
                                    noBtn.setVisibility(View.GONE);
                                    yesBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(SMCRegistrationActivity.this, DashboardActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    session.setIsSMCSubmit(false);
                                }
                            } else if (registrationResponse.getResponseCode().equalsIgnoreCase("205")) {
                                if (!isFinishing() && progressDialog != null) {
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }
                                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(SMCRegistrationActivity.this, typeface, registrationResponse.getResponseMessage(), session.getAAPC_Flag());
                                ImageView yesBtn = dialog.findViewById(R.id.yes);
                                ImageView noBtn = dialog.findViewById(R.id.no);
                                yesBtn.setVisibility(View.GONE);
                                noBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(SMCRegistrationActivity.this, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                if (!isFinishing() && progressDialog != null) {
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }
                                // Any other code shows the message, clears the submitted flag and
                                // empties all six fields, so the user re-enters everything.
                                AlertUser(registrationResponse.getResponseMessage());
                                session.setIsSMCSubmit(false);
                                smcNameInputEditText.setText("");
                                userMobileTextInputEditText.setText("");
                                userIfscTextInputEditText.setText("");
                                bankNameInputEditText.setText("");
                                userAccountTextInputEditText.setText("");
                                userConfirmTextInputEditText.setText("");
                            }
                        } else {
                            if (!isFinishing() && progressDialog != null) {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                            // Without a response code, the status text is shown when present,
                            // otherwise the message.
                            if (registrationResponse.getStatus() != null) {
                                Alert(registrationResponse.getStatus());
                            } else {
                                Alert(registrationResponse.getResponseMessage());
                            }
                        }
                    } else if (o instanceof Throwable) {
                        if (!isFinishing() && progressDialog != null) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        Alert(getString(R.string.throwable_error_msg));
                    }
                }
            }
        });
    }

    private void beginDetailsAnimation() {
        // The icon's background must be an AnimationDrawable or this cast throws; the value
        // returned after starting it is used to post the first reveal.
        AnimationDrawable drawable = (AnimationDrawable) detailsIcon.getBackground();
        AnimationHelper.startDrawableAnimation(drawable)
                .postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     // second_detail is revealed at 3200 ms, third at 6400 and
                                     // fourth at 9600, one every 3200 ms. These reveals run once
                                     // per call, not on each loop of the animator set.
                                     second_detail.setVisibility(View.VISIBLE);
                                 }
                             }
                        , 3200
                );
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          third_detail.setVisibility(View.VISIBLE);
                                      }
                                  }
                        , 6400
                );
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          fourth_detail.setVisibility(View.VISIBLE);
                                      }
                                  }
                        , 9600
                );

        // Each detail gets a pair of animators: the first slides it up from 100 px below into
        // place over 1000 ms, and the second waits 1000 ms and then slides it 100 px up over
        // another 1000 ms. Played back to back, a pair takes 3000 ms.
        ObjectAnimator trans1 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        trans1.setDuration(1000);

        ObjectAnimator trans2 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        trans2.setDuration(1000);
        trans2.setStartDelay(1000);

        ObjectAnimator trans3 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        trans3.setDuration(1000);

        ObjectAnimator trans4 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        trans4.setDuration(1000);
        trans4.setStartDelay(1000);

        ObjectAnimator trans5 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        trans5.setDuration(1000);

        ObjectAnimator trans6 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        trans6.setDuration(1000);
        trans6.setStartDelay(1000);

        ObjectAnimator trans7 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        trans7.setDuration(1000);

        ObjectAnimator trans8 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        // The helper sets trans8's timing and returns the list that the other animators are added
        // to and that the set later plays.
        ArrayList<Animator> animators = UiHelpers.setupAnimatorTiming(trans8, 1000, 1000);

        AnimationHelper.addAnimators(animators, trans1, trans2, trans3, trans4);
        final AnimatorSet animatorSet = UiHelpers.createAnimatorSet(animators, trans5, trans6, trans7, trans8);

        // playSequentially plays the list's animators one after another, in list order.
        animatorSet.playSequentially(animators);
        // Restart the sequence whenever it ends
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Calling start from onAnimationEnd makes the loop endless, which is why the set
                // is stored for onDestroy.
                animatorSet.start();
            }
        });
        detailsAnimatorSet = animatorSet;
        animatorSet.start();
    }

    private boolean isAllNumbersEqual() {
        // Compares every character with the first: 9999999999 reaches the end of the loop and
        // returns true, while 9876543210 returns false at index 1. It reads the field set by
        // validateSMCData and is reached only after the ten-digit regex has passed.
        final int numLength = smcMobileNumber.length();

        for (int i = 1; i < numLength; i++) {
            if (smcMobileNumber.charAt(i) != smcMobileNumber.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    public void Alert(String message) {
        // Shows a CustomAlert with the no button hidden and yes dismissing it; the font is loaded
        // from assets on each call.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(SMCRegistrationActivity.this, typeface, message, session.getAAPC_Flag());
        ImageView yesBtn = dialog.findViewById(R.id.yes);
        ImageView noBtn = dialog.findViewById(R.id.no);
        noBtn.setVisibility(View.GONE);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void AlertUser(String message) {
        // Builds the same dialog as Alert; the registration observer uses this one for
        // unrecognised response codes.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(SMCRegistrationActivity.this, typeface, message, session.getAAPC_Flag());
        ImageView yesBtn = dialog.findViewById(R.id.yes);
        ImageView noBtn = dialog.findViewById(R.id.no);
        noBtn.setVisibility(View.GONE);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void initView() {
        // Looks up the header views and fills them from the session, binds the form views and
        // creates the progress dialog, then starts the animation.
        detailsIcon = (ImageView) findViewById(R.id.details_icon);

        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);

        TextView firstTextView = first_detail;
        StringBuilder userIdText = AnimationHelper.createBuilder("User ID : ");
        AnimationHelper.appendUserId(session, userIdText, firstTextView);
        // The role and school name lines are filled only when the session holds a value; otherwise
        // those views are left as the layout set them.
        if (session.getRole() != null) {
            TextView roleTextView = second_detail;
            StringBuilder roleText = AnimationHelper.createBuilder("Role : ");
            AnimationHelper.appendRole(session, roleText, roleTextView);
        }
        TextView udiseCodeTextView = third_detail;
        StringBuilder udiseCodeText = AnimationHelper.createBuilder("School ID : ");
        UiHelpers.appendUdiseCode(session, udiseCodeText, udiseCodeTextView);
        if (session.getSchoolName() != null) {
            TextView schoolNameTextView = fourth_detail;
            StringBuilder schoolNameText = AnimationHelper.createBuilder("School Name : ");
            UiHelpers.appendSchoolName(session, schoolNameText, schoolNameTextView);
        }

        bankNameInputEditText = findViewById(R.id.userBankTextInputEditText);
        smcNameInputEditText = findViewById(R.id.userSMCTextInputEditText);
        userMobileTextInputEditText = findViewById(R.id.userMobileTextInputEditText);
        userIfscTextInputEditText = findViewById(R.id.userIfscTextInputEditText);
        userAccountTextInputEditText = findViewById(R.id.userAccountTextInputEditText);
        userConfirmTextInputEditText = findViewById(R.id.userConfirmTextInputEditText);

        btnSubmit = (Button) findViewById(R.id.smc_btn_submit);

        // Non-cancelable so back or outside taps cannot close it while a request is pending; only
        // the observers close it.
        progressDialog = new ProgressDialog(SMCRegistrationActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        userConfirmLayout = findViewById(R.id.userConfirmAccountTextInputLayout);

        // Started last, after the icon and the four detail views it animates have been found.
        beginDetailsAnimation();
    }

    public boolean isConnectingToInternet() {
        // getActiveNetworkInfo returns null when there is no active network, giving false; a
        // network that is still connecting counts as connected.
        connectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    // Every kind but 0 of ButtonClickListener.
    static void handleSubmitClick(SMCRegistrationActivity activity, View view) {
        // Delegates to submitRegistration on the given activity.
        activity.submitRegistration(view);
    }

    private void submitRegistration(View view) {
        // validateSMCData also copies the form into the smc fields that the request below is built
        // from, so it must run first; invalid input only marks the failing field and sends
        // nothing.
        if (validateSMCData()) {
            if (isConnectingToInternet()) {
                // The same dialog is closed by whichever registration observer branch handles the
                // result.
                progressDialog.setMessage("Please wait...");
                progressDialog.show();

                RegistrationRequest registrationRequest = new RegistrationRequest();
                registrationRequest.setUserName(session.getUserName());
                registrationRequest.setVersion(session.getVersion());
                registrationRequest.setSCHPhase(session.getSchPhase());
                registrationRequest.setUDISECode(session.getKeyUdisecode());
                registrationRequest.setIFSCCode(smcIfscCode);
                registrationRequest.setSMCName(smcName);
                registrationRequest.setMobileNumber(smcMobileNumber);
                registrationRequest.setBankName(smcBankName);
                // The confirm account number is not sent; it is only compared during validation.
                registrationRequest.setAccountNumber(smcAccountNumber);
                registrationRequest.setModule("POST_SMCREGISTRATION");
                registrationRequest.setSessionId(session.getSessionId());
                registrationViewModel.register(registrationRequest);

            } else {
                // Offline: unlike Alert, this dialog hides the yes button and the no button
                // dismisses it, and no request is sent.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(SMCRegistrationActivity.this, typeface, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                ImageView yesBtn = dialog.findViewById(R.id.yes);
                ImageView noBtn = dialog.findViewById(R.id.no);
                yesBtn.setVisibility(View.GONE);
                noBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    private boolean validateSMCData() {
        // Checks run in a fixed order and stop at the first failure, which gets an error and
        // focus, so only one field shows an error at a time.
        boolean validate = false;
        smcName = smcNameInputEditText.getText().toString();
        smcMobileNumber = userMobileTextInputEditText.getText().toString();
        smcIfscCode = userIfscTextInputEditText.getText().toString();
        smcBankName = bankNameInputEditText.getText().toString();
        smcAccountNumber = userAccountTextInputEditText.getText().toString();
        smcConfirmAccountNumber = userConfirmTextInputEditText.getText().toString();

        if (smcName == null || smcName.trim().length() == 0) {
            smcNameInputEditText.setError("Please enter account holder name as per passbook");
            smcNameInputEditText.requestFocus();
        } else if (smcMobileNumber == null || smcMobileNumber.trim().length() == 0) {
            userMobileTextInputEditText.setError("Please enter mobile number");
            userMobileTextInputEditText.requestFocus();
        } else if (smcMobileNumber.length() < 10) {
            userMobileTextInputEditText.setError("Mobile number should have 10 digits");
            userMobileTextInputEditText.requestFocus();
        } else if (smcMobileNumber != null && !smcMobileNumber.matches("^[6-9]\\d{9}$")) {
            userMobileTextInputEditText.setError("Mobile number should start with 6,7,8 or 9");
            userMobileTextInputEditText.requestFocus();
        } else if (isAllNumbersEqual()) {
            userMobileTextInputEditText.setError("Please enter valid mobile number");
            userMobileTextInputEditText.requestFocus();
        } else if (smcIfscCode == null || smcIfscCode.trim().length() == 0) {
            userIfscTextInputEditText.setError("Please enter IFSC code");
            userIfscTextInputEditText.requestFocus();
        } else if (smcIfscCode.length() < 11) {
            userIfscTextInputEditText.setError("IFSC code should have 11 digits");
            userIfscTextInputEditText.requestFocus();
        } else if (smcBankName == null || smcBankName.trim().length() == 0) {
            bankNameInputEditText.setError("Please enter bank name");
            bankNameInputEditText.requestFocus();
        } else if (smcAccountNumber == null || smcAccountNumber.trim().length() == 0) {
            userAccountTextInputEditText.setError("Please enter account number");
            userAccountTextInputEditText.requestFocus();
        } else if (smcAccountNumber.trim().length() < 6) {
            userAccountTextInputEditText.setError("Account number should have 6 to 20 digits");
            userAccountTextInputEditText.requestFocus();
        } else if (smcConfirmAccountNumber == null || smcConfirmAccountNumber.trim().length() == 0) {
            userConfirmTextInputEditText.setError("Please enter account number");
            userConfirmTextInputEditText.requestFocus();
        } else if (!smcAccountNumber.equals(smcConfirmAccountNumber)) {
            userConfirmTextInputEditText.setError("Account number and confirm account number should be same");
            userConfirmTextInputEditText.requestFocus();
        } else {
            validate = true;
        }

        return validate;
    }

    @Override
    protected void onDestroy() {
        // Hands the looping set to UiHelpers.stopLooping before the activity is torn down by
        // super.onDestroy.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
