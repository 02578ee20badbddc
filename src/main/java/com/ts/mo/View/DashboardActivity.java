/*
 * Builds the dashboard screen. It reads the logged-in user's role and module flag from UserSession
 * to decide which menu rows are shown, plays a looping slide animation of the user's details, and
 * wires each row to its screen, most of them behind a connectivity check. For an online Head
 * Master in the MOMB module, onCreate chains two downloads through InProgressViewModel, school
 * in-progress data first and MGNREGS in-progress data second, and stores both locally and in the
 * session. It also watches locally saved records and enqueues network-constrained WorkManager jobs
 * when any exist. Supplier and AE / AEE users can log out from the back button. The shared session
 * and progressDialog are created before any request runs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.ts.mo.R;
import com.ts.mo.Model.FESavedSchoolDetails;
import com.ts.mo.Model.InProgressDataRequest;
import com.ts.mo.Model.InProgressDataResponse;
import com.ts.mo.Model.LogoutRequest;
import com.ts.mo.Model.LogoutResponse;
import com.ts.mo.Model.MGNREGSInProgressRequest;
import com.ts.mo.Model.MGNREGSInProgressResponse;
import com.ts.mo.Utils.AAPCMyWorker;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.MyWorker;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.ItemListActivity;
import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;
import com.ts.mo.ViewModel.AAPCWorksListViewModel;
import com.ts.mo.ViewModel.InProgressViewModel;
import com.ts.mo.ViewModel.LoginViewModelNew;

import security.DeveloperOptionsChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the view references, it keeps a small amount of state: the capture-voucher radio
 * choice in go, the session-derived aapcFlag, and the running detail animation in
 * detailsAnimatorSet so that onDestroy can stop it.
 */
public class DashboardActivity extends AppCompatActivity {

    /**
     * Reassigned on each isConnectingToInternet call rather than fetched once, so the field always
     * holds the manager from the latest check.
     */
    private ConnectivityManager connectivity;
    private UserSession session;
    /**
     * The four detail lines are filled in initViews and animated in a loop. moduleNameTv shows the
     * module title and is made visible only for Head Master users.
     */
    private TextView first_detail, second_detail, third_detail, fourth_detail, moduleNameTv;
    /**
     * Each row is one dashboard feature. initViews sets each row to VISIBLE or GONE by role and
     * module flag, and onCreate attaches the click handler that opens its screen.
     */
    private LinearLayout cpm_invoice_conf,userDetails,worksCompletionStatus,dualDeskStatus,dashboardStatus,
            capture, smc, inProgress, captureVoucher, cementReceived, mBookProgress
            ,mgnregsInProgress,nightWatchmenRegistration,ifpDelivery,ifpComplaints,ifpCloseComplaint,
            aapcExistingPhotos,aapcCommittee,aapcAccRegistration,aapcWorkAllotmentRegistration,aapcInprogressWorks,aapcCaptureVoucherBills,
            aapcSchoolReadiness,supplierIfpDelivery,supplierLmsDeliveryAndInstallationStatus,ifpDeliveryConfirmation,lmsDeliveryAndInstallationConfirmationStatus,
            damagesInSchoolDueToHeavyRain, civilWorkExpenditureDetails;
    /**
     * A single non-cancelable spinner shared by the in-progress, MGNREGS and logout calls. Each
     * response path dismisses it only while the activity is not finishing and the dialog is
     * actually showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Created once in onCreate and reused by onResume, so a later resume can dismiss the same
     * developer-options alert that an earlier resume showed.
     */
    public AlertDialog alert;
    private LoginViewModelNew loginViewModel;
    private InProgressViewModel inProgressViewModel;
    private AAPCWorksListViewModel aapcWorksListViewModel;
    /**
     * go records the capture-voucher radio choice ("go" or "dontgo") and is empty until one is
     * picked. aapcFlag starts as "N" and takes the session's flag in initViews when that flag is
     * not null.
     */
    private String go = "", aapcFlag = "N";
    private ImageView detailsIcon;
    /**
     * Kept so onDestroy can pass the looping set to UiHelpers.stopLooping. It is assigned only on
     * the Head Master and SUPPLIER paths, so for AE / AEE and unmatched roles it stays null.
     */
    private AnimatorSet detailsAnimatorSet;

    /**
     * Runs the Head Master detail animation. Lines two to four are made visible 3200, 6400 and
     * 9600 ms after the call, while an eight-step slide-in/slide-out sequence over all four lines
     * repeats until onDestroy stops it.
     */
    private void beginDetailsAnimation() {
        AnimationHelper.startIconAnimation((AnimationDrawable) detailsIcon.getBackground())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        second_detail.setVisibility(View.VISIBLE);
                    }
                }, 3200);

        // A no-argument Handler binds to the calling thread's Looper, here the main thread, so the
        // visibility change runs on the UI thread. The reveals are 3200 ms apart, slightly more
        // than the 3000 ms each in/out pair below takes.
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

        // Each slide-in moves its line from 100 px below its laid-out position back to 0 over 1000
        // ms. translationY is measured in pixels and is relative to the layout position.
        final ObjectAnimator firstDetailSlideIn = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        firstDetailSlideIn.setDuration(1000);

        // Each slide-out waits 1000 ms, then moves the line from 0 up to -100 px over 1000 ms, so
        // a line rests in place for one second before leaving. An in/out pair played back to back
        // spans 1000 + 1000 + 1000 = 3000 ms.
        final ObjectAnimator firstDetailSlideOut = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        firstDetailSlideOut.setDuration(1000);
        firstDetailSlideOut.setStartDelay(1000);

        // The second line has the same 100 px rise and 1000 ms timings as the first, so every line
        // moves identically and only its place in the sequence differs.
        final ObjectAnimator secondDetailSlideIn = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        secondDetailSlideIn.setDuration(1000);

        final ObjectAnimator secondDetailSlideOut = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        secondDetailSlideOut.setDuration(1000);
        secondDetailSlideOut.setStartDelay(1000);

        final ObjectAnimator thirdDetailSlideIn = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        thirdDetailSlideIn.setDuration(1000);

        final ObjectAnimator thirdDetailSlideOut = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        thirdDetailSlideOut.setDuration(1000);
        thirdDetailSlideOut.setStartDelay(1000);

        // The fourth slide-in follows the same pattern. Its paired slide-out below is the only one
        // whose timing is not set by hand here.
        final ObjectAnimator fourthDetailSlideIn = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        fourthDetailSlideIn.setDuration(1000);

            // Rather than calling setDuration and setStartDelay directly, this code passes the
            // fourth slide-out to UiHelpers.setupAnimatorTiming with the same 1000 and 1000 values
            // used on the other slide-outs. The list it returns is the one that the rest of the
            // chain fills and playSequentially runs.
            final ObjectAnimator fourthDetailSlideOut = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
            final ArrayList<Animator> mAnimators = UiHelpers.setupAnimatorTiming(fourthDetailSlideOut, 1000, 1000);

            // Build the animation chain
            AnimationHelper.addAnimators(mAnimators, firstDetailSlideIn, firstDetailSlideOut,
                    secondDetailSlideIn, secondDetailSlideOut);
            // The set is built from the shared mAnimators list plus the third and fourth pairs.
            // Whatever order the helpers leave in that list is the order in which playSequentially
            // plays the animators.
            final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(mAnimators,
                    thirdDetailSlideIn, thirdDetailSlideOut,
                    fourthDetailSlideIn, fourthDetailSlideOut);

            // playSequentially starts each animator only after the previous one ends, so a line's
            // slide-out always runs after its slide-in and no two lines move at once.
            mAnimationSet.playSequentially(mAnimators);
            // onAnimationEnd fires once per cycle, after the last animator in the sequence ends,
            // which gives the restart below a natural cycle boundary.
            mAnimationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Restarting the set from its own end callback repeats the cycle until
                    // onDestroy cancels it.
                    mAnimationSet.start();
                }
            });
            // Stored before start so that onDestroy can reach the set even if the activity is torn
            // down partway through a cycle.
            detailsAnimatorSet = mAnimationSet;
            mAnimationSet.start();
    }

    /**
     * Downloads MGNREGS in-progress works for the current user, version and phase. On a 200 code
     * it saves the response's data flag and message to UserSession and stores the works list
     * locally. It is called only from the in-progress response handler in onCreate, after that
     * response has been handled, so the two downloads never overlap.
     */
    private void getMGNREGSData() {
        MGNREGSInProgressRequest mgnregsInProgressRequest = new MGNREGSInProgressRequest();
        mgnregsInProgressRequest.setUserName(session.getUserName());
        mgnregsInProgressRequest.setVersion(session.getVersion());
        mgnregsInProgressRequest.setSchPhase(session.getSchPhase());
        mgnregsInProgressRequest.setSessionId(session.getSessionId());
        mgnregsInProgressRequest.setModule("MGNREGS INPROGRESS DETAILS");

        // Reuses the shared spinner. Every path in the first request's handler that calls this
        // method dismisses the spinner just before, and this call shows it again for the second
        // download.
        progressDialog.show();
        // Observed with this activity as lifecycle owner, so callbacks stop once it is destroyed.
        // The raw Observer receives either a response or a Throwable, and anything else, including
        // null, is ignored.
        inProgressViewModel.getMGNREGSData(mgnregsInProgressRequest).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                if (o != null) {

                    if (o instanceof MGNREGSInProgressResponse) {

                        // The spinner is closed before the code is examined, so every response
                        // branch, including the failure alerts, runs with it already gone.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        MGNREGSInProgressResponse mgnregsInProgressResponse = (MGNREGSInProgressResponse) o;

                        // Response codes are compared as strings, ignoring case. A null code skips
                        // both the 200 and 205 branches and reaches the generic message branch.
                        if (mgnregsInProgressResponse.getResponeCode() != null && mgnregsInProgressResponse.getResponeCode().equalsIgnoreCase("200")) {

                            session.setKeyDataFlagMgnregs(mgnregsInProgressResponse.getDataFlag());
                            session.setKeyAlertMessageMgnregs(mgnregsInProgressResponse.getResponseMessage());

                            ArrayList<MGNREGSInProgressResponse.MGNREGSWorks> mgnregsWorksArrayList = mgnregsInProgressResponse.getMgnregsWorksList();

                            // The last argument, "MGNREGS InProgress", is the same value the
                            // mgnregsInProgress row stores with session.setInProgressModule before
                            // opening NeduListActivity.
                            inProgressViewModel.insertMGNREGSInProgressData(DashboardActivity.this, mgnregsWorksArrayList, session.getUserName(), session.getKeyUdisecode(), "MGNREGS InProgress");

                        } else if (mgnregsInProgressResponse.getResponeCode() != null && mgnregsInProgressResponse.getResponeCode().equalsIgnoreCase("205")) {
                            // Code 205 shows the server message with only the no button visible.
                            // That button closes the dialog and opens LoginActivity with
                            // FLAG_ACTIVITY_CLEAR_TOP, which, if a LoginActivity is already in the
                            // task, removes the activities above it.
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, mgnregsInProgressResponse.getResponseMessage(), getResources().getString(R.string.app_name));
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // Any other code shows the server's message, or the generic service
                            // failure text when that message is null. Nothing is saved to the
                            // session or to local storage in this case.
                            if (mgnregsInProgressResponse.getResponseMessage() != null) {
                                AlertUser(mgnregsInProgressResponse.getResponseMessage());
                            } else {
                                AlertUser(getResources().getString(R.string.service_failure_txt));
                            }
                        }
                    } else if (o instanceof Throwable) {
                        // A Throwable emission closes the spinner and shows the generic throwable
                        // error text. No flag, message or works list is stored.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        AlertUser(getString(R.string.throwable_error_msg));
                    }
                }
            }
        });
    }

    /**
     * Sends the logout request and leaves the spinner showing. The logoutResult observer
     * registered in onCreate dismisses it and opens LoginActivity on a 200 code. This method runs
     * only after the back-button confirmation, and only when a connection is available.
     */
    private void logoutService(){

        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setUserName(session.getUserName());
        logoutRequest.setSessionId(session.getSessionId());
        logoutRequest.setVersion(session.getVersion());
        logoutRequest.setModule("LOGOUT");

        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Nothing is returned here. The outcome arrives only through loginViewModel.logoutResult,
        // so that observer must already be registered before this is called.
        loginViewModel.logoutService(logoutRequest);
    }

    /**
     * Shows a one-button message dialog: the no button is hidden and yes simply dismisses it. This
     * is used for server and error messages, while the offline alerts build their own dialog with
     * the opposite button visible.
     */
    public void AlertUser(String AlertMsg) {
        // The font is loaded from assets on every call. If fonts/times.ttf is missing,
        // Typeface.createFromAsset throws a RuntimeException.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        final Dialog dialog = customAlert.showAlertDialog(this, typeface, AlertMsg, getResources().getString(R.string.app_name));
        // findViewById on the dialog returns null when an id is absent from its content, so both
        // yes and no must exist in the CustomAlert layout or the calls below throw
        // NullPointerException.
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Binds every view, creates the shared progress dialog and sets row visibility from
     * session.getRole() and session.getAAPC_Flag(). It must run after session is created, since it
     * reads the session throughout, and before any request, since requests use progressDialog. For
     * a Head Master it fills four detail lines and calls beginDetailsAnimation; for a supplier it
     * fills two lines and builds a shorter loop inline.
     */
    public void initViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);
        userDetails = findViewById(R.id.userDetails);
        moduleNameTv = (TextView) findViewById(R.id.moduleNameTv);

        dashboardStatus = (LinearLayout) findViewById(R.id.dashboardStatus);
        capture = (LinearLayout) findViewById(R.id.capturing);
        smc = (LinearLayout) findViewById(R.id.SMCAccount);
        inProgress = (LinearLayout) findViewById(R.id.inProgress);
        captureVoucher = (LinearLayout) findViewById(R.id.captureVoucher);
        mBookProgress = (LinearLayout) findViewById(R.id.mBookProgress);
        cementReceived = (LinearLayout) findViewById(R.id.cementReceived);
        cpm_invoice_conf = (LinearLayout) findViewById(R.id.cpm_invoice_conf_ll);
        mgnregsInProgress = (LinearLayout) findViewById(R.id.mgnregs_ll);
        worksCompletionStatus = (LinearLayout) findViewById(R.id.worksCompletionStatusLL);
        dualDeskStatus = (LinearLayout) findViewById(R.id.dualDesk_ll);
        nightWatchmenRegistration = (LinearLayout) findViewById(R.id.watchmen_ll);
        ifpDelivery = (LinearLayout) findViewById(R.id.ifpDeliveryStatus);
        ifpComplaints = (LinearLayout) findViewById(R.id.ifpComplaint);
        ifpCloseComplaint = (LinearLayout) findViewById(R.id.ifpCloseComplaint);
        aapcExistingPhotos = (LinearLayout) findViewById(R.id.aapcExistingPhotos);
        aapcCommittee = (LinearLayout) findViewById(R.id.aapcCommittee);
        aapcAccRegistration = (LinearLayout) findViewById(R.id.aapcCommitteeAccountRegistration);
        aapcWorkAllotmentRegistration = (LinearLayout) findViewById(R.id.aapcWorkAllotmentRegistration);
        aapcInprogressWorks = (LinearLayout) findViewById(R.id.aapcInProgressWorks);
        aapcCaptureVoucherBills = (LinearLayout) findViewById(R.id.aapcCaptureVoucherBills);
        aapcSchoolReadiness = (LinearLayout) findViewById(R.id.aapcSchoolReadiness);
        supplierIfpDelivery = (LinearLayout) findViewById(R.id.supplierIfpDelivery);
        ifpDeliveryConfirmation = (LinearLayout) findViewById(R.id.ifpHMDeliveryStatusConfirmation);
        supplierLmsDeliveryAndInstallationStatus = (LinearLayout) findViewById(R.id.lmsDeliveryAndInstallationStatus);
        lmsDeliveryAndInstallationConfirmationStatus = (LinearLayout) findViewById(R.id.lmsDeliveryAndInstallationConfirmationStatus);
        damagesInSchoolDueToHeavyRain = (LinearLayout) findViewById(R.id.damages_in_school_due_to_heavy_rain);
        civilWorkExpenditureDetails = (LinearLayout) findViewById(R.id.civilWorkExpenditureDetails);
        // When the session holds no flag, aapcFlag keeps its "N" default.
        if(session.getAAPC_Flag()!=null)
            aapcFlag = session.getAAPC_Flag();
        // Created here rather than in onCreate, so every later show() and dismiss() depends on
        // initViews having run first. Being non-cancelable, the dialog stays up until a response
        // handler dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);

        // Only the exact, case-sensitive value "AAP" shows the app name as the title. Any other
        // flag is shown as-is: for example, "MOMB" displays the text MOMB.
        if(session.getAAPC_Flag().equals("AAP"))
            moduleNameTv.setText(getResources().getString(R.string.app_name));
        else
            moduleNameTv.setText(session.getAAPC_Flag());

        // Role names are matched ignoring case. A role that matches none of the three branches
        // keeps the visibilities declared in the layout and gets no detail animation, so
        // detailsAnimatorSet stays null.
        if (session.getRole().equalsIgnoreCase("Head Master")) {
            moduleNameTv.setVisibility(View.VISIBLE);
            // MOMB shows the school works rows (capture, SMC, in-progress, voucher, cement,
            // status, invoice, MGNREGS, completion and dual desk). It hides every aapc row, the
            // IFP and supplier rows, civil work expenditure, heavy-rain damages and mBookProgress.
            if (session.getAAPC_Flag().equalsIgnoreCase("MOMB")) {
                userDetails.setVisibility(View.VISIBLE);
                capture.setVisibility(View.VISIBLE);
                smc.setVisibility(View.VISIBLE);
                inProgress.setVisibility(View.VISIBLE);
                captureVoucher.setVisibility(View.VISIBLE);
                cementReceived.setVisibility(View.VISIBLE);
                dashboardStatus.setVisibility(View.VISIBLE);
                cpm_invoice_conf.setVisibility(View.VISIBLE);
                mgnregsInProgress.setVisibility(View.VISIBLE);
                worksCompletionStatus.setVisibility(View.VISIBLE);
                dualDeskStatus.setVisibility(View.VISIBLE);
                aapcExistingPhotos.setVisibility(View.GONE);
                aapcCommittee.setVisibility(View.GONE);
                aapcAccRegistration.setVisibility(View.GONE);
                aapcWorkAllotmentRegistration.setVisibility(View.GONE);
                aapcInprogressWorks.setVisibility(View.GONE);
                aapcCaptureVoucherBills.setVisibility(View.GONE);
                civilWorkExpenditureDetails.setVisibility(View.GONE);
                aapcSchoolReadiness.setVisibility(View.GONE);
                ifpCloseComplaint.setVisibility(View.GONE);
                ifpDelivery.setVisibility(View.GONE);
                ifpDeliveryConfirmation.setVisibility(View.GONE);
                lmsDeliveryAndInstallationConfirmationStatus.setVisibility(View.GONE);
                damagesInSchoolDueToHeavyRain.setVisibility(View.GONE);
                ifpComplaints.setVisibility(View.GONE);
                mBookProgress.setVisibility(View.GONE);

                supplierIfpDelivery.setVisibility(View.GONE);
                supplierLmsDeliveryAndInstallationStatus.setVisibility(View.GONE);
                // The watchmen row follows the session flag: "Y" shows it, "N" hides it, and any
                // other value leaves the layout's default visibility.
                if(session.getKeyWatchmenFlag().equalsIgnoreCase("Y"))
                    nightWatchmenRegistration.setVisibility(View.VISIBLE);
                else if(session.getKeyWatchmenFlag().equalsIgnoreCase("N"))
                    nightWatchmenRegistration.setVisibility(View.GONE);
            }
            else if (session.getAAPC_Flag().equalsIgnoreCase("AAP")) {
                // The AAP module shows the user details, the seven aapc rows and civil work
                // expenditure details. It hides every school works row, the IFP rows, the supplier
                // rows and heavy-rain damages.
                userDetails.setVisibility(View.VISIBLE);
                capture.setVisibility(View.GONE);
                smc.setVisibility(View.GONE);
                inProgress.setVisibility(View.GONE);
                captureVoucher.setVisibility(View.GONE);
                mBookProgress.setVisibility(View.GONE);
                cementReceived.setVisibility(View.GONE);
                dashboardStatus.setVisibility(View.GONE);
                cpm_invoice_conf.setVisibility(View.GONE);
                mgnregsInProgress.setVisibility(View.GONE);
                worksCompletionStatus.setVisibility(View.GONE);
                dualDeskStatus.setVisibility(View.GONE);
                nightWatchmenRegistration.setVisibility(View.GONE);
                ifpCloseComplaint.setVisibility(View.GONE);
                ifpDelivery.setVisibility(View.GONE);
                ifpDeliveryConfirmation.setVisibility(View.GONE);
                lmsDeliveryAndInstallationConfirmationStatus.setVisibility(View.GONE);
                damagesInSchoolDueToHeavyRain.setVisibility(View.GONE);
                ifpComplaints.setVisibility(View.GONE);
                aapcExistingPhotos.setVisibility(View.VISIBLE);
                aapcCommittee.setVisibility(View.VISIBLE);
                aapcAccRegistration.setVisibility(View.VISIBLE);
                aapcWorkAllotmentRegistration.setVisibility(View.VISIBLE);
                aapcInprogressWorks.setVisibility(View.VISIBLE);
                aapcCaptureVoucherBills.setVisibility(View.VISIBLE);
                civilWorkExpenditureDetails.setVisibility(View.VISIBLE);
                aapcSchoolReadiness.setVisibility(View.VISIBLE);

                supplierIfpDelivery.setVisibility(View.GONE);
                supplierLmsDeliveryAndInstallationStatus.setVisibility(View.GONE);
            }

            else if (session.getAAPC_Flag().equalsIgnoreCase("IFP")) {
                // The IFP module shows only the user details, the HM delivery confirmation, the
                // LMS confirmation and the complaints rows. It leaves ifpDelivery and
                // ifpCloseComplaint hidden.
                userDetails.setVisibility(View.VISIBLE);
                capture.setVisibility(View.GONE);
                smc.setVisibility(View.GONE);
                inProgress.setVisibility(View.GONE);
                captureVoucher.setVisibility(View.GONE);
                mBookProgress.setVisibility(View.GONE);
                cementReceived.setVisibility(View.GONE);
                dashboardStatus.setVisibility(View.GONE);
                cpm_invoice_conf.setVisibility(View.GONE);
                mgnregsInProgress.setVisibility(View.GONE);
                worksCompletionStatus.setVisibility(View.GONE);
                dualDeskStatus.setVisibility(View.GONE);
                nightWatchmenRegistration.setVisibility(View.GONE);
                ifpCloseComplaint.setVisibility(View.GONE);
                ifpDelivery.setVisibility(View.GONE);
                ifpDeliveryConfirmation.setVisibility(View.VISIBLE);
                lmsDeliveryAndInstallationConfirmationStatus.setVisibility(View.VISIBLE);
                damagesInSchoolDueToHeavyRain.setVisibility(View.GONE);
                ifpComplaints.setVisibility(View.VISIBLE);
                aapcExistingPhotos.setVisibility(View.GONE);
                aapcCommittee.setVisibility(View.GONE);
                aapcAccRegistration.setVisibility(View.GONE);
                aapcWorkAllotmentRegistration.setVisibility(View.GONE);
                aapcInprogressWorks.setVisibility(View.GONE);
                aapcCaptureVoucherBills.setVisibility(View.GONE);
                civilWorkExpenditureDetails.setVisibility(View.GONE);
                aapcSchoolReadiness.setVisibility(View.GONE);
                supplierIfpDelivery.setVisibility(View.GONE);
                supplierLmsDeliveryAndInstallationStatus.setVisibility(View.GONE);
            }

            /*User Details*/
            AnimationHelper.appendUserId(session, AnimationHelper.createLabelBuilder("User ID : "), first_detail);

            // The user id and school id lines are always filled. The role and school name lines
            // are filled only when the session value is not null, so a null leaves that line as
            // the layout defined it.
            if (session.getRole() != null) {
                AnimationHelper.appendRole(session, AnimationHelper.createLabelBuilder("Role : "), second_detail);
            }
            UiHelpers.appendUdiseCode(session, AnimationHelper.createLabelBuilder("School ID : "), third_detail);
            if (session.getSchoolName() != null) {
                UiHelpers.appendSchoolName(session, AnimationHelper.createLabelBuilder("School Name : "), fourth_detail);
            }
            // Runs for every Head Master, whatever the module flag, so all three module branches
            // and any other flag share the same four-line animation.
            beginDetailsAnimation();
        }
        else if (session.getRole().equalsIgnoreCase("AE / AEE")) {
            // The AE / AEE role sees only the mBookProgress row. The title, the user details block
            // and every other row are hidden, and no detail animation is started for this role.
            moduleNameTv.setVisibility(View.GONE);
            capture.setVisibility(View.GONE);
            smc.setVisibility(View.GONE);
            inProgress.setVisibility(View.GONE);
            captureVoucher.setVisibility(View.GONE);
            mBookProgress.setVisibility(View.VISIBLE);
            cementReceived.setVisibility(View.GONE);
            dashboardStatus.setVisibility(View.GONE);
            userDetails.setVisibility(View.GONE);
            cpm_invoice_conf.setVisibility(View.GONE);
            mgnregsInProgress.setVisibility(View.GONE);
            worksCompletionStatus.setVisibility(View.GONE);
            dualDeskStatus.setVisibility(View.GONE);
            nightWatchmenRegistration.setVisibility(View.GONE);
            ifpDelivery.setVisibility(View.GONE);
            ifpDeliveryConfirmation.setVisibility(View.GONE);
            lmsDeliveryAndInstallationConfirmationStatus.setVisibility(View.GONE);
            damagesInSchoolDueToHeavyRain.setVisibility(View.GONE);
            ifpComplaints.setVisibility(View.GONE);
            ifpCloseComplaint.setVisibility(View.GONE);
            aapcExistingPhotos.setVisibility(View.GONE);
            aapcCommittee.setVisibility(View.GONE);
            aapcAccRegistration.setVisibility(View.GONE);
            aapcWorkAllotmentRegistration.setVisibility(View.GONE);
            aapcInprogressWorks.setVisibility(View.GONE);
            aapcCaptureVoucherBills.setVisibility(View.GONE);
            civilWorkExpenditureDetails.setVisibility(View.GONE);
            aapcSchoolReadiness.setVisibility(View.GONE);
            supplierIfpDelivery.setVisibility(View.GONE);
            supplierLmsDeliveryAndInstallationStatus.setVisibility(View.GONE);

        } else if(session.getRole().equalsIgnoreCase("SUPPLIER")){

            // Suppliers see the user details and the ifpCloseComplaint row. The two supplier
            // delivery rows appear only when their own session flag equals "Y" ignoring case; a
            // null or any other value hides them.
            moduleNameTv.setVisibility(View.GONE);
            capture.setVisibility(View.GONE);
            smc.setVisibility(View.GONE);
            inProgress.setVisibility(View.GONE);
            captureVoucher.setVisibility(View.GONE);
            mBookProgress.setVisibility(View.GONE);
            cementReceived.setVisibility(View.GONE);
            dashboardStatus.setVisibility(View.GONE);
            userDetails.setVisibility(View.VISIBLE);
            cpm_invoice_conf.setVisibility(View.GONE);
            mgnregsInProgress.setVisibility(View.GONE);
            worksCompletionStatus.setVisibility(View.GONE);
            dualDeskStatus.setVisibility(View.GONE);
            nightWatchmenRegistration.setVisibility(View.GONE);
            ifpDelivery.setVisibility(View.GONE);
            ifpDeliveryConfirmation.setVisibility(View.GONE);
            lmsDeliveryAndInstallationConfirmationStatus.setVisibility(View.GONE);
            damagesInSchoolDueToHeavyRain.setVisibility(View.GONE);
            ifpComplaints.setVisibility(View.GONE);
            ifpCloseComplaint.setVisibility(View.VISIBLE);
            aapcExistingPhotos.setVisibility(View.GONE);
            aapcCommittee.setVisibility(View.GONE);
            aapcAccRegistration.setVisibility(View.GONE);
            aapcWorkAllotmentRegistration.setVisibility(View.GONE);
            aapcInprogressWorks.setVisibility(View.GONE);
            aapcCaptureVoucherBills.setVisibility(View.GONE);
            civilWorkExpenditureDetails.setVisibility(View.GONE);
            aapcSchoolReadiness.setVisibility(View.GONE);
            if(session.getIfpInstallationstatusVisibilityFlag()!=null && session.getIfpInstallationstatusVisibilityFlag().equalsIgnoreCase("Y"))
                supplierIfpDelivery.setVisibility(View.VISIBLE);
            else supplierIfpDelivery.setVisibility(View.GONE);

            if (session.getLmsInstallationstatusVisibilityFlag()!=null && session.getLmsInstallationstatusVisibilityFlag().equalsIgnoreCase("Y"))
                supplierLmsDeliveryAndInstallationStatus.setVisibility(View.VISIBLE);
            else supplierLmsDeliveryAndInstallationStatus.setVisibility(View.GONE);


            //User Details
            AnimationHelper.appendUserId(session, AnimationHelper.createLabelBuilder("User ID : "), first_detail);

            if (session.getRole() != null) {
                AnimationHelper.appendRole(session, AnimationHelper.createLabelBuilder("Role : "), second_detail);
            }
            // Only the user id and role are shown for a supplier, so the third and fourth lines
            // are hidden and left out of this animation.
            third_detail.setVisibility(View.GONE);
            fourth_detail.setVisibility(View.GONE);
            // This uses the same icon start and 3200 ms reveal of the second line as
            // beginDetailsAnimation, but schedules no reveals for lines three and four.
            AnimationHelper.startIconAnimation((AnimationDrawable) detailsIcon.getBackground())
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            second_detail.setVisibility(View.VISIBLE);
                        }
                    }, 3200);
            // First line pair with the same 100 px movement and 1000 ms timings as the Head Master
            // loop.
            final ObjectAnimator firstDetailSlideIn = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
            firstDetailSlideIn.setDuration(1000);

            final ObjectAnimator firstDetailSlideOut = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
            firstDetailSlideOut.setDuration(1000);
            firstDetailSlideOut.setStartDelay(1000);

            final ObjectAnimator secondDetailSlideIn = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
            secondDetailSlideIn.setDuration(1000);

            final ObjectAnimator secondDetailSlideOut = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
            // Here the second line's slide-out goes through setupAnimatorTiming and becomes the
            // last of the four animators in this shorter loop.
            final ArrayList<Animator> mAnimators = UiHelpers.setupAnimatorTiming(secondDetailSlideOut, 1000, 1000);
            final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(mAnimators,
                    firstDetailSlideIn, firstDetailSlideOut,
                    secondDetailSlideIn, secondDetailSlideOut);

            // Like the Head Master loop, the set restarts itself from onAnimationEnd, so it cycles
            // the two lines until stopped.
            mAnimationSet.playSequentially(mAnimators);
            mAnimationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mAnimationSet.start();
                }
            });
            // Stored so that onDestroy stops this supplier loop as well.
            detailsAnimatorSet = mAnimationSet;
            mAnimationSet.start();

        }
    }

    /**
     * Checks whether a network connection is active or being established
     */
    public boolean isConnectingToInternet() {
        // getActiveNetworkInfo returns null when no network is active, which makes the method
        // return false. A network that is still connecting counts as true, so callers treat it as
        // online.
        connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * super.onBackPressed is never called, so the system does not finish this activity. A Head
     * Master is sent to MainDashboardActivity, SUPPLIER and AE / AEE users get a logout
     * confirmation, and for any other role pressing back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (session.getRole().equalsIgnoreCase("Head Master")) {
            Intent intent = new Intent(this, MainDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (session.getRole().equalsIgnoreCase("SUPPLIER") || session.getRole().equalsIgnoreCase("AE / AEE")) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            // The confirmation reuses CustomAlert with both buttons visible: yes proceeds to
            // logout and no only closes the dialog.
            final Dialog dialog = customAlert.showAlertDialog(this, typeface, "Do you want to logout?", getResources().getString(R.string.app_name));
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Online, logout goes through the server, and navigation waits for the
                    // logoutResult observer. Offline, the app goes straight to LoginActivity
                    // without sending the logout request.
                    if (isConnectingToInternet()) {

                        logoutService();
                    } else {
                        Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * Order matters here. session must exist before initViews reads it, and initViews must run
     * before any request because it creates progressDialog. The logout observer is attached before
     * any back press can start a logout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        session = new UserSession(this);
        // Built with no title, message or button. onResume fills these in only when it needs to
        // show the alert.
        alert = (new AlertDialog.Builder(this)).create();
        // ViewModelProviders.of(this) scopes each view model to this activity, so the same
        // instances are returned across configuration changes.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModelNew.class);
        inProgressViewModel = ViewModelProviders.of(this).get(InProgressViewModel.class);
        aapcWorksListViewModel = ViewModelProviders.of(this).get(AAPCWorksListViewModel.class);


        initViews();
        // Both work requests carry a CONNECTED network constraint, so WorkManager holds them until
        // a network is available.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // WorkManager.getInstance returns the process-wide instance, so workManager and
        // workManager1 refer to the same manager.
        WorkManager workManager = WorkManager.getInstance(this);
        WorkManager workManager1 = WorkManager.getInstance(this);
        // This single MyWorker request object is shared by both saved-data observers below, so
        // either a non-empty saved-record list or a non-empty saved-photo list enqueues it.
        OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(MyWorker.class)
                .setConstraints(constraints)
                .build();

        // The AAPC worker has its own request and is enqueued only from the saved AAPC data
        // observer.
        OneTimeWorkRequest aapcWorkRequest = new OneTimeWorkRequest.Builder(AAPCMyWorker.class)
                .setConstraints(constraints)
                .build();

        // Paired with the getSavedDataResult observer below, which enqueues the MyWorker request
        // when that LiveData holds a non-empty list of user names.
        loginViewModel.anySavedDataExists(this, session.getUserName());

        /*Observing saved data and enqueueing the worker using Work Manager when any exists*/
        loginViewModel.getSavedDataResult().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> userNames) {
                // Null and empty lists both mean nothing is pending, so no work is enqueued in
                // either case.
                if (userNames != null && userNames.size() != 0) {
                    workManager.enqueue(myWorkRequest);
                }
            }
        });

        /*Observing saved Photographs and enqueueing the worker using Work Manager when any exist*/
        inProgressViewModel.getSavedPhotoDetailsWM(this, session.getKeyUdisecode()).observe(this, new Observer<List<FESavedSchoolDetails>>() {
            @Override
            public void onChanged(List<FESavedSchoolDetails> details) {
                // Saved photo details are looked up by session.getKeyUdisecode() rather than by
                // user name. Any non-empty list enqueues the same MyWorker request.
                if (details != null && details.size() != 0) {
                    workManager.enqueue(myWorkRequest);
                }
            }
        });

        // Unlike the photo lookup, this one is keyed by user name, and it enqueues aapcWorkRequest
        // whenever the returned list has at least one entry.
        aapcWorksListViewModel.anySavedAAPCDataExists(this, session.getUserName()).observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> userNames) {
                if (userNames != null && userNames.size() > 0)
                    workManager1.enqueue(aapcWorkRequest);
            }
        });

        // Registered during onCreate, before any logout can start, so logoutService's result is
        // always observed. Like the other raw observers, it expects either a LogoutResponse or a
        // Throwable and ignores anything else.
        loginViewModel.logoutResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o instanceof LogoutResponse) {

                    // The spinner is closed before the response is inspected. The isFinishing
                    // check avoids dismissing a dialog whose activity is already going away.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    LogoutResponse logoutResponse = (LogoutResponse) o;
                    // Only a 200 code leads to LoginActivity. Any other code, or a null code,
                    // shows the server message or the generic failure text and keeps the user on
                    // this screen.
                    if (logoutResponse.getResponseCode() != null) {
                        if (logoutResponse.getResponseCode().equalsIgnoreCase("200")) {
                            Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            if (logoutResponse.getResponseMessage() != null)
                                AlertUser(logoutResponse.getResponseMessage());
                            else
                                AlertUser(getString(R.string.service_failure_txt));
                        }
                    } else {
                        if (logoutResponse.getResponseMessage() != null) {
                            AlertUser(logoutResponse.getResponseMessage());
                        } else
                            AlertUser(getString(R.string.service_failure_txt));
                    }

                } else if (o instanceof Throwable) {
                    // A Throwable closes the spinner and shows the generic error text, leaving the
                    // user on the dashboard still logged in locally.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    AlertUser(getString(R.string.throwable_error_msg));
                }
            }
        });

        // Only an online Head Master in the MOMB module (flag matched ignoring case) downloads
        // in-progress data when the screen opens. Every other case skips both downloads.
        if (session.getRole().equalsIgnoreCase("Head Master") && session.getAAPC_Flag().equalsIgnoreCase("MOMB") && isConnectingToInternet()) {

            // The request carries the same user name, version, phase and session id as the MGNREGS
            // request and differs only in the module string.
            InProgressDataRequest inProgressDataRequest = new InProgressDataRequest();
            inProgressDataRequest.setUserName(session.getUserName());
            inProgressDataRequest.setVersion(session.getVersion());
            inProgressDataRequest.setsCHPhase(session.getSchPhase());
            inProgressDataRequest.setSessionId(session.getSessionId());
            inProgressDataRequest.setModule("SCHOOLS INPROGRESS DETAILS");
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            // Every completed path except code 205 ends by calling getMGNREGSData, so the MGNREGS
            // download always waits for this one to finish.
            inProgressViewModel.getProgressData(inProgressDataRequest).observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {

                    if (o != null) {

                        if (o instanceof InProgressDataResponse) {
                            InProgressDataResponse inProgressDataResponse = (InProgressDataResponse) o;
                            // On 200 the school details are stored under the label "Schools
                            // InProgress", the value the inProgress row later passes to
                            // setInProgressModule. The response's data flag and message are also
                            // copied into the session.
                            if (inProgressDataResponse.getResponseCode() != null && inProgressDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();

                                List<InProgressDataResponse.FESchoolDetail> inProgressData = inProgressDataResponse.getFESchoolDetails();
                                session.setKeyDataFlagInprogress(inProgressDataResponse.getDataFlag());
                                session.setKeyAlertMessageInprogress(inProgressDataResponse.getResponseMessage());
                                inProgressViewModel.insertProgressData(DashboardActivity.this, inProgressData, session.getUserName(), session.getKeyUdisecode(), "Schools InProgress");

                                // The project and component status lists from the same response
                                // are handed to the session, so status screens read them without
                                // another request.
                                List<InProgressDataResponse.ProjectStatusData> list = inProgressDataResponse.getProjectStatusData();
                                session.saveProjectStatus(list);

                                List<InProgressDataResponse.ComponentStatusData> list1 = inProgressDataResponse.getComponentStatusData();
                                session.saveComponentStatus(list1);

                                // The second download starts only after the first result is
                                // stored. The spinner was dismissed above, and getMGNREGSData
                                // shows it again.
                                getMGNREGSData();

                            } else if (inProgressDataResponse.getResponseCode() != null && inProgressDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                                // Code 205 ends the chain: MGNREGS data is not fetched, and the
                                // dialog's only visible button, no, returns to LoginActivity.
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert customAlert = new CustomAlert();
                                final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, inProgressDataResponse.getResponseMessage(), getResources().getString(R.string.app_name));
                                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(DashboardActivity.this, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });

                            } else {
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();

                                // Any other code stores empty project and component status lists
                                // and skips saving school details, then still moves on to the
                                // MGNREGS download.
                                List<InProgressDataResponse.ProjectStatusData> list = new ArrayList<>();
                                session.saveProjectStatus(list);

                                List<InProgressDataResponse.ComponentStatusData> list1 = new ArrayList<>();
                                session.saveComponentStatus(list1);

                                getMGNREGSData();

                            }
                        } else if (o instanceof Throwable) {
                            // A Throwable shows the generic error and still starts the MGNREGS
                            // download, so a failed first call does not stop the second.
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();

                            AlertUser(getString(R.string.throwable_error_msg));

                            getMGNREGSData();
                        }
                    }

                }
            });
        }

        // This and most other rows follow one pattern. Online, the row opens its screen with
        // FLAG_ACTIVITY_CLEAR_TOP; offline, it shows a no-internet dialog whose only visible
        // button, no, dismisses it. Here the target is DashboardStatusActivity.
        dashboardStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, DashboardStatusActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // WorkWiseListActivity opens with no connection check, so the capture row works offline.
        capture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, WorkWiseListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        // SMCRegistrationActivity opens only when online; offline, the standard no-internet dialog
        // is shown instead.
        smc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, SMCRegistrationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // This row has no connection check. It writes "Schools InProgress" to the session so
        // NeduListActivity shows the list onCreate stored under that label.
        inProgress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, NeduListActivity.class);
                session.setInProgressModule("Schools InProgress");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Online, a slide-in radio dialog asks whether to continue to SchoolDetailsActivity.
        // Offline, the standard no-internet dialog is shown instead.
        captureVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {

                    final Dialog dialog = new Dialog(DashboardActivity.this, R.style.DialogSlideAnim);
                    dialog.setContentView(R.layout.alert_radio);
                    // A touch outside this dialog does not close it, so the user must use proceed,
                    // cancel or the close image.
                    dialog.setCanceledOnTouchOutside(false);
                    RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);
                    TextView proceed = (TextView) dialog.findViewById(R.id.proceed);
                    TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                    ImageView imageCancel = (ImageView) dialog.findViewById(R.id.imageCancel);

                    // The checked id decides the stored value: yesButton sets "go", and any other
                    // id sets "dontgo".
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            if (i == R.id.yesButton) {
                                go = "go";
                            } else {
                                go = "dontgo";
                            }

                        }
                    });

                    proceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Proceed acts on go: "go" opens SchoolDetailsActivity and closes the
                            // dialog, "dontgo" only closes it, and any other value, such as the
                            // initial empty string, leaves the dialog open.
                            if (go.equalsIgnoreCase("go")) {
                                // The intent is built with the application context, but
                                // startActivity is still called on this activity, so no new-task
                                // flag is needed.
                                Intent intent = new Intent(getApplicationContext(), SchoolDetailsActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                dialog.dismiss();
                            } else if (go.equalsIgnoreCase("dontgo")) {
                                dialog.dismiss();
                            }
                        }
                    });
                    // Cancel and the close image both dismiss the dialog without changing go.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });

                    imageCancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    dialog.show();

                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);

                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();                        }
                    });

                }


            }
        });


        // Opens MBookProgressActivity when online. This is the only row the AE / AEE role can see.
        mBookProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, MBookProgressActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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


        // Opens CementReceivedActivity when online; offline, the standard no-internet dialog is
        // shown instead.
        cementReceived.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, CementReceivedActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens CPMInvoiceConfirmation when online, using the same offline handling as the other
        // network rows.
        cpm_invoice_conf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, CPMInvoiceConfirmation.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Also offline-capable, this opens the same NeduListActivity as the inProgress row. The
        // "MGNREGS InProgress" value matches the label getMGNREGSData uses when it stores the
        // works.
        mgnregsInProgress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, NeduListActivity.class);
                session.setInProgressModule("MGNREGS InProgress");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Opens WorksCompletionStatusActivity when online, and shows the no-internet dialog
        // otherwise.
        worksCompletionStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, WorksCompletionStatusActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens DualDeskStatusActivity when online, and shows the no-internet dialog otherwise.
        dualDeskStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, DualDeskStatusActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens WatchmanRegDetailsActivity when online. The row itself is visible only when the
        // MOMB branch saw a watchmen flag of "Y".
        nightWatchmenRegistration.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, WatchmanRegDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // The supplier module name "SupplierIFPDelivery" is written to the session only on the
        // online path, just before SupplierDistrictsMandalsActivity starts.
        supplierIfpDelivery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, SupplierDistrictsMandalsActivity.class);
                    session.setSupplierModuleName("SupplierIFPDelivery");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens IFPDeliveryActivity when online, and shows the standard no-internet dialog
        // otherwise.
        ifpDelivery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, IFPDeliveryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Online, this opens a submodule dialog with three entries: raising a complaint, the
        // ticket reports, and the ticket reports with a reopen/close extra.
        ifpComplaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    final Dialog dialog = new Dialog(DashboardActivity.this, R.style.DialogSlideAnim);
                    dialog.setContentView(R.layout.ifp_submodule_alert);
                    dialog.setCanceledOnTouchOutside(false);
                    LinearLayout ifpRaiseComplaint = (LinearLayout) dialog.findViewById(R.id.ifp_Raise_Complaint_ll);
                    // This local shadows the ifpCloseComplaint field: it is the row inside the
                    // submodule dialog, not the dashboard row.
                    LinearLayout ifpCloseComplaint = (LinearLayout) dialog.findViewById(R.id.ifp_Close_Complaint_ll);
                    LinearLayout ifpReopenCloseComplaint = (LinearLayout) dialog.findViewById(R.id.ifp_Final_Close_ReOpen_Complaint_ll);

                    // Each entry opens its screen and then dismisses the dialog, so returning to
                    // the dashboard does not show it again.
                    ifpRaiseComplaint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DashboardActivity.this, IFPRaisedComplaintActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });

                    ifpCloseComplaint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DashboardActivity.this, IFPTicketReportsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });

                    // The only difference from the close entry is the extra REOPENCLOSE =
                    // "REOPENCLOSECOMPLAINTS"; the close entry starts IFPTicketReportsActivity
                    // with no extra.
                    ifpReopenCloseComplaint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(DashboardActivity.this, IFPTicketReportsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("REOPENCLOSE", "REOPENCLOSECOMPLAINTS");
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });

                    // This call overrides the false value set when the dialog was built, so a
                    // touch outside does close this dialog.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();

                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // The dashboard ifpCloseComplaint row, shown to suppliers, opens IFPDetailsActivity when
        // online.
        ifpCloseComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, IFPDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // AAPCWorksListActivity opens without a connection check, unlike the other aapc rows.
        aapcExistingPhotos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashboardActivity.this, AAPCWorksListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Opens AapcCommitteeRegistrationActivity when online, and shows the no-internet dialog
        // otherwise.
        aapcCommittee.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, AapcCommitteeRegistrationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens AAPCAccountRegistrationActivity when online, and shows the no-internet dialog
        // otherwise.
        aapcAccRegistration.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, AAPCAccountRegistrationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens AAPCWorkAllotmentRegistration when online, and shows the no-internet dialog
        // otherwise.
        aapcWorkAllotmentRegistration.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, AAPCWorkAllotmentRegistration.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens AAPCInProgressWorks when online, and shows the no-internet dialog otherwise.
        aapcInprogressWorks.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, AAPCInProgressWorks.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens AAPCBillsVoucherActivity when online, and shows the no-internet dialog otherwise.
        aapcCaptureVoucherBills.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, AAPCBillsVoucherActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens AAPCSchoolReadinessStatusActivity when online, and shows the no-internet dialog
        // otherwise.
        aapcSchoolReadiness.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, AAPCSchoolReadinessStatusActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        supplierLmsDeliveryAndInstallationStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, SupplierDistrictsMandalsActivity.class);
                    session.setSupplierModuleName("IFPDeliveryConfirmation");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // On the online path, this writes "Supplier_LMS_APP_INSTALLATION_STATUS" as the supplier
        // module name to the session and then opens SupplierDistrictsMandalsActivity.
        supplierLmsDeliveryAndInstallationStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, SupplierDistrictsMandalsActivity.class);
                    session.setSupplierModuleName("Supplier_LMS_APP_INSTALLATION_STATUS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens IFPDeliveryAandInstallatonStatusConfirmationActivity when online. The row is
        // visible only to a Head Master in the IFP module.
        ifpDeliveryConfirmation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, IFPDeliveryAandInstallatonStatusConfirmationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens LMSAppInstallationConfirmationStatusActivity when online. The row is visible only
        // to a Head Master in the IFP module.
        lmsDeliveryAndInstallationConfirmationStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, LMSAppInstallationConfirmationStatusActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens ItemListActivity when online, and shows the no-internet dialog otherwise.
        damagesInSchoolDueToHeavyRain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, ItemListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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

        // Opens GetMiveVexExpenditureDetailsActivity when online. The row is visible only to a
        // Head Master in the AAP module.
        civilWorkExpenditureDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnectingToInternet()) {
                    Intent intent = new Intent(DashboardActivity.this, GetMiveVexExpenditureDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(DashboardActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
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
     * Runs the check on every resume, not only at creation. When
     * DeveloperOptionsChecker.developerOptionsState returns false, it shows the non-cancelable
     * alert, whose OK calls finishAffinity. When it returns true, an alert left showing from an
     * earlier resume is dismissed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.developerOptionsState(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            // Being non-cancelable, the alert cannot be closed with back or an outside touch; OK
            // is the only way out.
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            // setButton replaces the earlier button each time, so repeated resumes do not stack
            // extra buttons on the reused alert.
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // finishAffinity finishes this activity and every activity below it in the
                    // current task that shares its affinity.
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
     * Stops the detail loop before the activity goes away. Without this, the set's end listener
     * would keep restarting animations on the views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
