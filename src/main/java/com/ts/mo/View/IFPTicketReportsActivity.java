/*
 * Shows the user's complaint tickets as animated cards and, when launched with the "REOPENCLOSE"
 * extra, lets the user pick a status type and enter a comment for one ticket and submit it.
 * Requests go out through IFPClosingComplaintViewModel from getComplaintData, getStatusTypeData
 * and hitSubmitService. Each one first checks connectivity and shows the shared progressDialog.
 * The three LiveData observers registered in onCreate dismiss that dialog and branch on the
 * response code. The inner adapter binds rows straight from the activity's
 * complaintItemsArrayList. Its bottom sheet fills activity fields (itemID, ticketNumber,
 * issueRaisedDate, statusTypeId, statusTypeName), which hitSubmitService later reads. A looping
 * header animation of session details starts in initViews and is stopped in onDestroy.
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
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import security.DeveloperOptionsChecker;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ts.mo.Model.ComplaintItemsList;
import com.ts.mo.Model.GetComplaintDataRequest;
import com.ts.mo.Model.GetComplaintDataResponse;
import com.ts.mo.Model.GetStatusTypeListResponse;
import com.ts.mo.Model.StatusType;
import com.ts.mo.Model.SubmitCloseComplaintResponse;
import com.ts.mo.Model.SubmitReopenFinalCloseComplaintDataRequest;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.IFPClosingComplaintViewModel;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.gson.Gson;

/**
 * Requests are sent in onCreate before the observers are registered. This still works because
 * LiveData hands its latest value to an observer once the owner becomes active, so a response that
 * arrives early is not lost. Nearly every server branch shows a CustomAlert built the same way: a
 * Times font loaded from assets, the session's AAPC_Flag, and one of the yes/no image buttons
 * hidden.
 */
public class IFPTicketReportsActivity extends AppCompatActivity {
    private UserSession session;
    /**
     * Created once in onCreate and reused by every onResume. This lets onResume dismiss the same
     * instance it showed earlier, once developerOptionsState returns true again.
     */
    public  AlertDialog alert;
    /**
     * progressDialog is the single busy indicator for all three requests. The request methods show
     * it, and the observers or the catch blocks dismiss it.
     */
    private ProgressDialog Asyncdialog,progressDialog;
    public AlertDialog alertDialog;
    /**
     * Header rows filled from the session in initViews and then moved and revealed by
     * beginDetailsAnimation.
     */
    private TextView titleID,first_detail,second_detail,third_detail,fourth_detail;
    private RecyclerView ccItemsRV;
    private IFPTicketReportsAdapter ifpTicketReportAdapter;
    private ImageView closingItemIV,detailsIcon;
    private IFPClosingComplaintViewModel ifpClosingComplaintViewModel;
    /**
     * Replaced wholesale by each successful complaint response. The adapter reads this field by
     * position for both its item count and its bound values, so the adapter always reflects the
     * latest assignment.
     */
    private ArrayList<ComplaintItemsList> complaintItemsArrayList = new ArrayList<>();
    /**
     * Filled only by a successful status type response. Until then it is empty, and a bottom sheet
     * opened in that state gets a spinner with no adapter.
     */
    private ArrayList<StatusType> getStatusTypeListResponseArrayList = new ArrayList<>();
    /**
     * Row 0 is the placeholder pair from selectList, and each later row is [statusId, statusType].
     * onItemSelected indexes it with the spinner position, so the row order must match the adapter
     * built from it.
     */
    private ArrayList<ArrayList<String>> statusTypeSpinnerList;
    /**
     * One row of eleven strings per complaint, in a fixed order: id, name, ticket, mobile, raised
     * date, faced date, opening comments, closing comments, contacted flag, contacted date,
     * status. A non-empty list is what allows the adapter to be created.
     */
    private ArrayList<ArrayList<String>> itemsList = new ArrayList<>();

    /**
     * Per-ticket values shared between the adapter and hitSubmitService. Of these, itemID,
     * ticketNumber and issueRaisedDate go into the submit request. They start empty, so a value
     * never set is sent as an empty string.
     */
    private String itemID = "", itemName = "", ticketNumber = "",
            issueRaisedDate = "", issueFacedDate = "",comment = "",closingComments = "",
            closingItemImageStr = "",latitude = "", longitude = "",accuracy = "",itemStatus = "",
            isSupplierContacted = "",supplierContactedDate = "";
    /**
     * Highest adapter position that has already played its slide-in. Starting at -1 lets position
     * 0 animate on the first bind.
     */
    private int lastPosition = -1;
    /**
     * Reassigned to the spinner of the newest bottom sheet each time a close button is tapped.
     */
    public AppCompatSpinner statusType;
    private ConnectivityManager connectivity;
    /**
     * Cleared whenever a sheet opens and set when the spinner picks a row past the placeholder.
     * validate checks statusTypeId, and hitSubmitService turns statusTypeName into the submitted
     * status code.
     */
    public String statusTypeId = "",statusTypeName = "";
    /**
     * Holds the placeholder pair "0" and "Select Status Type", which is added as spinner row 0.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    public EditText closingCommentsET;
    public Button closedSubmitBtn;
    public ImageView cancel_iv;
    /**
     * Read from the "REOPENCLOSE" intent extra. Null selects the plain report mode, and any
     * non-null value selects the final close/reopen mode. This choice affects the requests, the
     * title and how each card is bound.
     */
    private String keyFinalCloseReopen;
    private TextView issueClosingDateTv;
    /**
     * Kept so onDestroy can hand the self-restarting set to UiHelpers.stopLooping. Without that
     * hand-off, nothing ends the loop.
     */
    private AnimatorSet detailsAnimationSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order here matters. session must exist before initViews reads it for the header, and
        // initViews must create progressDialog before getComplaintData or getStatusTypeData calls
        // show on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ifp_ticket_receipt);
        session = new UserSession(IFPTicketReportsActivity.this);
        // ViewModelProviders.of(this) scopes the view model to this activity. The three LiveData
        // observed below therefore come from the same instance the requests are sent through.
        ifpClosingComplaintViewModel = ViewModelProviders.of(this).get(IFPClosingComplaintViewModel.class);
        alert = new AlertDialog.Builder(IFPTicketReportsActivity.this).create();
        keyFinalCloseReopen = getIntent().getStringExtra("REOPENCLOSE");
        initViews();

        // Report mode sends only the complaint request, with the module "GET COMPLAINT DATA". The
        // other mode first asks for the status type list that the bottom sheet spinner needs, then
        // asks for complaints with a different module string.
        if (keyFinalCloseReopen == null) {
            getComplaintData("GET COMPLAINT DATA"); /**Api call get complaints**/
            titleID.setText(getString(R.string.tickets_report));
        } else {
            getStatusTypeData("GET STATUS TYPE LIST");/**Api call for get status types**/
            getComplaintData("GET REOPEN FINAL CLOSE COMPLAINT DATA");/**Api call get complaints**/
            titleID.setText(getString(R.string.final_close_reopen_report));
        }

        // Raw Observer, so the value is cast to GetComplaintDataResponse. A null value is ignored.
        // The response code is compared as a case-insensitive string, and a null code skips every
        // named branch and reaches the final else.
        ifpClosingComplaintViewModel.ifpComplaintDataResponseLD().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    GetComplaintDataResponse getComplaintDataResponse = (GetComplaintDataResponse) o;
                    if (getComplaintDataResponse.getResponse_Code() != null && getComplaintDataResponse.getResponse_Code().equalsIgnoreCase("200")) {
                        // Dismissing is skipped while the activity is finishing, since the
                        // dialog's window may already be on its way out.
                        if (!IFPTicketReportsActivity.this.isFinishing()) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                        // Replacing the field here is what the adapter sees. onBindViewHolder and
                        // getItemCount read complaintItemsArrayList, not itemsList.
                        complaintItemsArrayList = getComplaintDataResponse.getComplaintItemsList();
                        if (complaintItemsArrayList != null && complaintItemsArrayList.size() > 0) {
                            // Flattens each complaint into an eleven-string row. For example, a
                            // response with two complaints adds two rows, and row 1 holds the
                            // second complaint's ticket number at index 2.
                            for (int i=0;i<complaintItemsArrayList.size();i++) {
                                ArrayList<String> dataList = new ArrayList<>();
                                dataList.add(complaintItemsArrayList.get(i).getItemId());
                                dataList.add(complaintItemsArrayList.get(i).getItemName());
                                dataList.add(complaintItemsArrayList.get(i).getTicketNumber());
                                dataList.add(complaintItemsArrayList.get(i).getHmMobileNumber());
                                dataList.add(complaintItemsArrayList.get(i).getIssueRaiseDate());
                                dataList.add(complaintItemsArrayList.get(i).getIssueFacedDate());
                                dataList.add(complaintItemsArrayList.get(i).getOpeningComments());
                                dataList.add(complaintItemsArrayList.get(i).getClosingComments());
                                dataList.add(complaintItemsArrayList.get(i).getIsContactedSupplier());
                                dataList.add(complaintItemsArrayList.get(i).getSupplierContactedDate());
                                dataList.add(complaintItemsArrayList.get(i).getStatus());
                                itemsList.add(dataList);
                            }
                        } else if (complaintItemsArrayList == null || complaintItemsArrayList.size() == 0) {
                            final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog dialog = new CustomAlert().showAlertDialog(IFPTicketReportsActivity.this, typeface, "No data found", session.getAAPC_Flag());
                            final ImageView okBtn = dialog.findViewById(R.id.yes);
                            final ImageView cancelBtn = dialog.findViewById(R.id.no);

                            okBtn.setVisibility(View.GONE);
                            cancelBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(IFPTicketReportsActivity.this, DashboardActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an
                                    // existing DashboardActivity in the task, including this one,
                                    // instead of stacking a new dashboard on top.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });
                        }
                        // The adapter and a vertical LinearLayoutManager are attached only when
                        // rows exist. On an empty first response, the list therefore has no
                        // adapter and shows nothing behind the dialog.
                        if (itemsList != null && itemsList.size() > 0) {
                            ifpTicketReportAdapter = new IFPTicketReportsAdapter(IFPTicketReportsActivity.this, itemsList);
                            ccItemsRV.setLayoutManager(new LinearLayoutManager(IFPTicketReportsActivity.this, LinearLayoutManager.VERTICAL, false));
                            ccItemsRV.setAdapter(ifpTicketReportAdapter);
                        }
                    } else if (getComplaintDataResponse.getResponse_Code() != null && getComplaintDataResponse.getResponse_Code().equalsIgnoreCase("201")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog = new CustomAlert().showAlertDialog(IFPTicketReportsActivity.this, typeface, getComplaintDataResponse.getResponse_Message(), session.getAAPC_Flag());
                        final ImageView okBtn = dialog.findViewById(R.id.yes);
                        final ImageView cancelBtn = dialog.findViewById(R.id.no);
                        okBtn.setVisibility(View.GONE);
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(IFPTicketReportsActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else if (getComplaintDataResponse.getResponse_Code() != null && getComplaintDataResponse.getResponse_Code().equalsIgnoreCase("205")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog = new CustomAlert().showAlertDialog(IFPTicketReportsActivity.this, typeface, getComplaintDataResponse.getResponse_Message(), session.getAAPC_Flag());
                        final ImageView okBtn = dialog.findViewById(R.id.yes);
                        final ImageView cancelBtn = dialog.findViewById(R.id.no);
                        okBtn.setVisibility(View.GONE);
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(IFPTicketReportsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else {
                        if (!IFPTicketReportsActivity.this.isFinishing()) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                        if (getComplaintDataResponse.getResponse_Message() != null) {
                            AlertUser(getComplaintDataResponse.getResponse_Message());
                        } else if (getComplaintDataResponse.getStatus() != null) {
                            AlertUser(getComplaintDataResponse.getStatus());
                        } else {
                            AlertUser("Unable to receive proper response from server. Response Code:" + getComplaintDataResponse.getResponse_Code() + ",Response message:" + getComplaintDataResponse.getResponse_Message());
                        }
                    }
                }
            }
        });

        // On code "200" this observer only stores the list. The spinner is built from it later,
        // each time a bottom sheet opens.
        ifpClosingComplaintViewModel.ifpGetStatusTypeResponse().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    GetStatusTypeListResponse getStatusTypeListResponse = (GetStatusTypeListResponse) o;
                    if (getStatusTypeListResponse.getResponseCode() != null && getStatusTypeListResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (!IFPTicketReportsActivity.this.isFinishing()) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                        // The stored list may be null. The sheet checks for null and for an empty
                        // list before building the spinner from it.
                        getStatusTypeListResponseArrayList = getStatusTypeListResponse.getStatusTypeList();
                    } else if (getStatusTypeListResponse.getResponseCode() != null && getStatusTypeListResponse.getResponseCode().equalsIgnoreCase("201")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog = new CustomAlert().showAlertDialog(IFPTicketReportsActivity.this, typeface, getStatusTypeListResponse.getResponseMessage(), session.getAAPC_Flag());
                        final ImageView okBtn = dialog.findViewById(R.id.yes);
                        final ImageView cancelBtn = dialog.findViewById(R.id.no);
                        okBtn.setVisibility(View.GONE);
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(IFPTicketReportsActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else if (getStatusTypeListResponse.getResponseCode() != null && getStatusTypeListResponse.getResponseCode().equalsIgnoreCase("205")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog = new CustomAlert().showAlertDialog(IFPTicketReportsActivity.this, typeface, getStatusTypeListResponse.getResponseMessage(), session.getAAPC_Flag());
                        final ImageView okBtn = dialog.findViewById(R.id.yes);
                        final ImageView cancelBtn = dialog.findViewById(R.id.no);
                        okBtn.setVisibility(View.GONE);
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(IFPTicketReportsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else {
                        if (!IFPTicketReportsActivity.this.isFinishing()) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                        if (getStatusTypeListResponse.getResponseMessage() != null) {
                            AlertUser(getStatusTypeListResponse.getResponseMessage());
                        } else if (getStatusTypeListResponse.getStatus() != null) {
                            AlertUser(getStatusTypeListResponse.getStatus());
                        } else {
                            AlertUser("Unable to receive proper response from server. Response Code:" + getStatusTypeListResponse.getResponseCode() + ",Response message:" + getStatusTypeListResponse.getResponseMessage());
                        }
                    }
                }
            }
        });

        // Handles the result of hitSubmitService. On "200", the yes button is the one kept, and it
        // leads to DashboardActivity. "205" leads to LoginActivity. There is no "201" branch here,
        // so a "201" reply falls through to the plain alert and the user stays on this screen.
        ifpClosingComplaintViewModel.submitClosedComplaintLD().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    SubmitCloseComplaintResponse submitCloseComplaintResponse = (SubmitCloseComplaintResponse) o;
                    if (submitCloseComplaintResponse.getResponseCode() != null && submitCloseComplaintResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (!IFPTicketReportsActivity.this.isFinishing()) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog = new CustomAlert().showAlertDialog(IFPTicketReportsActivity.this, typeface, submitCloseComplaintResponse.getResponseMessage(), session.getAAPC_Flag());
                        final ImageView okBtn = dialog.findViewById(R.id.yes);
                        final ImageView cancelBtn = dialog.findViewById(R.id.no);
                        cancelBtn.setVisibility(View.GONE);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(IFPTicketReportsActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else if (submitCloseComplaintResponse.getResponseCode() != null && submitCloseComplaintResponse.getResponseCode().equalsIgnoreCase("205")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        final Dialog dialog = new CustomAlert().showAlertDialog(IFPTicketReportsActivity.this, typeface, submitCloseComplaintResponse.getResponseMessage(), session.getAAPC_Flag());
                        final ImageView okBtn = dialog.findViewById(R.id.yes);
                        final ImageView cancelBtn = dialog.findViewById(R.id.no);
                        okBtn.setVisibility(View.GONE);
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(IFPTicketReportsActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                    } else {
                        if (!IFPTicketReportsActivity.this.isFinishing()) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                        if (submitCloseComplaintResponse.getResponseMessage() != null) {
                            AlertUser(submitCloseComplaintResponse.getResponseMessage());
                        } else if (submitCloseComplaintResponse.getStatus() != null) {
                            AlertUser(submitCloseComplaintResponse.getStatus());
                        } else {
                            AlertUser("Unable to receive proper response from server. Response Code:" + submitCloseComplaintResponse.getResponseCode() + ",Response message:" + submitCloseComplaintResponse.getResponseMessage());
                        }
                    }
                }
            }
        });
    }
    /**
     * Binds the header views, builds both progress dialogs, fills the header from the session and
     * starts the header animation. onCreate calls it before any request, because every request
     * method calls progressDialog.show.
     */
    private void initViews() {
        titleID = findViewById(R.id.titleID);
        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);
        ccItemsRV = findViewById(R.id.items_list);

        // Not cancelable and not dismissed by outside touches, so the user cannot clear the busy
        // dialog while a request is pending. Only the observers or the catch blocks remove it.
        progressDialog = new ProgressDialog(IFPTicketReportsActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        Asyncdialog = new ProgressDialog(IFPTicketReportsActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        alertDialog = new AlertDialog.Builder(IFPTicketReportsActivity.this).create();

        // The user ID and school ID rows are always passed to the helpers. The role and school
        // name rows are passed only when the session value is non-null.
        StringBuilder stringBuilder_user = AnimationHelper.newBuilder("User ID : ");
        AnimationHelper.appendUserId(session, stringBuilder_user, first_detail);

        if (session.getRole() != null){
            StringBuilder stringBuilder_role = AnimationHelper.newBuilder("Role : ");
            AnimationHelper.appendRole(session, stringBuilder_role, second_detail);
        }

        StringBuilder stringBuilder_school_code = AnimationHelper.newBuilder("School ID : ");
        UiHelpers.appendUdiseCode(session, stringBuilder_school_code, third_detail);

        if (session.getSchoolName() != null){
            StringBuilder stringBuilder_school_name = AnimationHelper.newBuilder("School Name : ");
            UiHelpers.appendSchoolName(session, stringBuilder_school_name, fourth_detail);
        }
        // Started last, after all four header views and detailsIcon have been found, because the
        // animation targets them directly.
        beginDetailsAnimation();

    }
    /**
     * Reveals the second, third and fourth header rows at 3200, 6400 and 9600 ms, using delayed
     * posts. The first post goes through whatever AnimationHelper.startAnimation returns after
     * starting the icon's frame animation. Each row gets an enter animator (translationY 100 to 0
     * over 1000 ms) and an exit animator (0 to -100 over 1000 ms, after a 1000 ms delay). Played
     * back to back, one row's pair takes 1000 + 1000 + 1000 = 3000 ms.
     */
    private void beginDetailsAnimation() {
        AnimationHelper.startAnimation((AnimationDrawable) detailsIcon.getBackground()).postDelayed(new Runnable() {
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
        }, 6400);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                        fourth_detail.setVisibility(View.VISIBLE);
            }
        }, 9600);

        final ObjectAnimator titleAnim = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        titleAnim.setDuration(1000);
        final ObjectAnimator titleFadeAnim = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0,-100));
        titleFadeAnim.setDuration(1000);
        titleFadeAnim.setStartDelay(1000);

        final ObjectAnimator dateAnim = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        dateAnim.setDuration(1000);
        final ObjectAnimator dateFadeAnim = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0,-100));
        dateFadeAnim.setDuration(1000);
        dateFadeAnim.setStartDelay(1000);


        final ObjectAnimator valueAnim = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        valueAnim.setDuration(1000);
        final ObjectAnimator valueFadeAnim = ObjectAnimator.ofPropertyValuesHolder(third_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0,-100));
        valueFadeAnim.setDuration(1000);
        valueFadeAnim.setStartDelay(1000);

        // The exit animator for the fourth row gets no duration or delay here. Instead it goes to
        // UiHelpers.setupAnimatorTiming with the same 1000 and 1000 values the other exit
        // animators are given directly, and the returned list seeds the sequence.
        final ObjectAnimator valueAnim1 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        valueAnim1.setDuration(1000);
        final ObjectAnimator valueFadeAnim1 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0,-100));

        final ArrayList<Animator> animatorList = UiHelpers.setupAnimatorTiming(valueFadeAnim1, 1000, 1000);

        AnimationHelper.addAnimators(animatorList, titleAnim, titleFadeAnim, dateAnim, dateFadeAnim);

        final AnimatorSet mAnimationSet = UiHelpers.createAnimatorSet(animatorList, valueAnim, valueFadeAnim, valueAnim1, valueFadeAnim1);
        detailsAnimationSet = mAnimationSet;

        // The set restarts itself when it ends, so the animation loops indefinitely
        mAnimationSet.playSequentially(animatorList);
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from onAnimationEnd makes the loop endless while the activity lives.
                // onDestroy has to stop it through detailsAnimationSet.
                mAnimationSet.start();
            }
        });
        mAnimationSet.start();

    }
    //region getComplaintData() Method
    private void getComplaintData(String mode) {
        try {
            if (isConnectingToInternet()) {
                progressDialog.show();
                GetComplaintDataRequest getComplaintDataRequest = new GetComplaintDataRequest();
                getComplaintDataRequest.setUserName(session.getUserName());
                getComplaintDataRequest.setVersion(session.getVersion());
                getComplaintDataRequest.setModule(mode);
                getComplaintDataRequest.setSch_Phase(session.getSchPhase());
                getComplaintDataRequest.setSessionId(session.getSessionId());
                // The school id is set to an empty string only in report mode. In the close/reopen
                // mode it is left at whatever GetComplaintDataRequest holds by default.
                if (keyFinalCloseReopen == null) {
                    getComplaintDataRequest.setSchoolId("");
                }
                ifpClosingComplaintViewModel.getComplaintData(getComplaintDataRequest);
            } else {
                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(IFPTicketReportsActivity.this, typeface, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                final ImageView okBtn = dialog.findViewById(R.id.yes);
                final ImageView cancelBtn = dialog.findViewById(R.id.no);
                okBtn.setVisibility(View.GONE);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            if (!IFPTicketReportsActivity.this.isFinishing()) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }
    //endregion

    //region getStatusTypeData() Method
    private void getStatusTypeData(String mode) {
        try {
            if (isConnectingToInternet()) {
                progressDialog.show();
                GetComplaintDataRequest getComplaintDataRequest = new GetComplaintDataRequest();
                getComplaintDataRequest.setUserName(session.getUserName());
                getComplaintDataRequest.setVersion(session.getVersion());
                getComplaintDataRequest.setModule(mode);
                getComplaintDataRequest.setSch_Phase(session.getSchPhase());
                getComplaintDataRequest.setSessionId(session.getSessionId());
                getComplaintDataRequest.setSchoolId("");
                ifpClosingComplaintViewModel.getStatusTypeData(getComplaintDataRequest);
            } else {
                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(IFPTicketReportsActivity.this, typeface, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                final ImageView okBtn = dialog.findViewById(R.id.yes);
                final ImageView cancelBtn = dialog.findViewById(R.id.no);
                okBtn.setVisibility(View.GONE);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            if (!IFPTicketReportsActivity.this.isFinishing()) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }
    //endregion
    public class IFPTicketReportsAdapter extends RecyclerView.Adapter<IFPTicketReportsAdapter.ItemsViewHolder> {
        private Context context;

        public IFPTicketReportsAdapter(Context activity, ArrayList<ArrayList<String>> dataList) {
            this.context = activity;
        }

        /**
         * Looks up every view of closed_ifp_item once per holder, so binding does not search the
         * view tree again each time a row is reused.
         */
        public class ItemsViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout itemNameLL, issueRaisedDateLL, isContactedLL, contactedDateLL,hmMobileNumberLL,
            ticketNumberLL, closingDateLL, closingCommentsLL,arrowVisibleLL, issueFacedDateLL, openingCommentsLL,closeBtnLL;
            public  RelativeLayout itemRL;
            public TextView itemNameTv, complaintNumberTV,hmMobileNumberTv,
                    isContactedTV, contactedDateTv, closingCommentsTv, issueCloedDateTv,openingCommentsTv,
                    issueFacedDateTv, issueRaisedDateTv, status_txt_TV;
            public Button closeTktBtn;
            public CardView itemCv;
            public ImageView contacted_iv, statusIcon_IV,arrow_IV;


            public ItemsViewHolder(View view) {
                super(view);
                itemNameLL = view.findViewById(R.id.itemNameLL);
                itemCv = view.findViewById(R.id.itemCv);
                itemRL = view.findViewById(R.id.item_rl);
                statusIcon_IV = view.findViewById(R.id.status_icon_iv);
                status_txt_TV = view.findViewById(R.id.status_tv);
                issueRaisedDateLL = view.findViewById(R.id.issueRaisedDateLL);
                issueRaisedDateTv = view.findViewById(R.id.issueRaisedDateTv);
                ticketNumberLL = view.findViewById(R.id.ticketNumberLL);
                complaintNumberTV = view.findViewById(R.id.ticketNumberTv);
                hmMobileNumberTv = view.findViewById(R.id.hmMobileNumberTv);
                hmMobileNumberLL = view.findViewById(R.id.hmMobileNumberLL);
                itemNameTv = view.findViewById(R.id.itemNameTv);
                openingCommentsTv = view.findViewById(R.id.openingCommentsTv);
                openingCommentsLL = view.findViewById(R.id.openingCommentsLL);
                closeTktBtn = view.findViewById(R.id.closeTktBtn);
                closeBtnLL = view.findViewById(R.id.closeBtnLL);
                closingCommentsTv = view.findViewById(R.id.closingCommentsTv);
                closingCommentsLL = view.findViewById(R.id.closingCommentsLL);
                closingDateLL = view.findViewById(R.id.closingDateLL);
                issueCloedDateTv = view.findViewById(R.id.issueClosedDateTv);
                issueFacedDateTv = view.findViewById(R.id.issueFacedDateTv);
                issueFacedDateLL = view.findViewById(R.id.issueFacedDateLL);
                isContactedLL = view.findViewById(R.id.isContactedLL);
                contactedDateLL = view.findViewById(R.id.contactedDateLL);
                isContactedTV = view.findViewById(R.id.isContactedTv);
                contactedDateTv = view.findViewById(R.id.contactedDateTv);
                arrow_IV = view.findViewById(R.id.arrow_iv);
                arrowVisibleLL = view.findViewById(R.id.arrowVisibleLL);
                contacted_iv = view.findViewById(R.id.contacted_iv);
            }
        }

        /**
         * Inflates with the parent but attachToRoot false, because RecyclerView attaches the row
         * itself. Each new row plays a 500 ms slide-in. setAnimation can also slide the card when
         * the row is bound.
         */
        @Override
        public ItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.closed_ifp_item, parent, false);
            Animation animation_card = AnimationUtils.loadAnimation(context,R.anim.rv_slide_left);
            animation_card.setDuration(500);
            view.startAnimation(animation_card);
            return new ItemsViewHolder(view);
        }
        @Override
        public void onBindViewHolder(final ItemsViewHolder holder, final int position) {
            setAnimation(holder.itemCv,position);
            if (complaintItemsArrayList != null && complaintItemsArrayList.size() > 0) {
                holder.itemNameTv.setText(complaintItemsArrayList.get(position).getItemName());
                holder.complaintNumberTV.setText(complaintItemsArrayList.get(position).getTicketNumber());
                holder.issueRaisedDateTv.setText(complaintItemsArrayList.get(position).getIssueRaiseDate());
                holder.issueFacedDateTv.setText("Issue faced on " + complaintItemsArrayList.get(position).getIssueFacedDate());
                holder.openingCommentsTv.setText(complaintItemsArrayList.get(position).getOpeningComments());

                //HmMobileNumber GONE
                holder.hmMobileNumberLL.setVisibility(View.GONE);
            }

            // In report mode, statuses are matched case-insensitively. Closed or FinalClose gives
            // a green check and a light green row, and Open or ReOpen gives a blue icon and a
            // light blue row. The close button is hidden in both cases, so the report is
            // read-only.
            if (keyFinalCloseReopen == null) {
                if (complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("Closed") ||
                        complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("FinalClose")){
                    holder.statusIcon_IV.setBackgroundResource(R.drawable.circular_shadow_border_green);
                    holder.statusIcon_IV.setImageResource(R.drawable.baseline_check_circle_24);
                    holder.status_txt_TV.setText(complaintItemsArrayList.get(position).getStatus());
                    holder.status_txt_TV.setTextColor(context.getResources().getColor(R.color.green));
                    holder.closeBtnLL.setVisibility(View.GONE);
                    holder.itemRL.setBackgroundColor(context.getResources().getColor(R.color.light_green));
                } else if (complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("Open") ||
                        complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("ReOpen")){
                    holder.statusIcon_IV.setBackgroundResource(R.drawable.circular_light_blue_bg);
                    holder.statusIcon_IV.setImageResource(R.drawable.circular_blue_bg);
                    holder.status_txt_TV.setText(complaintItemsArrayList.get(position).getStatus());
                    holder.status_txt_TV.setTextColor(context.getResources().getColor(R.color.blue));
                    holder.closeBtnLL.setVisibility(View.GONE);
                    holder.itemRL.setBackgroundColor(context.getResources().getColor(R.color.light_blue_open));
                }

            } else {
                if (complaintItemsArrayList.get(position).getStatusType() != null) {
                    if (complaintItemsArrayList.get(position).getStatusType().equalsIgnoreCase("Y")) {
                        holder.closeBtnLL.setVisibility(View.GONE);
                        holder.statusIcon_IV.setBackgroundResource(R.drawable.circular_shadow_border_red);
                        holder.statusIcon_IV.setImageResource(R.drawable.baseline_circle_24_red);
                        holder.status_txt_TV.setTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        holder.closeBtnLL.setVisibility(View.VISIBLE);
                        holder.statusIcon_IV.setBackgroundResource(R.drawable.circular_shadow_border_green);
                        holder.statusIcon_IV.setImageResource(R.drawable.baseline_check_circle_24);
                        holder.status_txt_TV.setTextColor(context.getResources().getColor(R.color.green));
                    }
                }
                if (complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("ReOpen") ||
                        complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("FinalClose") ||
                        complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("Closed")) {
                    holder.statusIcon_IV.setBackgroundResource(R.drawable.circular_shadow_border_green);
                    holder.statusIcon_IV.setImageResource(R.drawable.baseline_check_circle_24);
                    holder.status_txt_TV.setText(complaintItemsArrayList.get(position).getStatus());
                    holder.itemRL.setBackgroundColor(context.getResources().getColor(R.color.light_green));
                }
            }
            // The "Yes" match ignores case. Any other value shows "Not contacted supplier" with a
            // red dot. The contacted-date row is made visible either way, so only its text and dot
            // change.
            if (complaintItemsArrayList.get(position).getIsContactedSupplier().equalsIgnoreCase("Yes")) {
                holder.contactedDateLL.setVisibility(View.VISIBLE);
                holder.contactedDateTv.setText("Contacted supplier on " + complaintItemsArrayList.get(position).getSupplierContactedDate());
                holder.contacted_iv.setBackgroundResource(R.drawable.baseline_circle_24_green);

            } else{
                holder.contactedDateLL.setVisibility(View.VISIBLE);
                holder.contactedDateTv.setText("Not contacted supplier");
                holder.contacted_iv.setBackgroundResource(R.drawable.baseline_circle_24_red);
            }


            // Closing comments are shown, read-only, only when they are non-empty and the status
            // is Closed or FinalClose. Empty comments on an Open or ReOpen ticket hide the row.
            if (!complaintItemsArrayList.get(position).getClosingComments().equalsIgnoreCase("") &&
                    (complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("Closed") ||
                            complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("FinalClose"))) {
                holder.closingCommentsLL.setVisibility(View.VISIBLE);
                holder.closingCommentsTv.setText(complaintItemsArrayList.get(position).getClosingComments());
                holder.closingCommentsTv.setEnabled(false);
            }else if (complaintItemsArrayList.get(position).getClosingComments().equalsIgnoreCase("") &&
                    (complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("Open") ||
                            complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("ReOpen"))){
                holder.closingCommentsLL.setVisibility(View.GONE);
                holder.closingCommentsTv.setEnabled(false);
                holder.closingCommentsTv.setText(complaintItemsArrayList.get(position).getClosingComments());
            }

            // The closed date appears as "On <date>" only for a non-empty date on a Closed or
            // FinalClose ticket. An empty date hides it whatever the status.
            if (!complaintItemsArrayList.get(position).getIssueClosedDate().equalsIgnoreCase("") &&
                    (complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("Closed") ||
                            complaintItemsArrayList.get(position).getStatus().equalsIgnoreCase("FinalClose"))){
                holder.issueCloedDateTv.setVisibility(View.VISIBLE);
                holder.issueCloedDateTv.setText("On " + complaintItemsArrayList.get(position).getIssueClosedDate());
            }else if (complaintItemsArrayList.get(position).getIssueClosedDate().equalsIgnoreCase("")){
                holder.issueCloedDateTv.setVisibility(View.GONE);
            }

            // Binding copies this row's non-empty item id, ticket number and faced date into the
            // shared activity fields. Until a sheet is opened, those fields therefore hold values
            // from the most recently bound row.
            if (!complaintItemsArrayList.get(position).getItemId().equalsIgnoreCase("")) {
                itemID = complaintItemsArrayList.get(position).getItemId();
            }
            if (!complaintItemsArrayList.get(position).getTicketNumber().equalsIgnoreCase("")) {
                ticketNumber = complaintItemsArrayList.get(position).getTicketNumber();
            }
            if (!complaintItemsArrayList.get(position).getIssueFacedDate().equalsIgnoreCase("")) {
                issueFacedDate = complaintItemsArrayList.get(position).getIssueFacedDate();
            }
            // Tapping the opening comments toggles the expandable section. The arrow points up
            // while the section is open and down while it is closed.
            holder.openingCommentsLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.arrowVisibleLL.getVisibility() == View.GONE){
                        holder.arrowVisibleLL.setVisibility(View.VISIBLE);
                        holder.arrow_IV.setBackgroundResource(R.drawable.baseline_keyboard_double_arrow_up_24);
                    }else {
                        holder.arrowVisibleLL.setVisibility(View.GONE);
                        holder.arrow_IV.setBackgroundResource(R.drawable.baseline_keyboard_double_arrow_down_24);
                    }

                }
            });

            // Builds a new bottom sheet on every tap and points the activity's sheet fields at its
            // views. statusTypeId and statusTypeName are cleared first, so a choice made in an
            // earlier sheet cannot pass validate.
            holder.closeTktBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(IFPTicketReportsActivity.this, R.style.BottomSheetDialogSlideAnim);
                    statusTypeId = "";
                    statusTypeName = "";
                    bottomSheetDialog.setContentView(R.layout.ifp_final_close_reopen_bottom_sheet);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    bottomSheetDialog.setDismissWithAnimation(true);
                    statusType = bottomSheetDialog.findViewById(R.id.item_spinner);
                    closingCommentsET = bottomSheetDialog.findViewById(R.id.closingCommentsET);
                    closedSubmitBtn = bottomSheetDialog.findViewById(R.id.closedSubmitBtn_ifp);
                    cancel_iv = bottomSheetDialog.findViewById(R.id.cancel_iv);
                    final Animation scanLeftRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                    // This later call overrides the true set just above. The sheet is therefore
                    // shown with outside touches not dismissing it, which leaves the cancel icon
                    // as the on-screen way to close it.
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    bottomSheetDialog.show();
                    cancel_iv.setBackgroundResource(R.drawable.circular_light_blue_bg);

                    // Builds the spinner rows with the placeholder first, followed by one [id,
                    // type] pair per status. For example, two status types give three rows, and
                    // selecting position 2 takes the second status's id and name. With no status
                    // list, the spinner gets no adapter, so statusTypeId stays empty and validate
                    // blocks the submit.
                    if (getStatusTypeListResponseArrayList != null && !getStatusTypeListResponseArrayList.isEmpty()) {
                        statusTypeSpinnerList = new ArrayList<>();
                        selectList.add("0");
                        selectList.add("Select Status Type");
                        statusTypeSpinnerList.add(selectList);
                        for (int i = 0; i < getStatusTypeListResponseArrayList.size(); i++) {
                            ArrayList<String> dataList = new ArrayList<>();
                            dataList.add(getStatusTypeListResponseArrayList.get(i).getStatusId());
                            dataList.add(getStatusTypeListResponseArrayList.get(i).getStatusType());
                            statusTypeSpinnerList.add(dataList);
                        }
                        Spinner1Adapter customSpinner = new Spinner1Adapter(IFPTicketReportsActivity.this, statusTypeSpinnerList);
                        statusType.setAdapter(customSpinner);
                    }

                    statusType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position 0 is the placeholder, so it never sets an id. Picking it
                            // after a real choice leaves the earlier statusTypeId and
                            // statusTypeName in place.
                            switch (i) {
                                case 0:
                                    break;
                                default:
                                    statusTypeId = statusTypeSpinnerList.get(i).get(0);
                                    statusTypeName = statusTypeSpinnerList.get(i).get(1);
                                    break;
                            }
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Dismisses only when the sheet is still showing. The fields it set and the
                    // spinner choice stay as they are.
                    cancel_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bottomSheetDialog.isShowing()){
                                bottomSheetDialog.dismiss();
                            }
                        }
                    });

                    // Overwrites the shared fields with the tapped row's values when the sheet
                    // opens. hitSubmitService reads them later. An empty value here leaves the
                    // previous row's value in place. For example, a row with an empty ticket
                    // number keeps whatever ticket number was stored before.
                    if (!complaintItemsArrayList.get(position).getItemId().equalsIgnoreCase("")) {
                        itemID = complaintItemsArrayList.get(position).getItemId();
                    }
                    if (!complaintItemsArrayList.get(position).getTicketNumber().equalsIgnoreCase("")) {
                        ticketNumber = complaintItemsArrayList.get(position).getTicketNumber();
                    }
                    if (!complaintItemsArrayList.get(position).getIssueFacedDate().equalsIgnoreCase("")) {
                        issueFacedDate = complaintItemsArrayList.get(position).getIssueFacedDate();
                    }
                    if (!complaintItemsArrayList.get(position).getIssueRaiseDate().equalsIgnoreCase("")) {
                        issueRaisedDate = complaintItemsArrayList.get(position).getIssueRaiseDate();
                    }
                    // This reads the edit text at the moment the sheet opens. hitSubmitService
                    // takes the comment from closingCommentsET directly when it builds the
                    // request.
                    if (!closingCommentsET.getText().toString().isEmpty()) {
                        comment = closingCommentsET.getText().toString().trim();
                    }

                    // A submit runs validate first. Only then does it ask "Do you want to
                    // submit?", and only the yes button calls hitSubmitService. No only closes the
                    // confirmation and leaves the sheet open for changes.
                    closedSubmitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (validate()) {
                                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                final Dialog dialog = new CustomAlert().showAlertDialog(IFPTicketReportsActivity.this, typeface, "Do you want to submit?", session.getAAPC_Flag());
                                final ImageView okBtn = dialog.findViewById(R.id.yes);
                                final ImageView cancelBtn = dialog.findViewById(R.id.no);

                                okBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        hitSubmitService();
                                    }
                                });
                                cancelBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
                }
            });
        }

        private boolean validate() {
            boolean valid = true;
            // Checks run in order and only the first failure is shown. statusTypeId is an activity
            // field cleared when each sheet opens, so only a choice made in this sheet passes
            // this check. The comment must contain text other than whitespace.
            if (statusTypeId.isEmpty()) {
                AlertUser("Please select status type");
                valid = false;
            } else if (closingCommentsET.getText().toString().trim().equalsIgnoreCase("")) {
                AlertUser("Please enter comments");
                closingCommentsET.requestFocus();
                valid = false;
            }
            return valid;
        }

        @Override
        public int getItemCount() {
            if (complaintItemsArrayList != null && complaintItemsArrayList.size() > 0) {
                return complaintItemsArrayList.size();
            }else {
                return 0;
            }
        }

        /**
         * Animates a card only when its position is beyond the highest one animated so far. For
         * example, binding 0, 1 and 2 animates all three, but scrolling back and rebinding 1 does
         * not replay the slide. lastPosition lives in the activity, so it keeps its value across
         * adapter instances.
         */
        private void setAnimation(View viewToAnimate, int position) {
            // Here you apply the animation when the view is bound
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.rv_slide_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
                animation.setStartOffset(position * 100);
            }
        }
    }
    /**
     * Shows a message with only the no button visible. Tapping it just closes the dialog and does
     * not navigate, unlike the code-specific dialogs in the observers.
     */
    public void AlertUser(String s){
        final Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(this, typeface,s, session.getAAPC_Flag());
        final ImageView okBtn = dialog.findViewById(R.id.yes);
        final ImageView cancelBtn = dialog.findViewById(R.id.no);

        okBtn.setVisibility(View.GONE);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Builds the submit request from the session, the comment text and the per-ticket fields set
     * when the sheet opened. The reply arrives at the submitClosedComplaintLD observer. validate
     * has already ensured a status choice and a comment with non-whitespace text. The comment is
     * still sent untrimmed.
     */
    private void hitSubmitService() {
        try {
            if (isConnectingToInternet()) {
                progressDialog.show();
                String submitType = "";
                // A status name equal to "REOPEN", ignoring case, is sent as "R". Every other name
                // is sent as "Y". For example, "ReOpen" becomes "R", and any other listed status
                // type becomes "Y".
                if (statusTypeName.equalsIgnoreCase("REOPEN")){
                    submitType = "R";
                }else {
                    submitType = "Y";
                }
                SubmitReopenFinalCloseComplaintDataRequest submitCloseComplaintRequest = new SubmitReopenFinalCloseComplaintDataRequest();
                submitCloseComplaintRequest.setModule("SUBMIT REOPEN FINAL CLOSE COMPLAINT DATA");
                submitCloseComplaintRequest.setSCHPhase(session.getSchPhase());
                // The school id comes from the session's getKeyUdisecode, unlike the two fetch
                // requests, which send an empty string or nothing.
                submitCloseComplaintRequest.setSchoolId(session.getKeyUdisecode());
                submitCloseComplaintRequest.setSessionId(session.getSessionId());
                submitCloseComplaintRequest.setUserName(session.getUserName());
                submitCloseComplaintRequest.setVersion(session.getVersion());
                submitCloseComplaintRequest.setComments(closingCommentsET.getText().toString());
                submitCloseComplaintRequest.setIssueRaisedDate(issueRaisedDate);
                submitCloseComplaintRequest.setItemId(itemID);
                submitCloseComplaintRequest.setStatusType(submitType);
                submitCloseComplaintRequest.setTicketNumber(ticketNumber);
                submitCloseComplaintRequest.setTicketNumber(ticketNumber);
                new Gson().toJson(submitCloseComplaintRequest);
                ifpClosingComplaintViewModel.submitFinalClosedReopenComplaint(submitCloseComplaintRequest);
            } else {
                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(IFPTicketReportsActivity.this, typeface, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
                final ImageView okBtn = dialog.findViewById(R.id.yes);
                final ImageView cancelBtn = dialog.findViewById(R.id.no);
                okBtn.setVisibility(View.GONE);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            if (!IFPTicketReportsActivity.this.isFinishing()) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
            AlertUser(getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }
    /**
     * Counts a network that is still connecting as available. A true result therefore does not
     * guarantee the request will reach the server, and the observers and catch blocks handle what
     * follows.
     */
    public boolean isConnectingToInternet(){
        connectivity = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    @Override
    protected void onDestroy() {
        UiHelpers.stopLooping(detailsAnimationSet);
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.developerOptionsState(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    finishAffinity();
                }
            });
            alert.show();
        }
        else {
            if (alert.isShowing())
                alert.dismiss();
        }

    }

}
