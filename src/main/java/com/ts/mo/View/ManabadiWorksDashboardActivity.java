/*
 * Shows the signed-in user's works categories as a list and sends a tap either to voucher capture
 * or to the sub works list. onCreate creates the session and view model, then initialisingViews
 * fills four header lines from the session, starts their looping slide animation and subscribes to
 * three LiveData sources. The categories feed the list adapter. School details and amount details
 * are only read when a row is tapped. DataAdapter reads the activity's worksList field directly,
 * so each new category delivery changes what it draws. onResume blocks the screen while developer
 * options are on, and onDestroy stops the header animation.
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ts.mo.R;
import com.ts.mo.Model.FESchoolAmountDetails;
import com.ts.mo.Model.FESchoolDetails;
import com.ts.mo.Model.WorksCategories;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.InProgressViewModel;

import java.util.ArrayList;
import java.util.List;

import security.DeveloperOptionsChecker;
import androidx.appcompat.app.AppCompatActivity;

public class ManabadiWorksDashboardActivity extends AppCompatActivity {

    /**
     * Created once in onCreate and reused by every onResume, so repeated resumes reconfigure and
     * reshow this one dialog rather than building new ones.
     */
    public AlertDialog alert;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private ImageView detailsIcon;

    private InProgressViewModel inProgressViewModel;

    private ListView listView;

    public UserSession session;

    /**
     * Written by the school details observer in initialisingViews and read only when a category
     * row is tapped.
     */
    public FESchoolDetails schoolDetails;

    public FESchoolAmountDetails amountDetails;

    /**
     * Starts empty and is replaced, not appended to, by each category delivery; DataAdapter and
     * the click listener index into whatever list it holds at that moment.
     */
    private List<WorksCategories> worksList = new ArrayList<>();

    private DataAdapter dataAdapter;

    /**
     * Kept in a field so onDestroy can reach the looping set; it is null until
     * beginDetailsAnimation runs.
     */
    private AnimatorSet detailsAnimationSet;

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen. The intent then brings SchoolDetailsActivity
        // back, and FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of it
        // rather than stacking a new copy.
        super.onBackPressed();
        Intent intent = new Intent(this, SchoolDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_dashboard);

        alert = new AlertDialog.Builder(ManabadiWorksDashboardActivity.this).create();

        // The session and the view model must exist before initialisingViews, which reads the
        // session for the header and subscribes through the view model.
        session = new UserSession(this);

        inProgressViewModel = ViewModelProviders.of(this).get(InProgressViewModel.class);

        initialisingViews();

        // Registered after initialisingViews because listView is only looked up there. position
        // matches worksList because DataAdapter takes its count and labels from that same list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Category "03" opens its list of sub works; every other category goes straight to voucher capture
                    if (!worksList.get(position).getCatId().equals("03")) {
                        Intent intent = new Intent(ManabadiWorksDashboardActivity.this, CaptureVouchersActivity.class);
                        // amountDetails is seeded with an empty object in initialisingViews, so
                        // this check fails only when the amount observer has delivered null. In
                        // that case none of the four extras are added, and voucher capture starts
                        // without balance, school or module.
                        if (amountDetails != null) {
                            intent.putExtra("balanceAmount", amountDetails.getBalanceAmount());
                            // schoolDetails stays null until the school details observer first
                            // fires; until then the session's UDISE code is the school id, as
                            // SchoolDetailsActivity passes it.
                            intent.putExtra("SchoolId", schoolDetails != null ? schoolDetails.getSchoolId() : session.getKeyUdisecode());
                            intent.putExtra("Module", worksList.get(position).getCatName());
                            intent.putExtra("ModuleID", worksList.get(position).getCatId());
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ManabadiWorksDashboardActivity.this, ManabadiWorksListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("Module",worksList.get(position).getCatName());
                        intent.putExtra("ModuleID",worksList.get(position).getCatId());
                        startActivity(intent);
                    }

            }


        });

    }

    private void beginDetailsAnimation() {
        // Reveals the second, third and fourth header lines at 3200, 6400 and 9600 ms. The first
        // delay is posted on the Handler that AnimationHelper.startWithHandler returns after it is
        // given the icon's AnimationDrawable background. The other two delays each use a new
        // Handler.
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


        // Each line gets a slide in from 100 px below to rest over 1000 ms. It also gets a slide
        // out to 100 px above that waits 1000 ms and then runs 1000 ms. Played back to back, that
        // is about 3000 ms per line.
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
        // The fourth exit animator is passed to UiHelpers.setupAnimatorTiming with 1000 and 1000,
        // the same duration and start delay set by hand on the other exit animators. The list it
        // returns becomes the sequence the set plays.
        ArrayList<Animator> listFirst = UiHelpers.setupAnimatorTiming(translationFourthDown, 1000L, 1000L);

        AnimationHelper.addAnimators(listFirst, translationFirsttUp, translationFirstsDown, translationSecondUp, translationSecondDown);

        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(listFirst, translationThirdUp, translationThirdDown, translationFourthUp, translationFourthDown);
        detailsAnimationSet = mAnimationSet;

        // playSequentially starts each animator in listFirst after the previous one ends, so the
        // order in which they were added decides which line moves when.
        mAnimationSet.playSequentially(listFirst);

        // Restarting the set when it ends makes the sequence loop. onDestroy cancels it.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });

        // Started once here; the end listener above keeps it going after that.
        mAnimationSet.start();
    }

    private void initialisingViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);

        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);

        listView = (ListView) findViewById(R.id.listView);


        // The role and school name lines are filled only when the session holds a value. Otherwise
        // this code leaves their text untouched, but the timed reveals still make them visible.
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


        // Started before any data arrives, so the header moves while the category request is still
        // running.
        beginDetailsAnimation();

        // Each delivery rebuilds the adapter but sets it on the list only when the list is
        // non-empty; an empty result shows a dialog instead.
        inProgressViewModel.getWorkCategoriesM(ManabadiWorksDashboardActivity.this, session.getUserName()).observe(this, new Observer<List<WorksCategories>>() {
            @Override
            public void onChanged(List<WorksCategories> works) {
                worksList = works;

                // The resource id 0 is never used to inflate rows, because getView inflates its
                // own layout.
                dataAdapter = new DataAdapter(ManabadiWorksDashboardActivity.this, 0);

                if (worksList.size() > 0) {
                    listView.setAdapter(dataAdapter);
                } else {

                    // With no categories there is nothing to tap. The dialog therefore hides its
                    // yes button, and its no button closes this screen.
                    Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    Dialog myDialog = customAlert.showAlertDialog(ManabadiWorksDashboardActivity.this, myTypeface, "No Data Found (or) Data Already Submitted ",session.getAAPC_Flag());
                    ImageView yes = (ImageView) myDialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) myDialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                }
            }
        });

        inProgressViewModel.getSchoolDetails(this, session.getUserName()).observe(this, new Observer<FESchoolDetails>() {
            @Override
            public void onChanged(FESchoolDetails details) {
                // Stored without a null check, so a null delivery resets it and the click listener
                // falls back to the session's UDISE code.
                schoolDetails = details;


            }
        });

         // Seeded with an empty object so that a tap made before the amount arrives still passes
         // the click listener's non-null check, carrying whatever balance an empty
         // FESchoolAmountDetails reports.
         amountDetails = new FESchoolAmountDetails();

        // Keyed by user name and the session's UDISE code, whereas school details are keyed by
        // user name alone.
        inProgressViewModel.getSchoolAmtDetails(this, session.getUserName(),  session.getKeyUdisecode()).observe(this, new Observer<FESchoolAmountDetails>() {
            @Override
            public void onChanged(FESchoolAmountDetails details) {
                amountDetails = details;


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // While developer options are on, a non-cancelable alert is shown whose OK button calls
        // finishAffinity. That closes this activity and those below it in the task that share its
        // affinity. Once the options are off, a later resume dismisses any alert left showing.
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

    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimationSet);
        super.onDestroy();
    }


    /**
     * Rows come from the outer worksList rather than from ArrayAdapter's own storage, which
     * nothing here fills. getCount and getView both read that field, so the adapter follows
     * whatever list the activity currently holds.
     */
    public class DataAdapter extends ArrayAdapter<ArrayList<ArrayList<String>>> {
        public LayoutInflater layoutInflater = LayoutInflater.from(ManabadiWorksDashboardActivity.this);
        private DataAdapter.ViewHolder holder;


        private DataAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public int getCount() {
            return worksList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is always replaced by a fresh inflation, so every row builds its own
            // holder; the holder field keeps only the latest one.
            convertView = layoutInflater.inflate(R.layout.indent_dashboard_item, null);
            holder = new DataAdapter.ViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.linearTv);
            convertView.setTag(holder);
            holder.label.setText(worksList.get(position).getCatName());


            return convertView;
        }


        public class ViewHolder {
            public TextView label;

        }
    }
}
