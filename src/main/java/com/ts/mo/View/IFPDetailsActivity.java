/*
 * Shows a district, then mandal, then school drill-down of open, reopened and closed complaint
 * counts fetched from the server, and opens IFPClosedComplaintActivity for a school that has any
 * complaints. onCreate builds the session, ViewModel and views, asks the ViewModel for all three
 * lists in one request, and an observer turns the district response into string rows for the
 * RecyclerView. Clicking a row filters the stored mandal or school lists by the chosen IDs and
 * swaps in a new IFPListsDisplayAdapter. The shared dataFlag ("D", "M" or "S") records the current
 * level, and back presses, breadcrumb taps and adapter clicks all read or move it.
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import security.DeveloperOptionsChecker;
import com.google.gson.Gson;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ts.mo.R;
import com.ts.mo.Model.DistrictList;
import com.ts.mo.Model.GetIFPDetailsRequest;
import com.ts.mo.Model.GetIFPDetailsResponse;
import com.ts.mo.Model.MandalsList;
import com.ts.mo.Model.SchoolsList;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.IFPClosingComplaintViewModel;

import java.util.ArrayList;

/**
 * Holds the drill-down state in fields shared by the activity and its inner adapter. The adapter's
 * click handler writes the selected IDs, names, counts and dataFlag straight into these fields.
 */
public class IFPDetailsActivity extends AppCompatActivity {
    private UserSession session;
    private IFPClosingComplaintViewModel ifpClosingComplaintViewModel;
    /**
     * Both dialogs are created in initViews, but only progressDialog is shown and dismissed around
     * the server request.
     */
    private ProgressDialog progressDialog,  Asyncdialog;
    private ConnectivityManager connectivity;
    public AlertDialog alert;
    public AlertDialog alertDialog;
    private ImageView detailsIcon, arrow_iv;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    private TextView mandalTxt_tv, district_Txt_tv;
    private RecyclerView detailsRV, displayItemsRV;
    /**
     * Typed lists as returned by the server. The mandal and school lists are kept whole and
     * filtered again on every selection, not fetched per level.
     */
    private ArrayList<DistrictList> districtLists = new ArrayList<>();
    private ArrayList<MandalsList> mandalsLists = new ArrayList<>();
    private ArrayList<SchoolsList> schoolsLists = new ArrayList<>();
    /**
     * Each inner list is one five-string display row. District rows are [id, name, open, reopen,
     * closed]. Mandal and school rows are [id, name, open, closed, reopen], and the adapter reads
     * each layout by flag.
     */
    private ArrayList<ArrayList<String>> districtListStr = new ArrayList<>();
    private ArrayList<ArrayList<String>> mandalListStr = new ArrayList<>();
    private ArrayList<ArrayList<String>> schoolsListStr = new ArrayList<>();
    /**
     * Set by adapter clicks. districtID and mandalId are the keys used to filter mandals and
     * schools, and the names feed the breadcrumb text and the extras sent to
     * IFPClosedComplaintActivity.
     */
    private String districtID = "", mandalId = "", schoolId = "", districtName = "", mandalName = "", schoolName = "";
    /**
     * Counts of the selected district and mandal, shown by the FAB tooltips or the popup dialog.
     * Every path back to a higher level resets them to empty.
     */
    private String openDstStr = "", closedDstStr = "";
    private String openMandalStr = "", closedMandalStr = "";
    private LinearLayout selected_txt_ll, district_ll, mandal_ll;
    private FloatingActionButton fabDistrict, fabMandal;
    /**
     * Collects each clicked district or mandal row. Its size only decides whether the header and
     * breadcrumb are updated after a click.
     */
    private ArrayList<ArrayList<String>> selectedItemsList = new ArrayList<>();
    private TextView detailsHeader;
    /**
     * Current list level: "D" for districts, "M" for mandals, "S" for schools. onBackPressed and
     * each new adapter use it to pick the layout and the next step.
     */
    private String dataFlag = "D";

    private LinearLayout dstAlert_ll, mandalAlert_ll;
    private TextView dOpenCountTv, dCloseCountTv, name_tv;
    private ImageView cancel_iv;
    /**
     * Kept so onDestroy can pass the looping set to UiHelpers.stopLooping.
     */
    private AnimatorSet detailsAnimatorSet;

    /**
     * Reveals second_detail after 32 * 100 = 3200 ms and hides third_detail at 6400 ms and
     * fourth_detail at 9600 ms, while first_detail and second_detail slide 100 px up into place
     * and then another 100 px upward.
     */
    private void beginDetailsAnimation() {
        // Starts the icon animation and staggers the visibility changes of the detail lines
        AnimationHelper.getAnimatedView((AnimationDrawable) detailsIcon.getBackground()).postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 32 * 100);
        // A new Handler with no Looper argument binds to the main thread here, because this runs
        // from onCreate, so the visibility changes happen on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.GONE);
            }
        }, 64 * 100);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.GONE);
            }
        }, 96 * 100);

        // first_detail moves from 100 px below its place to its place over 1000 ms. anim4 then
        // moves it 100 px above after a 1000 ms start delay.
        ObjectAnimator anim3 = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        anim3.setDuration(1000);
        ObjectAnimator anim4 = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        anim4.setDuration(1000);
        anim4.setStartDelay(1000);
        ObjectAnimator anim7 = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f));
        anim7.setDuration(1000);
        ObjectAnimator anim8 = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f));
        // playSequentially below runs whatever animators animatorRows holds one after another.
        // Under AnimatorSet, each start delay counts from the end of the previous animator.
        ArrayList animatorRows = UiHelpers.setupAnimatorTiming(anim8, 1000, 1000);
        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(animatorRows, anim3, anim4, anim7, anim8);
        mAnimationSet.playSequentially(animatorRows);
        // Restarting the set in onAnimationEnd makes the slide loop until it is stopped from
        // outside, which is why the set is stored in detailsAnimatorSet.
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

    @Override
    protected void onDestroy() {
        // Stops the set before super.onDestroy so the restart listener does not keep animating
        // views of a destroyed activity.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }

    /**
     * Needs session, progressDialog and the ViewModel already built, so onCreate calls it only
     * after initViews. The result comes back through the ifpDetailsLD observer, not as a return
     * value.
     */
    private void getData() {
        try {
            // With no active network, no request is sent. The user gets a dialog whose only button
            // leads back to the dashboard.
            if (isConnectingToInternet()) {
                progressDialog.show();
                GetIFPDetailsRequest detailsRequest = new GetIFPDetailsRequest();
                detailsRequest.setUserName(session.getUserName());
                detailsRequest.setVersion(session.getVersion());
                // The module string is sent as part of the request body; the server side decides
                // what it selects.
                detailsRequest.setModule("GET DISTRICT MANDAL SCHOOL DETAILS");
                detailsRequest.setSch_Phase(session.getSchPhase());
                detailsRequest.setSessionId(session.getSessionId());
                new Gson().toJson(detailsRequest);
                ifpClosingComplaintViewModel.getIFPDetails(detailsRequest);
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(this, font, "No internet connection...Please turn on the internet",session.getAAPC_Flag());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(IFPDetailsActivity.this, DashboardActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
                        // DashboardActivity in the task, so this screen is closed rather than
                        // stacked under it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while building or sending the request dismisses a showing spinner,
            // unless the activity is finishing, and reports a generic error.
            if (!isFinishing()) if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Must run after the session is created, since the detail lines read the user ID, role, school
     * ID and school name from it. It also creates the dialogs that getData uses.
     */
    private void initViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);
        mandalTxt_tv = (TextView) findViewById(R.id.mandal_txt_tv);
        district_Txt_tv = (TextView) findViewById(R.id.district_txt_tv);
        selected_txt_ll = (LinearLayout) findViewById(R.id.selected_txt_ll);
        district_ll = (LinearLayout) findViewById(R.id.district_ll);
        mandal_ll = (LinearLayout) findViewById(R.id.mandal_ll);
        arrow_iv = (ImageView) findViewById(R.id.arrow_iv);
        fabDistrict = (FloatingActionButton) findViewById(R.id.fabDistricts);
        fabMandal = (FloatingActionButton) findViewById(R.id.fabMandal);
        LinearLayoutManager horizontalUserLayout = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        detailsRV = (RecyclerView) findViewById(R.id.items_list_RV);
        detailsRV.setLayoutManager(layoutManager);
        // Not cancelable, so the user cannot dismiss the spinner while the request is pending.
        // Each observer branch dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        alertDialog = new AlertDialog.Builder(this).create();
        StringBuilder builder = AnimationHelper.createBuilder("User ID : ");
        AnimationHelper.appendUserId(session,builder,first_detail);
        // The role line is filled only when the session has a role; otherwise second_detail keeps
        // its layout text.
        if (session.getRole() != null) {
            StringBuilder builder1 = AnimationHelper.createBuilder("Role : ");
            AnimationHelper.appendRole(session,builder1,second_detail);
        }
        // The school lines start hidden; beginDetailsAnimation toggles detail line visibility on
        // its timers.
        third_detail.setVisibility(View.GONE);
        fourth_detail.setVisibility(View.GONE);
        StringBuilder builder1 = AnimationHelper.createBuilder("School ID : ");
        UiHelpers.appendUdiseCode(session,builder1,third_detail);
        if (session.getSchoolName() != null) {
            StringBuilder builder2 = AnimationHelper.createBuilder("School Name : ");
            UiHelpers.appendSchoolName(session,builder2,fourth_detail);
        }
        beginDetailsAnimation();
        detailsHeader = findViewById(R.id.dataHeaderTv);
        // On first load dataFlag is "D" and nothing is selected, so the header always starts as
        // "Select District".
        if (dataFlag.equalsIgnoreCase("D")) {
            if (selectedItemsList.size() == 0) {
                detailsHeader.setText("Select District");
            }
        }
    }

    /**
     * Shows a one-button message dialog: the yes image is hidden and the no image only dismisses,
     * so the user stays on this screen.
     */
    public void AlertUser(String msg) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(this, font, msg, session.getAAPC_Flag());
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

    /**
     * Also stores the ConnectivityManager in the connectivity field.
     */
    public boolean isConnectingToInternet() {
        boolean connection;
        connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo  activeNetwork = connectivity.getActiveNetworkInfo();
        // True when there is an active network that is connected or still connecting. A null
        // active network, as in airplane mode, gives false.
        connection = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        return connection;
    }

    /**
     * Steps back one level instead of leaving at once. Only the district level finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        // At the district level the breadcrumb and counts are cleared before finish().
        if (dataFlag.equalsIgnoreCase("D")) {
            mandalTxt_tv.setText("");
            district_Txt_tv.setText("");
            selected_txt_ll.setVisibility(View.GONE);
            district_Txt_tv.setVisibility(View.GONE);
            mandalTxt_tv.setVisibility(View.GONE);
            arrow_iv.setVisibility(View.GONE);
            openDstStr = "";
            closedDstStr = "";
            openMandalStr = "";
            closedMandalStr = "";
            fabDistrict.setVisibility(View.GONE);
            fabMandal.setVisibility(View.GONE);
            district_ll.setVisibility(View.GONE);
            mandal_ll.setVisibility(View.GONE);
            finish();
        } else if (dataFlag.equalsIgnoreCase("M")) {
            dataFlag = "D";
            detailsHeader.setText("Select District");
            selected_txt_ll.setVisibility(View.VISIBLE);
            arrow_iv.setVisibility(View.GONE);
            district_Txt_tv.setVisibility(View.GONE);
            mandalTxt_tv.setVisibility(View.GONE);
            district_Txt_tv.setText("");
            mandalTxt_tv.setText("");
            openDstStr = "";
            closedDstStr = "";
            openMandalStr = "";
            closedMandalStr = "";
            fabDistrict.setVisibility(View.GONE);
            fabMandal.setVisibility(View.GONE);
            district_ll.setVisibility(View.GONE);
            mandal_ll.setVisibility(View.GONE);
            IFPListsDisplayAdapter districtDisplayAdapter = new IFPListsDisplayAdapter(IFPDetailsActivity.this, districtListStr, dataFlag);
            detailsRV.setAdapter(districtDisplayAdapter);
        } else if (dataFlag.equalsIgnoreCase("S")) {
            dataFlag = "M";
            detailsHeader.setText("Select Mandal");
            selected_txt_ll.setVisibility(View.VISIBLE);
            district_ll.setVisibility(View.VISIBLE);
            mandal_ll.setVisibility(View.GONE);
            district_Txt_tv.setVisibility(View.VISIBLE);
            mandalTxt_tv.setVisibility(View.GONE);
            district_Txt_tv.setText(districtName);
            mandalTxt_tv.setText("");
            arrow_iv.setVisibility(View.GONE);
            fabDistrict.setVisibility(View.VISIBLE);
            fabMandal.setVisibility(View.GONE);
            openMandalStr = "";
            closedMandalStr = "";
            // mandalListStr still holds the rows filtered for districtID, so no filtering is
            // needed here.
            IFPListsDisplayAdapter mandalsDisplayAdapter = new IFPListsDisplayAdapter(IFPDetailsActivity.this, mandalListStr, dataFlag);
            detailsRV.setAdapter(mandalsDisplayAdapter);
        }
    }

    /**
     * Order matters: the session must exist before initViews reads it, and initViews must create
     * progressDialog before getData shows it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ifpdetails);
        session = new UserSession(this);
        // ViewModelProviders.of(this) ties the ViewModel to this activity, so it survives
        // configuration changes.
        ifpClosingComplaintViewModel = ViewModelProviders.of(this).get(IFPClosingComplaintViewModel.class);
        alert=new AlertDialog.Builder(this).create();
        initViews();
        getData();
        // Shows the selected district's open and closed counts, e.g. openDstStr "5" and
        // closedDstStr "3" give "Open    : 5\nClosed : 3".
        fabDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setTooltipText exists only from API 26. performLongClick then shows the tooltip
                // right away on a normal tap.
                if (Build.VERSION.SDK_INT >= 26) {
                    StringBuilder builder = AnimationHelper.createBuilder("Open    : ");
                    StringBuilder builder1 = builder.append(openDstStr);
                    StringBuilder builder2 = builder1.append("\nClosed : ");
                    fabDistrict.setTooltipText(builder2
                            .append(closedDstStr)
                            .toString());
                    fabDistrict.performLongClick();
                } else {
                    // showIFPAlertDialog must run first, because it assigns name_tv, dOpenCountTv
                    // and dCloseCountTv from the new dialog's layout. The lines below fill that
                    // dialog.
                    showIFPAlertDialog();
                    name_tv.setText(districtName);
                    dOpenCountTv.setText(openDstStr);
                    dCloseCountTv.setText(closedDstStr);
                    district_ll.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same as the district FAB but for the selected mandal's counts.
        fabMandal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 26) {
                    StringBuilder builder = AnimationHelper.createBuilder("Open    : ");
                    StringBuilder builder1 = builder.append(openMandalStr);
                    StringBuilder builder2 = builder1.append("\nClosed : ");
                    fabMandal.setTooltipText(builder2
                            .append(closedMandalStr)
                            .toString());
                    fabMandal.performLongClick();
                } else {
                    showIFPAlertDialog();
                    name_tv.setText(mandalName);
                    dOpenCountTv.setText(openMandalStr);
                    dCloseCountTv.setText(closedMandalStr);
                    dstAlert_ll.setVisibility(View.VISIBLE);
                }
            }
        });
        // LiveData sends this observer its latest value once it becomes active, so a response set
        // before registration still arrives. The raw Observer gives an Object, which is cast to
        // GetIFPDetailsResponse.
        ifpClosingComplaintViewModel.ifpDetailsLD().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    GetIFPDetailsResponse ifpDetailsResponse = (GetIFPDetailsResponse) o;
                    // Response codes are compared as strings, ignoring case. A null code skips all
                    // named branches and falls into the final else.
                    if (ifpDetailsResponse.getResponse_Code() != null && ifpDetailsResponse.getResponse_Code().equalsIgnoreCase("200")) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Mandal and school lists are stored only when the district list is
                        // present. Without districts, none of the levels is filled.
                        if (ifpDetailsResponse.getIfpDistrictsList() != null) {
                            districtLists = ifpDetailsResponse.getIfpDistrictsList();
                            if (districtLists != null && districtLists.size() > 0) {
                                // Builds [id, name, open, reopen, closed] rows, e.g. a district
                                // with open 5, reopen 1 and closed 3 becomes [id, name, "5", "1",
                                // "3"]. Rows are appended to districtListStr.
                                for (int i = 0; i < districtLists.size(); i++) {
                                    ArrayList<String> dstList = new ArrayList<>();
                                    dstList.add(districtLists.get(i).getDistrictID());
                                    dstList.add(districtLists.get(i).getDistrictName());
                                    dstList.add(districtLists.get(i).getOpenTicketsCount());
                                    dstList.add(districtLists.get(i).getReopenTicketsCount());
                                    dstList.add(districtLists.get(i).getCloseTicketsCount());
                                    districtListStr.add(dstList);
                                }
                                // The adapter is set only when there is at least one district, so
                                // an empty list leaves the RecyclerView without an adapter.
                                IFPListsDisplayAdapter districtDisplayAdapter = new IFPListsDisplayAdapter(IFPDetailsActivity.this, districtListStr, dataFlag);
                                detailsRV.setAdapter(districtDisplayAdapter);
                            }
                            if (ifpDetailsResponse.getIfpMandalsList() != null) {
                                mandalsLists = ifpDetailsResponse.getIfpMandalsList();
                            }
                            if (ifpDetailsResponse.getIfpSchoolsList() != null) {
                                schoolsLists = ifpDetailsResponse.getIfpSchoolsList();
                            }
                        } else {
                            // Reached only when the district list is null, so the check always
                            // holds here. The "No data found" dialog leads back to the dashboard.
                            if (ifpDetailsResponse.getIfpDistrictsList() == null || ifpDetailsResponse.getIfpDistrictsList().size() <= 0) {
                                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                final Dialog dialogue = new CustomAlert().showAlertDialog(IFPDetailsActivity.this, font, "No data found",session.getAAPC_Flag());
                                ImageView yes = dialogue.findViewById(R.id.yes);
                                ImageView no = dialogue.findViewById(R.id.no);
                                yes.setVisibility(View.GONE);
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogue.dismiss();
                                        Intent intent = new Intent(IFPDetailsActivity.this, DashboardActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    } else if (ifpDetailsResponse.getResponse_Code() != null && ifpDetailsResponse.getResponse_Code().equalsIgnoreCase("201")) {
                        // For "201", shows the server's message and sends the user back to the
                        // dashboard when the dialog is closed.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog = new CustomAlert().showAlertDialog(IFPDetailsActivity.this, font, ifpDetailsResponse.getResponse_Message(),session.getAAPC_Flag());
                        ImageView yesBtn = dialog.findViewById(R.id.yes);
                        ImageView no = dialog.findViewById(R.id.no);
                        yesBtn.setVisibility(View.GONE);
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(IFPDetailsActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else if (ifpDetailsResponse.getResponse_Code() != null && ifpDetailsResponse.getResponse_Code().equalsIgnoreCase("205")) {
                        // For "205", shows the server's message, and closing the dialog opens
                        // LoginActivity with CLEAR_TOP instead of the dashboard.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog = new CustomAlert().showAlertDialog(IFPDetailsActivity.this, font, ifpDetailsResponse.getResponse_Message(),session.getAAPC_Flag());
                        ImageView yesBtn = dialog.findViewById(R.id.yes);
                        ImageView no = dialog.findViewById(R.id.no);
                        yesBtn.setVisibility(View.GONE);
                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(IFPDetailsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // For any other code, the message falls back from Response_Message to
                        // Status, then to a text built from the code and message. The user stays
                        // on this screen.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        if (ifpDetailsResponse.getResponse_Message() != null) {
                            String message = ifpDetailsResponse.getResponse_Message();
                            AlertUser(message);
                        } else if (ifpDetailsResponse.getStatus() != null) {
                            String message = ifpDetailsResponse.getStatus();
                            AlertUser(message);
                        } else {
                            String message = "Unable to receive proper response from server. Response Code:"
                                    + ifpDetailsResponse.getResponse_Code() + ",Response message:"
                                    + ifpDetailsResponse.getResponse_Message();
                            AlertUser(message);
                        }

                    }
                }
            }
        });

        // Tapping the district breadcrumb returns to the district list from either lower level and
        // clears both selections' counts.
        district_Txt_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (districtLists != null && districtLists.size() > 0) {
                    detailsHeader.setText("Select District");
                    openDstStr = "";
                    closedDstStr = "";
                    openMandalStr = "";
                    closedMandalStr = "";
                    fabDistrict.setVisibility(View.GONE);
                    fabMandal.setVisibility(View.GONE);
                    district_ll.setVisibility(View.GONE);
                    mandal_ll.setVisibility(View.GONE);
                    arrow_iv.setVisibility(View.GONE);
                    district_Txt_tv.setVisibility(View.GONE);
                    mandalTxt_tv.setVisibility(View.GONE);
                    dataFlag = "D";
                    IFPListsDisplayAdapter districtDisplayAdapter = new IFPListsDisplayAdapter(IFPDetailsActivity.this, districtListStr,
                            "D");
                    detailsRV.setAdapter(districtDisplayAdapter);
                }
            }
        });
        // Tapping the mandal breadcrumb returns from schools to mandals. The district stays
        // selected and mandalListStr is reused as filtered.
        mandalTxt_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mandalsLists != null && mandalsLists.size() > 0) {
                    detailsHeader.setText("Select Mandal");
                    mandalTxt_tv.setVisibility(View.GONE);
                    arrow_iv.setVisibility(View.GONE);
                    openMandalStr = "";
                    closedMandalStr = "";
                    fabDistrict.setVisibility(View.VISIBLE);
                    fabMandal.setVisibility(View.GONE);
                    district_ll.setVisibility(View.VISIBLE);
                    mandal_ll.setVisibility(View.GONE);
                    dataFlag = "M";
                    IFPListsDisplayAdapter mandalsDisplayAdapter = new IFPListsDisplayAdapter(IFPDetailsActivity.this, mandalListStr,
                            "M");
                    detailsRV.setAdapter(mandalsDisplayAdapter);
                }
            }
        });
    }

    /**
     * Runs on every return to the foreground, so enabling developer options while the app is in
     * the background is caught on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When developer options are on, a non-cancelable alert is shown whose OK finishes this
        // activity and all below it in the task.
        if (!DeveloperOptionsChecker.isDeveloperOptionsDisabled(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();
        } else {
            // The alert is reused across resumes, so it is dismissed here once the check passes
            // again.
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    /**
     * Builds a new dialog on each call and points the shared fields dstAlert_ll, dOpenCountTv,
     * dCloseCountTv and name_tv at its views. Any earlier dialog's views are no longer reachable
     * through them.
     */
    public Dialog showIFPAlertDialog() {
        Dialog alertDialog = new Dialog(this, R.style.DialogSlideAnim);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.requestWindowFeature(32);
        alertDialog.setContentView(R.layout.ifp_custom_alert);
        dstAlert_ll = (LinearLayout) alertDialog.findViewById(R.id.dst_ll);
        dOpenCountTv = (TextView) alertDialog.findViewById(R.id.d_open_count_tv);
        dCloseCountTv = (TextView) alertDialog.findViewById(R.id.d_closed_count_tv);
        name_tv = (TextView) alertDialog.findViewById(R.id.name_tv);
        cancel_iv = (ImageView) alertDialog.findViewById(R.id.cancel_iv);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // cancel_iv is the only way to close the popup, since touches outside are ignored.
        cancel_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        return alertDialog;
    }

    /**
     * Shows one level of string rows. The flag chosen at construction decides both the column
     * mapping and what a click does: drill down, or open the complaints screen.
     */
    public class IFPListsDisplayAdapter extends RecyclerView.Adapter<IFPListsDisplayAdapter.ViewHolder> {
        private ArrayList<ArrayList<String>> namesList = new ArrayList<>();
        private Context context;
        private String flag;
        /**
         * Starts at -1 so the first bound position, 0, animates.
         */
        private int lastPosition = -1;

        public IFPListsDisplayAdapter(Context context, ArrayList<ArrayList<String>> listArrayList, String flag) {
            super();
            this.namesList = listArrayList;
            this.context = context;
            this.flag = flag;
        }

        /**
         * Animates a row only when its position is higher than any bound before. For example,
         * binding 0, 1, 2 animates all three, but rebinding 0 after scrolling back does not.
         */
        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.rv_slide_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
                animation.setStartOffset(100 * lastPosition);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for both a null and an empty list, so the adapter can be built before rows
            // exist.
            return (namesList == null || namesList.size() == 0) ? 0 : namesList.size();
        }

        /**
         * Each newly inflated row also starts a 500 ms slide, separate from the per-position
         * animation in onBindViewHolder.
         */
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView= LayoutInflater.from(context).inflate(R.layout.ifp_details_item, viewGroup, false);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rv_slide_left);
            animation.setDuration(500);
            itemView.startAnimation(animation);
            ViewHolder viewHolder=new ViewHolder(itemView);
            return viewHolder;
        }

        /**
         * Values are read at getAdapterPosition() rather than the passed index, and a null reopen
         * or closed count is shown as "0".
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, int i) {
            setAnimation(holder.itemCv, i);

            // District rows: index 3 is reopened and index 4 is closed. The ID is hidden at this
            // level.
            if (flag != null && flag.equalsIgnoreCase("D")) {
                holder.idValueTv.setText(namesList.get(holder.getAdapterPosition()).get(0));
                holder.idValueTv.setVisibility(View.GONE);
                holder.nameValueTv.setText(namesList.get(holder.getAdapterPosition()).get(1));
                holder.openTicketsTv.setText(namesList.get(holder.getAdapterPosition()).get(2));
                if (namesList.get(holder.getAdapterPosition()).get(3) == null) {
                    holder.reOpenTicketsTv.setText("0");
                } else {
                    holder.reOpenTicketsTv.setText(namesList.get(holder.getAdapterPosition()).get(3));
                }
                holder.closedTicketsTv.setText(namesList.get(holder.getAdapterPosition()).get(4));
            } else if (flag != null && flag.equalsIgnoreCase("M")) {
                holder.idValueTv.setText(namesList.get(holder.getAdapterPosition()).get(0));
                holder.idValueTv.setVisibility(View.GONE);
                holder.nameValueTv.setText(namesList.get(holder.getAdapterPosition()).get(1));
                holder.openTicketsTv.setText(namesList.get(holder.getAdapterPosition()).get(2));
                if (namesList.get(holder.getAdapterPosition()).get(4) == null) {
                    holder.reOpenTicketsTv.setText("0");
                } else {
                    holder.reOpenTicketsTv.setText(namesList.get(holder.getAdapterPosition()).get(4));
                }
                if (namesList.get(holder.getAdapterPosition()).get(3) == null) {
                    holder.closedTicketsTv.setText("0");
                } else {
                    holder.closedTicketsTv.setText(namesList.get(holder.getAdapterPosition()).get(3));
                }
            } else if (flag != null && flag.equalsIgnoreCase("S")) {
                holder.idValueTv.setText(namesList.get(holder.getAdapterPosition()).get(0));
                holder.idValueTv.setVisibility(View.VISIBLE);
                holder.nameValueTv.setText(namesList.get(holder.getAdapterPosition()).get(1));
                holder.openTicketsTv.setText(namesList.get(holder.getAdapterPosition()).get(2));
                if (namesList.get(holder.getAdapterPosition()).get(4) == null) {
                    holder.reOpenTicketsTv.setText("0");
                } else {
                    holder.reOpenTicketsTv.setText(namesList.get(holder.getAdapterPosition()).get(4));
                }
                if (namesList.get(holder.getAdapterPosition()).get(3) == null) {
                    holder.closedTicketsTv.setText("0");
                } else {
                    holder.closedTicketsTv.setText(namesList.get(holder.getAdapterPosition()).get(3));
                }
            }
            // The handler reads flag, not dataFlag, so it acts on the level this adapter was built
            // for.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (flag.equalsIgnoreCase("D")) {
                        districtID = namesList.get(holder.getAdapterPosition()).get(0);
                        districtName = namesList.get(holder.getAdapterPosition()).get(1);
                        openDstStr = namesList.get(holder.getAdapterPosition()).get(2);
                        // district rows hold the closed count at index 4 (index 3 is reopened)
                        closedDstStr = namesList.get(holder.getAdapterPosition()).get(4);
                        // Appends the level marker to the shared row, making it a sixth element.
                        // The bind code reads only indices 0 to 4, so the display is unchanged.
                        namesList.get(holder.getAdapterPosition()).add("D");
                        selectedItemsList.add(namesList.get(holder.getAdapterPosition()));
                        if (selectedItemsList.size() > 0) {
                            detailsHeader.setText("Select Mandal");
                            selected_txt_ll.setVisibility(View.VISIBLE);
                            district_ll.setVisibility(View.VISIBLE);
                            mandal_ll.setVisibility(View.GONE);
                            district_Txt_tv.setVisibility(View.VISIBLE);
                            district_Txt_tv.setText(districtName);
                            mandalTxt_tv.setText("");
                            arrow_iv.setVisibility(View.GONE);
                            fabDistrict.setVisibility(View.VISIBLE);
                            fabMandal.setVisibility(View.GONE);
                        }
                        // Cleared before refilling so rows from a previously chosen district do
                        // not remain.
                        mandalListStr.clear();
                        if (mandalsLists.size() != 0) {
                            for (int j = 0; j < mandalsLists.size(); j++) {

                            ArrayList<String> manList = new ArrayList<>();

                            // A mandal is kept when its district ID matches, ignoring case. Its
                            // row is built in [id, name, open, closed, reopen] order.
                            if (mandalsLists.get(j).getDistrictID().equalsIgnoreCase(districtID)) {
                                manList.add(mandalsLists.get(j).getMandalID());
                                manList.add(mandalsLists.get(j).getMandalName());
                                manList.add(mandalsLists.get(j).getOpenTicketsCount());
                                manList.add(mandalsLists.get(j).getCloseTicketsCount());
                                manList.add(mandalsLists.get(j).getReopenTicketsCount());
                                mandalListStr.add(manList);
                            }
                                dataFlag = "M";
                                IFPListsDisplayAdapter mandalsDisplayAdapter = new IFPListsDisplayAdapter(IFPDetailsActivity.this, mandalListStr, dataFlag);
                                detailsRV.setAdapter(mandalsDisplayAdapter);
                           }
                        }

                    } else if (flag.equalsIgnoreCase("M")) {
                        // Mandal rows keep closed at index 3, unlike district rows.
                        mandalId = namesList.get(holder.getAdapterPosition()).get(0);
                        mandalName = namesList.get(holder.getAdapterPosition()).get(1);
                        openMandalStr = namesList.get(holder.getAdapterPosition()).get(2);
                        closedMandalStr = namesList.get(holder.getAdapterPosition()).get(3);
                        namesList.get(holder.getAdapterPosition()).add(flag);
                        selectedItemsList.add(namesList.get(holder.getAdapterPosition()));
                        if (selectedItemsList.size() > 0) {
                            detailsHeader.setText("Select School");
                            selected_txt_ll.setVisibility(View.VISIBLE);
                            mandal_ll.setVisibility(View.VISIBLE);
                            district_ll.setVisibility(View.VISIBLE);
                            mandalTxt_tv.setText(mandalName);
                            mandalTxt_tv.setVisibility(View.VISIBLE);
                            arrow_iv.setVisibility(View.VISIBLE);
                            fabDistrict.setVisibility(View.VISIBLE);
                            fabMandal.setVisibility(View.VISIBLE);
                        }
                        // Cleared before refilling so schools from a previous mandal do not
                        // remain.
                        schoolsListStr.clear();

                        if (schoolsLists.size() != 0) {
                            for (int j = 0; j < schoolsLists.size(); j++) {
                                ArrayList<String> schoolList = new ArrayList<>();
                                // A school needs both its district and mandal IDs to match the
                                // current selection, ignoring case.
                                if (schoolsLists.get(j).getDistrictID().equalsIgnoreCase(districtID) && schoolsLists.get(j).getMandalID().equalsIgnoreCase(mandalId)) {
                                    schoolList.add(schoolsLists.get(j).getSchoolID());
                                    schoolList.add(schoolsLists.get(j).getSchoolName());
                                    schoolList.add(schoolsLists.get(j).getOpenTicketsCount());
                                    schoolList.add(schoolsLists.get(j).getCloseTicketsCount());
                                    schoolList.add(schoolsLists.get(j).getReopenTicketsCount());
                                    schoolsListStr.add(schoolList);
                                }
                                dataFlag = "S";
                                IFPListsDisplayAdapter schoolsDisplayAdapter = new IFPListsDisplayAdapter(IFPDetailsActivity.this, schoolsListStr, dataFlag);
                                detailsRV.setAdapter(schoolsDisplayAdapter);
                            }

                        }
                    } else if (flag.equalsIgnoreCase("S")) {
                        // A school whose open count is "0" and whose closed and reopen counts are
                        // null or "0" gets a "No Complaints" dialog. Any other count opens the
                        // complaints screen.
                        schoolId = namesList.get(holder.getAdapterPosition()).get(0);
                        schoolName = namesList.get(holder.getAdapterPosition()).get(1);
                        if (namesList.get(holder.getAdapterPosition()).get(2).equalsIgnoreCase("0")
                                && (namesList.get(holder.getAdapterPosition()).get(3) == null || namesList.get(holder.getAdapterPosition()).get(3).equalsIgnoreCase("0"))
                                && (namesList.get(holder.getAdapterPosition()).get(4) == null || namesList.get(holder.getAdapterPosition()).get(4).equalsIgnoreCase("0"))) {
                            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(IFPDetailsActivity.this, font, "No Complaints",session.getAAPC_Flag());
                            ImageView yesbtn = (ImageView) dialog.findViewById(R.id.yes);
                            ImageView no = (ImageView) dialog.findViewById(R.id.no);
                            yesbtn.setVisibility(View.GONE);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // Passes the school ID and name with the selected district and mandal
                            // names, which are still held in the activity fields from the earlier
                            // clicks.
                            Intent intent = new Intent(context, IFPClosedComplaintActivity.class);
                            intent.putExtra("SchoolID", schoolId);
                            intent.putExtra("SchoolName", schoolName);
                            intent.putExtra("DistrictName", districtName);
                            intent.putExtra("MandalName", mandalName);
                            context.startActivity(intent);
                        }

                    }
                }
            });
        }

        /**
         * Caches the row views once per inflated item so binding does not search the layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private RelativeLayout itemLayout;
            private TextView idLabelTv, idValueTv, nameLabelTv, nameValueTv, openTicketsTv, reOpenTicketsTv,closedTicketsTv;
            private LinearLayout idLabel_LL, nameLabel_LL;
            private CardView itemCv;

            public ViewHolder(View itemView) {
                super(itemView);
                itemCv = (CardView) itemView.findViewById(R.id.itemCv);
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.itemLayout);
                idValueTv = (TextView) itemView.findViewById(R.id.id_tv);
                nameValueTv = (TextView) itemView.findViewById(R.id.name_tv);
                openTicketsTv = (TextView) itemView.findViewById(R.id.opened_count_tv);
                reOpenTicketsTv = (TextView) itemView.findViewById(R.id.reopen_count_tv);
                closedTicketsTv = (TextView) itemView.findViewById(R.id.closed_count_tv);
                nameLabel_LL = (LinearLayout) itemView.findViewById(R.id.name_txt_ll);
            }
        }
    }


}
