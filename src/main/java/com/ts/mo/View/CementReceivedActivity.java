/*
 * Shows a screen where the logged-in user sees the estimated count of cement bags, enters the
 * count received and submits it. onCreate builds the session, the reusable alert and the
 * CementsViewModel. intiViews then binds the views and starts the looping detail animation, and
 * fetchCementDetails asks for the current counts; the submit button later sends both counts
 * through the same view model. Both requests carry user name, version, phase and session id from
 * UserSession, and their results are observed as LiveData tied to this activity. Response code 200
 * fills or confirms the counts, 201 (fetch only) returns to the dashboard and 205 returns to
 * login, while onResume blocks the screen whenever developer options are on.
 */
package com.ts.mo.View;

import app.text.UiHelpers;

import security.DeveloperOptionsChecker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ts.mo.Model.CementDetailsSubmissionRequest;
import com.ts.mo.Model.CementDetailsSubmissionResponse;
import com.ts.mo.Model.CementReceivedFetchRequest;
import com.ts.mo.Model.CementReceivedFetchResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.CementsViewModel;

import java.util.ArrayList;

public class CementReceivedActivity extends AppCompatActivity {

    /**
     * Filled again on every isConnectingToInternet call and read nowhere else.
     */
    private ConnectivityManager connectivity;
    private UserSession session;
    /**
     * Created once in onCreate and reused by onResume for the developer-options warning, so each
     * resume shows this same dialog instance again.
     */
    public android.app.AlertDialog alert;
    /**
     * Non-cancelable spinner shown while a request is in flight; it is built in intiViews, so
     * fetchCementDetails and the submit handler must run after that.
     */
    private ProgressDialog progressDialog;

    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private ImageView detailsIcon;

    /**
     * Last counts from a successful fetch; both start empty and stay so until a 200 response
     * arrives.
     */
    private String estimatedCementValue = "", receivedCementValue = "";

    private TextView estimatedCement;
    private EditText receivedCement;
    private Button submitBtn;

    private CementsViewModel cementsViewModel;

    /**
     * Kept so onDestroy can reach the self-restarting set created in beginDetailsAnimation.
     */
    private AnimatorSet detailsAnimatorSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cement_received);

        // The session must exist before intiViews, which reads the user, role and school values
        // from it.
        session = new UserSession(this);
        alert = new android.app.AlertDialog.Builder(CementReceivedActivity.this).create();
        cementsViewModel = new ViewModelProvider(this).get(CementsViewModel.class);

        // Order matters: intiViews assigns progressDialog and the count views that
        // fetchCementDetails and the click listener below both use.
        intiViews();
        fetchCementDetails();

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The connection is checked again on every tap, because it may have dropped after
                // the initial fetch.
                if (isConnectingToInternet()) {

                    // Only a non-blank received count passes; otherwise nothing is sent and
                    // validate has already shown its alert.
                    if (validate()) {

                        // Shown before the request is built. Every branch below dismisses it.
                        progressDialog.show();

                        CementDetailsSubmissionRequest cementReq = new CementDetailsSubmissionRequest();
                        cementReq.setUserName(session.getUserName());
                        cementReq.setVersion(session.getVersion());
                        cementReq.setSchPhase(session.getSchPhase());
                        // The fetch builds the same session fields but with the module "GET CEMENT
                        // BAG DETAILS" and without any counts.
                        cementReq.setModule("SUBMIT CEMENT BAG DETAILS");
                        // The estimated count is read back from the label filled by the fetch, so
                        // if no 200 fetch arrived it sends whatever text the layout gave that
                        // view.
                        cementReq.setEstimatedBags(estimatedCement.getText().toString().trim());
                        cementReq.setReceivedBags(receivedCement.getText().toString().trim());
                        cementReq.setSessionId(session.getSessionId());

                        // observe ties the callback to this activity's lifecycle; the raw Object
                        // payload is sorted by instanceof into a response or a Throwable below.
                        cementsViewModel.submitCementReceivedDetails(cementReq).observe(CementReceivedActivity.this, new Observer() {
                            @Override
                            public void onChanged(Object o) {
                                if (o != null) {
                                    if (o instanceof CementDetailsSubmissionResponse) {
                                        CementDetailsSubmissionResponse cementResponse = (CementDetailsSubmissionResponse) o;
                                        // The code is compared as a string, so only "200"
                                        // (exactly) counts as success, and a null code falls
                                        // through to the last else.
                                        if (cementResponse.getResponseCode() != null && cementResponse.getResponseCode().equalsIgnoreCase("200")) {

                                            // Dismiss the progress dialog
                                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }

                                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                            CustomAlert alert = new CustomAlert();
                                            // showAlertDialog returns a dialog holding a yes and a
                                            // no icon; each branch hides the icon it does not use
                                            // and wires the other one.
                                            final Dialog dlg = alert.showAlertDialog(CementReceivedActivity.this, face,
                                                    cementResponse.getResponseMessage(), session.getAAPC_Flag());

                                            final ImageView yes = (ImageView) dlg.findViewById(R.id.yes);
                                            ImageView no = (ImageView) dlg.findViewById(R.id.no);
                                            // Only yes remains, so the user has to confirm the
                                            // success message to leave the screen.
                                            no.setVisibility(View.GONE);

                                            yes.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dlg.dismiss();
                                                    Intent i = new Intent(CementReceivedActivity.this, DashboardActivity.class);
                                                    // CLEAR_TOP clears the activities above an existing
                                                    // DashboardActivity in the task, this one included,
                                                    // when the dashboard opens.
                                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(i);
                                                }
                                            });


                                        } else if (cementResponse.getResponseCode() != null && cementResponse.getResponseCode().equalsIgnoreCase("205")) {
                                            // Dismiss the progress dialog
                                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                            CustomAlert alert = new CustomAlert();
                                            final Dialog dlg = alert.showAlertDialog(CementReceivedActivity.this, face,
                                                    cementResponse.getResponseMessage(), session.getAAPC_Flag());
                                            final ImageView yes = (ImageView) dlg.findViewById(R.id.yes);
                                            final ImageView no = (ImageView) dlg.findViewById(R.id.no);
                                            // Code 205 keeps only the no icon, whose tap sends the
                                            // user back to LoginActivity with the activities above
                                            // it cleared.
                                            yes.setVisibility(View.GONE);

                                            no.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dlg.dismiss();
                                                    Intent intent = new Intent(CementReceivedActivity.this, LoginActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(intent);
                                                }
                                            });
                                        } else {
                                            // Dismiss the progress dialog
                                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            // Fallback chain: the server message first, then the
                                            // status, then a built text; in that last case the
                                            // message is known to be null, so the text reads e.g.
                                            // "Response Code:500,Response message:null".
                                            if (cementResponse.getResponseMessage() != null)
                                                AlertUser(cementResponse.getResponseMessage());
                                            else if (cementResponse.getStatus() != null)
                                                AlertUser(cementResponse.getStatus());
                                            else
                                                AlertUser("Unable to receive proper response from server. Response Code:" + cementResponse.getResponseCode() + ",Response message:" + cementResponse.getResponseMessage());
                                        }
                                    } else {
                                        // A Throwable payload shows the generic error string from
                                        // resources rather than the exception text.
                                        if (o instanceof Throwable) {
                                            // Dismiss the progress dialog
                                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            AlertUser(getResources().getString(R.string.throwable_error_msg));
                                        }
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // An offline tap gets a dismiss-only alert and sends nothing; the entered
                    // count stays in the field.
                    Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    final Dialog dlg = alert.showAlertDialog(CementReceivedActivity.this, face,
                            "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                    final ImageView yes = (ImageView) dlg.findViewById(R.id.yes);
                    ImageView no = (ImageView) dlg.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);

                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dlg.dismiss();
                        }
                    });
                }
            }
        });
    }


    /**
     * Binds the views, fills the four detail lines from the session, starts their animation and
     * configures the progress dialog; it must run after session is set and before any request.
     */
    private void intiViews() {

        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);

        // append adds after whatever text the layout already gives each view, so any layout text
        // stays in front of these values.
        first_detail.append("User ID : " + session.getUserName());

        // A null role or school name leaves that line with only its layout text, though it is
        // still animated and made visible later.
        if (session.getRole() != null) {
            second_detail.append("Role : " + session.getRole());
        }
        third_detail.append("School ID : " + session.getKeyUdisecode());
        if (session.getSchoolName() != null) {
            fourth_detail.append("School Name : " + session.getSchoolName());
        }

        // Runs before the count views are bound, which works because the animation only touches
        // the detail views and the icon.
        beginDetailsAnimation();

        // Progress Dialog Configurations
        progressDialog = new ProgressDialog(this);
        // Both flags keep the user from dismissing the spinner, so only the response callbacks
        // close it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");

        estimatedCement = (TextView) findViewById(R.id.estimatedCement);
        receivedCement = (EditText) findViewById(R.id.receivedCement);
        submitBtn = (Button) findViewById(R.id.submitBtn);

    }

    /**
     * Any non-blank text passes: "  " trims to length 0 and fails, while "0" or "abc" both pass;
     * no numeric check happens here.
     */
    private boolean validate() {
        boolean validationSuccessfull = true;
        if (receivedCement.getText().toString().trim().length() == 0) {
            validationSuccessfull = false;
            AlertUser("Please enter count of received bags");
        }
        return validationSuccessfull;
    }

    /**
     * Shows msg in the custom dialog with only the no icon left, which just closes it; the
     * validation, server-error and Throwable paths all use it.
     */
    public void AlertUser(String msg) {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dlg = alert.showAlertDialog(CementReceivedActivity.this, face, msg, session.getAAPC_Flag());
        ImageView yes = (ImageView) dlg.findViewById(R.id.yes);
        ImageView no = (ImageView) dlg.findViewById(R.id.no);
        yes.setVisibility(View.GONE);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * Returns true only when there is an active network that is connected or connecting; a null
     * active network gives false.
     */
    public boolean isConnectingToInternet() {
        connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (networkInfo != null)
            if (networkInfo.isConnectedOrConnecting())
                return true;
        return false;
    }

    /**
     * Requests the stored counts once at startup; when offline it shows an alert and leaves the
     * count fields as the layout set them.
     */
    private void fetchCementDetails() {

        if (isConnectingToInternet()) {
            // Shown before the request is built and closed in each branch that handles a response
            // or a Throwable.
            progressDialog.show();
            CementReceivedFetchRequest cementFetchReq = new CementReceivedFetchRequest();

            cementFetchReq.setUserName(session.getUserName());
            cementFetchReq.setVersion(session.getVersion());
            cementFetchReq.setModule("GET CEMENT BAG DETAILS");
            cementFetchReq.setSchPhase(session.getSchPhase());
            cementFetchReq.setSessionId(session.getSessionId());

            cementsViewModel.getCementReceivedDetails(cementFetchReq).observe(CementReceivedActivity.this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    if (o != null) {
                        if (o instanceof CementReceivedFetchResponse) {
                            CementReceivedFetchResponse cementFetchResponse = (CementReceivedFetchResponse) o;
                            if (cementFetchResponse.getResponseCode() != null && cementFetchResponse.getResponseCode().equalsIgnoreCase("200")) {

                                // Dismiss the progress dialog
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                // On 200 the estimated label takes the server value as is; a null
                                // value leaves the label empty, since TextView treats null text as
                                // empty.
                                estimatedCementValue = cementFetchResponse.getEstimatedBags();
                                receivedCementValue = cementFetchResponse.getReceivedBags();

                                estimatedCement.setText(estimatedCementValue);

                                // The received field is overwritten only when the server has a
                                // non-empty value, so a first-time entry leaves the field blank
                                // for the user to type.
                                if (receivedCementValue != null && !receivedCementValue.equalsIgnoreCase("")) {
                                    receivedCement.setText(receivedCementValue);
                                }

                            } else if (cementFetchResponse.getResponseCode() != null && cementFetchResponse.getResponseCode().equalsIgnoreCase("201")) {
                                // Dismiss the progress dialog
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                final Dialog dlg = alert.showAlertDialog(CementReceivedActivity.this, face,
                                        cementFetchResponse.getResponseMessage(), session.getAAPC_Flag());

                                final ImageView yes = (ImageView) dlg.findViewById(R.id.yes);
                                ImageView no = (ImageView) dlg.findViewById(R.id.no);
                                // Code 201 shows the server message with only the no icon, and
                                // tapping it sends the user to the dashboard, leaving this screen.
                                yes.setVisibility(View.GONE);

                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dlg.dismiss();
                                        Intent i = new Intent(CementReceivedActivity.this, DashboardActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    }
                                });

                            } else if (cementFetchResponse.getResponseCode() != null && cementFetchResponse.getResponseCode().equalsIgnoreCase("205")) {
                                // Dismiss the progress dialog
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert alert = new CustomAlert();
                                final Dialog dlg = alert.showAlertDialog(CementReceivedActivity.this, face,
                                        cementFetchResponse.getResponseMessage(), session.getAAPC_Flag());
                                final ImageView yes = (ImageView) dlg.findViewById(R.id.yes);
                                final ImageView no = (ImageView) dlg.findViewById(R.id.no);
                                // As in the submit callback, 205 keeps only the no icon, which
                                // leads to LoginActivity with the activities above it cleared.
                                yes.setVisibility(View.GONE);

                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dlg.dismiss();
                                        Intent intent = new Intent(CementReceivedActivity.this, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                // Dismiss the progress dialog
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // Same fallback chain as the submit callback: the message first,
                                // then the status, then a built text with the code.
                                if (cementFetchResponse.getResponseMessage() != null)
                                    AlertUser(cementFetchResponse.getResponseMessage());
                                else if (cementFetchResponse.getStatus() != null)
                                    AlertUser(cementFetchResponse.getStatus());
                                else
                                    AlertUser("Unable to receive proper response from server. Response Code:" + cementFetchResponse.getResponseCode() + ",Response message:" + cementFetchResponse.getResponseMessage());
                            }
                        } else {
                            if (o instanceof Throwable) {
                                // Dismiss the progress dialog
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // A Throwable payload here also shows the generic error string
                                // from resources.
                                AlertUser(getResources().getString(R.string.throwable_error_msg));
                            }
                        }
                    }
                }
            });
        } else {
            // Offline at startup the user only gets a dismiss-only alert, and no retry is
            // scheduled.
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            final Dialog dlg = alert.showAlertDialog(CementReceivedActivity.this, face,
                    "No internet connection...Please turn on the internet", session.getAAPC_Flag());
            ImageView yes = (ImageView) dlg.findViewById(R.id.yes);
            ImageView no = (ImageView) dlg.findViewById(R.id.no);
            yes.setVisibility(View.GONE);

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
        }
    }

    // Start the animation of school details
    private void beginDetailsAnimation() {

        // starting the animation for details icon
        AnimationDrawable schoolDetailsAnimation = (AnimationDrawable) detailsIcon.getBackground();
        // The cast above needs details_icon's background to be an AnimationDrawable; any other
        // drawable throws a ClassCastException inside onCreate.
        schoolDetailsAnimation.start();

        // Each view's slot in the cycle starts at 0, 3000, 6000 and 9000 ms, so these one-shot
        // posts reveal views two to four 200 ms into their first slot (3200, 6400, 9600 ms). The
        // views then stay visible through later cycles.
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          second_detail.setVisibility(View.VISIBLE);
                                      }
                                  },
                3200L);

        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          third_detail.setVisibility(View.VISIBLE);
                                      }
                                  },
                6400L);

        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          fourth_detail.setVisibility(View.VISIBLE);
                                      }
                                  },
                9600L);

        // "In" slides the view up from 100 px below its place over 1000 ms; "Out" waits 1000 ms,
        // then slides it to 100 px above over 1000 ms, giving 1000 + 1000 + 1000 = 3000 ms per
        // view.
        ObjectAnimator firstTextViewIn = ObjectAnimator.ofPropertyValuesHolder(
                first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0F));
        firstTextViewIn.setDuration(1000L);

        ObjectAnimator firstTextViewOut = ObjectAnimator.ofPropertyValuesHolder(
                first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0F));
        firstTextViewOut.setDuration(1000L);
        firstTextViewOut.setStartDelay(1000L);

        ObjectAnimator secondTextViewIn = ObjectAnimator.ofPropertyValuesHolder(
                second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0F));
        secondTextViewIn.setDuration(1000L);

        ObjectAnimator secondTextViewOut = ObjectAnimator.ofPropertyValuesHolder(
                second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0F));
        secondTextViewOut.setDuration(1000L);
        secondTextViewOut.setStartDelay(1000L);

        ObjectAnimator thirdTextViewIn = ObjectAnimator.ofPropertyValuesHolder(
                third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0F));
        thirdTextViewIn.setDuration(1000L);

        ObjectAnimator thirdTextViewOut = ObjectAnimator.ofPropertyValuesHolder(
                third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0F));
        thirdTextViewOut.setDuration(1000L);
        thirdTextViewOut.setStartDelay(1000L);

        ObjectAnimator fourthTextViewIn = ObjectAnimator.ofPropertyValuesHolder(
                fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0F, 0.0F));
        fourthTextViewIn.setDuration(1000L);

        ObjectAnimator fourthTextViewOut = ObjectAnimator.ofPropertyValuesHolder(
                fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F, -100.0F));
        fourthTextViewOut.setDuration(1000L);
        fourthTextViewOut.setStartDelay(1000L);

        // List order fixes play order: each view plays its in and then its out animator before the
        // next view starts.
        final ArrayList<Animator> arlAnimators = new ArrayList<>();
        arlAnimators.add(firstTextViewIn);
        arlAnimators.add(firstTextViewOut);
        arlAnimators.add(secondTextViewIn);
        arlAnimators.add(secondTextViewOut);
        arlAnimators.add(thirdTextViewIn);
        arlAnimators.add(thirdTextViewOut);
        arlAnimators.add(fourthTextViewIn);
        arlAnimators.add(fourthTextViewOut);

        // Slide the detail views in and out one after another, restarting when done
        final AnimatorSet mAnimationSet = new AnimatorSet();
        // The eight animators play in list order and give one 12000 ms cycle (4 views × 3000 ms).
        // Starting the set again from onAnimationEnd repeats the cycle until onDestroy stops it.
        mAnimationSet.playSequentially(arlAnimators);
        // Each restart plays every animator from its first value again, so the first view slides
        // in once more from 100 px below.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        // Stored before the first start so that onDestroy can always reach the set.
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    @Override
    protected void onDestroy() {
        // The set is handed to UiHelpers.stopLooping before super.onDestroy runs, while the
        // activity and its views still exist.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Checked on every resume, so turning developer options on while away brings up the
        // warning when the user returns.
        if (!DeveloperOptionsChecker.isDeveloperOptionsDisabled(this)) {

            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            // The only button calls finishAffinity, which finishes this activity and those below
            // it in the task with the same affinity; setCancelable(false) leaves no other way out.
            alert.setButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    finishAffinity();
                }

            });

            alert.show();
        } else {

            // Returning with developer options off closes a warning that was left showing.
            if (alert.isShowing())
                alert.dismiss();
        }


    }

}
