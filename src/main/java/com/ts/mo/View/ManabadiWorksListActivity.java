/*
 * Lists the sub works of one category, named by the Module and ModuleID extras, and lets the user
 * mark some before moving on to voucher capture. initialisingViews fills and animates the same
 * four header lines as the dashboard. It then subscribes to the sub-category list, school details
 * and amount details, and each observer ignores null, so an empty delivery keeps the previous
 * value. The Next button reads the rows back from the adapter and keeps those with status Y. It
 * saves them to the session and opens CaptureVouchersActivity with the category extras. onResume
 * blocks use while developer options are on.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ts.mo.R;
import com.ts.mo.Model.FESchoolAmountDetails;
import com.ts.mo.Model.FESchoolDetails;
import com.ts.mo.Model.WorksSubCategories;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.InProgressViewModel;

import java.util.ArrayList;
import java.util.List;

import security.DeveloperOptionsChecker;
import androidx.appcompat.app.AppCompatActivity;

public class ManabadiWorksListActivity extends AppCompatActivity {

    private Button nextBtn;

    public AlertDialog alert;

    private TextView first_detail, second_detail, third_detail, fourth_detail;

    private UserSession session;

    private ManabadiListAdapter adapter;

    private ImageView detailsIcon;

    public FESchoolAmountDetails amountDetails;

    public FESchoolDetails schoolDetails;

    private InProgressViewModel inProgressViewModel;

    /**
     * Holds the sub works on screen. It is replaced by each non-empty delivery and again by
     * adapter.getList() on every Next tap.
     */
    private List<WorksSubCategories> list = new ArrayList<>();

    /**
     * Rebuilt from scratch on each Next tap, so works picked on an earlier tap do not carry over.
     */
    private List<WorksSubCategories> updatedList = new ArrayList<>();

    private ListView listView;

    /**
     * Read from the launching intent; moduleId chooses which category's sub works are requested.
     */
    private String module, moduleId;

    private AnimatorSet detailsAnimationSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manabadi_works_list);

        alert = new AlertDialog.Builder(ManabadiWorksListActivity.this).create();

        inProgressViewModel = ViewModelProviders.of(this).get(InProgressViewModel.class);

        // Both must exist before initialisingViews, which reads the session and subscribes through
        // the view model. nextBtn is also only looked up there, so its listener comes after.
        session = new UserSession(this);

        initialisingViews();

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapter stays null until a non-empty list arrives. Until then, the field list,
                // which starts empty, is filtered and the select-at-least-one dialog shows.
                if (adapter != null) {
                    list = adapter.getList();
                }

                updatedList = new ArrayList<>();

                // Keeps only items whose status is Y in either case. For statuses Y, N and y, the
                // result holds the first and third items, in list order.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCategoryStatus().equalsIgnoreCase("Y")) {
                        updatedList.add(list.get(i));
                    }
                }

                if (updatedList.size() > 0) {
                    // The selected works travel through the session rather than the intent, while
                    // the category extras are copied from this activity's own launching intent.
                    session.saveWorksList(updatedList);
                    Intent intent = new Intent(ManabadiWorksListActivity.this, CaptureVouchersActivity.class);
                    // amountDetails and schoolDetails are only set once their observers deliver
                    // non-null data. Until then the balance is left out and the school id is the
                    // session's UDISE code, as SchoolDetailsActivity passes it.
                    if (amountDetails != null) {
                        intent.putExtra("balanceAmount", amountDetails.getBalanceAmount());
                    }
                    intent.putExtra("SchoolId", schoolDetails != null ? schoolDetails.getSchoolId() : session.getKeyUdisecode());
                    intent.putExtra("Module", getIntent().getStringExtra("Module"));
                    intent.putExtra("ModuleID", getIntent().getStringExtra("ModuleID"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // Nothing is selected, so only the no button stays visible; it dismisses the
                    // dialog and leaves the user on this list to keep choosing.
                    Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    Dialog myDialog = customAlert.showAlertDialog(ManabadiWorksListActivity.this, myTypeface, "Please select at least one work",session.getAAPC_Flag());
                    ImageView yes = (ImageView) myDialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) myDialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                        }
                    });

                }

            }
        });
    }

    private void beginDetailsAnimation() {
        // Runs the same header sequence as the dashboard. Lines two to four appear at 3200, 6400
        // and 9600 ms, while each line slides in from 100 px below over 1000 ms and out to 100 px
        // above after a 1000 ms wait.
        AnimationHelper.startWithHandler((AnimationDrawable) detailsIcon.getBackground()).postDelayed(new Runnable() {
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


        ObjectAnimator translationFirsttUp = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        translationFirsttUp.setDuration(1000);
        ObjectAnimator translationFirstsDown = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        translationFirstsDown.setDuration(1000);
        translationFirstsDown.setStartDelay(1000);

        ObjectAnimator translationSecondUp = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        translationSecondUp.setDuration(1000);
        ObjectAnimator translationSecondDown = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        translationSecondDown.setDuration(1000);
        translationSecondDown.setStartDelay(1000);


        ObjectAnimator translationThirdUp = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        translationThirdUp.setDuration(1000);
        ObjectAnimator translationThirdDown = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        translationThirdDown.setDuration(1000);
        translationThirdDown.setStartDelay(1000);

        ObjectAnimator translationFourthUp = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        translationFourthUp.setDuration(1000);
        ObjectAnimator translationFourthDown = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        // The list returned here is what playSequentially later runs. The other animators join it
        // through addAnimators and join the set through createAnimatorSet.
        ArrayList<Animator> listFirst = UiHelpers.setupAnimatorTiming(translationFourthDown, 1000L, 1000L);

        AnimationHelper.addAnimators(listFirst, translationFirsttUp, translationFirstsDown, translationSecondUp, translationSecondDown);

        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(listFirst, translationThirdUp, translationThirdDown, translationFourthUp, translationFourthDown);

        mAnimationSet.playSequentially(listFirst);

        // Restarting on end loops the sequence until the activity is destroyed.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });

        // Stored only after the end listener is attached, just before the first start, so
        // onDestroy always sees the fully built set.
        detailsAnimationSet = mAnimationSet;
        mAnimationSet.start();
    }

    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimationSet);
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The same AlertDialog is reconfigured on every resume. setCancelable(false) keeps back
        // presses and outside taps from closing it, so OK, which ends the affinity stack, is the
        // only way out.
        if (!DeveloperOptionsChecker.isDisabled(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));

            alert.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();
        } else if (alert.isShowing()) {
            alert.dismiss();
        }
    }

    private void initialisingViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);

        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        listView = (ListView) findViewById(R.id.listView);
        nextBtn = (Button) findViewById(R.id.nextBtn);

        module = getIntent().getStringExtra("Module");
        moduleId = getIntent().getStringExtra("ModuleID");


        StringBuilder userIdBuilder = AnimationHelper.newBuilder("User ID : ");
        AnimationHelper.appendUserId(session, userIdBuilder, first_detail);
        if(session.getRole()!=null) {
            StringBuilder roleBuilder = AnimationHelper.newBuilder("Role : ");
            AnimationHelper.appendRole(session, roleBuilder, second_detail);
        }
        StringBuilder schoolIdBuilder = AnimationHelper.newBuilder("School ID : ");
        UiHelpers.appendUdiseCode(session, schoolIdBuilder, third_detail);
        if(session.getSchoolName()!=null) {
            StringBuilder schoolNameBuilder = AnimationHelper.newBuilder("School Name : ");
            UiHelpers.appendSchoolName(session, schoolNameBuilder, fourth_detail);
        }

        beginDetailsAnimation();

        // Requested for the category id taken from the intent; a null or empty result leaves any
        // earlier list and adapter in place.
        inProgressViewModel.getWorkSubCategoriesM(this, session.getUserName(), moduleId).observe(this, new Observer<List<WorksSubCategories>>() {
            @Override
            public void onChanged(List<WorksSubCategories> worksSubCategories) {
                if (worksSubCategories != null && worksSubCategories.size() > 0) {
                    list = worksSubCategories;

                    // The adapter gets the category name from the intent and becomes the source
                    // that Next reads the marked works back from.
                    adapter = new ManabadiListAdapter(ManabadiWorksListActivity.this, list, getIntent().getStringExtra("Module"));


                    listView.setAdapter(adapter);
                }
            }
        });

        inProgressViewModel.getSchoolDetails(this, session.getUserName()).observe(this, new Observer<FESchoolDetails>() {
            @Override
            public void onChanged(FESchoolDetails details) {
                if (details != null) {
                    schoolDetails = details;

                }
            }
        });


        // Keyed by user name and the session's UDISE code, the same query the dashboard makes for
        // the balance.
        inProgressViewModel.getSchoolAmtDetails(this, session.getUserName(),  session.getKeyUdisecode()).observe(this, new Observer<FESchoolAmountDetails>() {
            @Override
            public void onChanged(FESchoolAmountDetails details) {
                if (details != null) {
                    amountDetails = details;


                }
            }
        });


    }
}
