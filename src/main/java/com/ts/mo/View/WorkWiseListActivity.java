/*
 * Loads the works saved for the session's user and school through WorkWiseListViewModel and shows
 * them with WorkListAdapter. When nothing comes back, it shows an alert that closes the screen
 * instead. On creation it fills a header with user, role, school id and school name from
 * UserSession; the later lines are revealed on a timer while a looping slide animation moves each
 * line in and out. Every resume runs DeveloperOptionsChecker, and when it returns false the screen
 * is blocked by a non-cancellable dialog whose OK calls finishAffinity. onDestroy hands the
 * looping animation to UiHelpers.stopLooping.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.WorkWiseListViewModel;

import java.util.ArrayList;

import security.DeveloperOptionsChecker;

public class WorkWiseListActivity extends AppCompatActivity {
    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private RecyclerView works_rv;
    private ProgressDialog progressDialog;
    private UserSession session;
    private ArrayList<ArrayList<String>> schoolList, dataList;
    /**
     * Created once in onCreate and reused by every onResume, so repeated resumes reshow one dialog
     * rather than stacking new ones.
     */
    public AlertDialog alert;
    /**
     * Replaced by a new adapter each time the observed data emits a non-empty list.
     */
    public WorkListAdapter workListAdapter;

    private WorkWiseListViewModel workWiseListViewModel;
    /**
     * Holds the looping set built in beginDetailsAnimation, so onDestroy can reach it.
     */
    private AnimatorSet detailsAnimationSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_wise_list);

        // Must be set before initViews, which reads the user and school values from it. It is
        // built on the application context rather than this activity.
        session = new UserSession(getApplicationContext());
        alert = new AlertDialog.Builder(this).create();

        // Scoped to this activity through ViewModelProvider, so the same view model instance
        // survives configuration changes.
        workWiseListViewModel = new ViewModelProvider(this).get(WorkWiseListViewModel.class);

        // Must run before the observer is attached, because the observer uses works_rv, which
        // initViews looks up.
        initViews();

        // Requests the saved works for the session's user and school id. The screen reacts only to
        // what getSavedWorkListData emits in the observer below.
        workWiseListViewModel.getSavedWorkList(WorkWiseListActivity.this,
                session.getUserName(), session.getKeyUdisecode());

        // Observing with this activity as lifecycle owner delivers values only while it is started
        // and stops delivering after destroy.
        workWiseListViewModel.getSavedWorkListData().observe(WorkWiseListActivity.this,
                new Observer<ArrayList<ArrayList<String>>>() {
                    @Override
                    public void onChanged(ArrayList<ArrayList<String>> workList) {
                        // Null and empty are treated alike: both show the "No data available"
                        // alert instead of a list.
                        if(workList!=null && workList.size()>0){
                            // A fresh adapter and layout manager are set on every non-empty
                            // emission. The adapter's alert title comes from
                            // session.getAAPC_Flag().
                            workListAdapter = new WorkListAdapter(WorkWiseListActivity.this,workList,session.getAAPC_Flag());
                            works_rv.setLayoutManager(new LinearLayoutManager(WorkWiseListActivity.this, LinearLayoutManager.VERTICAL, false));
                            works_rv.setAdapter(workListAdapter);
                        } else {
                            Typeface font = Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
                            final CustomAlert alert = new CustomAlert();
                            final Dialog customDialog = alert.showAlertDialog(WorkWiseListActivity.this, font, "No data available", session.getAAPC_Flag());

                            ImageView yesBtn = customDialog.findViewById(R.id.yes);
                            ImageView noBtn = customDialog.findViewById(R.id.no);
                            // With the yes button hidden, the no button is the only way out, and
                            // it finishes this screen.
                            yesBtn.setVisibility(View.GONE);
                            noBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Looks up the header and list views, prepares the progress dialog, fills the header texts and
     * starts the header animation. session must already be set. Role and school name keep the
     * layout's text when the session returns null for them.
     */
    public void initViews(){

        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);
        works_rv = findViewById(R.id.works_recyclerview);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancellable, so back presses cannot dismiss it while it is showing.
        progressDialog.setCancelable(false);

        first_detail.setText("User ID : "+session.getUserName());
        if(session.getRole()!=null) {
            second_detail.setText("Role : "+session.getRole());
        }
        third_detail.setText("School ID : "+session.getKeyUdisecode());
        if(session.getSchoolName()!=null){
        fourth_detail.setText("School Name : "+session.getSchoolName());
        }

        beginDetailsAnimation();

    }

    /**
     * The icon's background must be an AnimationDrawable, or the cast below throws
     * ClassCastException. Eight translate animators then play one after another, two per header
     * line. Separate delayed posts reveal the second, third and fourth lines.
     */
    private void beginDetailsAnimation(){

        ObjectAnimator transYUp, transYUp2, transYUp3, transYUp4;

        AnimationDrawable animationDrawable = (AnimationDrawable) detailsIcon.getBackground();
        animationDrawable.start();

        // One-shot posts on the Handler of the thread running onCreate, firing at 3200, 6400 and
        // 9600 ms (1600 × 2, 4 and 6). Later loops of the animation do not repeat these reveals.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //set second details visibility
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 1600*2);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 1600*4);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 1600*6);

        // Each line gets a pair of animators: it slides from 100 px below to its resting place in
        // 1000 ms, then after a 1000 ms start delay slides 100 px above. One line's pair therefore
        // spans 3000 ms.
        transYUp = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        100f, 0f));
        transYUp.setDuration(1000);

        transYUp2 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        0f, -100f));
        transYUp2.setDuration(1000);
        transYUp2.setStartDelay(1000);

        transYUp3 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        100f, 0f));
        transYUp3.setDuration(1000);

        transYUp4 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        0f, -100f));
        transYUp4.setDuration(1000);
        transYUp4.setStartDelay(1000);

        ObjectAnimator transYUp5, transYUp6, transYUp7, transYUp8;

        transYUp5 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        100f, 0f));
        transYUp5.setDuration(1000);

        transYUp6 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        0f, -100f));
        transYUp6.setDuration(1000);
        transYUp6.setStartDelay(1000);

        transYUp7 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        100f, 0f));
        transYUp7.setDuration(1000);

        transYUp8 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                        0f, -100f));
        transYUp8.setDuration(1000);
        transYUp8.setStartDelay(1000);

        // The list order sets the playing order, so the lines take turns, and one full pass lasts
        // 4 × 3000 = 12000 ms.
        ArrayList<Animator> animatorList = new ArrayList<>();
        AnimatorSet mAnimationSet;

        animatorList.add(transYUp);
        animatorList.add(transYUp2);
        animatorList.add(transYUp3);
        animatorList.add(transYUp4);
        animatorList.add(transYUp5);
        animatorList.add(transYUp6);
        animatorList.add(transYUp7);
        animatorList.add(transYUp8);
        mAnimationSet = new AnimatorSet();
        mAnimationSet.playSequentially(animatorList);
        // Restarting on end makes the sequence loop until onDestroy cancels it.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        mAnimationSet.start();
        detailsAnimationSet = mAnimationSet;
    }

    /**
     * Returns false when there is no active network, for example in airplane mode. A network that
     * is only connecting counts as true, so a request made right after a true result can still
     * fail.
     */
    public boolean isConnectedToInternet () {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();

        if(info!=null) {
            boolean status = info.isConnectedOrConnecting();
            return status;
        }
        else {
            return false;
        }
    }

    /**
     * The default back handling runs first. A DashboardActivity is then started with no flags, so
     * it is added as a new screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent dashbIntent = new Intent(WorkWiseListActivity.this, DashboardActivity.class);
        startActivity(dashbIntent);
    }

    /**
     * Runs on every return to the foreground, so the check repeats each time. When
     * DeveloperOptionsChecker.developerOptionsState returns false the dialog is shown; otherwise a
     * dialog still showing from an earlier resume is dismissed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!DeveloperOptionsChecker.developerOptionsState(this)){
            alert.setTitle(getResources().getString(R.string.app_name));
            // Not cancellable, so back presses and outside taps cannot close it; OK is the only
            // exit.
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            // This setButton overload fills the positive button. finishAffinity finishes this
            // activity and the ones below it in the task that share its affinity.
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finishAffinity();
                }
            });
            alert.show();
        } else if(alert.isShowing()){
            alert.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the stored set before the activity is torn down; beginDetailsAnimation stored it
        // during onCreate.
        UiHelpers.stopLooping(detailsAnimationSet);
        super.onDestroy();
    }
}
