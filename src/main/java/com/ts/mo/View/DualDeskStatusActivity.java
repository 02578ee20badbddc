/*
 * Shows the school's dual desk counts, lets the user edit and submit them, and loops an animation
 * of the signed-in user's details. onCreate sets up the session and ViewModel, then initViews
 * wires the widgets and starts the detail animation. fetchDualDeskData then asks the ViewModel for
 * the stored counts and fills and enables, or locks, the four input fields according to the
 * response flag. The submit button checks connectivity, runs validate and asks for confirmation
 * before calling hitSubmitService, whose success dialog leads to DashboardActivity. Both network
 * paths share one non-cancelable progress dialog, route other errors through AlertUser, and send a
 * response code of 205 to LoginActivity. onResume blocks the screen while developer options are
 * on, and onDestroy stops the looping animation.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import security.DeveloperOptionsChecker;

import com.ts.mo.Model.DualDeskDataRequest;
import com.ts.mo.Model.DualDeskDataResponse;
import com.ts.mo.Model.DualDeskSubmissionRequest;
import com.ts.mo.Model.DualDeskSubmissionResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.DualDeskStatusViewModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class DualDeskStatusActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and reused by every onResume for the developer options warning, so
     * it can be dismissed on a later resume.
     */
    public AlertDialog alert;
    private UserSession session;
    private ConnectivityManager connectivity;
    /**
     * Shared by the fetch and submit requests; it is built in initViews and dismissed only by the
     * observers or never, since it cannot be cancelled by the user.
     */
    private ProgressDialog progressDialog;
    private DualDeskStatusViewModel dualDeskStatusViewModel;

    private Button submitBtn;
    private EditText totalDualDesksET, goodDesksET, repairableDesksEt, notRepairableDesksET;
    /**
     * Detail lines filled from the session in initViews; first_detail's visibility is left to the
     * layout, while the other three are made visible by timers in beginDetailsAnimation.
     */
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private ImageView detailsIcon;
    private AnimatorSet detailsAnimationSet;
    /**
     * Counts as last returned by the fetch service, kept as the server's strings; they start empty
     * and become null if a response lacks them.
     */
    private String totalDesks = "", goodDesks = "", repairableDesks = "", nonRepairableDesks = "";
    /**
     * Counts parsed from the input fields by validate and used only for its sum check; the submit
     * request sends the field text instead.
     */
    private int totalDesks1, goodDesks1, repairableDesks1, nonRepairableDesks1;

    /**
     * Reads session for the detail lines, so onCreate must assign session before calling this.
     */
    private void initViews() {
        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);

        AnimationHelper.showUserName(session, new StringBuilder("User ID : "), first_detail);
        // Role and school name lines are filled only when the session holds a value; otherwise the
        // TextView keeps its layout text but is still revealed and animated.
        if (session.getRole() != null) {
            AnimationHelper.showRole(session, new StringBuilder("Role : "), second_detail);
        }
        UiHelpers.showSchoolId(session, new StringBuilder("School ID : "), third_detail);
        if (session.getSchoolName() != null) {
            UiHelpers.showSchoolName(session, new StringBuilder("School Name : "), fourth_detail);
        }
        // Started before the input fields are looked up; the animation only touches detailsIcon
        // and the four detail views found above.
        beginDetailsAnimation();

        progressDialog = new ProgressDialog(this);
        // Both calls are needed: setCancelable(false) blocks the back key and
        // setCanceledOnTouchOutside(false) blocks outside taps while a request runs.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");

        totalDualDesksET = findViewById(R.id.total_desks);
        goodDesksET = findViewById(R.id.good_desks);
        repairableDesksEt = findViewById(R.id.repair_desks);
        notRepairableDesksET = findViewById(R.id.not_repairbale_desks);
        submitBtn = findViewById(R.id.submitBtn);
    }

    /**
     * Plays the icon's frame animation and slides the four detail lines in and out one after
     * another, revealing the later lines on timers.
     */
    private void beginDetailsAnimation() {
        // The icon's background must be an AnimationDrawable in the layout, or this cast throws
        // ClassCastException.
        final AnimationDrawable drawable = (AnimationDrawable) detailsIcon.getBackground();
        // Each in and out animation below lasts 1000 ms and each out waits 1000 ms first, so one
        // line takes 3000 ms when played in sequence; the reveals at 3200, 6400 and 9600 ms are
        // spaced 3200 ms apart to follow that rhythm.
        AnimationHelper.startWithHandler(drawable).postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);

        // A Handler built without arguments uses the calling thread's looper, the main thread here
        // since this runs from onCreate.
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

        // Translation from 100 to 0 slides a line up into its resting place; the matching 0 to
        // -100 animation slides it on upward out of place.
        ObjectAnimator inAnimation1 = ObjectAnimator.ofPropertyValuesHolder
                (first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        inAnimation1.setDuration(1000);
        ObjectAnimator outAnimation1 = ObjectAnimator.ofPropertyValuesHolder
                (first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        outAnimation1.setDuration(1000);
        // In a sequential set the start delay counts from the end of the previous animator, which
        // gives the 1000 ms hold between slide-in and slide-out.
        outAnimation1.setStartDelay(1000);
        ObjectAnimator inAnimation2 = ObjectAnimator.ofPropertyValuesHolder
                (second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        inAnimation2.setDuration(1000);
        ObjectAnimator outAnimation2 = ObjectAnimator.ofPropertyValuesHolder
                (second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        outAnimation2.setDuration(1000);
        outAnimation2.setStartDelay(1000);
        ObjectAnimator inAnimation3 = ObjectAnimator.ofPropertyValuesHolder
                (third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        inAnimation3.setDuration(1000);
        ObjectAnimator outAnimation3 = ObjectAnimator.ofPropertyValuesHolder
                (third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        outAnimation3.setDuration(1000);
        outAnimation3.setStartDelay(1000);
        ObjectAnimator inAnimation4 = ObjectAnimator.ofPropertyValuesHolder
                (fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        inAnimation4.setDuration(1000);
        ObjectAnimator outAnimation4 = ObjectAnimator.ofPropertyValuesHolder
                (fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        // Unlike the other out animations, outAnimation4 gets no duration or delay above; it is
        // passed to this helper together with the values 1000 and 1000.
        ArrayList<Animator> animators = UiHelpers.prepareAnimatorList(outAnimation4, 1000, 1000);
        AnimationHelper.addAnimators(animators, inAnimation1, outAnimation1, inAnimation2, outAnimation2);
        final AnimatorSet mAnimationSet = UiHelpers.addToNewSet(animators, inAnimation3, outAnimation3, inAnimation4, outAnimation4);
        // Played sequentially so only one line moves at a time.
        mAnimationSet.playSequentially(animators);
        // Kept in a field so onDestroy can stop the loop.
        detailsAnimationSet = mAnimationSet;
        // Restart the sequence whenever it finishes so the details keep cycling
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        mAnimationSet.start();
    }

    //*************************Fetch Dual Desk Data************************************//
    private void fetchDualDeskData() {
        // Without a connection no request is made and only an info dialog is shown; the input
        // fields keep the state the layout gave them.
        if (isConnectingToInternet()) {
            // Shown before the request and dismissed in the observer on any response or Throwable.
            progressDialog.show();
            DualDeskDataRequest dualDeskDataRequest = new DualDeskDataRequest();
            dualDeskDataRequest.setUserName(session.getUserName());
            dualDeskDataRequest.setVersion(session.getVersion());
            dualDeskDataRequest.setSchPhase(session.getSchPhase());
            // Fetch and submit requests differ in this module string and in whether counts are
            // sent.
            dualDeskDataRequest.setModule("GET DUAL DESK DATA");
            dualDeskDataRequest.setSessionId(session.getSessionId());
            // The LiveData delivers either a DualDeskDataResponse or a Throwable, so onChanged
            // takes Object and branches on its type; using this activity as owner stops delivery
            // once it is destroyed.
            dualDeskStatusViewModel.getDualDeskData(dualDeskDataRequest).observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    // A null value is ignored and leaves the progress dialog showing.
                    if (o != null) {
                        if (o instanceof DualDeskDataResponse) {
                            DualDeskDataResponse dualDeskDataResponse = (DualDeskDataResponse) o;
                            if (!isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            // Code 200 carries the stored counts; the flag then decides whether
                            // the fields are filled and enabled or locked.
                            if (dualDeskDataResponse.getResponseCode() != null &&
                                    dualDeskDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                                totalDesks = dualDeskDataResponse.getTotalDesks();
                                goodDesks = dualDeskDataResponse.getGoodDesks();
                                repairableDesks = dualDeskDataResponse.getRepairableDesks();
                                nonRepairableDesks = dualDeskDataResponse.getNonRepairableDesks();
                                // Flag N or E, in any case: each non-empty count is written into
                                // its field and that field enabled. Example: totalDesks "40" with
                                // goodDesks "" puts 40 in the total field and leaves the
                                // good-desks field as the layout had it.
                                if (dualDeskDataResponse.getFlag() != null &&
                                        (dualDeskDataResponse.getFlag().equalsIgnoreCase("N") ||
                                                dualDeskDataResponse.getFlag().equalsIgnoreCase("E"))) {
                                    // The null check comes first because calling equalsIgnoreCase
                                    // on a null count would throw NullPointerException.
                                    if (totalDesks != null && !totalDesks.equalsIgnoreCase("")) {
                                        totalDualDesksET.setText(totalDesks);
                                        totalDualDesksET.setEnabled(true);
                                    }
                                    if (goodDesks != null && !goodDesks.equalsIgnoreCase("")) {
                                        goodDesksET.setText(goodDesks);
                                        goodDesksET.setEnabled(true);
                                    }
                                    if (repairableDesks != null && !repairableDesks.equalsIgnoreCase("")) {
                                        repairableDesksEt.setText(repairableDesks);
                                        repairableDesksEt.setEnabled(true);
                                    }
                                    if (nonRepairableDesks != null && !nonRepairableDesks.equalsIgnoreCase("")) {
                                        notRepairableDesksET.setText(nonRepairableDesks);
                                        notRepairableDesksET.setEnabled(true);
                                    }
                                } else if (dualDeskDataResponse.getFlag() != null &&
                                        (dualDeskDataResponse.getFlag().equalsIgnoreCase("Y") ||
                                                dualDeskDataResponse.getFlag().equalsIgnoreCase(""))) {
                                    totalDualDesksET.setEnabled(false);
                                    goodDesksET.setEnabled(false);
                                    repairableDesksEt.setEnabled(false);
                                    notRepairableDesksET.setEnabled(false);
                                }
                            } else if (dualDeskDataResponse.getResponseCode() != null &&
                                    dualDeskDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                                final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert customAlert = new CustomAlert();
                                final Dialog dialog = customAlert.showAlertDialog(DualDeskStatusActivity.this, font,
                                        dualDeskDataResponse.getResponseMessage(), session.getAAPC_Flag());
                                // Both buttons are looked up in the dialog's own layout; hiding
                                // yes leaves no as the single action.
                                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent i = new Intent(DualDeskStatusActivity.this, LoginActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    }
                                });
                            } else if (dualDeskDataResponse.getResponseMessage() != null) {
                                AlertUser(dualDeskDataResponse.getResponseMessage());
                            } else if (dualDeskDataResponse.getStatus() != null) {
                                AlertUser(dualDeskDataResponse.getStatus());
                            } else {
                                AlertUser("Unable to receive proper response from server. " +
                                        "Response Code:" + dualDeskDataResponse.getResponseCode() +
                                        ",Response message:" + dualDeskDataResponse.getResponseMessage());
                            }
                        } else if (o instanceof Throwable) {
                            // A Throwable means the request itself failed; the shared generic
                            // error string is shown instead of any server text.
                            progressDialog.dismiss();
                            AlertUser(getResources().getString(R.string.throwable_error_msg));
                        }
                    }
                }
            });
        } else {
            // Offline: the same single-button info dialog, dismissed by no with no retry.
            final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            final Dialog dialog = customAlert.showAlertDialog(DualDeskStatusActivity.this, font,
                    "No internet connection...Please turn on the internet", session.getAAPC_Flag());
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    //******************Check Internet Connectivity***********************//
    public boolean isConnectingToInternet() {
        // Returns true when the active network is connected or connecting and false when there is
        // no active network at all; it also stores the ConnectivityManager in the connectivity
        // field on each call.
        connectivity = (ConnectivityManager)
                this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isConnectedOrConnecting();
    }

    /**
     * Shows message in a CustomAlert with yes hidden, so no is the only action and it just
     * dismisses the dialog. The font is loaded from assets again on every call.
     */
    public void AlertUser(String message) {
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        final Dialog dialog = customAlert.showAlertDialog(this, font,
                message, session.getAAPC_Flag());
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    //*****************Validate**************************************************//
    private boolean validate() {
        // Checks the fields in the order total, good, repairable, not repairable; the first empty
        // one produces its own message and ends the check, so at most one alert appears per press.
        if (AnimationHelper.textLength(totalDualDesksET) == 0) {
            AlertUser("Please enter total no.of dual desks existing in the school");
            return false;
        } else if (AnimationHelper.textLength(goodDesksET) == 0) {
            AlertUser("Please enter no.of dual desks in good condition");
            return false;
        } else if (AnimationHelper.textLength(repairableDesksEt) == 0) {
            AlertUser("Please enter no.of dual desks in repairable condition");
            return false;
        } else if (AnimationHelper.textLength(notRepairableDesksET) == 0) {
            AlertUser("Please enter no.of dual desks in not repairable condition");
            return false;
        } else {
            // Parsing runs only after all four fields are non-empty; Integer.parseInt throws
            // NumberFormatException for text that is not a whole number within int range.
            totalDesks1 = Integer.parseInt(totalDualDesksET.getText().toString().trim());
            goodDesks1 = Integer.parseInt(goodDesksET.getText().toString().trim());
            repairableDesks1 = Integer.parseInt(repairableDesksEt.getText().toString().trim());
            nonRepairableDesks1 = Integer.parseInt(notRepairableDesksET.getText().toString().trim());
            // The total must equal the sum of the other three. Example: 50 total with 30 good, 15
            // repairable and 5 not repairable passes; with 6 not repairable the sum is 51 and the
            // alert is shown.
            if (totalDesks1 != goodDesks1 + repairableDesks1 + nonRepairableDesks1) {
                AlertUser("Total no.of dual desks must be equal to the sum of no.of good desks, " +
                        "no.of repairable desks,no.of not repairable desks");
                return false;
            }
            return true;
        }
    }

    //***************Hit Submit Dual Desk Data Service**********************************//
    private void hitSubmitService() {
        // Connectivity is checked again here even though the submit button checked it before
        // validating; the offline branch shows the same info dialog as the fetch.
        if (isConnectingToInternet()) {
            progressDialog.show();
            DualDeskSubmissionRequest dualDeskSubmissionRequest = new DualDeskSubmissionRequest();
            dualDeskSubmissionRequest.setUserName(session.getUserName());
            dualDeskSubmissionRequest.setVersion(session.getVersion());
            dualDeskSubmissionRequest.setSchPhase(session.getSchPhase());
            dualDeskSubmissionRequest.setModule("SUBMIT DUAL DESK DATA");
            // The trimmed field text is sent as strings, not the ints parsed in validate.
            dualDeskSubmissionRequest.setTotalDesks(totalDualDesksET.getText().toString().trim());
            dualDeskSubmissionRequest.setGoodDesks(goodDesksET.getText().toString().trim());
            dualDeskSubmissionRequest.setRepairableDesks(repairableDesksEt.getText().toString().trim());
            dualDeskSubmissionRequest.setNonRepairableDesks(notRepairableDesksET.getText().toString().trim());
            dualDeskSubmissionRequest.setSessionId(session.getSessionId());
            dualDeskStatusViewModel.submitDualDeskData(dualDeskSubmissionRequest).observe
                    (this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            if (o != null) {
                                if (o instanceof DualDeskSubmissionResponse) {
                                    DualDeskSubmissionResponse dualDeskSubmissionResponse = (DualDeskSubmissionResponse) o;
                                    if (!isFinishing()) {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                    // Code 200 shows the server message with only the yes button;
                                    // tapping it opens DashboardActivity with
                                    // FLAG_ACTIVITY_CLEAR_TOP.
                                    if (dualDeskSubmissionResponse.getResponseCode() != null &&
                                            dualDeskSubmissionResponse.getResponseCode().equalsIgnoreCase("200")) {
                                        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                        CustomAlert customAlert = new CustomAlert();
                                        final Dialog dialog = customAlert.showAlertDialog(DualDeskStatusActivity.this, font,
                                                dualDeskSubmissionResponse.getResponseMessage(), session.getAAPC_Flag());
                                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                        no.setVisibility(View.GONE);
                                        yes.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                Intent i = new Intent(DualDeskStatusActivity.this, DashboardActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                            }
                                        });
                                    } else if (dualDeskSubmissionResponse.getResponseCode() != null &&
                                            dualDeskSubmissionResponse.getResponseCode().equalsIgnoreCase("205")) {
                                        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                        CustomAlert customAlert = new CustomAlert();
                                        final Dialog dialog = customAlert.showAlertDialog(DualDeskStatusActivity.this, font,
                                                dualDeskSubmissionResponse.getResponseMessage(), session.getAAPC_Flag());
                                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                        yes.setVisibility(View.GONE);
                                        no.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                Intent i = new Intent(DualDeskStatusActivity.this, LoginActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                            }
                                        });
                                    } else if (dualDeskSubmissionResponse.getResponseMessage() != null) {
                                        AlertUser(dualDeskSubmissionResponse.getResponseMessage());
                                    } else if (dualDeskSubmissionResponse.getStatus() != null) {
                                        AlertUser(dualDeskSubmissionResponse.getStatus());
                                    } else {
                                        AlertUser("Unable to receive proper response from server. " +
                                                "Response Code:" + dualDeskSubmissionResponse.getResponseCode() +
                                                ",Response message:" + dualDeskSubmissionResponse.getResponseMessage());
                                    }
                                } else if (o instanceof Throwable) {
                                    // Dismissed under the same guard as the response branch before
                                    // the generic error string is shown.
                                    if (!isFinishing()) {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                    AlertUser(getResources().getString(R.string.throwable_error_msg));
                                }
                            }
                        }
                    });
        } else {
            final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            final Dialog dialog = customAlert.showAlertDialog(DualDeskStatusActivity.this, font,
                    "No internet connection...Please turn on the internet", session.getAAPC_Flag());
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Order matters: session and the ViewModel must exist before initViews and fetchDualDeskData
     * use them, and the click listener is set only after initViews has found submitBtn.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dual_desk_status);
        session = new UserSession(this);
        alert = new AlertDialog.Builder(this).create();
        // ViewModelProvider scopes the ViewModel to this activity, so the same instance serves
        // both the fetch and the submit calls.
        dualDeskStatusViewModel = new ViewModelProvider(this).get(DualDeskStatusViewModel.class);
        initViews();
        fetchDualDeskData();
        // Submit flow: connectivity check, then validate, then a yes/no confirmation; only yes
        // reaches hitSubmitService.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    if (validate()) {
                        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        final Dialog dialog = customAlert.showAlertDialog(DualDeskStatusActivity.this, font,
                                "Do you want to submit?", session.getAAPC_Flag());
                        // Both buttons stay visible in this confirmation, unlike the info dialogs,
                        // which hide yes.
                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                hitSubmitService();
                            }
                        });
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DualDeskStatusActivity.this, font,
                            "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on every return to the foreground, so turning developer options on while the screen is
     * in the background blocks it on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.isDeveloperOptionsDisabled(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            // OK calls finishAffinity, closing this activity and those below it in the task with
            // the same affinity; since the dialog is not cancelable, OK is the only way out.
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    finishAffinity();
                }
            });
            alert.show();
        } else {
            // When developer options are off, a warning left showing from an earlier resume is
            // dismissed.
            if (alert.isShowing())
                alert.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The end listener restarts detailsAnimationSet every time it ends, so the set is handed
        // to stopLooping before the activity is torn down.
        UiHelpers.stopLooping(detailsAnimationSet);
        super.onDestroy();
    }
}
