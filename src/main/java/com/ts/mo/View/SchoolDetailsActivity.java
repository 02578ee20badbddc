/*
 * Shows the session user's identity lines and one school's amount and bill figures, and passes the
 * displayed balance on to the vouchers screen. onCreate builds the session, view model and a
 * reusable dialog, then initializeViews binds the views, fills the identity lines from the
 * session, starts a self-restarting animation and subscribes to the view model's amount data. The
 * capture button reads the balance text at click time, so it sends whatever the latest non-null
 * update wrote, or the layout's initial text if none has arrived. onResume blocks the screen while
 * developer options are on, and onDestroy passes the animator set to a stop helper.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import security.DeveloperOptionsChecker;

import com.ts.mo.Model.FESchoolAmountDetails;
import com.ts.mo.R;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.InProgressViewModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SchoolDetailsActivity extends AppCompatActivity {
    private ImageView detailsIcon;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private TextView sanctionedAmount,totalAmtRaised,balanceAmount,cementBills,teoBills,
                     sandBills,materialBills,cpmBills,teoFund;
    private Button captureVouchersBtn;
    private UserSession session;
    private InProgressViewModel inProgressViewModel;
    /**
     * Created once in onCreate and reused by every onResume, so the same instance can later be
     * dismissed.
     */
    public AlertDialog alert;
    /**
     * Starts as an empty instance and is replaced by each non-null value the observer receives.
     */
    public FESchoolAmountDetails schoolDetails;
    /**
     * Kept so onDestroy can reach the set, which otherwise restarts itself from its own end
     * listener.
     */
    private AnimatorSet detailsAnimationSet;


    @Override
    public void onBackPressed() {
        // After the default back handling, CLEAR_TOP brings an existing dashboard in this task to
        // the front and closes activities above it, instead of stacking a new copy.
        super.onBackPressed();
        Intent intent = new Intent(this,DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_details);
        session = new UserSession(this);
        inProgressViewModel = new ViewModelProvider(this).get(InProgressViewModel.class);
        alert = new AlertDialog.Builder(this).create();

        // Must run before the click listener is set, because captureVouchersBtn is assigned inside
        // initializeViews.
        initializeViews();

        captureVouchersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SchoolDetailsActivity.this,ManabadiWorksDashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The balance is sent as the on-screen string, not as a parsed number.
                intent.putExtra("balanceAmount",balanceAmount.getText().toString());
                intent.putExtra("SchoolId",session.getKeyUdisecode());
                intent.putExtra("SchoolName",session.getSchoolName());
                startActivity(intent);
            }
        });
    }

    private void initializeViews(){
        detailsIcon = (ImageView)findViewById(R.id.details_icon);
        first_detail = (TextView)findViewById(R.id.first_detail);
        second_detail = (TextView)findViewById(R.id.second_detail);
        third_detail = (TextView)findViewById(R.id.third_detail);
        fourth_detail = (TextView)findViewById(R.id.fourth_detail);
        captureVouchersBtn = (Button)findViewById(R.id.captureVouchersBtn);

        sanctionedAmount = (TextView) findViewById(R.id.sanctionedAmount);
        totalAmtRaised = (TextView) findViewById(R.id.totalAmtRaised);
        balanceAmount = (TextView) findViewById(R.id.balanceAmount);

        cpmBills = (TextView) findViewById(R.id.tv_cpmBills);
        cementBills = (TextView) findViewById(R.id.tv_cementBills);
        sandBills = (TextView) findViewById(R.id.tv_sandBills);
        materialBills = (TextView) findViewById(R.id.tv_matBills);
        teoBills = (TextView) findViewById(R.id.tv_teoBills);
        teoFund = (TextView) findViewById(R.id.tv_teoFund);

        StringBuilder userIdBuilder = AnimationHelper.newBuilder("User ID : ");
        AnimationHelper.appendUserId(session, userIdBuilder, first_detail);

        // The role and school name lines are filled only when the session has a value; otherwise
        // those views keep their layout text. School ID has no such check.
        if(session.getRole() != null) {
            StringBuilder roleBuilder = AnimationHelper.newBuilder("Role : ");
            AnimationHelper.appendRole(session, roleBuilder, second_detail);
        }
        StringBuilder schoolIdBuilder = AnimationHelper.newBuilder("School ID : ");
        UiHelpers.appendUdiseCode(session, schoolIdBuilder, third_detail);

        if(session.getSchoolName() != null) {
            StringBuilder schoolNameBuilder = AnimationHelper.newBuilder("School Name : ");
            UiHelpers.appendSchoolName(session, schoolNameBuilder, fourth_detail);
        }
        // The animation starts before the amount data arrives, so it runs whether or not the
        // request succeeds.
        beginDetailsAnimation();

        schoolDetails = new FESchoolAmountDetails();
        // The LiveData is observed with this activity as lifecycle owner, so updates are delivered
        // only while it is started and stop at destroy.
        inProgressViewModel.getSchoolAmtDetails(SchoolDetailsActivity.this,
                session.getUserName(),
                session.getKeyUdisecode()).observe(this, new Observer<FESchoolAmountDetails>() {
                    @Override
                    public void onChanged(FESchoolAmountDetails details) {
                         // A null update is ignored, leaving the previously shown figures on
                         // screen.
                         if(details != null) {
                             schoolDetails = details;
                             sanctionedAmount.setText(schoolDetails.getSanctionedAmount());
                             totalAmtRaised.setText(schoolDetails.getTotAmntRaised());
                             balanceAmount.setText(schoolDetails.getBalanceAmount());
                             cpmBills.setText(schoolDetails.getCpmBill());
                             cementBills.setText(schoolDetails.getCementBill());
                             materialBills.setText(schoolDetails.getMaterialBill());
                             sandBills.setText(schoolDetails.getSandBill());
                             teoBills.setText(schoolDetails.getTeoBill());
                             teoFund.setText(schoolDetails.getTeoFund());
                         }
            }
        });

    }

    /**
     * Schedules one-time reveals of the later detail lines, then builds and starts an animator set
     * that slides the four lines in and out and restarts whenever it ends.
     */
    private void beginDetailsAnimation(){
        AnimationDrawable frameAnimation = (AnimationDrawable) detailsIcon.getBackground();
        // Reveals are 3200 ms apart: second line at 3.2 s, third at 6.4 s, fourth at 9.6 s. Each
        // is posted once, so a line is not hidden again after its reveal.
        AnimationHelper.startAnimation(frameAnimation).postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        },3200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        },6400);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        },9600);

        // Translation is in pixels: each line enters from 100 px below to its rest position in
        // 1000 ms, and the matching slide-up waits 1000 ms and then moves it 100 px up in 1000 ms.
        ObjectAnimator firstSlideDown = ObjectAnimator
                .ofPropertyValuesHolder(first_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        firstSlideDown.setDuration(1000);

        ObjectAnimator firstSlideUp = ObjectAnimator
                .ofPropertyValuesHolder(first_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        firstSlideUp.setDuration(1000);
        // Within a sequential set this delay works as a hold, so each of the first three lines
        // takes 1000 + 1000 + 1000 = 3000 ms from entry to exit.
        firstSlideUp.setStartDelay(1000);

        ObjectAnimator secondSlideDown = ObjectAnimator
                .ofPropertyValuesHolder(second_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        secondSlideDown.setDuration(1000);

        ObjectAnimator secondSlideUp = ObjectAnimator
                .ofPropertyValuesHolder(second_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        secondSlideUp.setDuration(1000);
        secondSlideUp.setStartDelay(1000);

        ObjectAnimator thirdSlideDown = ObjectAnimator
                .ofPropertyValuesHolder(third_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        thirdSlideDown.setDuration(1000);

        ObjectAnimator thirdSlideUp = ObjectAnimator
                .ofPropertyValuesHolder(third_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        thirdSlideUp.setDuration(1000);
        thirdSlideUp.setStartDelay(1000);

        ObjectAnimator fourthSlideDown = ObjectAnimator
                .ofPropertyValuesHolder(fourth_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        fourthSlideDown.setDuration(1000);

        ObjectAnimator fourthSlideUp = ObjectAnimator
                .ofPropertyValuesHolder(fourth_detail,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        ArrayList<Animator> sequentialAnimators1 = UiHelpers.setupAnimatorTiming(fourthSlideUp,1000,1000);


        AnimationHelper.addAnimators(sequentialAnimators1, firstSlideDown,firstSlideUp,secondSlideDown,secondSlideUp);

        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(sequentialAnimators1,
                thirdSlideDown,thirdSlideUp,fourthSlideDown,fourthSlideUp);
        // playSequentially runs the list in its stored order, so the order in which animators were
        // added decides which line moves first.
        mAnimationSet.playSequentially(sequentialAnimators1);
        detailsAnimationSet = mAnimationSet;

        // restart the sequence whenever it finishes so the details keep cycling
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from the end callback makes the cycle endless. Because an Animator's
                // end callback also fires after cancel(), stopping the set must also keep this
                // listener from starting it again.
                mAnimationSet.start();
            }
        });

        mAnimationSet.start();


    }

    @Override
    protected void onDestroy() {
        // Stops the looping set before the activity's teardown.
        UiHelpers.stopLooping(detailsAnimationSet);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so a setting changed while the app was in the background is
        // caught on return. The dialog cannot be cancelled, and OK closes every activity in this
        // task's affinity.
        if(!DeveloperOptionsChecker.isDeveloperOptionsDisabled(this)){
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();

        }else{
            // Covers returning after the user turned developer options off: the earlier blocking
            // dialog is removed.
            if(alert.isShowing()){
                alert.dismiss();
            }
        }
    }
}
