/*
 * Dashboard screen that cycles the signed-in user's details through four sliding TextViews and
 * uses two tabs to swap ProjectStatusFragment and ComponentStatusFragment into
 * R.id.simpleFragment. onCreate creates the session before initViews, because initViews reads user
 * name, role, school ID and school name from it and then starts the looping detail animation. Each
 * onResume checks DeveloperOptionsChecker and, when it returns false, shows a dialog that cannot
 * be cancelled and closes the app's activities. onDestroy passes the looping animator set to
 * UiHelpers.stopLooping.
 */
package com.ts.mo.View;

import app.text.UiHelpers;

import security.DeveloperOptionsChecker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.ts.mo.R;
import com.ts.mo.Utils.UserSession;

import java.util.ArrayList;

public class DashboardStatusActivity extends AppCompatActivity {
    private TabLayout tabLayout;
    private Fragment fragment = null;
    /**
     * Created once in onCreate and reused on every resume, so repeated resumes reconfigure one
     * dialog rather than stacking new ones.
     */
    public AlertDialog alert;
    private UserSession session;
    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    /**
     * Kept so that onDestroy can hand the endlessly restarting set to stopLooping.
     */
    private AnimatorSet detailsAnimatorSet;

    /**
     * details_icon's background must be an AnimationDrawable, or the cast throws
     * ClassCastException.
     */
    private void beginDetailsAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) detailsIcon.getBackground();
        animationDrawable.start();
        // The second, third and fourth details are made visible at 3200, 6400 and 9600 ms. The
        // slide sequence gives each detail 3000 ms, so for example second_detail starts sliding in
        // at 3000 ms and appears at 3200 ms, partway through its entry.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        second_detail.setVisibility(View.VISIBLE);
                    }
                },
                3200);
        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        third_detail.setVisibility(View.VISIBLE);
                    }
                },
                6400);
        new android.os.Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        fourth_detail.setVisibility(View.VISIBLE);
                    }
                },
                9600);
        // Each detail has a pair of animators. It slides from +100 px to 0 in 1000 ms, waits 1000
        // ms because of the second animator's start delay, then slides to -100 px in 1000 ms. That
        // gives 3000 ms per detail and 12000 ms per full cycle.
        ObjectAnimator animation1 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animation1.setDuration(1000);
        ObjectAnimator animation3 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        animation3.setDuration(1000);
        animation3.setStartDelay(1000);
        ObjectAnimator animation5 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animation5.setDuration(1000);
        ObjectAnimator animation7 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        animation7.setDuration(1000);
        animation7.setStartDelay(1000);
        ObjectAnimator animation9 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animation9.setDuration(1000);
        ObjectAnimator animation11 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        animation11.setDuration(1000);
        animation11.setStartDelay(1000);
        ObjectAnimator animation13 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        animation13.setDuration(1000);
        ObjectAnimator animation15 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        animation15.setDuration(1000);
        animation15.setStartDelay(1000);
        // playSequentially runs the animators in list order, so the list order fixes the order in
        // which details enter and leave.
        ArrayList<Animator> in = new ArrayList<>();
        in.add(animation1);
        in.add(animation3);
        in.add(animation5);
        in.add(animation7);
        in.add(animation9);
        in.add(animation11);
        in.add(animation13);
        in.add(animation15);
        AnimatorSet mAnimationSet = new AnimatorSet();
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.playSequentially(in);
        // Restart the sequence so the details keep cycling
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from the end listener makes the set loop until something stops it.
                mAnimationSet.start();
            }
        });
        mAnimationSet.start();
    }

    private void initViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        // User ID and school ID are always set. Role and school name are only set when they are
        // non-null, and otherwise the layout's own text stays.
        this.first_detail.setText("User ID : " + this.session.getUserName());
        if (session.getRole() != null)
            this.second_detail.setText("Role : " + this.session.getRole());
        this.third_detail.setText("School ID : " + this.session.getKeyUdisecode());
        if (session.getSchoolName() != null)
            this.fourth_detail.setText("School Name : " + this.session.getSchoolName());
        beginDetailsAnimation();
        tabLayout = (TabLayout) findViewById(R.id.simpleTabLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_status);
        // Created before the first onResume, which needs it.
        alert = new AlertDialog.Builder(this).create();
        // Must come before initViews, which reads from the session straight away.
        this.session = new UserSession(this);
        initViews();
        TabLayout.Tab projectStatusTab = tabLayout.newTab().setText(R.string.projectStatus);
        // The second argument selects the tab only when the layout has no tabs yet, so Project
        // Status starts selected and Component Status does not.
        tabLayout.addTab(projectStatusTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab componentStatusTab = tabLayout.newTab().setText(R.string.componentStatus);
        tabLayout.addTab(componentStatusTab, tabLayout.getTabCount() == 0);
        // The tab listener is registered after the first tab is already selected, so the initial
        // fragment has to be committed here by hand.
        fragment = new ProjectStatusFragment();
        FragmentTransaction _ft1 = getSupportFragmentManager().beginTransaction();
        _ft1.replace(R.id.simpleFragment, fragment);
        _ft1.commit();

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection builds a fresh fragment that replaces the previous one. Only
                // positions 0 and 1 exist, both added above.
                fragment = null;
                switch (tab.getPosition()){
                    case 0: fragment = new ProjectStatusFragment();
                        break;
                    case 1: fragment = new ComponentStatusFragment();
                        break;
                }
                FragmentTransaction _ft = getSupportFragmentManager().beginTransaction();
                _ft.replace(R.id.simpleFragment, fragment);
                _ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                _ft.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // setCancelable(false) stops back and outside taps from closing the dialog. Its OK button
        // calls finishAffinity, which finishes this activity and the ones below it in the task.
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
        }
        else {
            // When the check passes, a dialog still showing from an earlier resume is dismissed.
            if(alert.isShowing())
                alert.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The loop is stopped before the activity is torn down, so the end listener does not keep
        // restarting it.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
