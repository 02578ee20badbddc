/*
 * Lists the logged-in user's saved works and runs an animated header showing that user's details.
 * onCreate reads the session and asks AAPCWorksListViewModel to load the works for the session
 * user name. It then observes the resulting LiveData: a non-empty list is shown through
 * AAPCWorkListAdapter, and a null or empty one raises a notice whose only button closes the
 * screen. initViews runs before the load is requested, because the header and the observer both
 * use the views it looks up. onResume repeats the developer-options check each time the screen
 * comes forward and blocks the screen with the shared alert while the check fails.
 */
package com.ts.mo.View;

import app.text.UiHelpers;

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
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import security.DeveloperOptionsChecker;

import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.AAPCWorksListViewModel;

import java.util.ArrayList;

public class AAPCWorksListActivity extends AppCompatActivity {

    private ImageView detailsIcon;

    private ProgressDialog progressDialog;

    private UserSession session;
    private TextView first_detail;
    private TextView second_detail;
    private TextView third_detail;
    private TextView fourth_detail;

    private AlertDialog alert;

    private AAPCWorksListViewModel aapcWorksListViewModel;

    private RecyclerView aapcWorksListRV;
    private AAPCWorkListAdapter aapcWorkListAdapter;
    private AnimatorSet detailsAnimatorSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aapcworks_list);

        session = new UserSession(getApplicationContext());

        // The alert is created once and reused on every onResume, so repeated resumes show or
        // dismiss the same dialog instead of stacking new ones.
        alert = new AlertDialog.Builder(this).create();

        aapcWorksListViewModel = new ViewModelProvider(this).get(AAPCWorksListViewModel.class);

        initViews();

        // The load is requested before the observer is attached. LiveData delivers its latest
        // value when observed, so a result that is already set is not missed.
        aapcWorksListViewModel.getAAPCSavedWorksList(this, session.getUserName());

        aapcWorksListViewModel.getGetAAPCSavedWorksListData().observe(this, new Observer<ArrayList<ArrayList<String>>>() {
            @Override
            public void onChanged(ArrayList<ArrayList<String>> arrayLists) {
                // Each non-empty emission installs a new adapter and layout manager, which fully
                // replaces the previously shown list.
                if (arrayLists != null && arrayLists.size() > 0) {
                    aapcWorkListAdapter = new AAPCWorkListAdapter(AAPCWorksListActivity.this, arrayLists);
                    aapcWorksListRV.setLayoutManager(new LinearLayoutManager(AAPCWorksListActivity.this, LinearLayoutManager.VERTICAL, false));
                    aapcWorksListRV.setAdapter(aapcWorkListAdapter);
                } else {
                    Typeface tf = Typeface.createFromAsset(AAPCWorksListActivity.this.getAssets(),
                            "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(AAPCWorksListActivity.this,
                            tf, "No data available",
                            AAPCWorksListActivity.this.getResources().getString(R.string.app_name));
                    final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    final ImageView no = (ImageView) dialog.findViewById(R.id.no);

                    yes.setVisibility(View.GONE);

                    no.setOnClickListener
                    (
                            new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // Closing the notice ends this screen, since there are no
                                    // works to list.
                                    finish();
                                }
                            }
                    );
                }
            }
        });

    }

    private void initViews() {

        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);

        aapcWorksListRV = (RecyclerView) findViewById(R.id.works_recyclerview);

        // The dialog is non-cancelable, so once shown it cannot be dismissed with back or an
        // outside tap.
        progressDialog = new ProgressDialog(AAPCWorksListActivity.this);

        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        first_detail.setText("User ID : " + session.getUserName());
        // The role and school name lines keep their layout text when the session has no value for
        // them. The user ID and school ID lines are always written.
        if (session.getRole() != null)
            second_detail.setText("Role : " + session.getRole());
        third_detail.setText("School ID : " + session.getSchoolID());
        if (session.getSchoolName() != null)
            fourth_detail.setText("School Name : " + session.getSchoolName());
        beginDetailsAnimation();
    }

    private void beginDetailsAnimation() {

        // The icon's background must be an AnimationDrawable in the layout, or this cast throws.
        AnimationDrawable frameAnimation = (AnimationDrawable) detailsIcon.getBackground();
        frameAnimation.start();

        // These reveal times match the sequence below, where each detail takes 3000 ms: 1000
        // sliding in, a 1000 hold, then 1000 sliding out. The second text starts sliding in at
        // 3000 ms and is made visible at 3200, the third at 6000 and 6400, and the fourth at 9000
        // and 9600. Each handler runs once, so after the first pass all four stay visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 3200 * 2);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 3200 * 3);

        // TRANSLATION_Y values are pixels, so each text rises from 100 px below its place to its
        // place and later leaves by rising 100 px above it.
        ObjectAnimator txt1SlideInAnimator = ObjectAnimator.ofPropertyValuesHolder
                (
                        first_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        txt1SlideInAnimator.setDuration(1000);

        ObjectAnimator txt1SlideOutAnimator = ObjectAnimator.ofPropertyValuesHolder
                (
                        first_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        txt1SlideOutAnimator.setDuration(1000);
        // The start delay on the slide-out holds the text still for 1000 ms between arriving and
        // leaving.
        txt1SlideOutAnimator.setStartDelay(1000);

        ObjectAnimator txt2SlideInAnimator = ObjectAnimator.ofPropertyValuesHolder
                (
                        second_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        txt2SlideInAnimator.setDuration(1000);

        ObjectAnimator txt2SlideOutAnimator = ObjectAnimator.ofPropertyValuesHolder
                (
                        second_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        txt2SlideOutAnimator.setDuration(1000);
        txt2SlideOutAnimator.setStartDelay(1000);

        ObjectAnimator txt3SlideInAnimator = ObjectAnimator.ofPropertyValuesHolder
                (
                        third_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        txt3SlideInAnimator.setDuration(1000);

        ObjectAnimator txt3SlideOutAnimator = ObjectAnimator.ofPropertyValuesHolder
                (
                        third_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        txt3SlideOutAnimator.setDuration(1000);
        txt3SlideOutAnimator.setStartDelay(1000);

        ObjectAnimator txt4SlideInAnimator = ObjectAnimator.ofPropertyValuesHolder
                (
                        fourth_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        txt4SlideInAnimator.setDuration(1000);

        ObjectAnimator txt4SlideOutAnimator = ObjectAnimator.ofPropertyValuesHolder
                (
                        fourth_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        txt4SlideOutAnimator.setDuration(1000);
        txt4SlideOutAnimator.setStartDelay(1000);

        ArrayList<Animator> list = new ArrayList<>();

        list.add(txt1SlideInAnimator);
        list.add(txt1SlideOutAnimator);
        list.add(txt2SlideInAnimator);
        list.add(txt2SlideOutAnimator);
        list.add(txt3SlideInAnimator);
        list.add(txt3SlideOutAnimator);
        list.add(txt4SlideInAnimator);
        list.add(txt4SlideOutAnimator);

        final AnimatorSet mAnimationSet = new AnimatorSet();

        // The eight animators play one after another, showing one detail at a time, and a full
        // pass lasts 4 × 3000 = 12000 ms.
        mAnimationSet.playSequentially(list);

        // Restarting from onAnimationEnd loops the header without end. Each slide-in starts again
        // at 100 px, so texts left at -100 by the previous pass re-enter from below.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });

        // Kept in a field so onDestroy can reach this self-restarting set.
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. DashboardActivity is then started with
        // CLEAR_TOP, which closes anything above an existing dashboard in the task.
        super.onBackPressed();

        Intent intent1 = new Intent(AAPCWorksListActivity.this, DashboardActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent1);

    }

    @Override
    public void onResume() {

        super.onResume();
        // While the checker reports developer options as enabled, a non-cancelable alert blocks
        // the screen. Its OK button calls finishAffinity, which closes this activity and those
        // below it in the same task.
        if (!DeveloperOptionsChecker.isDeveloperOptionsDisabled(AAPCWorksListActivity.this)) {
            // Assign values to Alert Dialog Components
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            // Add an OK button that closes the app
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            // show this alert
            alert.show();
        } else {
            // Once the check passes on a later resume, any alert still showing from an earlier
            // resume is dismissed.
            if (alert.isShowing())
                alert.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The set is handed to UiHelpers.stopLooping before super.onDestroy, because its end
        // listener otherwise restarts it after every pass.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
