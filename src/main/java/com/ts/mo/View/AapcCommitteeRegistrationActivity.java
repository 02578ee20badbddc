/*
 * Loads a school's committee registration through the view model, lets the user enter a chairman,
 * a member convenor and up to 30 members, and submits them all. onCreate gets the view model and
 * calls initViews, which binds views, starts the header animation, creates the progress dialog,
 * requests the saved data and observes the reply. A 200 reply fills casteList, memberList and
 * classList and sets isSubmitted, which picks a read-only, editable or blank form. Members are
 * added or edited in a bottom sheet whose save handler, SaveMemberClickListener, reads and writes
 * this activity's package-visible fields. Submit runs globalValidate, checks the network, asks for
 * confirmation and then calls hitSubmitService, whose reply is routed by response code.
 */
package com.ts.mo.View;

import app.text.AnimationHelper;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ts.mo.Model.AapcCommiteeRegRequest;
import com.ts.mo.Model.AapcCommitteeRegResponse;
import com.ts.mo.Model.AapcCommitteeRegSubRequest;
import com.ts.mo.Model.AapcCommitteeRegSubResponse;
import com.ts.mo.Model.CasteData;
import com.ts.mo.Model.MemberEnteredData;
import com.ts.mo.Model.MembersData;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.AapcCommitteeRegistrationViewModel;

import java.util.ArrayList;

/**
 * Implements the adapter's row-tap and delete callbacks so that list rows report back here through
 * onItemClick and onDeleteItemClick.
 */
public class AapcCommitteeRegistrationActivity extends AppCompatActivity implements MemberDataAdapter.ItemClickListener, MemberDataAdapter.DeleteItemClickListener {

    /**
     * Lives inside the bottom sheet and is bound again on every showBottomSheet call, so it always
     * refers to the newest sheet.
     */
    private TextView editButton;
    private EditText chairmanNameEt, chairmanMobileNumEt, memConvenorNameEt, memConvenorMobileNumEt;
    /**
     * Bound to the same view id as memberAddTv. This reference carries the add-member click
     * listener, and the other one is hidden once the registration is submitted.
     */
    private TextView memberAddDetailsTv;
    private Button submitButton;
    /**
     * Supplies the user id, phase, version and session id for both requests, and the values shown
     * in the animated header.
     */
    private UserSession session;
    private LinearLayout chairmanDataLL, memConvenorDataLL;
    private TextView memberAddTv;

    //member details bottom sheet
    BottomSheetDialog bottomSheetDialog;
    /**
     * Bound again each time showBottomSheet builds a new sheet. SaveMemberClickListener reads them
     * directly, so they must refer to the sheet that is open.
     */
    EditText memberNameEt, memberMobileNumberEt, memberChildNameEt;
    private TextView saveButton;
    /**
     * Stays null until the first 200 reply. Caste spinner position p maps to casteList index p -
     * 1, because the spinner list starts with a "Select Caste" entry.
     */
    private ArrayList<CasteData> casteList;
    private ArrayList<MemberEnteredData> memberEnteredDataList = new ArrayList<>();
    private ArrayList<String> casteSpinnerList = new ArrayList<>();
    private ArrayList<String> finalCasteList = new ArrayList<>();
    /**
     * Rebuilt on each 200 reply as "Select Class" followed by "1" to "10", so a spinner position
     * equals the class number and position 0 is the placeholder.
     */
    private ArrayList<String> classList = new ArrayList<>();
    private Spinner casteSpinner, classSpinner;
    RecyclerView memberDataRV;
    LinearLayout memberRvLL;
    /**
     * Stays null until the first 200 reply, then holds both the saved members and those added on
     * this screen. hitSubmitService sends this list, and the add click caps it at 30.
     */
    ArrayList<MembersData> memberList;

    /**
     * Created anew after each load and each save, always wrapping memberList directly.
     */
    MemberDataAdapter adapter;
    private ImageView detailsIcon;
    /**
     * Kept so that onDestroy can end the self-restarting animation started in
     * beginDetailsAnimation.
     */
    private AnimatorSet detailsAnimatorSet;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    /**
     * itemPosition is the row shown in the sheet, or -1 when adding; validateClassSelection skips
     * that row. deletePosition is set on a row tap and reset to -1 after a save, and
     * SaveMemberClickListener uses it to tell the add path from the row-tap path.
     */
    int itemPosition = -1, deletePosition = -1;
    /**
     * isSubmitted comes from the server: "Y" gives a read-only form and "E" an editable, prefilled
     * one. isMemberDataEdited becomes "Y" when Edit is tapped, and isItemClicked becomes "Y" when
     * the sheet is opened from a row.
     */
    String isSubmitted = "", isMemberDataEdited = "", isItemClicked = "";
    private AapcCommitteeRegistrationViewModel viewModel;
    private ProgressDialog progressDialog;
    private String chairmanName, chairmanMobileNumber,
            memConvenorName, memConvenorMobileNum = "";
    /**
     * memberCasteId and memberClassName are set by the spinner listeners, and the other three are
     * copied from the sheet on save. They are fields, so a value from an earlier sheet stays until
     * it is overwritten.
     */
    String memberName = "", memberMobileNumber = "", memberCasteId = "",
            memberClassName = "", memberChildName = "";
    /**
     * Fetched again on every call to isConnectingToInternet.
     */
    private ConnectivityManager connectivity;

    /**
     * Replaces the default back action. super is never called, so the screen closes only when the
     * user taps yes in the dialog, which calls finish.
     */
    @Override
    public void onBackPressed() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(AapcCommitteeRegistrationActivity.this, typeface, "Do you want to exit from screen, without submitting details?", getResources().getString(R.string.app_name));
        // The CustomAlert layout offers two image buttons with ids yes and no. Each dialog in this
        // class hides one of them or wires both.
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aapc_committee_registration);
        session = new UserSession(this);
        // The view model is scoped to this activity. Both the load and the submit results come
        // back through its observable data.
        viewModel = new ViewModelProvider(this).get(AapcCommitteeRegistrationViewModel.class);
        // initViews uses session and viewModel to build its request and observer, so it must run
        // after both are assigned.
        initViews();
        memberAddDetailsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the flags so the sheet opens as a fresh add. With itemPosition at -1,
                // validateClassSelection counts every existing member.
                isMemberDataEdited = "N";
                isItemClicked = "N";
                itemPosition = -1;

                // A null memberList means the load has not succeeded yet, so the sheet cannot open
                // before casteList exists. At exactly 30 members the same alert is shown; at 29
                // the sheet opens.
                if (memberList == null || memberList.size() == 30) {
                    AlertUser("Only 30 members should be registered");
                } else {
                    showBottomSheet();
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: field validation, then network, then a yes/no confirmation.
                // Only yes triggers hitSubmitService.
                if (globalValidate()) {
                    if (isConnectingToInternet()) {

                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        final Dialog dialog = alert.showAlertDialog(AapcCommitteeRegistrationActivity.this, typeface, "Do you want to submit?", getResources().getString(R.string.app_name));
                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                hitSubmitService();
                            }
                        });
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    } else {
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert alert = new CustomAlert();
                        final Dialog dialog = alert.showAlertDialog(AapcCommitteeRegistrationActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
                        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                        // With no network, only the dismiss button is shown and nothing is sent.
                        yes.setVisibility(View.GONE);
                        ImageView no = (ImageView) dialog.findViewById(R.id.no);
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        // The submission result arrives either as an AapcCommitteeRegSubResponse or as a
        // Throwable. Each branch dismisses the progress dialog that hitSubmitService opened.
        viewModel.getSubmissionRegisteredData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    if (o instanceof AapcCommitteeRegSubResponse) {
                        AapcCommitteeRegSubResponse response = (AapcCommitteeRegSubResponse) o;
                        // Code "200": the server message is shown with only the yes button, which
                        // opens the dashboard with FLAG_ACTIVITY_CLEAR_TOP.
                        if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("200")) {
                            // The isFinishing and isShowing checks keep the dismiss call from
                            // running on a closing activity or on a dialog that is already gone.
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            final Dialog dialog = alert.showAlertDialog(AapcCommitteeRegistrationActivity.this, typeface, response.getResponseMessage(), getResources().getString(R.string.app_name));
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            no.setVisibility(View.GONE);
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(AapcCommitteeRegistrationActivity.this,
                                            DashboardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });
                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("205")) {
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            final Dialog dialog = alert.showAlertDialog(AapcCommitteeRegistrationActivity.this, typeface, response.getResponseMessage(), getResources().getString(R.string.app_name));
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(AapcCommitteeRegistrationActivity.this,
                                            LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            // For any other code, the alert text falls back in order: the response
                            // message, then the status, then a line built from the code and
                            // message.
                            if (response.getResponseMessage() != null) {
                                AlertUser(response.getResponseMessage());
                            } else if (response.getStatus() != null) {
                                AlertUser(response.getStatus());
                            } else {
                                AlertUser("Unable to receive proper response from server. Response Code:" + response.getResponseCode() + ",Response message:" + response.getResponseMessage());
                            }
                        }
                    } else if (o instanceof Throwable) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    }
                }
            }
        });


    }

    /**
     * Builds the request that fetches the saved registration from the session values and a fixed
     * module label. The reply is handled by the getRegisteredData observer in initViews, which
     * dismisses the progress dialog shown here.
     */
    private void hitRegisteredData() {
        try {
            if (isConnectingToInternet()) {
                // progressDialog must exist before this runs, which is why initViews creates it
                // first.
                progressDialog.show();
                AapcCommiteeRegRequest request = new AapcCommiteeRegRequest();
                request.setUserId(session.getUserName());
                request.setModule("GET AAPC REGISTRATION DETAILS");
                request.setSchPhase(session.getSchPhase());
                request.setVersion(session.getVersion());
                request.setSessionId(session.getSessionId());
                viewModel.getAapcRegisteredData(request);
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(AapcCommitteeRegistrationActivity.this, typeface, "No internet connection...Please turn on the internet", getResources().getString(R.string.app_name));
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                yes.setVisibility(View.GONE);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception exception) {
            if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            AlertUser(getResources().getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Loops the four detail lines until the screen is destroyed: the end listener restarts the same set. The delayed
     * posts only make the second to fourth lines visible, once each.
     */
    private void beginDetailsAnimation() {
        // The details icon's background must be an AnimationDrawable; any other drawable makes
        // this cast throw.
        AnimationDrawable detailsIconDrawable = (AnimationDrawable) detailsIcon.getBackground();

        // Starting animation drawable
        detailsIconDrawable.start();

        // After 3200 ms do delay and Sets visibility to VISIBLE
        new Handler().postDelayed(new Runnable() {
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 16 * 200);

        // 32 * 200 = 6400 ms after the start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        }, 32 * 200);

        // 48 * 200 = 9600 ms after the start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 48 * 200);

        /* ---------------------------------- Set Animation For Details ------------------------ */
        // Creating the animator and setting values for first_detail
        ObjectAnimator firstDetailFadeInTranslate = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));

        // Each "in" animator moves its line from 100 px below its place up to its place over 1000
        // ms; only translation changes, not alpha.
        firstDetailFadeInTranslate.setDuration(1000);
        // Creating the animator and setting values for first_detail( Hides for next details )
        ObjectAnimator firstDetailFadeOutTranslate = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        firstDetailFadeOutTranslate.setDuration(1000);
        // Each "out" animator waits 1000 ms, then moves the line a further 100 px up over 1000 ms.
        firstDetailFadeOutTranslate.setStartDelay(1000);

        // Creating the animator and setting values for second_detail(Second Animations)
        ObjectAnimator secondDetailFadeInTranslate = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        secondDetailFadeInTranslate.setDuration(1000);

        // Creating the animator and setting values for second_detail (Hides for next details)
        ObjectAnimator secondDetailFadeOutTranslate = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        secondDetailFadeOutTranslate.setDuration(1000);
        secondDetailFadeOutTranslate.setStartDelay(1000);

        // Creating the animator for third_detail(Third Animations)
        ObjectAnimator thirdDetailFadeInTranslate = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        thirdDetailFadeInTranslate.setDuration(1000);
        // Creating the animator for third_detail (Hides for next details)
        ObjectAnimator thirdDetailFadeOutTranslate = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        thirdDetailFadeOutTranslate.setDuration(1000);
        thirdDetailFadeOutTranslate.setStartDelay(1000);

        // Creating the animator for fourth_detail(Four Animations)
        ObjectAnimator fourthDetailFadeInTranslate = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        fourthDetailFadeInTranslate.setDuration(1000);

        ObjectAnimator fourthDetailFadeOutTranslate = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));

        final ArrayList<Animator> animList = UiHelpers.setupAnimatorTiming(fourthDetailFadeOutTranslate, 1000, 1000);
        AnimationHelper.addAnimators(animList, firstDetailFadeInTranslate, firstDetailFadeOutTranslate, secondDetailFadeInTranslate, secondDetailFadeOutTranslate
        );

        final AnimatorSet animatorSet = UiHelpers.createAnimatorSet(animList, thirdDetailFadeInTranslate, thirdDetailFadeOutTranslate, fourthDetailFadeInTranslate, fourthDetailFadeOutTranslate);
        // playSequentially starts each animator in animList only when the previous one ends, so
        // the lines take turns.
        animatorSet.playSequentially(animList);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from onAnimationEnd is what makes the set loop without end.
                animatorSet.start();
            }
        });
        animatorSet.start();
        detailsAnimatorSet = animatorSet;

    }

    /**
     * Binds the views, fills the header lines, starts the animation, creates the progress dialog,
     * starts the load and registers the observer that builds the form from the reply.
     */
    private void initViews() {
        chairmanNameEt = (EditText) findViewById(R.id.chairmanNameEt);
        chairmanMobileNumEt = (EditText) findViewById(R.id.chairmanMobileNumEt);
        memConvenorNameEt = (EditText) findViewById(R.id.memConvenorNameEt);
        memConvenorMobileNumEt = (EditText) findViewById(R.id.memConvenorMobileNumEt);
        memberAddDetailsTv = (TextView) findViewById(R.id.memberAddTv);
        memberDataRV = (RecyclerView) findViewById(R.id.memberDataRv);
        memberRvLL = (LinearLayout) findViewById(R.id.memberRvLL);
        submitButton = (Button) findViewById(R.id.btn_submit);
        chairmanDataLL = (LinearLayout) findViewById(R.id.chairmanDataLL);
        memConvenorDataLL = (LinearLayout) findViewById(R.id.memConvenorDataLL);
        memberAddTv = (TextView) findViewById(R.id.memberAddTv);
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        first_detail.setText("User ID : " + session.getKeyUdisecode());
        // When the session has no role or no school name, that line keeps its layout text.
        if (session.getRole() != null) {
            second_detail.setText("Role : " + session.getRole());
        }
        third_detail.setText("School ID : " + session.getKeyUdisecode());
        if (session.getSchoolName() != null) {
            fourth_detail.setText("School Name : " + session.getSchoolName());
        }


        beginDetailsAnimation();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        // Cannot be cancelled by back or by an outside touch, so the user waits until an observer
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        hitRegisteredData();
        // The observer receives either an AapcCommitteeRegResponse or a Throwable, and each branch
        // dismisses the progress dialog.
        viewModel.getRegisteredData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    if (o instanceof AapcCommitteeRegResponse) {
                        AapcCommitteeRegResponse response = (AapcCommitteeRegResponse) o;
                        if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("200")) {
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Both lists are replaced rather than cleared, so a later 200 reply
                            // discards any members added on this screen.
                            casteList = new ArrayList<>();
                            memberList = new ArrayList<>();
                            isSubmitted = response.getIsSubmitted();
                            if (response.getCastDataList() != null && response.getCastDataList().size() > 0) {
                                casteList.addAll(response.getCastDataList());
                            }
                            if (response.getMembersDataList() != null && response.getMembersDataList().size() > 0) {
                                memberList.addAll(response.getMembersDataList());
                            }

                            // Cleared first so that a repeat reply does not append the class
                            // entries twice.
                            classList.clear();
                            classList.add("Select Class");
                            classList.add("1");
                            classList.add("2");
                            classList.add("3");
                            classList.add("4");
                            classList.add("5");
                            classList.add("6");
                            classList.add("7");
                            classList.add("8");
                            classList.add("9");
                            classList.add("10");

                            // "Y": fills and locks the four top fields, shows the member list,
                            // hides Submit and Add, and greys the text.
                            if (isSubmitted.equalsIgnoreCase("Y")) {
                                chairmanNameEt.setText(response.getChairmanName());
                                chairmanMobileNumEt.setText(response.getChairmanMobileNumber());
                                memConvenorNameEt.setText(response.getMemberConvenorName());
                                memConvenorMobileNumEt.setText(response.getMemberConvenorNumber());
                                memberRvLL.setVisibility(View.VISIBLE);
                                memberDataRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                adapter = new MemberDataAdapter(memberList, isSubmitted, AapcCommitteeRegistrationActivity.this, AapcCommitteeRegistrationActivity.this,
                                        AapcCommitteeRegistrationActivity.this);
                                adapter.setDeleteClickListener(AapcCommitteeRegistrationActivity.this);
                                adapter.setClickListener(AapcCommitteeRegistrationActivity.this);
                                memberDataRV.setAdapter(adapter);
                                submitButton.setVisibility(View.GONE);
                                memberAddTv.setVisibility(View.GONE);
                                chairmanNameEt.setEnabled(false);
                                chairmanMobileNumEt.setEnabled(false);
                                memConvenorMobileNumEt.setEnabled(false);
                                memConvenorNameEt.setEnabled(false);
                                chairmanNameEt.setTextColor(getColor(R.color.transp_color));
                                chairmanMobileNumEt.setTextColor(getColor(R.color.transp_color));
                                memConvenorNameEt.setTextColor(getColor(R.color.transp_color));
                                memConvenorMobileNumEt.setTextColor(getColor(R.color.transp_color));
                            } else if (isSubmitted.equalsIgnoreCase("E")) {
                                chairmanNameEt.setText(response.getChairmanName());
                                chairmanMobileNumEt.setText(response.getChairmanMobileNumber());
                                memConvenorNameEt.setText(response.getMemberConvenorName());
                                memConvenorMobileNumEt.setText(response.getMemberConvenorNumber());
                                memberRvLL.setVisibility(View.VISIBLE);
                                memberDataRV.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                adapter = new MemberDataAdapter(memberList, isSubmitted, AapcCommitteeRegistrationActivity.this, AapcCommitteeRegistrationActivity.this,
                                        AapcCommitteeRegistrationActivity.this);
                                adapter.setDeleteClickListener(AapcCommitteeRegistrationActivity.this);
                                adapter.setClickListener(AapcCommitteeRegistrationActivity.this);
                                memberDataRV.setAdapter(adapter);
                            }

                        } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("205")) {
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert alert = new CustomAlert();
                            final Dialog dialog = alert.showAlertDialog(AapcCommitteeRegistrationActivity.this, typeface, response.getResponseMessage(), getResources().getString(R.string.app_name));
                            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(AapcCommitteeRegistrationActivity.this,
                                            LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // Same message fallback as the submit observer: response message, then
                            // status, then a composed line.
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            if (response.getResponseMessage() != null) {
                                AlertUser(response.getResponseMessage());
                            } else if (response.getStatus() != null) {
                                AlertUser(response.getStatus());
                            } else {
                                AlertUser("Unable to receive proper response from server. Response Code:" + response.getResponseCode() + ",Response message:" + response.getResponseMessage());
                            }
                        }
                    } else if (o instanceof Throwable) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    }
                }
            }
        });
    }

    /**
     * Builds a new bottom sheet on each call and rebinds its views to the shared fields. When
     * isItemClicked is "Y", the sheet is prefilled from memberList[itemPosition] and locked until
     * Edit is tapped.
     */
    private void showBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(this,
                R.style.BottomSheetDialogSlideAnim);
        bottomSheetDialog.setContentView(R.layout.member_details_bottom_sheet);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setDismissWithAnimation(true);
        memberNameEt = bottomSheetDialog.findViewById(R.id.memberNameEt);
        memberMobileNumberEt = bottomSheetDialog.findViewById(R.id.memberMobileNumEt);
        memberChildNameEt = bottomSheetDialog.findViewById(R.id.childNameEt);
        saveButton = bottomSheetDialog.findViewById(R.id.saveButton);
        casteSpinner = bottomSheetDialog.findViewById(R.id.casteSpinner);
        classSpinner = bottomSheetDialog.findViewById(R.id.classSpinner);
        editButton = bottomSheetDialog.findViewById(R.id.editButton);
        casteSpinnerList.clear();
        casteSpinnerList.add("Select");
        // Example: casteList [A, B] gives the spinner entries ["Select Caste", "A", "B"], and
        // choosing "B" at position 2 reads casteList.get(1).
        ArrayList<String> listCastSpinner = new ArrayList<>();
        listCastSpinner.add("Select Caste");
        // casteList and memberList are assigned together in the 200 branch, so the null check on
        // the add click also protects this loop.
        for (int i = 0; i < casteList.size(); i++) {
            listCastSpinner.add(casteList.get(i).getCasteName());
        }
        ArrayAdapter<String> casteSpinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listCastSpinner);
        casteSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        casteSpinner.setAdapter(casteSpinnerArrayAdapter);

        // Initializing an ArrayAdapter
        ArrayAdapter<String> classSpinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, classList);
        classSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classSpinner.setAdapter(classSpinnerArrayAdapter);
        casteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder at position 0 is ignored, which leaves the previous
                // memberCasteId in place.
                if (position != 0) {
                    memberCasteId = casteList.get(position - 1).getCasteId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    memberClassName = classList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Saving is handled in a separate listener that reads the sheet views and the flags of
        // this activity.
        saveButton.setOnClickListener(new SaveMemberClickListener(this));
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting this flag makes save replace the member at itemPosition, and it lets the
                // three-per-class rule apply to the edited row.
                isMemberDataEdited = "Y";
                memberNameEt.setTextColor(getColor(R.color.black));
                memberMobileNumberEt.setTextColor(getColor(R.color.black));
                memberChildNameEt.setTextColor(getColor(R.color.black));
                memberNameEt.setEnabled(true);
                memberMobileNumberEt.setEnabled(true);
                memberChildNameEt.setEnabled(true);
                casteSpinner.setEnabled(true);
                classSpinner.setEnabled(true);
            }
        });

        // Prefills from the tapped row. Spinner selections are restored by matching the caste id
        // at index k + 1, because of the header, and the class name at its own index.
        if (isItemClicked.equalsIgnoreCase("Y") && memberList.size() > 0) {
            memberNameEt.setText(memberList.get(itemPosition).getMemberName());
            memberMobileNumberEt.setText(memberList.get(itemPosition).getMemberMObileNumber());
            memberChildNameEt.setText(memberList.get(itemPosition).getChildName());
            memberNameEt.setTextColor(getColor(R.color.transp_color));
            memberMobileNumberEt.setTextColor(getColor(R.color.transp_color));
            memberChildNameEt.setTextColor(getColor(R.color.transp_color));
            memberNameEt.setEnabled(false);
            memberMobileNumberEt.setEnabled(false);
            memberChildNameEt.setEnabled(false);
            casteSpinner.setEnabled(false);
            classSpinner.setEnabled(false);

            if (isSubmitted.equalsIgnoreCase("N")) {
                // The loops do not break, so if several entries match, the last match stays
                // selected.
                for (int k = 0; k < casteList.size(); k++) {
                    if (memberList.get(itemPosition).getCasteId().equalsIgnoreCase(casteList.get(k).getCasteId())) {
                        casteSpinner.setSelection(k + 1);
                    }
                }
                for (int c = 0; c < classList.size(); c++) {
                    if (memberList.get(itemPosition).getClassName().equalsIgnoreCase(classList.get(c))) {
                        classSpinner.setSelection(c);
                    }
                }
                editButton.setVisibility(View.VISIBLE);
            } else if (isSubmitted.equalsIgnoreCase("E")) {
                for (int k = 0; k < casteList.size(); k++) {
                    if (casteList.get(k).getCasteId().equalsIgnoreCase(memberList.get(itemPosition).getCasteId())) {
                        casteSpinner.setSelection(k + 1);
                    }
                }
                for (int m = 1; m < classList.size(); m++) {
                    if (classList.get(m).equalsIgnoreCase(memberList.get(itemPosition).getClassName())) {
                        classSpinner.setSelection(m);
                    }
                }
                editButton.setVisibility(View.VISIBLE);
            } else if (isSubmitted.equalsIgnoreCase("Y")) {
                for (int c = 0; c < casteList.size(); c++) {
                    if (casteList.get(c).getCasteId().equalsIgnoreCase(memberList.get(itemPosition).getCasteId())) {
                        casteSpinner.setSelection(c + 1);
                    }
                }
                for (int k = 1; k < classList.size(); k++) {
                    if (classList.get(k).equalsIgnoreCase(memberList.get(itemPosition).getClassName())) {
                        classSpinner.setSelection(k);
                    }
                }
                editButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
            }
        }

        bottomSheetDialog.show();

    }

    /**
     * Runs the checks in order and stops at the first failure, showing that message and returning
     * false. Class is checked before caste, and the three-per-class rule comes last.
     */
    final boolean validate() {
        if (memberNameEt.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter member name");
            return false;
        } else if (memberMobileNumberEt.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter member mobile number");
            return false;
        } else if (AnimationHelper.trimmedLength(memberMobileNumberEt) < 10) {
            AlertUser("Mobile number should have 10 digits");
            return false;
        } else if (Long.parseLong(memberMobileNumberEt.getText().toString().trim()) == 6666666666L
                || Long.parseLong(memberMobileNumberEt.getText().toString().trim()) == 7777777777L
                || Long.parseLong(memberMobileNumberEt.getText().toString().trim()) == 8888888888L
                || Long.parseLong(memberMobileNumberEt.getText().toString().trim()) == 9999999999L) {
            AlertUser("Invalid mobile number");
            return false;
        } else if (UiHelpers.parseEditTextSubstring(memberMobileNumberEt, 0, 1) == 0
                || UiHelpers.parseEditTextSubstring(memberMobileNumberEt, 0, 1) == 1
                || UiHelpers.parseEditTextSubstring(memberMobileNumberEt, 0, 1) == 2
                || UiHelpers.parseEditTextSubstring(memberMobileNumberEt, 0, 1) == 3
                || UiHelpers.parseEditTextSubstring(memberMobileNumberEt, 0, 1) == 4
                || UiHelpers.parseEditTextSubstring(memberMobileNumberEt, 0, 1) == 5) {
            AlertUser("Member Mobile Number should start with 6, 7, 8 or 9");
            return false;
        } else if (AnimationHelper.trimmedLength(memberChildNameEt) == 0) {
            AlertUser("Please enter Child Name");
            return false;
        } else if (classSpinner.getSelectedItemPosition() == 0) {
            AlertUser("Please select class");
            return false;
        } else if (casteSpinner.getSelectedItemPosition() == 0) {
            AlertUser("Please select caste");
            return false;
        } else if (!validateClassSelection()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Counts the other members, skipping itemPosition, whose class equals memberClassName,
     * ignoring case. Example: three members in class "4" and a new entry for "4" gives count 3 and
     * a rejection. Editing one of those three skips itself, so count is 2 and the edit is allowed.
     */
    private boolean validateClassSelection() {
        int count = 0;
        if (memberList.size() > 0) {
            for (int i = 0; i < memberList.size(); i++) {
                if (i != itemPosition) {
                    if (memberClassName.equalsIgnoreCase(memberList.get(i).getClassName())) {
                        count += 1;
                    }
                }
            }
        }
        // The save handler sets isItemClicked to "N" before calling validate, so on that path the
        // flag test always passes and the rule reduces to count >= 3.
        if (count >= 3 && (isItemClicked.equalsIgnoreCase("N") || (isItemClicked.equalsIgnoreCase("Y") && isMemberDataEdited.equalsIgnoreCase("Y"))
        )) {
            AlertUser("Already 3 members are registered for class " + memberClassName + ". Please select another class");
            return false;
        } else {

            return true;
        }

    }

    /**
     * Applies the member phone rules to the chairman's and the convenor's numbers, then requires
     * at least one member in memberList.
     */
    private boolean globalValidate() {
        if (chairmanNameEt.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter Chairman name");
            return false;
        } else if (chairmanMobileNumEt.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter Chairman mobile number");
            return false;
        } else if (AnimationHelper.trimmedLength(chairmanMobileNumEt) < 10) {
            AlertUser("Mobile number should have 10 digits");
            return false;
        } else if (Long.parseLong(chairmanMobileNumEt.getText().toString().trim()) == 6666666666L
                || Long.parseLong(chairmanMobileNumEt.getText().toString().trim()) == 7777777777L
                || Long.parseLong(chairmanMobileNumEt.getText().toString().trim()) == 8888888888L
                || Long.parseLong(chairmanMobileNumEt.getText().toString().trim()) == 9999999999L) {
            AlertUser("Invalid mobile number for Chairman");
            return false;
        } else if (UiHelpers.parseEditTextSubstring(chairmanMobileNumEt, 0, 1) == 0
                || UiHelpers.parseEditTextSubstring(chairmanMobileNumEt, 0, 1) == 1
                || UiHelpers.parseEditTextSubstring(chairmanMobileNumEt, 0, 1) == 2
                || UiHelpers.parseEditTextSubstring(chairmanMobileNumEt, 0, 1) == 3
                || UiHelpers.parseEditTextSubstring(chairmanMobileNumEt, 0, 1) == 4
                || UiHelpers.parseEditTextSubstring(chairmanMobileNumEt, 0, 1) == 5) {
            AlertUser("Chairman Mobile Number start with 9 or 8 or 7 or 6");
            return false;
        } else if (memConvenorNameEt.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter Member Convener name");
            return false;
        } else if (memConvenorMobileNumEt.getText().toString().trim().equalsIgnoreCase("")) {
            AlertUser("Please enter Member Convener mobile number");
            return false;
        } else if (AnimationHelper.trimmedLength(memConvenorMobileNumEt) < 10) {
            AlertUser("Mobile number should have 10 digits");
            return false;
        } else if (Long.parseLong(memConvenorMobileNumEt.getText().toString().trim()) == 6666666666L
                || Long.parseLong(memConvenorMobileNumEt.getText().toString().trim()) == 7777777777L
                || Long.parseLong(memConvenorMobileNumEt.getText().toString().trim()) == 8888888888L
                || Long.parseLong(memConvenorMobileNumEt.getText().toString().trim()) == 9999999999L) {
            AlertUser("Invalid mobile number for Convener");
            return false;
        } else if (UiHelpers.parseEditTextSubstring(memConvenorMobileNumEt, 0, 1) == 0
                || UiHelpers.parseEditTextSubstring(memConvenorMobileNumEt, 0, 1) == 1
                || UiHelpers.parseEditTextSubstring(memConvenorMobileNumEt, 0, 1) == 2
                || UiHelpers.parseEditTextSubstring(memConvenorMobileNumEt, 0, 1) == 3
                || UiHelpers.parseEditTextSubstring(memConvenorMobileNumEt, 0, 1) == 4
                || UiHelpers.parseEditTextSubstring(memConvenorMobileNumEt, 0, 1) == 5) {
            AlertUser("Member Convener Mobile Number  should start with 9 or 8 or 7 or 6");
            return false;
        } else if (memberList.size() == 0) {
            AlertUser("Please enter Member details");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends the trimmed top fields and the current memberList. The reply arrives through the
     * getSubmissionRegisteredData observer set in onCreate.
     */
    private void hitSubmitService() {
        progressDialog.show();
        AapcCommitteeRegSubRequest request = new AapcCommitteeRegSubRequest();
        request.setUserId(session.getUserName());
        request.setVersion(session.getVersion());
        request.setModule("Submit AAPC Committee Registration");
        request.setSchPhase(session.getSchPhase());
        request.setSessionId(session.getSessionId());
        request.setChairmanName(chairmanNameEt.getText().toString().trim());
        request.setChairmanMobileNumber(chairmanMobileNumEt.getText().toString().trim());
        request.setMemberConvenorName(memConvenorNameEt.getText().toString().trim());
        request.setMemberConvenorNumber(memConvenorMobileNumEt.getText().toString().trim());
        request.setMembersData(memberList);
        new Gson().toJson(request);
        viewModel.submitRegistrationDetails(request);

    }

    /**
     * Shows a one-button notice: yes is hidden and no only dismisses. It is public so
     * SaveMemberClickListener can use it too.
     */
    public void AlertUser(String message) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(AapcCommitteeRegistrationActivity.this, typeface, message, getResources().getString(R.string.app_name));
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Counts a network that is still connecting as available, and returns false when there is no
     * active network.
     */
    public boolean isConnectingToInternet() {
        connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Removes the row at once without confirmation, hides the list container when it becomes empty
     * and refreshes the adapter. itemPosition and deletePosition are not changed here.
     */
    @Override
    public void onDeleteItemClick(int position) {
        memberList.remove(position);
        if (memberList.size() > 0) {
            memberRvLL.setVisibility(View.VISIBLE);
        } else {
            memberRvLL.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Passes the looping set to UiHelpers.stopLooping before teardown; otherwise the end
        // listener would keep restarting it.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }

    /**
     * Marks the sheet as opened from a row and stores the index in both itemPosition and
     * deletePosition, so showBottomSheet prefills it and save takes the row-tap path.
     */
    @Override
    public void onItemClick(int position) {
        isItemClicked = "Y";
        itemPosition = position;
        deletePosition = position;
        showBottomSheet();
    }
}
