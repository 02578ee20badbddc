/*
 * Shows the user's in-progress works, fetched through AAPCInProgressWorksViewModel, and opens the
 * stages screen for a tapped work. onCreate sets up the views, sends the request and then observes
 * the ViewModel's LiveData. The observer branches on the response code: "200" rebuilds the work
 * and stage lists and attaches a new WorksAdapter, "201" and "205" show the server message and
 * then go to the dashboard or the login screen, and any other result ends in an alert. The request
 * is sent from both onCreate and onResume, so on first launch it goes out twice. A header of four
 * user details cycles in a repeating animation until onDestroy.
 */
package com.ts.mo.View;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.AAPCInProgressWorksRequest;
import com.ts.mo.Model.AAPCWorksResponse;
import com.ts.mo.Model.InProgressStageData;
import com.ts.mo.Model.InProgressWorksData;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.AAPCInProgressWorksViewModel;

import java.util.ArrayList;
import java.util.List;

public class AAPCInProgressWorks extends AppCompatActivity implements WorksAdapter.ItemClickListener {
    private ProgressDialog progressDialog;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private AAPCInProgressWorksViewModel viewModel;
    private UserSession session;
    private ConnectivityManager connectivity;
    private RecyclerView worksRv;
    private WorksAdapter worksAdapter;
    private ImageView detailsIcon;
    /**
     * Stays null until the first "200" response and is replaced on each one; onItemClick indexes
     * into it by adapter position.
     */
    private ArrayList<InProgressWorksData> inProgressWorksData;
    /**
     * Every stage row from the last "200" response, across all works; it is sent in full to the
     * stages screen.
     */
    private ArrayList<InProgressStageData> inProgressStagesData;
    /**
     * Holds only the first stage row seen for each distinct stage id, in response order.
     */
    private ArrayList<InProgressStageData> inProgressSortedStagesData;
    /**
     * Kept as a field so onDestroy can reach the self-restarting set built in
     * beginDetailsAnimation.
     */
    private AnimatorSet detailsAnimationSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aapcin_progress_works);
        session = new UserSession(this);
        // The ViewModel is scoped to this activity, so it and its LiveData outlive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(AAPCInProgressWorksViewModel.class);
        initViews();
        // Sending the request before observe is fine, because LiveData hands its latest value to
        // the observer once the activity is started.
        hitWorksService();
        // The raw Observer receives an AAPCWorksResponse, a Throwable or null, and each branch
        // dismisses the progress dialog before showing anything else.
        viewModel.getAAPCWorksResponse().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    if (o instanceof AAPCWorksResponse) {
                        AAPCWorksResponse aapcWorksResponse = (AAPCWorksResponse) o;
                        if (aapcWorksResponse.getResponseCode() != null && aapcWorksResponse.getResponseCode()
                                .equalsIgnoreCase("200")) {
                            // The isFinishing check avoids dismissing a dialog whose window
                            // belongs to an activity that is closing.
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // All three lists are rebuilt on every success, so a reload from
                            // onResume replaces the old data instead of appending to it.
                            inProgressWorksData = new ArrayList<>();
                            inProgressStagesData = new ArrayList<>();
                            inProgressSortedStagesData = new ArrayList<>();
                            if (aapcWorksResponse.getInProgressWorksData() != null && aapcWorksResponse.getInProgressWorksData()
                                    .size() > 0) {
                                inProgressWorksData.addAll(aapcWorksResponse.getInProgressWorksData());
                                // A new layout manager and adapter are attached on each success,
                                // so the list always shows the latest response.
                                worksRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL,
                                        false));
                                worksAdapter = new WorksAdapter(inProgressWorksData, AAPCInProgressWorks.this);
                                worksAdapter.setClickListener(AAPCInProgressWorks.this);
                                worksRv.setAdapter(worksAdapter);
                            } else {
                                // An empty works list is treated as a dead end: closing the alert
                                // calls onBackPressed and leaves the screen.
                                final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert customAlert = new CustomAlert();
                                final Dialog dialog = customAlert.showAlertDialog(AAPCInProgressWorks.this,
                                        tf, "No Works available", getResources().getString(R.string.app_name));
                                ImageView yes = dialog.findViewById(R.id.yes);
                                ImageView no = dialog.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        onBackPressed();
                                    }
                                });
                            }
                            if (aapcWorksResponse.getInProgressStageData() != null && aapcWorksResponse.getInProgressStageData()
                                    .size() > 0) {
                                inProgressStagesData.addAll(aapcWorksResponse.getInProgressStageData());
                            }
                            // Removes duplicate stage ids, keeping the first row for each. For
                            // example, ids A, B, A, C give the rows for A, B and C in that order.
                            // contains scans the whole id list each time, so the cost grows with
                            // the square of the stage count.
                            List<String> stageIds = new ArrayList<>();
                            for (int i = 0; i < inProgressStagesData.size(); i++) {
                                if (!stageIds.contains(inProgressStagesData.get(i).getStageId())) {
                                    stageIds.add(inProgressStagesData.get(i).getStageId());
                                    inProgressSortedStagesData.add(inProgressStagesData.get(i));
                                }
                            }
                        } else if (aapcWorksResponse.getResponseCode() != null && aapcWorksResponse.getResponseCode()
                                .equalsIgnoreCase("201")) {
                            // Code "201": the dialog's close button opens DashboardActivity with
                            // FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing
                            // dashboard in the task.
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(AAPCInProgressWorks.this, tf,
                                    aapcWorksResponse.getResponseMessage(), getResources().getString(R.string.app_name));
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent i = new Intent(AAPCInProgressWorks.this, DashboardActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            });
                        } else if (aapcWorksResponse.getResponseCode() != null && aapcWorksResponse.getResponseCode()
                                .equalsIgnoreCase("205")) {
                            // Code "205": same alert, but closing it opens LoginActivity with
                            // FLAG_ACTIVITY_CLEAR_TOP.
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(AAPCInProgressWorks.this, tf,
                                    aapcWorksResponse.getResponseMessage(), getResources().getString(R.string.app_name));
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent i = new Intent(AAPCInProgressWorks.this, LoginActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            });
                        } else {
                            // For any other code, a response message is shown in a plain alert.
                            // Without one, the status is shown and closing it goes to the
                            // dashboard. Without either, a generic message is built, and its
                            // message part always reads "null" because that field was null to
                            // reach this branch.
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (aapcWorksResponse.getResponseMessage() != null) {
                                Alert(aapcWorksResponse.getResponseMessage());
                            } else if (aapcWorksResponse.getStatus() != null) {
                                final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert customAlert = new CustomAlert();
                                final Dialog dialog = customAlert.showAlertDialog(AAPCInProgressWorks.this, tf,
                                        aapcWorksResponse.getStatus(), getResources().getString(R.string.app_name));
                                ImageView yes = dialog.findViewById(R.id.yes);
                                ImageView no = dialog.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent i = new Intent(AAPCInProgressWorks.this, DashboardActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    }
                                });
                            } else {
                                Alert("Unable to receive proper response from server. " + "Response Code:" + aapcWorksResponse.getResponseCode() + ",Response message:" + aapcWorksResponse.getResponseMessage());
                            }
                        }
                    } else if (o instanceof Throwable) {
                        // An error passed through the LiveData gets a generic message, not the
                        // throwable's own text.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Alert(getString(R.string.throwable_error_msg));
                    }
                } else {
                    // A null value is treated as a failed service call.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Alert(getResources().getString(R.string.service_failure_txt));
                }
            }
        });
    }

    private void initViews() {
        worksRv = findViewById(R.id.worksRv);
        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);
        // A null user name or getKeyUdisecode() value is printed as "null". Role and school name keep
        // the layout's text when they are null.
        first_detail.setText("User ID : " + session.getUserName());
        if (session.getRole() != null) {
            second_detail.setText("Role : " + session.getRole());
        }
        third_detail.setText("School ID : " + session.getKeyUdisecode());
        if (session.getSchoolName() != null) {
            fourth_detail.setText("School Name : " + session.getSchoolName());
        }
        // The dialog is created here, before hitWorksService calls show(), so onCreate must call
        // initViews first. It cannot be cancelled, so it stays up until an observer branch
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait .. ");
        progressDialog.setCancelable(false);
        beginDetailsAnimation();
    }

    /**
     * Builds the request from the current UserSession values on every call. When offline it shows
     * an alert and sends nothing, so the progress dialog is never shown in that case.
     */
    private void hitWorksService() {
        if (isConnectingToInternet()) {
            progressDialog.setMessage("Downloading the data,Please wait..");
            // Opened here and closed by whichever observer branch handles the response.
            progressDialog.show();
            AAPCInProgressWorksRequest worksRequest = new AAPCInProgressWorksRequest();
            worksRequest.setUserId(session.getUserName());
            worksRequest.setVersion(session.getVersion());
            worksRequest.setModule("GET AAPC INPROGRESS WORKS AND STAGES");
            worksRequest.setSchPhase(session.getSchPhase());
            worksRequest.setSessionId(session.getSessionId());
            viewModel.getAAPCInProgressWorks(worksRequest);
        } else {
            final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            final Dialog dialog = customAlert.showAlertDialog(this, tf, "No internet " + "connection...Please turn on the internet", getResources().getString(R.string.app_name));
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * A one-button dialog: the "yes" image is hidden and the "no" image only closes the dialog,
     * with no navigation.
     */
    public void Alert(String response) {
        final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        final Dialog dialog = customAlert.showAlertDialog(AAPCInProgressWorks.this, tf, response,
                getResources().getString(R.string.app_name));
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * True while a connection is still being set up, not only once it is connected;
     * getActiveNetworkInfo returns null when there is no default network.
     */
    public boolean isConnectingToInternet() {
        connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The icon's background must be an AnimationDrawable, or the cast throws. Each detail slides
     * up from 100 px below in 1000 ms, waits 1000 ms, then slides 100 px above in 1000 ms, so one
     * detail takes 3000 ms and one full cycle of four takes 12000 ms. The delayed posts at 3200,
     * 6400 and 9600 ms make details two to four visible about 200 ms after their first slide-in
     * starts.
     */
    private void beginDetailsAnimation() {
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) detailsIcon.getBackground();
        mAnimationDrawable.start();
        // The no-argument Handler posts to the looper of the calling thread, here the main thread,
        // so the visibility changes run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 6400L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 9600L);
        final ObjectAnimator details_in = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        details_in.setDuration(1000);
        final ObjectAnimator details_out = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        details_out.setDuration(1000);
        details_out.setStartDelay(1000);
        ObjectAnimator details_in1 = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        details_in1.setDuration(1000);
        ObjectAnimator details_out1 = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        details_out1.setDuration(1000);
        details_out1.setStartDelay(1000);
        ObjectAnimator details_in2 = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        details_in2.setDuration(1000);
        ObjectAnimator details_out2 = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        details_out2.setDuration(1000);
        details_out2.setStartDelay(1000);
        ObjectAnimator details_in3 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        details_in3.setDuration(1000);
        ObjectAnimator details_out3 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        details_out3.setDuration(1000);
        details_out3.setStartDelay(1000);
        List<Animator> animis = new ArrayList<>();
        animis.add(details_in);
        animis.add(details_out);
        animis.add(details_in1);
        animis.add(details_out1);
        animis.add(details_in2);
        animis.add(details_out2);
        animis.add(details_in3);
        animis.add(details_out3);
        final AnimatorSet mAnimationSet = new AnimatorSet();
        detailsAnimationSet = mAnimationSet;
        mAnimationSet.playSequentially(animis);
        // restart the sequence whenever it finishes so the details keep cycling
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        mAnimationSet.start();
    }

    @Override
    public void onItemClick(int position) {
        // A work whose stages are all marked "Y" is not opened. Otherwise the work id and name are
        // passed with the full stage list of every work. putExtra takes the ArrayList as a
        // Serializable, so InProgressStageData must be serializable.
        if (inProgressWorksData.get(position).getIsAllStagesSubmitted().equalsIgnoreCase("Y")) {
            Alert("All stages of this work has been submitted");
        } else {
            String workId = inProgressWorksData.get(position).getWorkId();
            Intent intent = new Intent(AAPCInProgressWorks.this, AAPCInprogressStages.class);
            intent.putExtra("WorkId", workId);
            intent.putExtra("WorkName", inProgressWorksData.get(position).getWorkName());
            intent.putExtra("StagesList", inProgressStagesData);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate as well, so the list is reloaded each time the screen returns to the
        // foreground, for example after closing the stages screen.
        hitWorksService();
    }

    @Override
    protected void onDestroy() {
        // The set restarts itself from its end listener, so it is handed to UiHelpers.stopLooping
        // before the activity is torn down.
        UiHelpers.stopLooping(detailsAnimationSet);
        super.onDestroy();
    }

}
