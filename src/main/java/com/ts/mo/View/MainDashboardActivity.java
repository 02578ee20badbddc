/*
 * Runs the main dashboard screen that follows login: it shows the signed-in user's details in a
 * looping slide animation, picks which work tiles to show from flags in UserSession, and starts
 * the matching screen when a tile is tapped while online. onCreate must run initViews before it
 * attaches tile listeners, because initViews fills the view fields and starts the animation. For
 * head masters whose submitted flag is "N", a dialog that cannot be dismissed collects a name and
 * mobile number and sends them through LoginViewModelNew. Replies to that submission and to logout
 * come back through two observed view-model streams, which close the shared progress dialog and
 * show follow-up dialogs. onResume blocks the screen while developer options are on.
 */
package com.ts.mo.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.text.AnimationHelper;
import app.text.UiHelpers;

import com.ts.mo.Model.CommonResponse;
import com.ts.mo.Model.LogoutRequest;
import com.ts.mo.Model.LogoutResponse;
import com.ts.mo.Model.SubmitHMDetail.SubmitHMDetailsRequest;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;
import com.ts.mo.ViewModel.LoginViewModelNew;

import security.DeveloperOptionsChecker;

import java.util.ArrayList;

public class MainDashboardActivity extends AppCompatActivity {

    /**
     * Created in onCreate before initViews, which reads the role, flags and labels from it, so the
     * session must exist before any view setup runs.
     */
    UserSession session;
    /**
     * A single dialog created once in onCreate and reused by every onResume, so the
     * developer-options warning is never stacked twice and can be dismissed again later.
     */
    public AlertDialog alert;
    /**
     * Shared by the HM submission, the logout call and both response observers: the sender shows
     * it and the observer branch that handles the reply closes it.
     */
    ProgressDialog progressDialog;
    /**
     * Reassigned on every isConnectingToInternet call rather than cached in onCreate.
     */
    private ConnectivityManager connectivity;
    private LoginViewModelNew loginViewModel;
    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private LinearLayout momb_ll, aapc_ll, ifp_ll, userDetails, damagesInSchoolDueToHeavyRain,
            getCivilWorkExpenditureDetails;

    /**
     * Only created when the HM popup is shown; confirmHMSubmission and dismissHMDialogs use it,
     * and both are reachable only from replies to a submit made inside this dialog.
     */
    Dialog submitHMDetaildialog;

    /**
     * Kept as a field so the end listener can restart the same set and onDestroy can reach it.
     */
    private AnimatorSet mAnimationSet;

    /**
     * Builds two translation animators for each of the four detail rows, one to slide in and one
     * to slide out, and plays them in sequence, with the later rows made visible on fixed delays.
     */
    private void beginDetailsAnimation() {
        AnimationDrawable frameAnimation = (AnimationDrawable) detailsIcon.getBackground();

        // Starts the icon animation and reveals the remaining details one after another
        AnimationHelper.startAnimation(frameAnimation).postDelayed(new Runnable() {
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);

        // The reveals are spaced 3200 ms apart (3200, 6400, 9600), slightly longer than the 3000
        // ms one row needs to slide in, hold and slide out. The row is visible before its turn in
        // the animation comes.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 6400);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 9600);

        // Translation values are in pixels: the row starts 100 px below its laid-out position and
        // rises to rest over 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animator.setDuration(1000);

        // The 1000 ms start delay holds the row still for a second after it arrives, then it moves
        // 100 px up over the next 1000 ms.
        ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        animator2.setDuration(1000);
        animator2.setStartDelay(1000);

        ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animator3.setDuration(1000);

        ObjectAnimator animator4 = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        animator4.setDuration(1000);
        animator4.setStartDelay(1000);

        ObjectAnimator animator5 = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animator5.setDuration(1000);

        ObjectAnimator animator6 = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        animator6.setDuration(1000);
        animator6.setStartDelay(1000);

        ObjectAnimator animator7 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animator7.setDuration(1000);

        ObjectAnimator animator8 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));

        // The fourth row's exit animator gets its duration and delay through the helper rather
        // than the direct setter calls used for the other seven.
        ArrayList<Animator> aList = UiHelpers.setupAnimatorTiming(animator8, 1000, 1000);

        AnimationHelper.addAnimators(aList, animator, animator2, animator3, animator4);

        mAnimationSet = UiHelpers.createAnimatorSet(aList, animator5, animator6, animator7, animator8);

        // In a sequential set each animator starts only after the previous one ends, and then
        // waits out its own start delay.
        mAnimationSet.playSequentially(aList);

        // Restart the sequence whenever it finishes so the details keep cycling
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from the end callback loops the set until onDestroy removes this
                // listener and cancels it.
                mAnimationSet.start();
            }
        });

        mAnimationSet.start();
    }


    /*
    Asks the head master for name and mobile number until they have been submitted
    */

    private void initHMNameMobileNOPopUp() {
        // The dialog uses the slide style and its own layout, so all the fields looked up below
        // come from layout_submit_hm_details, not from the activity.
        submitHMDetaildialog = new Dialog(this, R.style.DialogSlideAnim);
        submitHMDetaildialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        submitHMDetaildialog.requestWindowFeature(32);

        submitHMDetaildialog.setContentView(R.layout.layout_submit_hm_details);

        Window window = this.submitHMDetaildialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();

        //Grab the window of the dialog, and change the width
        int width = (int) (getResources().getDisplayMetrics().widthPixels * .80);

        // Example: on a screen 1080 px wide the dialog becomes (int)(1080 * 0.80) = 864 px wide,
        // whatever the layout asks for.
        wlp.width = width;

        window.setAttributes(wlp);


        final EditText mobileNumberET = submitHMDetaildialog.findViewById(R.id.mobileNumber_et);
        final EditText nameET = submitHMDetaildialog.findViewById(R.id.name_et);
        Button submitButton = submitHMDetaildialog.findViewById(R.id.submitButton);

        // The checks run in order and stop at the first failure, so the user sees one message per
        // tap: an empty name, then an empty number, then fewer than 10 digits, then a wrong first
        // digit, then a number made of one repeated digit.
        submitButton.setOnClickListener(view -> {
            if (nameET.getText().toString().trim().isEmpty()) {
                AlertUser("Please enter name");
            } else if (mobileNumberET.getText().toString().trim().isEmpty()) {
                AlertUser("Please mobile number");
            } else if (AnimationHelper.getDigitCount(mobileNumberET) < 10) {
                AlertUser("Mobile number should have 10 digits");
            } else if (mobileNumberET.getText().toString().trim() != null && !mobileNumberET.getText().toString().trim().matches("^[6-9]\\d{9}$")) {
                AlertUser("Mobile number should start with 6,7,8 or 9");
            } else if (isAllNumbersEqual(mobileNumberET.getText().toString())) {
                AlertUser("Please enter valid mobile number");
            } else {
                // The school, phase, user, session and version values come from UserSession. The
                // name and number are sent as typed, without trimming.
                SubmitHMDetailsRequest submitHMDetailsRequest = new SubmitHMDetailsRequest();
                submitHMDetailsRequest.setModule("Submit HM Details");
                submitHMDetailsRequest.setSchoolId(session.getKeyUdisecode());
                submitHMDetailsRequest.setSCHPhase(session.getSchPhase());
                submitHMDetailsRequest.setUserId(session.getUserName());
                submitHMDetailsRequest.setSessionId(session.getSessionId());
                submitHMDetailsRequest.setVersion(session.getVersion());
                submitHMDetailsRequest.setHMName(nameET.getText().toString());
                submitHMDetailsRequest.setHMMobileNumber(mobileNumberET.getText().toString());

                // Offline, nothing is sent and the popup stays open behind a notice whose only
                // button closes the notice. The user can correct the entry and tap submit again.
                if (isConnectingToInternet()) {
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    loginViewModel.submitHMDetailsService(submitHMDetailsRequest);
                } else {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(MainDashboardActivity.this, tf, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));

                    ImageView yesButton, noButton;
                    yesButton = (ImageView) dialog.findViewById(R.id.yes);
                    noButton = (ImageView) dialog.findViewById(R.id.no);

                    yesButton.setVisibility(View.GONE);

                    noButton.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

            }
        });
        // Back and outside taps cannot close the popup. It closes only through the reply dialogs
        // after the server answers with code 200 or 205.
        submitHMDetaildialog.setCancelable(false);
        submitHMDetaildialog.show();
    }


    /**
     * Binds the views, fills the four detail labels from the session, creates the progress dialog
     * and starts the animation. For head masters only, it also decides whether the HM popup
     * appears and which tiles are visible.
     */
    private void initViews() {

        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        userDetails = (LinearLayout) findViewById(R.id.userDetails);
        momb_ll = (LinearLayout) findViewById(R.id.momb_ll);
        aapc_ll = (LinearLayout) findViewById(R.id.aapc_ll);
        ifp_ll = (LinearLayout) findViewById(R.id.ifp_ll);
        damagesInSchoolDueToHeavyRain = (LinearLayout) findViewById(R.id.damages_in_school_due_to_heavy_rain);
        getCivilWorkExpenditureDetails = (LinearLayout) findViewById(R.id.getCivilWorkExpenditureDetails);


        userDetails.setVisibility(View.VISIBLE);

        AnimationHelper.setAndRunLabel(session, AnimationHelper.createLabel("User ID : "), first_detail);

        // The role and school name rows are filled only when the session holds a value; otherwise
        // those rows keep their layout text.
        if (session.getRole() != null) {
            AnimationHelper.setRoleLabel(session, AnimationHelper.createLabel("Role : "), second_detail);

        }
        UiHelpers.setAndRunLabel(session, AnimationHelper.createLabel("School ID : "), third_detail);
        if (session.getSchoolName() != null) {
            UiHelpers.setSchoolNameLabel(session, AnimationHelper.createLabel("School Name : "), fourth_detail);
        }

        // Created here, before any popup submit or logout can run, because those paths call show
        // on it without a null check.
        progressDialog = new ProgressDialog(MainDashboardActivity.this);
        progressDialog.setCancelable(false);

        progressDialog.setCancelable(false);

        // Started after the labels are filled, so the rows slide in with their text already set.
        beginDetailsAnimation();

        // The role compare ignores case. For any other role, the tiles keep the visibility set in
        // the layout.
        if ("Head Master".equalsIgnoreCase(session.getRole())) {

            // Only an exact "N" (ignoring case) shows the popup. Once confirmHMSubmission stores
            // "Y", later dashboard launches skip it.
            if (session.getIsSubmittedHMDetails().equalsIgnoreCase("N")) {
                initHMNameMobileNOPopUp();
            }

            // Non-phase "Y" hides the momb_ll tile and shows the aapc_ll tile and the rain-damage
            // tile; "N" shows both momb_ll and aapc_ll. Any other value leaves the layout defaults
            // in place.
            if (session.getKeyIsNonPhaseFlag().equalsIgnoreCase("Y")) {
                momb_ll.setVisibility(View.GONE);
                aapc_ll.setVisibility(View.VISIBLE);
                damagesInSchoolDueToHeavyRain.setVisibility(View.VISIBLE);

                // The IFP tile is toggled only for "Y" or "N"; any other value keeps its layout
                // visibility.
                if (session.getKeyIsIFPEnabled().equalsIgnoreCase("Y")) {
                    ifp_ll.setVisibility(View.VISIBLE);
                } else if (session.getKeyIsIFPEnabled().equalsIgnoreCase("N")) {
                    ifp_ll.setVisibility(View.GONE);
                }
            } else if (session.getKeyIsNonPhaseFlag().equalsIgnoreCase("N")) {

                momb_ll.setVisibility(View.VISIBLE);
                aapc_ll.setVisibility(View.VISIBLE);

                if (session.getKeyIsIFPEnabled().equalsIgnoreCase("Y")) {
                    ifp_ll.setVisibility(View.VISIBLE);
                } else if (session.getKeyIsIFPEnabled().equalsIgnoreCase("N")) {
                    ifp_ll.setVisibility(View.GONE);
                }
            }


        }

    }

    /**
     * Confirms the HM details success dialog: stores the submitted flag and closes both dialogs.
     */
    void confirmHMSubmission(Dialog successDialog, View view) {
        // Storing "Y" first means the popup stays away on the next launch even if a dismiss call
        // below fails.
        session.setIsSubmittedHMDetails("Y");
        submitHMDetaildialog.dismiss();
        successDialog.dismiss();
    }

    /**
     * Closes the HM details popup and the reply dialog without setting the submitted flag.
     */
    void dismissHMDialogs(Dialog successDialog, View view) {
        // The submitted flag is left unchanged here, so while it stays "N" the popup comes back
        // the next time initViews runs.
        submitHMDetaildialog.dismiss();
        successDialog.dismiss();
    }

    /**
     * Compares each character with the first one and returns false at the first mismatch.
     * "9876543210" fails at index 1, "9999999999" returns true, and an empty or one-character
     * string returns true because the loop never runs.
     */
    private boolean isAllNumbersEqual(String numberStr) {
        int n = numberStr.length();

        // Check for all digits if they
        // are same or not
        for (int i = 1; i < n; i++)
            if (numberStr.charAt(i) != numberStr.charAt(0))
                return false;

        return true;
    }


    /**
     * Fire-and-forget: the progress dialog stays up until the logoutResult observer in onCreate
     * handles the reply and moves to login or shows an error.
     */
    private void logoutService() {
        LogoutRequest logoutRequest = new LogoutRequest();

        logoutRequest.setUserName(session.getUserName());
        logoutRequest.setSessionId(session.getSessionId());
        logoutRequest.setVersion(session.getVersion());
        logoutRequest.setModule("LOGOUT");

        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        loginViewModel.logoutService(logoutRequest);

    }

    /**
     * Reuses the custom two-button alert as a one-button message: the no button is hidden and the
     * yes button only closes it. The font asset is loaded again on every call.
     */
    public void AlertUser(String message) {

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(MainDashboardActivity.this, tf, message, getResources().getString(R.string.app_name));

        ImageView yesButton, noButton;
        yesButton = (ImageView) dialog.findViewById(R.id.yes);
        noButton = (ImageView) dialog.findViewById(R.id.no);

        noButton.setVisibility(View.GONE);

        yesButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * getActiveNetworkInfo returns null when there is no active network. A network that is still
     * connecting also counts as online, so a request can still fail after this returns true.
     */
    public boolean isConnectingToInternet() {
        connectivity = (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();

        if (activeNetwork != null)
            if (activeNetwork.isConnectedOrConnecting())
                return true;

        return false;
    }


    /**
     * Does not call super, so back never closes the dashboard directly; it always asks about
     * logout first.
     */
    @Override
    public void onBackPressed() {

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(MainDashboardActivity.this, tf, "Do you want to logout?", getResources().getString(R.string.app_name));

        ImageView yesButton, noButton;
        yesButton = (ImageView) dialog.findViewById(R.id.yes);
        noButton = (ImageView) dialog.findViewById(R.id.no);

        yesButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Online, the server logout runs and navigation waits for its reply. Offline, the
                // user goes straight to login with no server call.
                if (isConnectingToInternet()) {
                    logoutService();
                } else {
                    // CLEAR_TOP closes the activities above an existing LoginActivity in the task
                    // instead of stacking a new one on top.
                    Intent mainIntent = new Intent(MainDashboardActivity.this, LoginActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                }

            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Setup order matters: the session and view model must exist before initViews, and initViews
     * must fill the view fields before the click listeners below are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);

        session = new UserSession(this);
        alert = new AlertDialog.Builder(this).create();

        // The view model is tied to this activity's lifecycle, and both observers below use it for
        // their replies.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModelNew.class);


        initViews();

        // The momb_ll, aapc_ll and ifp_ll tiles all open DashboardActivity; they differ only in
        // the value stored with setAAPC_Flag ("MOMB", "AAP", "IFP") just before the start.
        momb_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {

                    // The flag is written only after the online check passes, so an offline tap
                    // leaves the previous value in the session.
                    session.setAAPC_Flag("MOMB");

                    Intent mainIntent = new Intent(MainDashboardActivity.this, DashboardActivity.class);

                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);

                } else {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(MainDashboardActivity.this, tf, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));

                    ImageView yesButton, noButton;
                    yesButton = (ImageView) dialog.findViewById(R.id.yes);
                    noButton = (ImageView) dialog.findViewById(R.id.no);

                    yesButton.setVisibility(View.GONE);

                    noButton.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        // Same flow as the momb_ll tile but stores "AAP".
        aapc_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {

                    session.setAAPC_Flag("AAP");

                    Intent mainIntent = new Intent(MainDashboardActivity.this, DashboardActivity.class);

                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);

                } else {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(MainDashboardActivity.this, tf, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));

                    ImageView yesButton, noButton;
                    yesButton = (ImageView) dialog.findViewById(R.id.yes);
                    noButton = (ImageView) dialog.findViewById(R.id.no);

                    yesButton.setVisibility(View.GONE);

                    noButton.setOnClickListener(view -> {
                        dialog.dismiss();
                    });
                }
            }
        });

        // Same flow, but stores "IFP". It can be tapped only when the head-master rules above made
        // it visible.
        ifp_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {

                    session.setAAPC_Flag("IFP");

                    Intent mainIntent = new Intent(MainDashboardActivity.this, DashboardActivity.class);

                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);

                } else {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(MainDashboardActivity.this, tf, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));

                    ImageView yesButton, noButton;
                    yesButton = (ImageView) dialog.findViewById(R.id.yes);
                    noButton = (ImageView) dialog.findViewById(R.id.no);

                    yesButton.setVisibility(View.GONE);

                    noButton.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // Opens the rain-damage item list with no session flag written. Offline, it shows the same
        // notice as the other tiles.
        damagesInSchoolDueToHeavyRain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {

                    Intent mainIntent = new Intent(MainDashboardActivity.this, ItemListActivity.class);

                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);

                } else {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(MainDashboardActivity.this, tf, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));

                    ImageView yesButton, noButton;
                    yesButton = (ImageView) dialog.findViewById(R.id.yes);
                    noButton = (ImageView) dialog.findViewById(R.id.no);

                    yesButton.setVisibility(View.GONE);

                    noButton.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // Nothing in this class changes this tile's visibility; its layout setting decides whether
        // it is shown for every role.
        getCivilWorkExpenditureDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {

                    Intent mainIntent = new Intent(MainDashboardActivity.this, GetMiveVexExpenditureDetailsActivity.class);

                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);

                } else {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(MainDashboardActivity.this, tf, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));

                    ImageView yesButton, noButton;
                    yesButton = (ImageView) dialog.findViewById(R.id.yes);
                    noButton = (ImageView) dialog.findViewById(R.id.no);

                    yesButton.setVisibility(View.GONE);

                    noButton.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        // Handles a LogoutResponse or a Throwable. Objects of any other type are ignored.
        loginViewModel.logoutResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object responseObj) {
                if (responseObj instanceof LogoutResponse) {
                    // isFinishing guards against dismissing a dialog while the activity is
                    // closing.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    LogoutResponse response = (LogoutResponse) responseObj;

                    // Only code "200" (ignoring case) leads to the login screen. Any other code,
                    // or no code, shows the server message if there is one, or the generic failure
                    // text.
                    if (response.getResponseCode() != null) {
                        if (response.getResponseCode().equalsIgnoreCase("200")) {
                            Intent mainIntent = new Intent(MainDashboardActivity.this, LoginActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mainIntent);
                        } else if (response.getResponseMessage() != null) {
                            AlertUser(response.getResponseMessage());
                        } else {
                            AlertUser(getString(R.string.service_failure_txt));
                        }

                    } else if (response.getResponseMessage() != null) {
                        AlertUser(response.getResponseMessage());
                    } else {
                        AlertUser(getString(R.string.service_failure_txt));
                    }
                } else if (responseObj instanceof Throwable) {
                    // A Throwable means the call itself failed, so a generic error replaces any
                    // server message.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AlertUser(getString(R.string.throwable_error_msg));
                }
            }
        });

        // Handles the HM details reply. Every branch closes the progress dialog first, then shows
        // a dialog chosen from the response code.
        loginViewModel.getHMDetailsSubmissionData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object responseObj1) {
                // A null value is treated as a service failure, not ignored, so the user always
                // gets feedback after submitting.
                if (responseObj1 != null) {
                    if (responseObj1 instanceof CommonResponse) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        CommonResponse response = (CommonResponse) responseObj1;

                        // Code "200" shows the server message with only the yes button, which
                        // stores the submitted flag and closes both dialogs.
                        if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("200")) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                            Dialog successDialog = new CustomAlert().showAlertDialog(MainDashboardActivity.this, tf, response.getResponseMessage(), getResources().getString(R.string.app_name));
                            ImageView yesButton, noButton;
                            yesButton = (ImageView) successDialog.findViewById(R.id.yes);
                            noButton = (ImageView) successDialog.findViewById(R.id.no);

                            noButton.setVisibility(View.GONE);
                            // The handler lives in a named method so that it can close the HM
                            // popup, which belongs to this activity, not to the reply dialog.
                            yesButton.setOnClickListener(view -> confirmHMSubmission(successDialog, view));


                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("205")) {
                            // Code "205" shows the message with only the no button, which closes
                            // both dialogs but leaves the flag unset.
                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                            Dialog successDialog = new CustomAlert().showAlertDialog(MainDashboardActivity.this, tf, response.getResponseMessage(), getResources().getString(R.string.app_name));
                            ImageView yesButton, noButton;
                            yesButton = (ImageView) successDialog.findViewById(R.id.yes);
                            noButton = (ImageView) successDialog.findViewById(R.id.no);

                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(view -> dismissHMDialogs(successDialog, view));


                        } else if (response.getResponseMessage() != null) {
                            // For any other code, the server message is shown if there is one,
                            // then the status text, then the generic failure text.
                            AlertUser(response.getResponseMessage());

                        } else if (response.getStatus() != null) {
                            AlertUser(response.getStatus());
                        } else {
                            AlertUser(getResources().getString(R.string.service_failure_txt));

                        }
                    } else if (responseObj1 instanceof Throwable) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.throwable_error_msg));

                    } else {
                        // A reply that is neither a CommonResponse nor a Throwable is treated as a
                        // failure.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.service_failure_txt));
                    }

                } else {
                    // Same handling as an unexpected type: close the progress dialog and show the
                    // generic failure text.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AlertUser(getResources().getString(R.string.service_failure_txt));

                }
            }
        });


    }


    /**
     * Checked on every resume, not only at creation, so turning developer options on while the app
     * is in the background also blocks it on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!DeveloperOptionsChecker.isDeveloperOptionsDisabled(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity. The warning cannot be cancelled, so OK is the only way
                    // out.
                    finishAffinity();
                }
            });
            alert.show();

        } else {
            // When the options are off again, a warning still shown from an earlier resume is
            // removed, letting the user continue.
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    /**
     * mAnimationSet is set by beginDetailsAnimation during onCreate, so the animation is stopped
     * here before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(mAnimationSet);
        super.onDestroy();
    }
}
