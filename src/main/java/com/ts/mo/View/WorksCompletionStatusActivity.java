/*
 * Shows a school's sanctioned-works progress and records, for each work, whether it is grounded
 * and completed, plus an inauguration answer once every component is submitted. onCreate sets up
 * the session and views, then getSanctionedWorksData loads the counts and the work list through
 * WorksCompletionViewModel. Picking a work in showCustomWorksData prefills the radio groups from
 * that row and locks or unlocks them. The radio listeners, the loader and the picker all write the
 * shared string flags, which validate checks and submitDetails sends. The submission result
 * arrives on an observer registered once in onCreate, and a success there triggers a reload.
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
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import security.DeveloperOptionsChecker;

import com.ts.mo.R;
import com.ts.mo.Model.SanctionedWorksRequest;
import com.ts.mo.Model.SanctionedWorksResponse;
import com.ts.mo.Model.SanctionedWorksSubmissionRequest;
import com.ts.mo.Model.SanctionedWorksSubmissionResponse;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.WorksCompletionViewModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class WorksCompletionStatusActivity extends AppCompatActivity {
    /**
     * The answer flags hold "Y", "N" or "" for unanswered. isInagurated is the inauguration value
     * the server returned on the last load. isInaguratedChecked is what the user picked on screen,
     * and submitDetails chooses between the two. selectedWork holds the chosen work ID and is ""
     * when no work is picked, which validate treats as missing.
     */
    private String selectedWork = "", isGrounded = "", isCompleted = "", isInagurated = "", isInaguratedChecked = "";
    /**
     * The three counts are parsed from the load response, and only totalCount and submittedCount
     * are compared. workPosition starts at -1 and, after a pick, indexes sanctionedWorksDataList.
     */
    private int totalCount = 0, submittedCount = 0, pendingCount = 0, workPosition = -1;
    private UserSession session;
    private TextView first_detail, second_detail, third_detail, fourth_detail, pendingComponentsTv, submittedComponentsTv;
    private TextView totalComponentsTv;
    private ImageView detailsIcon;
    private LinearLayout userDetails;
    private LinearLayout sanctionedWorksLayout, isGroundedLayout, isCompletedLayout, isInaguratedLayout;
    private TextView sanctionedComponentTv, groundedTv, completedTv;
    private RadioGroup isGroundedRG, isCompletedRG, isInaguratedRG;
    private RadioButton groundedYes, groundedNo, completedYes, completedNo, inaguratedYes, inaguratedNo;
    private Button submitBtn;
    private RecyclerView sanctionedWorksRV;
    private AlertDialog alertDialog;
    private WorksCompletionViewModel worksCompletionViewModel;
    /**
     * Server rows from the current load; the picker's tapped position indexes this list directly.
     */
    private ArrayList<SanctionedWorksResponse.SanctionedWorksData> sanctionedWorksDataList;
    /**
     * One row per work, in the same order as sanctionedWorksDataList: workId, workName,
     * isEditable.
     */
    private ArrayList<ArrayList<String>> worksSpinnerData;
    /**
     * A single dialog that onResume reuses for the developer-options warning; it is created in
     * onCreate, before the first onResume reads it.
     */
    public AlertDialog alert;
    private ProgressDialog progressDialog;
    /**
     * Kept so onDestroy can reach the self-restarting detail animation.
     */
    private AnimatorSet detailsAnimatorSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works_completion_status);
        // The session must exist before initViews, which reads the user, role and school fields
        // from it to fill the detail labels.
        session = new UserSession(WorksCompletionStatusActivity.this);
        // initViews also creates progressDialog, which getSanctionedWorksData shows straight away,
        // so it must run before the first load.
        initViews();
        alert = new AlertDialog.Builder(this).create();
        // The activity-scoped ViewModel must be obtained before the load below and before the
        // submission observer is registered.
        worksCompletionViewModel = new ViewModelProvider(this).get(WorksCompletionViewModel.class);
        getSanctionedWorksData();
        // The picker needs at least one work row from a load; otherwise the user gets a message
        // instead of an empty list.
        sanctionedComponentTv.setOnClickListener(view -> {
            if (worksSpinnerData != null && worksSpinnerData.size() > 0) {
                showCustomWorksData();
            } else {
                AlertUser("No Components found");
            }
        });
        // Grounded Yes reveals the completed question. No hides it and wipes any completed answer,
        // because completion is only asked for grounded works. When clearCheck fires this
        // listener, neither button is checked, so neither branch runs and isGrounded is left as it
        // was.
        isGroundedRG.setOnCheckedChangeListener((rgroup, rId) -> {
            if (groundedYes.isChecked()) {
                groundedYes.setChecked(true);
                groundedNo.setChecked(false);
                isGrounded = "Y";
                isCompletedLayout.setVisibility(View.VISIBLE);
            } else if (groundedNo.isChecked()) {
                groundedYes.setChecked(false);
                groundedNo.setChecked(true);
                isGrounded = "N";
                isCompletedLayout.setVisibility(View.GONE);
                isCompletedRG.clearCheck();
                isCompleted = "";
            }
        });
        // Only records the completed answer; visibility is managed by the grounded listener.
        isCompletedRG.setOnCheckedChangeListener((rgroup, rId) -> {
            if (completedYes.isChecked()) {
                completedYes.setChecked(true);
                completedNo.setChecked(false);
                isCompleted = "Y";
            } else if (completedNo.isChecked()) {
                completedYes.setChecked(false);
                completedNo.setChecked(true);
                isCompleted = "N";
            }
        });
        // Either inauguration answer clears the chosen work and its grounded and completed
        // answers, so a work chosen before the switch is not carried into the next submission.
        isInaguratedRG.setOnCheckedChangeListener((rgroup, rId) -> {
            if (inaguratedYes.isChecked()) {
                inaguratedYes.setChecked(true);
                inaguratedNo.setChecked(false);
                isInaguratedChecked = "Y";
                sanctionedComponentTv.setText("Select");
                selectedWork = "";
                isGrounded = "";
                isCompleted = "";
                // When the server already holds Y, the works list stays available. Otherwise
                // choosing Yes hides all work questions, and validate then skips the work checks
                // because isInaguratedChecked is Y.
                if ("Y".equalsIgnoreCase(isInagurated)) {
                    sanctionedWorksLayout.setVisibility(View.VISIBLE);
                } else {
                    sanctionedWorksLayout.setVisibility(View.GONE);
                    isGroundedLayout.setVisibility(View.GONE);
                    isCompletedLayout.setVisibility(View.GONE);
                    isGroundedRG.clearCheck();
                    isCompletedRG.clearCheck();
                }
            } else if (inaguratedNo.isChecked()) {
                inaguratedYes.setChecked(false);
                inaguratedNo.setChecked(true);
                isInaguratedChecked = "N";
                sanctionedComponentTv.setText("Select");
                selectedWork = "";
                isGrounded = "";
                isCompleted = "";
                sanctionedWorksLayout.setVisibility(View.VISIBLE);
                isGroundedLayout.setVisibility(View.GONE);
                isCompletedLayout.setVisibility(View.GONE);
                isGroundedRG.clearCheck();
                isCompletedRG.clearCheck();
            }
        });
        // Submission only goes out when validate passes; validate shows its own message when it
        // fails.
        submitBtn.setOnClickListener(view -> {
            if (validate()) {
                submitDetails();
            }
        });
        // Registered once here, so every result of submitSanctionedWorksData reaches this single
        // observer. The response is handled by its type: either a
        // SanctionedWorksSubmissionResponse or a Throwable.
        worksCompletionViewModel.getSubmissionResult().observe(WorksCompletionStatusActivity.this, response -> {
            if (response instanceof SanctionedWorksSubmissionResponse) {
                SanctionedWorksSubmissionResponse output = (SanctionedWorksSubmissionResponse) response;
                if (output != null) {
                    // The progress dialog is only dismissed while the activity is not finishing.
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    // Code 200 with a message shows a dialog with only the Yes button. Pressing it
                    // reloads the data, which resets the form and refreshes the three counts.
                    if (output.getResponseCode() != null && output.getResponseCode().equalsIgnoreCase("200")) {
                        if (output.getResponseMessage() != null) {
                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            String error = output.getResponseMessage();
                            Dialog dialog = alert.showAlertDialog(WorksCompletionStatusActivity.this, tf, error, session.getAAPC_Flag());
                            // CustomAlert builds the dialog; its yes and no image views are looked
                            // up inside it to choose which single button remains.
                            ImageView yesImg = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView noImg = (ImageView) dialog.findViewById(R.id.no);
                            noImg.setVisibility(View.GONE);
                            yesImg.setOnClickListener(view -> {
                                dialog.dismiss();
                                getSanctionedWorksData();
                            });
                        }
                    } else if (output.getResponseCode() != null && output.getResponseCode().equalsIgnoreCase("205")) {
                        // Code 205 shows a dialog with only the No button. That button opens
                        // LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, so any activities above an
                        // existing LoginActivity in the task are closed.
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        String error = output.getResponseMessage();
                        Dialog dialog = alert.showAlertDialog(WorksCompletionStatusActivity.this, tf, error, session.getAAPC_Flag());
                        ImageView yesImg = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView noImg = (ImageView) dialog.findViewById(R.id.no);
                        yesImg.setVisibility(View.GONE);
                        noImg.setOnClickListener(view -> {
                            dialog.dismiss();
                            Intent intent = new Intent(WorksCompletionStatusActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        });
                    } else {
                        // Any other code shows the server message, falling back to the generic
                        // service failure text when there is none.
                        if (output.getResponseMessage() != null)
                            AlertUser(output.getResponseMessage());
                        else
                            AlertUser(getString(R.string.service_failure_txt));
                    }
                } else {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    // A null response object is handled like a service failure.
                    AlertUser(getString(R.string.service_failure_txt));
                }
            } else if (response instanceof Throwable) {
                // A Throwable from the ViewModel shows the generic throwable message, not the
                // exception's own text.
                if (!isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                AlertUser(getString(R.string.throwable_error_msg));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a change made in system settings while the screen was paused
        // is picked up on return. When the checker returns false, a non-cancelable dialog is shown
        // whose OK closes the whole task via finishAffinity. Otherwise any warning still showing
        // is dismissed.
        if (!DeveloperOptionsChecker.developerOptionsState(WorksCompletionStatusActivity.this)) {
            alert.setTitle(this.getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(this.getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", (dialog, which) -> finishAffinity());
            alert.show();
        } else {
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Hands the looping detail set to UiHelpers.stopLooping before teardown, because the set's
        // end listener restarts it each time it finishes.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }

    /**
     * Builds a GET SANCTIONED WORKS request from the session, shows the progress dialog and
     * observes the LiveData the ViewModel returns for it. It runs from onCreate and again after
     * each successful submission, and each call subscribes an observer to the LiveData returned
     * for that request.
     */
    private void getSanctionedWorksData() {
        SanctionedWorksRequest orgnlRequest = new SanctionedWorksRequest();
        orgnlRequest.setUserName(session.getUserName());
        orgnlRequest.setVersion(session.getVersion());
        orgnlRequest.setSchPhase(session.getSchPhase());
        orgnlRequest.setModule("GET SANCTIONED WORKS");
        orgnlRequest.setSessionId(session.getSessionId());
        // progressDialog must already exist; initViews creates it.
        progressDialog.show();
        worksCompletionViewModel.getSanctionedWorksData(orgnlRequest).observe(WorksCompletionStatusActivity.this, response -> {
            if (response instanceof SanctionedWorksResponse) {
                SanctionedWorksResponse output = (SanctionedWorksResponse) response;
                if (output != null) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    // Any non-null response first resets the whole form: the work selection, the
                    // answers, the inauguration group and the submit button. This happens before
                    // the code is checked, so a 201, a 205 or an error code also leaves the form
                    // empty.
                    isGroundedLayout.setVisibility(View.GONE);
                    isCompletedLayout.setVisibility(View.GONE);
                    selectedWork = "";
                    isGrounded = "";
                    isCompleted = "";
                    isGroundedRG.clearCheck();
                    isCompletedRG.clearCheck();
                    submitBtn.setVisibility(View.GONE);
                    isInagurated = "";
                    isInaguratedRG.clearCheck();
                    isInaguratedLayout.setVisibility(View.GONE);
                    if (output.getResponseCode() != null && output.getResponseCode().equalsIgnoreCase("200")) {
                        totalComponentsTv.setText(output.getTotalSanctionedComponents());
                        submittedComponentsTv.setText(output.getSubmittedComponents());
                        pendingComponentsTv.setText(output.getPendingComponents());
                        // The three count strings must be plain integers for Integer.parseInt, for
                        // example "12", "12" and "0".
                        totalCount = Integer.parseInt(output.getTotalSanctionedComponents());
                        submittedCount = Integer.parseInt(output.getSubmittedComponents());
                        pendingCount = Integer.parseInt(output.getPendingComponents());
                        // Stored before the radios below are set, because setting them fires the
                        // inauguration listener, which reads isInagurated.
                        isInagurated = output.getIsInagurated();
                        // The inauguration question only appears once every component is
                        // submitted. With total 12 and submitted 12 it is shown; with 12 and 11 it
                        // stays hidden and only the work list is offered.
                        if (totalCount == submittedCount) {
                            isInaguratedLayout.setVisibility(View.VISIBLE);
                            // Server Y makes both buttons disabled with Yes checked and submit
                            // hidden, so the answer is read-only. Checking Yes runs the listener,
                            // which sets isInaguratedChecked to Y and shows the works list because
                            // isInagurated is Y.
                            if (isInagurated != null && isInagurated.equalsIgnoreCase("Y")) {
                                inaguratedYes.setEnabled(false);
                                inaguratedNo.setEnabled(false);
                                inaguratedYes.setChecked(true);
                                inaguratedNo.setChecked(false);
                                submitBtn.setVisibility(View.GONE);
                            } else if (isInagurated != null && isInagurated.equalsIgnoreCase("N")) {
                                inaguratedYes.setEnabled(true);
                                inaguratedNo.setEnabled(true);
                                inaguratedYes.setChecked(false);
                                inaguratedNo.setChecked(true);
                                submitBtn.setVisibility(View.VISIBLE);
                            } else {
                                // For null or any other value the group is editable with nothing
                                // checked, so the user must answer before the works list appears.
                                inaguratedYes.setEnabled(true);
                                inaguratedNo.setEnabled(true);
                                submitBtn.setVisibility(View.VISIBLE);
                            }
                        } else {
                            isInaguratedLayout.setVisibility(View.GONE);
                        }
                        // sanctionedWorksDataList and worksSpinnerData are built in the same
                        // order, so one picker position indexes both.
                        sanctionedWorksDataList = new ArrayList<>();
                        sanctionedWorksDataList = output.getSanctionedWorksData();
                        if (sanctionedWorksDataList != null && sanctionedWorksDataList.size() > 0) {
                            worksSpinnerData = new ArrayList<>();
                            for (int i = 0; i < sanctionedWorksDataList.size(); i++) {
                                ArrayList<String> items = new ArrayList<>();
                                items.add(sanctionedWorksDataList.get(i).getWorkId());
                                items.add(sanctionedWorksDataList.get(i).getWorkName());
                                items.add(sanctionedWorksDataList.get(i).getIsEditable());
                                worksSpinnerData.add(items);
                            }
                            // Resets the picker label so a work picked before the reload is no
                            // longer shown.
                            sanctionedComponentTv.setText("Select");
                        } else {
                            // An empty or missing list shows No data found, and the dialog's only
                            // button closes this screen.
                            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            String error = "No data found";
                            Dialog dialog = alert.showAlertDialog(WorksCompletionStatusActivity.this, tf, error, session.getAAPC_Flag());
                            ImageView yesImg = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView noImg = (ImageView) dialog.findViewById(R.id.no);
                            yesImg.setVisibility(View.GONE);
                            noImg.setOnClickListener(view -> {
                                dialog.dismiss();
                                finish();
                            });
                        }
                    } else if (output.getResponseCode() != null
                            && output.getResponseCode().equalsIgnoreCase("201")) {
                        // Code 201 shows the server message with only the No button, which returns
                        // to DashboardActivity with FLAG_ACTIVITY_CLEAR_TOP.
                        Typeface tf = Typeface.createFromAsset(getAssets(),
                                "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        String error = output.getResponseMessage();
                        Dialog dialog = alert.showAlertDialog(WorksCompletionStatusActivity.this, tf, error, session.getAAPC_Flag());
                        ImageView yesImg = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView noImg = (ImageView) dialog.findViewById(R.id.no);
                        yesImg.setVisibility(View.GONE);
                        noImg.setOnClickListener(view -> {
                            dialog.dismiss();
                            Intent intent = new Intent(WorksCompletionStatusActivity.this, DashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        });
                    } else if (output.getResponseCode() != null
                            && output.getResponseCode().equalsIgnoreCase("205")) {
                        // Code 205 follows the same pattern but opens LoginActivity instead.
                        Typeface tf = Typeface.createFromAsset(getAssets(),
                                "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        String error = output.getResponseMessage();
                        Dialog dialog = alert.showAlertDialog(WorksCompletionStatusActivity.this, tf, error, session.getAAPC_Flag());
                        ImageView yesImg = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView noImg = (ImageView) dialog.findViewById(R.id.no);
                        yesImg.setVisibility(View.GONE);
                        noImg.setOnClickListener(view -> {
                            dialog.dismiss();
                            Intent intent = new Intent(WorksCompletionStatusActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        });
                    } else {
                        if (output.getResponseMessage() != null)
                            AlertUser(output.getResponseMessage());
                        else
                            AlertUser(getString(R.string.service_failure_txt));
                    }
                } else {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    AlertUser(getString(R.string.service_failure_txt));
                }
            } else if (response instanceof Throwable) {
                if (!isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                AlertUser(getString(R.string.throwable_error_msg));
            }
        });
    }

    /**
     * Binds every view, fills the user detail labels from the session, starts the detail animation
     * and prepares the progress dialog. The role and school name labels are filled only when the
     * session holds a value for them; the user ID and school ID labels are filled unconditionally.
     */
    private void initViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        userDetails = (LinearLayout) findViewById(R.id.userDetails);
        // each label is completed from the session by the shared helpers
        StringBuilder userIdBuilder = AnimationHelper.builderOf("User ID : ");
        AnimationHelper.showUserId(session, userIdBuilder, first_detail);
        if (session.getRole() != null) {
            StringBuilder roleBuilder = AnimationHelper.builderOf("Role : ");
            AnimationHelper.showRole(session, roleBuilder, second_detail);
        }
        StringBuilder schoolIdBuilder = AnimationHelper.builderOf("School ID : ");
        UiHelpers.showSchoolId(session, schoolIdBuilder, third_detail);
        if (session.getSchoolName() != null) {
            StringBuilder schoolNameBuilder = AnimationHelper.builderOf("School Name : ");
            UiHelpers.showSchoolName(session, schoolNameBuilder, fourth_detail);
        }
        totalComponentsTv = (TextView) findViewById(R.id.totalComponentsCount);
        submittedComponentsTv = (TextView) findViewById(R.id.submittedComponentsCount);
        pendingComponentsTv = (TextView) findViewById(R.id.pendingComponentsCount);
        sanctionedWorksLayout = (LinearLayout) findViewById(R.id.sanctionedWorksLayout);
        sanctionedComponentTv = (TextView) findViewById(R.id.sanctionedCompTv);
        isGroundedLayout = (LinearLayout) findViewById(R.id.isGroundedLayout);
        isCompletedLayout = (LinearLayout) findViewById(R.id.isCompletedLayout);
        isInaguratedLayout = (LinearLayout) findViewById(R.id.isInaguratedLayout);
        isGroundedRG = (RadioGroup) findViewById(R.id.isGroundedRadioGroup);
        isCompletedRG = (RadioGroup) findViewById(R.id.isCompletedRadioGroup);
        isInaguratedRG = (RadioGroup) findViewById(R.id.isInaguratedRadioGroup);
        groundedTv = (TextView) findViewById(R.id.groundedTV);
        completedTv = (TextView) findViewById(R.id.completedTV);
        groundedYes = (RadioButton) findViewById(R.id.groundedYes);
        groundedNo = (RadioButton) findViewById(R.id.groundedNo);
        completedYes = (RadioButton) findViewById(R.id.completedYes);
        completedNo = (RadioButton) findViewById(R.id.completedNo);
        inaguratedYes = (RadioButton) findViewById(R.id.inaguratedYes);
        inaguratedNo = (RadioButton) findViewById(R.id.inaguratedNo);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        // The animation needs detailsIcon and all four detail labels, so it runs after they are
        // bound.
        beginDetailsAnimation();
        // The dialog cannot be cancelled with back or by touching outside, so it stays until a
        // response or error handler dismisses it.
        progressDialog = new ProgressDialog(WorksCompletionStatusActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Reveals the user detail labels one at a time and cycles them vertically with no end. Labels
     * two to four become visible at 3200, 6400 and 9600 ms. Each label slides in from 100 px below
     * its place, waits, then slides up to -100 px.
     */
    private void beginDetailsAnimation() {
        // The cast requires detailsIcon's background to be an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) detailsIcon.getBackground();
        // starts the icon animation and hands back a handler for the first delayed reveal
        Handler handler1 = AnimationHelper.startFrameAnimation(animationDrawable);
        handler1.postDelayed(() -> second_detail.setVisibility(View.VISIBLE), 3200);
        // The two later reveals are posted on separate handlers created on the calling thread's
        // looper.
        Handler handler2 = new Handler();
        handler2.postDelayed(() -> third_detail.setVisibility(View.VISIBLE), 6400);
        Handler handler3 = new Handler();
        handler3.postDelayed(() -> fourth_detail.setVisibility(View.VISIBLE), 9600);
        // Timing for one label: the up animation moves from 100 to 0 in 1000 ms. The matching down
        // animation then waits 1000 ms and moves from 0 to -100 in 1000 ms, 3000 ms in all.
        PropertyValuesHolder translateUp2A = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0);
        ObjectAnimator firstTextUpAnimation = ObjectAnimator.ofPropertyValuesHolder(first_detail, translateUp2A);
        firstTextUpAnimation.setDuration(1000);

        PropertyValuesHolder translateDown2A = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        ObjectAnimator firstTextDownAnimation = ObjectAnimator.ofPropertyValuesHolder(first_detail, translateDown2A);
        firstTextDownAnimation.setDuration(1000);
        firstTextDownAnimation.setStartDelay(1000);

        PropertyValuesHolder translateUp2B = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0);
        ObjectAnimator secondTextUpAnimation = ObjectAnimator.ofPropertyValuesHolder(second_detail, translateUp2B);
        secondTextUpAnimation.setDuration(1000);

        PropertyValuesHolder translateDown2B = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        ObjectAnimator secondTextDownAnimation = ObjectAnimator.ofPropertyValuesHolder(second_detail, translateDown2B);
        secondTextDownAnimation.setDuration(1000);
        secondTextDownAnimation.setStartDelay(1000);

        PropertyValuesHolder translateUp2C = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0);
        ObjectAnimator thirdTextUpAnimation = ObjectAnimator.ofPropertyValuesHolder(third_detail, translateUp2C);
        thirdTextUpAnimation.setDuration(1000);

        PropertyValuesHolder translateDown2C = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        ObjectAnimator thirdTextDownAnimation = ObjectAnimator.ofPropertyValuesHolder(third_detail, translateDown2C);
        thirdTextDownAnimation.setDuration(1000);
        thirdTextDownAnimation.setStartDelay(1000);

        PropertyValuesHolder translateUp2D = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0);
        ObjectAnimator fourthTextUpAnimation = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, translateUp2D);
        fourthTextUpAnimation.setDuration(1000);

        PropertyValuesHolder translateDownD = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100);
        // Unlike the other down animations, this one gets its duration and start delay from
        // UiHelpers.setupAnimatorTiming below, with the values 1000 and 1000.
        ObjectAnimator fourthTextDownAnimation = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, translateDownD);

        // The list returned here is filled with the remaining animators by the two helpers, then
        // played in sequence by the set that createAnimatorSet returns.
        ArrayList<Animator> sequenceAnimationListA = UiHelpers.setupAnimatorTiming(fourthTextDownAnimation, 1000L, 1000L);
        AnimationHelper.addAnimators(sequenceAnimationListA, firstTextUpAnimation, firstTextDownAnimation, secondTextUpAnimation, secondTextDownAnimation);
        AnimatorSet sequenceAnimatorSet = UiHelpers.createAnimatorSet(sequenceAnimationListA, thirdTextUpAnimation, thirdTextDownAnimation, fourthTextUpAnimation, fourthTextDownAnimation);
        // playSequentially runs the list in its order, starting each animator after the previous
        // one ends.
        sequenceAnimatorSet.playSequentially(sequenceAnimationListA);
        AnimatorSet finalSequenceAnimatorSet = sequenceAnimatorSet;
        // Restarting on end makes the sequence loop for the life of the activity, which is why the
        // set is stored for onDestroy.
        sequenceAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finalSequenceAnimatorSet.start();
            }
        });
        detailsAnimatorSet = sequenceAnimatorSet;
        sequenceAnimatorSet.start();
    }

    /**
     * Opens a dialog listing worksSpinnerData and, when a row is tapped, loads that work's stored
     * answers into the form. A new dialog and adapter are built on each call, and alertDialog is
     * reassigned to the latest dialog.
     */
    private void showCustomWorksData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customLayout = getLayoutInflater().inflate(R.layout.custom_sanctioned_works, null);
        builder.setView(customLayout);
        sanctionedWorksRV = (RecyclerView) customLayout.findViewById(R.id.sanctionedWorksRV);
        sanctionedWorksRV.setLayoutManager(new LinearLayoutManager(this));
        sanctionedWorksRV.setHasFixedSize(true);
        SanctionedComponentsAdapter adapter = new SanctionedComponentsAdapter(WorksCompletionStatusActivity.this, worksSpinnerData);
        sanctionedWorksRV.setAdapter(adapter);
        alertDialog = builder.create();
        alertDialog.show();
        adapter.setClickListener(new SanctionedComponentsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tapped position indexes sanctionedWorksDataList because worksSpinnerData was
                // built from it in the same order.
                workPosition = position;
                selectedWork = sanctionedWorksDataList.get(position).getWorkId();
                // Work IDs W001 to W009 use the grounded and completed labels. Any other ID reuses
                // the same radio groups with the received and installed labels.
                if (selectedWork.equalsIgnoreCase("W001") || selectedWork.equalsIgnoreCase("W002") || selectedWork.equalsIgnoreCase("W003") || selectedWork.equalsIgnoreCase("W004") || selectedWork.equalsIgnoreCase("W005") || selectedWork.equalsIgnoreCase("W006") || selectedWork.equalsIgnoreCase("W007") || selectedWork.equalsIgnoreCase("W008") || selectedWork.equalsIgnoreCase("W009")) {
                    groundedTv.setText(getResources().getString(R.string.workGrounded));
                    completedTv.setText(getResources().getString(R.string.workCompleted));
                } else {
                    groundedTv.setText(getResources().getString(R.string.itemReceived));
                    completedTv.setText(getResources().getString(R.string.itemInstalled));
                }
                sanctionedComponentTv.setText(sanctionedWorksDataList.get(position).getWorkName());
                alertDialog.dismiss();
                if (workPosition != -1) {
                    // Each pick shows the grounded question, hides the completed one and clears
                    // both groups before refilling them from the row, so answers from the
                    // previously picked work are not carried over.
                    isGroundedLayout.setVisibility(View.VISIBLE);
                    isCompletedLayout.setVisibility(View.GONE);
                    isGroundedRG.clearCheck();
                    isCompletedRG.clearCheck();
                    // Clearing the groups above fires their listeners without changing the flags,
                    // so these assignments set the values. With isEditable N the radios stay
                    // cleared, but the flags keep the row's stored values.
                    isGrounded = sanctionedWorksDataList.get(workPosition).getIsGrounded();
                    isCompleted = sanctionedWorksDataList.get(workPosition).getIsCompleted();
                    // isEditable Y and E both prefill the radios from the row's stored answers. Y
                    // locks them and hides submit; E leaves them editable and shows submit. N
                    // leaves them cleared and editable. Any other value leaves enablement and the
                    // submit button as they were.
                    if (sanctionedWorksDataList.get(workPosition).getIsEditable().equalsIgnoreCase("Y") || sanctionedWorksDataList.get(workPosition).getIsEditable().equalsIgnoreCase("E")) {
                        isGrounded = sanctionedWorksDataList.get(workPosition).getIsGrounded();
                        isCompleted = sanctionedWorksDataList.get(workPosition).getIsCompleted();
                        if (sanctionedWorksDataList.get(workPosition).getIsEditable().equalsIgnoreCase("Y")) {
                            groundedYes.setEnabled(false);
                            groundedNo.setEnabled(false);
                            completedYes.setEnabled(false);
                            completedNo.setEnabled(false);
                            submitBtn.setVisibility(View.GONE);
                        } else {
                            groundedYes.setEnabled(true);
                            groundedNo.setEnabled(true);
                            completedYes.setEnabled(true);
                            completedNo.setEnabled(true);
                            submitBtn.setVisibility(View.VISIBLE);
                        }
                        // Checking a button here fires the group listener just as a tap would, so
                        // Yes also reveals the completed section and No clears the completed
                        // answer.
                        if (isGrounded.equalsIgnoreCase("Y")) {
                            groundedYes.setChecked(true);
                            groundedNo.setChecked(false);
                            isCompletedLayout.setVisibility(View.VISIBLE);
                            if (isCompleted.equalsIgnoreCase("Y")) {
                                completedYes.setChecked(true);
                                completedNo.setChecked(false);
                            } else if (isCompleted.equalsIgnoreCase("N")) {
                                completedYes.setChecked(false);
                                completedNo.setChecked(true);
                            }
                        } else if (isGrounded.equalsIgnoreCase("N")) {
                            groundedYes.setChecked(false);
                            groundedNo.setChecked(true);
                            isCompletedLayout.setVisibility(View.GONE);
                        }
                    } else if (sanctionedWorksDataList.get(workPosition).getIsEditable().equalsIgnoreCase("N")) {
                        groundedYes.setEnabled(true);
                        groundedNo.setEnabled(true);
                        completedYes.setEnabled(true);
                        completedNo.setEnabled(true);
                        submitBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    selectedWork = "";
                    isGrounded = sanctionedWorksDataList.get(workPosition).getIsGrounded();
                    isCompleted = sanctionedWorksDataList.get(workPosition).getIsCompleted();
                    isGroundedLayout.setVisibility(View.GONE);
                    isCompletedLayout.setVisibility(View.GONE);
                    submitBtn.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Checks the answers in order and stops at the first gap, showing one message. An inauguration
     * Yes skips the work and grounded checks. For example, isInaguratedChecked N with selectedWork
     * "" fails the first check, while Y with isGrounded "" passes. Completed is required only when
     * grounded is Y.
     */
    private boolean validate() {
        boolean flag = true;
        if (!isInaguratedChecked.equalsIgnoreCase("Y") && selectedWork.equalsIgnoreCase("")) {
            flag = false;
            AlertUser("Please select any work");
        } else if (!isInaguratedChecked.equalsIgnoreCase("Y") && isGrounded.equalsIgnoreCase("")) {
            flag = false;
            AlertUser("Please select the option for Is work grounded");
        } else if (isGrounded.equalsIgnoreCase("Y") && isCompleted.equalsIgnoreCase("")) {
            flag = false;
            AlertUser("Please select the option for Is work completed");
        }
        return flag;
    }

    /**
     * Sends the current flags as a WORK STATUS SUBMISSION request. The answer arrives on the
     * submission observer registered in onCreate, which dismisses the progress dialog shown here.
     */
    private void submitDetails() {
        SanctionedWorksSubmissionRequest orgnlRequest = new SanctionedWorksSubmissionRequest();
        orgnlRequest.setUserName(session.getUserName());
        orgnlRequest.setVersion(session.getVersion());
        orgnlRequest.setSchPhase(session.getSchPhase());
        orgnlRequest.setModule("WORK STATUS SUBMISSION");
        orgnlRequest.setWorkId(selectedWork);
        orgnlRequest.setIsGrounded(isGrounded);
        orgnlRequest.setIsCompleted(isCompleted);
        // When the server holds no inauguration value or holds N, the user's pick is sent; for
        // example, server N with the user picking Yes sends Y. When the server holds any other
        // value, such as Y, that value is sent unchanged.
        if (isInagurated == null || isInagurated.equalsIgnoreCase("") || isInagurated.equalsIgnoreCase("N")) {
            orgnlRequest.setIsInagurated(isInaguratedChecked);
        } else {
            orgnlRequest.setIsInagurated(isInagurated);
        }
        orgnlRequest.setSessionId(session.getSessionId());
        progressDialog.show();
        worksCompletionViewModel.submitSanctionedWorksData(orgnlRequest);
    }

    /**
     * Shows an informational dialog with only the No button. The button just dismisses the dialog
     * and leaves the form and flags untouched.
     */
    public void AlertUser(String error) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(WorksCompletionStatusActivity.this, tf, error, session.getAAPC_Flag());
        ImageView yesImg = (ImageView) dialog.findViewById(R.id.yes);
        ImageView noImg = (ImageView) dialog.findViewById(R.id.no);
        yesImg.setVisibility(View.GONE);
        noImg.setOnClickListener(view -> dialog.dismiss());
    }
}
