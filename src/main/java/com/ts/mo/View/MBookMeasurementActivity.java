/*
 * Runs the MBook measurement screen for one work. It fetches the work's tasks from the server,
 * lists them, and submits the measured tasks together with the MBook number, page range and
 * measurement date. onCreate must run first: it reads the session, the mandal, school and work
 * ids, and the "Update" intent extra, and initialisingViews and the submit handler depend on all
 * of these. Task rows are lists of strings indexed by slot and are shared through the session's
 * task details; a row counts as measured when its slot 5 is non-empty. A successful submit or a
 * back press saves an empty list into the session and returns to MBookProgressActivity, onResume
 * re-runs the developer options check, and onDestroy stops the looping header animation.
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
import android.app.DatePickerDialog;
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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ts.mo.R;
import com.ts.mo.Model.MBookGetTasksRequest;
import com.ts.mo.Model.MBookGetTasksResponse;
import com.ts.mo.Model.MBookSubmissionRequest;
import com.ts.mo.Model.MBookSubmissionResponse;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.ItemClickListener;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.MBookProgressViewModel;

import security.DeveloperOptionsChecker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MBookMeasurementActivity extends AppCompatActivity implements ItemClickListener {

    private ImageView detailsIcon;
    /**
     * The four detail lines of the header show user ID, role, school ID and school name, filled
     * from the session in initialisingViews. totalAmountValue shows the running total of measured
     * amounts.
     */
    private TextView first_detail, second_detail, third_detail, fourth_detail, totalAmountValue;
    private RecyclerView tasksRv;
    private MBookProgressViewModel mBookProgressViewModel;
    /**
     * These ids are read from the session in onCreate and sent with both the task request and the
     * submission. update holds the "Update" intent extra and may be null; only "Y", in any case,
     * selects update mode.
     */
    private String mandalId="",schoolId="",workId="",update="";
    /**
     * tasksList holds the rows built from the latest server response, 17 string slots each.
     * tasksListSaved holds the rows read back from the session, and the total, validate and the
     * submission are all computed from it.
     */
    private ArrayList<ArrayList<String>> tasksList,tasksListSaved;
    private Button submitBtn;
    /**
     * Header fields of the submission. They are sent trimmed, and validate requires each of them
     * to be non-empty.
     */
    private EditText mbookNoEt, pageFromEt, pageToEt,mDateEt;
    private UserSession session;
    private ProgressDialog progressDialog;
    private MeasurementAdapter adapter;
    /**
     * This dialog is created once in onCreate and reused by every onResume, so repeated checks
     * reconfigure and show the same dialog.
     */
    public AlertDialog alert;

    /**
     * Sum of slot 6 over the measured rows. It is set at startup for display and recomputed from
     * zero before each submit.
     */
    private Double totalAmount=0.0;
    /**
     * Holds the set started in beginDetailsAnimation; without this reference onDestroy would have
     * nothing to stop.
     */
    private AnimatorSet detailsAnimatorSet;

    /**
     * Animates the four header detail texts in turn while the icon's frame animation runs. Timers
     * reveal the second, third and fourth texts at 3200 ms intervals. An animator set moves each
     * text in and out, and the whole set restarts when it ends.
     */
    private void beginDetailsAnimation() {
        // The icon's background must be an AnimationDrawable in the layout, otherwise this cast
        // throws ClassCastException.
        AnimationDrawable animation = (AnimationDrawable) detailsIcon.getBackground();
        // The returned object's postDelayed schedules the second text's reveal 3200 ms after the
        // drawable starts.
        AnimationHelper.startDrawableAnimation(animation).postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);

        // Plain handlers on the main looper reveal the third and fourth texts 6400 and 9600 ms
        // after this call.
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

        // Each up animator slides a text from 100 px below its laid-out position into place over
        // 1000 ms. Each down animator waits 1000 ms, then carries the text 100 px above over 1000
        // ms, so each of the first three texts spends 3000 ms in the sequence.
        ObjectAnimator firstTextUp = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        firstTextUp.setDuration(1000);

        ObjectAnimator firstTextDown = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        firstTextDown.setDuration(1000);
        firstTextDown.setStartDelay(1000);

        ObjectAnimator secondTextUp = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        secondTextUp.setDuration(1000);

        ObjectAnimator secondTextDown = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        secondTextDown.setDuration(1000);
        secondTextDown.setStartDelay(1000);

        ObjectAnimator thirdTextUp = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        thirdTextUp.setDuration(1000);

        ObjectAnimator thirdTextDown = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        thirdTextDown.setDuration(1000);
        thirdTextDown.setStartDelay(1000);

        ObjectAnimator fourthTextUp = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        fourthTextUp.setDuration(1000);

        ObjectAnimator fourthTextDown = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        // The list returned here is the one that addAnimators, createAnimatorSet and finally
        // playSequentially receive.
        ArrayList<Animator> upAnimatorSet = UiHelpers.setupAnimatorTiming(fourthTextDown, 1000L, 1000L);

        AnimationHelper.addAnimators(upAnimatorSet, firstTextUp, firstTextDown, secondTextUp, secondTextDown);

        AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(upAnimatorSet, thirdTextUp, thirdTextDown, fourthTextUp,
                fourthTextDown);

        // playSequentially starts each animator only after the previous one ends, so a down
        // animator's 1000 ms delay counts from the end of its text's up animator.
        mAnimationSet.playSequentially(upAnimatorSet);

        // Restarting from onAnimationEnd makes the set loop until onDestroy cancels it.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }
    /**
     * Binds the views, fills and animates the header, wires the date field to a bounded picker,
     * and shows the starting total of saved measurements. It reads session and update, so onCreate
     * must assign both before calling it.
     */
    private void initialisingViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        tasksRv= (RecyclerView) findViewById(R.id.tasksRv);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        mbookNoEt = (EditText) findViewById(R.id.mBookNum);
        pageFromEt = (EditText) findViewById(R.id.pageFrom);
        pageToEt = (EditText) findViewById(R.id.pageTo);
        mDateEt=(EditText)findViewById(R.id.measureDate);
        totalAmountValue=(TextView)findViewById(R.id.totalAmountValue);
        // User ID and school ID lines are always appended; the role and school name lines are
        // filled only when the session holds a non-null value.
        AnimationHelper.appendUserId(session,AnimationHelper.createBuilder("User ID : "),first_detail);
        if (session.getRole()!=null) {
            AnimationHelper.appendRole(session,AnimationHelper.createBuilder("Role : "),second_detail);
        }
        UiHelpers.appendUdiseCode(session,AnimationHelper.createBuilder("School ID : "),third_detail);
        if (session.getSchoolName()!=null) {
            UiHelpers.appendSchoolName(session,AnimationHelper.createBuilder("School Name : "),fourth_detail);
        }
        beginDetailsAnimation();
        // cal outlives each dialog. onDateSet stores the picked day in it and the picker opens on
        // it, so the first opening shows today and later openings show the last chosen date.
        final Calendar cal = Calendar.getInstance();
        // Locale.US keeps the digits ASCII. monthOfYear is zero-based, so day 5 with month index 2
        // is written as 05-03 followed by the four-digit year.
        final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        final DatePickerDialog.OnDateSetListener datePickerDataSet = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picked day is written back into the shared calendar before formatting, so
                // the field and the next picker opening agree.
                cal.set(year, monthOfYear, dayOfMonth);
                mDateEt.setText(dateFormatter.format(cal.getTime()));
            }

        };
        // The bounds are recomputed on each tap from the current time, so a screen left open
        // across a month change still gets the right minimum.
        mDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog d = null;

                // earliest selectable date: first of April of the previous year
                Calendar calendar = Calendar.getInstance();
                // Moving to day 1 first means the month shifts below keep day 1, where a day such
                // as 31 would be clamped to a shorter month's last day.
                calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_MONTH) - 1));
                // Each check reads the month left by the one before. The first match moves the
                // calendar to April of the same year, and every later check then sees April, whose
                // shift is zero. For a day in November of year Y: November 1 plus -7 months is
                // April 1 of Y, and the year step gives April 1 of Y-1. For February of Y, +2
                // months also gives April of Y.
                if (calendar.get(Calendar.MONTH) == Calendar.JANUARY) {
                    calendar.add(Calendar.MONTH, 3);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.FEBRUARY) {
                    calendar.add(Calendar.MONTH, 2);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.MARCH) {
                    calendar.add(Calendar.MONTH, 1);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.APRIL) {
                    calendar.add(Calendar.MONTH, 0);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.MAY) {
                    calendar.add(Calendar.MONTH, -1);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.JUNE) {
                    calendar.add(Calendar.MONTH, -2);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.JULY) {
                    calendar.add(Calendar.MONTH, -3);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.AUGUST) {
                    calendar.add(Calendar.MONTH, -4);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.SEPTEMBER) {
                    calendar.add(Calendar.MONTH, -5);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.OCTOBER) {
                    calendar.add(Calendar.MONTH, -6);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.NOVEMBER) {
                    calendar.add(Calendar.MONTH, -7);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
                    calendar.add(Calendar.MONTH, -8);
                }
                if (calendar.get(Calendar.MONTH) == Calendar.UNDECIMBER) {
                    calendar.add(Calendar.MONTH, -9);
                }
                calendar.add(Calendar.YEAR, -1);
                // The picker opens on cal, the last chosen date, while the bounds come from the
                // separate calendar computed above.
                d = new DatePickerDialog(MBookMeasurementActivity.this, datePickerDataSet, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));

                d.setTitle("Date");
                // Days from that minimum up to the current moment can be chosen, so a future
                // measurement date cannot be picked.
                d.getDatePicker().setMinDate(calendar.getTimeInMillis());
                d.getDatePicker().setMaxDate(System.currentTimeMillis());
                d.show();
            }

        });
        // Not cancelable, so the back key cannot dismiss it while a request is pending. Each
        // response branch below dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);//set cancelable to false
        progressDialog.setMessage("Please wait...");
        tasksListSaved=new ArrayList<>();
        // The session's rows decide the starting total. Each row must have at least 7 slots,
        // because slots 5 and 6 are read.
        tasksListSaved=session.getTaskDetails();
        // The flag is compared ignoring case, so "y" also selects update mode. A missing extra is
        // null and falls through to the summing branch.
        if(update!=null&&update.equalsIgnoreCase("Y"))
        {
            tasksListSaved=session.getTaskDetails();
            totalAmountValue.setText("0.00");

        }
        else
        {
            // A null or empty session list leaves the total text as the layout sets it.
            if(tasksListSaved!=null&&tasksListSaved.size()>0)
            {
                for(int i=0;i<tasksListSaved.size();i++)
                {
                    if (!tasksListSaved.get(i).get(5).equalsIgnoreCase(""))
                    {
                        // totalAmount is summed here for display, at startup and only outside
                        // update mode. The submit handler sums the rows it reloads from the
                        // session again.
                        totalAmount=totalAmount+Double.parseDouble(tasksListSaved.get(i).get(6));
                    }
                }
                // Measured rows whose slot 6 holds 120.5 and 79.5 show 200.00; the format rounds
                // to two decimals.
                totalAmountValue.setText(String.format("%.2f",totalAmount));
            }
        }

    }
    /**
     * Checks, in order, that at least one saved row is measured and that the MBook number, both
     * page fields and the date are non-empty. The first failure shows its message through
     * AlertUser and returns false, so only one problem is reported per tap. It reads
     * tasksListSaved, which the submit handler reloads from the session just before calling it.
     */
    private boolean validate()
    {
        boolean isInputed=false;
        // The loop stops at the first row with a non-empty slot 5. A null session list would throw
        // here.
        for(int i=0;i<tasksListSaved.size();i++)
        {
            if (!tasksListSaved.get(i).get(5).equalsIgnoreCase(""))
            {
                isInputed=true;
                break;
            }
        }
        if(!isInputed)
        {
            AlertUser("Please save details for atleast one task");
            return false;
        }
        else if(mbookNoEt.getText().toString().length()==0)
        {
            AlertUser("Please enter mbook number");
            return false;
        }
        else if(pageFromEt.getText().toString().length()==0)
        {
            AlertUser("Please enter from page number");
            return false;
        }
        else if(pageToEt.getText().toString().length()==0)
        {
            AlertUser("Please enter to page number");
            return false;
        }

        else if(mDateEt.getText().toString().length()==0)
        {
            AlertUser("Please select date");
            return false;
        }


        return true;
    }
    /**
     * Shows a one-button message dialog: the yes image is hidden, and the no image only dismisses,
     * leaving this screen and its inputs in place. The font is loaded from assets on every call.
     */
    public void AlertUser(String message) {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(),
                "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(this,
                typeface, message, session.getAAPC_Flag());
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
    public boolean isConnectingToInternet(){
        // A network that is still connecting counts as available. The method returns false only
        // when there is no active network, or when that network is neither connected nor
        // connecting.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    /**
     * super.onBackPressed finishes this screen. The session's task list is then replaced with an
     * empty one, so saved measurements are not carried into the next visit, and the progress
     * screen is brought forward.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        tasksListSaved=new ArrayList<>();
        tasksListSaved.clear();
        session.saveTaskDetails(tasksListSaved);
        Intent intent=new Intent(MBookMeasurementActivity.this,MBookProgressActivity.class);
        // When MBookProgressActivity already exists in the task, FLAG_ACTIVITY_CLEAR_TOP finishes
        // the activities above it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_book_measurement);

        // Created here because onResume, which always runs after onCreate, uses this dialog in
        // both of its branches.
        alert = new AlertDialog.Builder(this).create();

        mBookProgressViewModel= new ViewModelProvider(this).get(MBookProgressViewModel.class);
        // The session must exist before the ids are read and before initialisingViews, which reads
        // it for the header and the saved rows.
        session=new UserSession(this);
        mandalId=session.getMandalId();
        schoolId=session.getSchoolId();
        workId=session.getWorkId();
        // Read before initialisingViews, which branches on it.
        update=getIntent().getStringExtra("Update");
        initialisingViews();

        // When offline, no tasks are requested and the list stays empty. The submit button is
        // still wired below and repeats the connection check on each tap.
        if(!isConnectingToInternet())
        {
            Typeface typeface = Typeface.createFromAsset(getAssets(),
                    "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(MBookMeasurementActivity.this,
                    typeface, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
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
        else
        {
            // The request carries the user, version and phase from the session plus the three ids.
            // The module text names the server operation.
            MBookGetTasksRequest mBookGetTasksRequest = new MBookGetTasksRequest();
            mBookGetTasksRequest.setUserName(session.getUserName());
            mBookGetTasksRequest.setVersion(session.getVersion());
            mBookGetTasksRequest.setSchPhase(session.getSchPhase());
            mBookGetTasksRequest.setMandalId(mandalId);
            mBookGetTasksRequest.setSchoolId(schoolId);
            mBookGetTasksRequest.setWorkId(workId);
            mBookGetTasksRequest.setModule("Get Task Details");


            new Gson().toJson(mBookGetTasksRequest);
            // The progress dialog stays up until onChanged handles the response.
            progressDialog.show();
            // Observing with this activity as the owner delivers the response only while the
            // screen is at least started, and removes the observer when the screen is destroyed.
            mBookProgressViewModel.getMBookProgressTasksData(mBookGetTasksRequest).observe(this, new Observer<MBookGetTasksResponse>() {
                @Override
                public void onChanged(MBookGetTasksResponse mBookGetTasksResponse) {
                    // Only a response code equal to "200", ignoring case, is treated as success; a
                    // null code falls to the error branch.
                    if (mBookGetTasksResponse.getResponseCode() != null && mBookGetTasksResponse.getResponseCode().equalsIgnoreCase("200")) {

                        progressDialog.dismiss();
                        // A 200 response must carry a non-null task list, because its size is read
                        // directly.
                        List<MBookGetTasksResponse.TaskDetails> taskDetailsList = mBookGetTasksResponse.getTaskDetailsList();
                        // Each task becomes a 17-slot row, indexed as the trailing numbers show.
                        // Slots 5 to 8 start empty, so a freshly loaded row counts as unmeasured
                        // until its slot 5 is filled.
                        tasksList=new ArrayList<>();
                        for(int i=0;i<taskDetailsList.size();i++)
                        {
                            ArrayList<String> eachTask=new ArrayList<>();
                            eachTask.add(taskDetailsList.get(i).getTaskCode());//0
                            eachTask.add(taskDetailsList.get(i).getEstimatedUnits());//1
                            eachTask.add(taskDetailsList.get(i).getEstimatedRate());//2
                            eachTask.add(taskDetailsList.get(i).getEstimatedQuantity());//3
                            eachTask.add(taskDetailsList.get(i).getEstimatedAmount());//4
                            eachTask.add("");//5
                            eachTask.add("");//6
                            eachTask.add("");//7
                            eachTask.add("");//8
                            eachTask.add(taskDetailsList.get(i).getRemainingQuantity());//9
                            eachTask.add(taskDetailsList.get(i).getTaskName());//10
                            eachTask.add(taskDetailsList.get(i).getSubWorkName());//11
                            eachTask.add(taskDetailsList.get(i).getSubWorkCode());//12
                            eachTask.add(taskDetailsList.get(i).getTotalQuantity());//13
                            eachTask.add(taskDetailsList.get(i).getTotalAmount());//14
                            eachTask.add(taskDetailsList.get(i).getDeductQuantity());//15
                            eachTask.add(taskDetailsList.get(i).getDeductAmount());//16
                            tasksList.add(eachTask);

                        }
                        // In update mode the fresh, unmeasured rows replace the session's list.
                        // Otherwise the session keeps its earlier rows, measured ones included.
                        if(tasksList!=null&&update!=null&&update.equalsIgnoreCase("Y"))
                        {
                            session.saveTaskDetails(tasksList);
                        }
                        // The adapter is given the response objects, not the slot rows built
                        // above.
                        adapter=new MeasurementAdapter(MBookMeasurementActivity.this,taskDetailsList,new DelegatingListener(3, MBookMeasurementActivity.this));
                        tasksRv.setLayoutManager(new LinearLayoutManager(MBookMeasurementActivity.this));
                        tasksRv.setAdapter(adapter);
                    }
                    else {

                        // Error text is chosen in order: the response message, then the status,
                        // then a text built from the code. Closing any of these dialogs finishes
                        // the screen, unlike the submit errors below.
                        progressDialog.dismiss();
                        if (mBookGetTasksResponse.getResponseMsg() != null) {
                            Typeface typeface = Typeface.createFromAsset(getAssets(),
                                    "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(MBookMeasurementActivity.this,
                                    typeface, mBookGetTasksResponse.getResponseMsg(), session.getAAPC_Flag());
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                        } else {
                            if (mBookGetTasksResponse.getStatus() != null) {
                                Typeface typeface = Typeface.createFromAsset(getAssets(),
                                        "fonts/times.ttf");
                                final Dialog dialog = new CustomAlert().showAlertDialog(MBookMeasurementActivity.this,
                                        typeface, mBookGetTasksResponse.getStatus(), session.getAAPC_Flag());
                                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                            } else {
                                Typeface typeface = Typeface.createFromAsset(getAssets(),
                                        "fonts/times.ttf");
                                // This branch is reached only with a null response message, which
                                // StringBuilder appends as the four letters null.
                                final Dialog dialog = new CustomAlert().showAlertDialog(MBookMeasurementActivity.this,
                                        typeface, new StringBuilder().append("Unable to receive proper response from server. Response Code:").append(mBookGetTasksResponse.getResponseCode()).append(",Response message:").append(mBookGetTasksResponse.getResponseMsg()).toString(), session.getAAPC_Flag());
                                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                            }
                        }

                    }
                }
            });

        }

        // Each tap reloads the rows from the session instead of using those loaded at startup, so
        // changes saved to the session since onCreate are included.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tasksListSaved=new ArrayList<>();
                tasksListSaved.clear();
                tasksListSaved=session.getTaskDetails();
                if(!isConnectingToInternet())
                {
                    Typeface typeface = Typeface.createFromAsset(getAssets(),
                            "fonts/times.ttf");
                    final Dialog dialog = new CustomAlert().showAlertDialog(MBookMeasurementActivity.this,
                            typeface, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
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
                else
                {
                    // validate reads the reloaded tasksListSaved, so it has to run after the
                    // reload above.
                    if(validate())
                    {
                        // Besides the ids shared with the task request, the submission carries the
                        // header fields and the measured rows.
                        MBookSubmissionRequest mBookSubmissionRequest = new MBookSubmissionRequest();
                        mBookSubmissionRequest.setUserName(session.getUserName());
                        mBookSubmissionRequest.setVersion(session.getVersion());
                        mBookSubmissionRequest.setSchPhase(session.getSchPhase());
                        mBookSubmissionRequest.setModule("Task Details Submission");
                        mBookSubmissionRequest.setMandalId(mandalId);
                        mBookSubmissionRequest.setSchoolId(schoolId);
                        mBookSubmissionRequest.setWorkId(workId);
                        // The fields are trimmed here, while validate checked only that the
                        // untrimmed text is non-empty.
                        mBookSubmissionRequest.setmBookNumber(mbookNoEt.getText().toString().trim());
                        mBookSubmissionRequest.setPageFrom(pageFromEt.getText().toString().trim());
                        mBookSubmissionRequest.setPageTo(pageToEt.getText().toString().trim());
                        mBookSubmissionRequest.setMeasurementDate(mDateEt.getText().toString().trim());
                        ArrayList<MBookSubmissionRequest.TaskDetailsSubmission> taskDetailsSubmissionList=new ArrayList<>();

                        // Only measured rows (slot 5 non-empty) are sent, and the total is their
                        // amounts' sum. The mapping is: slot 0 code, slots 5 and 6 measured
                        // quantity and amount, slots 10 to 12 names and sub-work code, slots 1 and
                        // 2 units and rate.
                        totalAmount=0.0;
                        for(int i=0;i<tasksListSaved.size();i++)
                        {
                            if (!tasksListSaved.get(i).get(5).equalsIgnoreCase(""))
                            {
                                MBookSubmissionRequest.TaskDetailsSubmission taskDetailsSubmission=new MBookSubmissionRequest.TaskDetailsSubmission();
                                taskDetailsSubmission.setTaskCode(tasksListSaved.get(i).get(0));
                                taskDetailsSubmission.setMeasuredQuantity(tasksListSaved.get(i).get(5));
                                taskDetailsSubmission.setMeasuredAmount(tasksListSaved.get(i).get(6));
                                taskDetailsSubmission.setTaskName(tasksListSaved.get(i).get(10));
                                taskDetailsSubmission.setSubWorksName(tasksListSaved.get(i).get(11));
                                taskDetailsSubmission.setSubWorkCode(tasksListSaved.get(i).get(12));
                                taskDetailsSubmission.setEstimatedUnits(tasksListSaved.get(i).get(1));
                                taskDetailsSubmission.setEstimatedRate(tasksListSaved.get(i).get(2));

                                taskDetailsSubmissionList.add(taskDetailsSubmission);
                                // Double.parseDouble throws NumberFormatException when a measured
                                // row's slot 6 is empty or not a number.
                                totalAmount=totalAmount+Double.parseDouble(tasksListSaved.get(i).get(6));
                            }
                        }
                        // String.valueOf gives plain double text. For example, 120.5 plus 79.5 is
                        // sent as 200.0, not as the two-decimal 200.00 shown on screen.
                        mBookSubmissionRequest.setTotalAmount(String.valueOf(totalAmount));
                        mBookSubmissionRequest.setTaskDetailsSubmissionList(taskDetailsSubmissionList);
                        progressDialog.show();

                        // Observed with this activity as the owner, like the task load. The
                        // callback runs once the view model's data for this request changes.
                        mBookProgressViewModel.getMBookSubmissionData(mBookSubmissionRequest).observe(MBookMeasurementActivity.this, new Observer<MBookSubmissionResponse>() {
                            @Override
                            public void onChanged(MBookSubmissionResponse mBookSubmissionResponse) {
                                // On success only the yes image is offered, so the user must
                                // acknowledge the server message before leaving.
                                if (mBookSubmissionResponse.getResponseCode() != null && mBookSubmissionResponse.getResponseCode().equalsIgnoreCase("200")) {

                                    progressDialog.dismiss();
                                    Typeface typeface = Typeface.createFromAsset(getAssets(),
                                            "fonts/times.ttf");
                                    final Dialog dialog = new CustomAlert().showAlertDialog(MBookMeasurementActivity.this,
                                            typeface, mBookSubmissionResponse.getResponseMsg(), session.getAAPC_Flag());
                                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                    ImageView no=(ImageView)dialog.findViewById(R.id.no);
                                    no.setVisibility(View.GONE);

                                    yes.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The list reloaded on this tap is emptied and saved
                                            // back, so the session holds no task rows. The dialog
                                            // is then dismissed and the progress screen brought
                                            // forward.
                                            tasksListSaved.clear();
                                            session.saveTaskDetails(tasksListSaved);
                                            dialog.dismiss();
                                            Intent intent=new Intent(MBookMeasurementActivity.this,MBookProgressActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            // With CLEAR_TOP, an existing MBookProgressActivity in
                                            // the task closes this screen and any others above it.
                                            startActivity(intent);
                                        }
                                    });
                                }
                                else {

                                    // Submit failures go through AlertUser, whose dialog only
                                    // dismisses, so the entered fields stay and the user can tap
                                    // submit again.
                                    progressDialog.dismiss();
                                    if (mBookSubmissionResponse.getResponseMsg() != null) {

                                        AlertUser(mBookSubmissionResponse.getResponseMsg());
                                    } else {
                                        if (mBookSubmissionResponse.getStatus() != null) {

                                            AlertUser(mBookSubmissionResponse.getStatus());
                                        } else {

                                            AlertUser(new StringBuilder().append("Unable to receive proper response from server. Response Code:").append(mBookSubmissionResponse.getResponseCode()).append(",Response message:").append(mBookSubmissionResponse.getResponseMsg()).toString());
                                        }
                                    }

                                }
                            }
                        });
                    }
                }

            }
        });


    }

    /**
     * Opens a bottom sheet that shows the tapped task's name; it can be dismissed by touching
     * outside it and slides out on dismissal.
     */
    @Override
    public void onItemClick(final String taskName, int visibility) {
        // The sheet uses the task_item layout, so that layout must contain a TextView with id
        // text, or the next lines throw NullPointerException.
        BottomSheetDialog bsd = new BottomSheetDialog(MBookMeasurementActivity.this, R.style.BottomSheetDialogSlideAnim);
        bsd.setContentView(R.layout.task_item);

        bsd.setCanceledOnTouchOutside(true);
        bsd.setDismissWithAnimation(true);
        TextView tv = (TextView) bsd.findViewById(R.id.text);
        tv.setText(taskName);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        bsd.show();

    }
    /**
     * Runs the developer options check on every resume, so the alert appears whenever the user
     * returns while the check fails, and disappears once it passes.
     */
    @Override
    public void onResume() {
        super.onResume();
        /*this function just make sure the developer options are off on the user device*/
        if (!DeveloperOptionsChecker.developerOptionsState(MBookMeasurementActivity.this)) {

            // The same dialog is reconfigured on each failing check. It is not cancelable, so OK
            // is the only way to close it.
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // finishAffinity closes this activity and the activities below it in
                            // the task that share its affinity.
                            finishAffinity();
                        }
                    });

            alert.show();
        } else {
            /*if the developer options are disabled and if the alert is already showing it should get
             * dismissed*/
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    /**
     * Stops the header loop before the activity goes away; otherwise the restart listener would
     * keep starting the set after the views are gone.
     */
    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
