/*
 * Shows the logged-in user's header details as a looping slide animation and lists the watchmen
 * returned by a server fetch, where tapping a row opens the registration screen prefilled with
 * that watchman's data. onCreate sets up the views through initViews, starts the request through
 * fetchWatchmanData and observes the view model's result. Each returned record becomes an
 * eight-string row in dataList, and DataAdapter and both row-click paths read those rows by fixed
 * index. The add button opens the same registration screen with Registered set to N instead of Y.
 * On each resume the screen checks developer options and blocks the app with a dialog when they
 * are not allowed.
 */
package com.ts.mo.View;

import app.text.AnimationHelper;
import app.text.UiHelpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import security.DeveloperOptionsChecker;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.mo.R;
import com.ts.mo.Model.WatchmanDataRequest;
import com.ts.mo.Model.WatchmanDataResponse;
import com.ts.mo.Model.WatchmenData;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.NonScrollListView;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.WatchmenRegistrationViewModel;

import java.util.ArrayList;

public class WatchmanRegDetailsActivity extends AppCompatActivity {
    private UserSession session;
    /**
     * Built once in onCreate and reused by every onResume, so repeated developer-option checks
     * show and dismiss one shared dialog rather than stacking new ones.
     */
    public AlertDialog alert;
    private TextView first_detail;
    private TextView second_detail;
    private TextView third_detail;
    private TextView fourth_detail;
    private ImageView detailsIcon;

    private TextView sNoTv, watchmanNameTv, mobileNoTv;
    private ImageView addWatchman;
    private ProgressDialog progressDialog;
    private AnimatorSet mAnimationSet;
    private ConnectivityManager connectivity;
    private WatchmenRegistrationViewModel watchmenRegistrationViewModel;

    /**
     * Replaced by the server's list on each 200 response; dataList is what the adapter and click
     * handlers actually read.
     */
    private ArrayList<WatchmenData> watchmenDataArrayList = new ArrayList<>();
    /**
     * One row per watchman, always eight strings in this order: name, IFSC code, bank name,
     * account number, mobile number, Aadhaar number, joining date, swId. Index 0 is the name and
     * index 4 the mobile number.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    private NonScrollListView scrollListView;
    private LinearLayout listLayout;

    /**
     * Only defers to the superclass, so nothing extra is saved. A recreated activity starts with
     * empty lists and fetches again from onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watchman_reg_details);
        session = new UserSession(this);
        watchmenRegistrationViewModel = new ViewModelProvider(this).get(WatchmenRegistrationViewModel.class);

        alert = new AlertDialog.Builder(this).create();

        // initViews must run before fetchWatchmanData, because it creates the progressDialog that
        // the fetch shows right away.
        initViews();
        fetchWatchmanData();

        // Opens registration with Registered set to N and no prefilled extras, for adding a new
        // watchman.
        addWatchman.setOnClickListener(view -> {

            Intent i = new Intent(WatchmanRegDetailsActivity.this, NightWatchmenRegistrationActivity.class);
            i.putExtra("Registered", "N");
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

        });

        // Sends every field of the tapped row as a named extra, with Registered set to Y. The
        // extra names map to dataList indices 0 through 7 and must stay in step with the order
        // used when rows are built below.
        scrollListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent i = new Intent(WatchmanRegDetailsActivity.this, NightWatchmenRegistrationActivity.class);
            i.putExtra("Registered", "Y");
            i.putExtra("watchmanName", dataList.get(position).get(0));
            i.putExtra("ifscCode", dataList.get(position).get(1));
            i.putExtra("bankName", dataList.get(position).get(2));
            i.putExtra("accountNumber", dataList.get(position).get(3));
            i.putExtra("mobileNumber", dataList.get(position).get(4));
            i.putExtra("aadharNumber", dataList.get(position).get(5));
            i.putExtra("joiningDate", dataList.get(position).get(6));
            i.putExtra("swId", dataList.get(position).get(7));
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });

        // The observed value is untyped. It is either a WatchmanDataResponse or a Throwable, and
        // any other type is silently ignored. Every branch closes the progress dialog that
        // fetchWatchmanData opened, but only while the activity is not finishing.
        watchmenRegistrationViewModel.getWatchmanData().observe(this, object -> {
            if (object == null) return;
            if (object instanceof WatchmanDataResponse) {
                WatchmanDataResponse response = (WatchmanDataResponse) object;

                // The response code is compared as text, ignoring case. A null code falls through
                // to the generic error branch.
                if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("200")) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    watchmenDataArrayList = response.getWatchmenDataArrayList();
                    if (watchmenDataArrayList != null) {
                        // Flattens each WatchmenData into a row in the fixed index order. Rows are
                        // appended to dataList, not replacing it. For example, two records give
                        // dataList.size() == 2, and row 1's mobile number sits at
                        // dataList.get(1).get(4).
                        for (int i = 0; i < watchmenDataArrayList.size(); i++) {
                            ArrayList<String> dataItem = new ArrayList<>();
                            dataItem.add(watchmenDataArrayList.get(i).getWatchmanName());
                            dataItem.add(watchmenDataArrayList.get(i).getIfscCode());
                            dataItem.add(watchmenDataArrayList.get(i).getBankName());
                            dataItem.add(watchmenDataArrayList.get(i).getAccountNumber());
                            dataItem.add(watchmenDataArrayList.get(i).getMobileNumber());
                            dataItem.add(watchmenDataArrayList.get(i).getAadharNumber());
                            dataItem.add(watchmenDataArrayList.get(i).getJoiningDate());
                            dataItem.add(watchmenDataArrayList.get(i).getSwId());
                            dataList.add(dataItem);
                        }

                        // The adapter is attached and the list revealed only when at least one row
                        // exists. An empty or null server list leaves listLayout hidden, as set in
                        // initViews.
                        if (dataList != null && dataList.size() > 0) {
                            DataAdapter adapter = new DataAdapter(WatchmanRegDetailsActivity.this, 0);
                            scrollListView.setAdapter(adapter);
                            listLayout.setVisibility(View.VISIBLE);
                        }
                    }

                } else if (response.getResponseCode() != null && response.getResponseCode().equalsIgnoreCase("205")) {
                    // Code 205 shows the server's message in a one-button dialog. Pressing that
                    // button dismisses the dialog and moves to LoginActivity with CLEAR_TOP.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    final Dialog dialog = alert.showAlertDialog(WatchmanRegDetailsActivity.this, tf, response.getResponseMessage(), session.getAAPC_Flag());
                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            Intent n = new Intent(WatchmanRegDetailsActivity.this, LoginActivity.class);
                            n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(n);
                        }
                    });
                } else {
                    // For any other code, the message shown is chosen in order: the server's
                    // responseMessage, then its status, then a text built from the code itself.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response.getResponseMessage() != null) {
                        AlertUser(response.getResponseMessage());
                    } else if (response.getStatus() != null) {
                        AlertUser(response.getStatus());
                    } else {
                        AlertUser("Unable to receive proper response from server. Response Code:" + response.getResponseCode() + "," + "Response message:" + response.getResponseMessage());
                    }
                }
            } else if (object instanceof Throwable) {
                // A Throwable from the request gets a fixed string resource instead of the
                // exception's own text.
                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AlertUser(getResources().getString(R.string.throwable_error_msg));
            }
        });

    }

    /**
     * Looks up the views, fills the header lines from the session, starts the header animation and
     * prepares the progress dialog. Role and school name are filled only when the session holds a
     * non-null value, so those lines otherwise keep their layout text.
     */
    private void initViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);

        AnimationHelper.appendUserId(session, AnimationHelper.createBuilder("User ID : "), first_detail);
        if (session.getRole() != null) {
            AnimationHelper.appendRole(session, AnimationHelper.createBuilder("Role : "), second_detail);
        }
        UiHelpers.appendUdiseCode(session, AnimationHelper.createBuilder("School ID : "), third_detail);
        if (session.getSchoolName() != null) {
            UiHelpers.appendSchoolName(session, AnimationHelper.createBuilder("School Name : "), fourth_detail);

        }
        beginDetailsAnimation();

        // The dialog cannot be cancelled by back or by an outside touch. It closes only through
        // the observer's branches or the fetch's catch block.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");

        sNoTv = (TextView) findViewById(R.id.sNo);
        watchmanNameTv = (TextView) findViewById(R.id.watchmanNameTv);
        mobileNoTv = (TextView) findViewById(R.id.mobileNo);
        addWatchman = (ImageView) findViewById(R.id.addWatchman);
        listLayout = (LinearLayout) findViewById(R.id.listLayout);
        // Hidden until a 200 response delivers at least one row.
        listLayout.setVisibility(View.GONE);
        scrollListView = (NonScrollListView) findViewById(R.id.listView);

    }

    /**
     * Cycles the four header lines through a slide-in, pause and slide-out sequence, restarting
     * forever. The timers below make lines two to four visible at 3200, 6400 and 9600 ms, and this
     * code never hides them again, so later loops show all four.
     */
    private void beginDetailsAnimation() {
        // Starts the icon animation and hands back a Handler for the delayed reveals
        AnimationHelper.startIconAnimation((AnimationDrawable) detailsIcon.getBackground()).postDelayed(new Runnable() {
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

        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f);
        ObjectAnimator showFirstDetails = ObjectAnimator.ofPropertyValuesHolder(first_detail, pvhY);
        showFirstDetails.setDuration(1000);

        PropertyValuesHolder pvhY1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f);
        ObjectAnimator hideFirstDetails = ObjectAnimator.ofPropertyValuesHolder(first_detail, pvhY1);
        hideFirstDetails.setDuration(1000);
        hideFirstDetails.setStartDelay(1000);

        PropertyValuesHolder pvhY2 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f);
        ObjectAnimator showSecondDetails = ObjectAnimator.ofPropertyValuesHolder(second_detail, pvhY2);
        showSecondDetails.setDuration(1000);

        PropertyValuesHolder pvhY3 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f);
        ObjectAnimator hideSecondDetails = ObjectAnimator.ofPropertyValuesHolder(second_detail, pvhY3);
        hideSecondDetails.setDuration(1000);
        hideSecondDetails.setStartDelay(1000);

        PropertyValuesHolder pvhY4 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f);
        ObjectAnimator showThirdDetails = ObjectAnimator.ofPropertyValuesHolder(third_detail, pvhY4);
        showThirdDetails.setDuration(1000);

        PropertyValuesHolder pvhY5 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f);
        ObjectAnimator hideThirdDetails = ObjectAnimator.ofPropertyValuesHolder(third_detail, pvhY5);
        hideThirdDetails.setDuration(1000);
        hideThirdDetails.setStartDelay(1000);

        PropertyValuesHolder pvhY6 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0f);
        ObjectAnimator showFourthDetails = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, pvhY6);
        showFourthDetails.setDuration(1000);

        PropertyValuesHolder pvhY7 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -100f);
        ObjectAnimator hideFourthDetails = ObjectAnimator.ofPropertyValuesHolder(fourth_detail, pvhY7);
        // The fourth line's hide timing is set through UiHelpers.setupAnimatorTiming, which also
        // returns the list that the other animators are collected into.
        ArrayList<Animator> showDetailsAnimator = UiHelpers.setupAnimatorTiming(hideFourthDetails, 1000, 1000);
        AnimationHelper.addAllAnimators(showDetailsAnimator, showFirstDetails, hideFirstDetails, showSecondDetails, hideSecondDetails);

        mAnimationSet = UiHelpers.createAnimatorSet(showDetailsAnimator, showThirdDetails, hideThirdDetails, showFourthDetails, hideFourthDetails);
        // playSequentially runs the collected animators one after another, so each start delay
        // counts from the end of the previous animator.
        mAnimationSet.playSequentially(showDetailsAnimator);

        // Restarting from the end listener makes the sequence loop endlessly. Only the stopLooping
        // call in onDestroy is placed to halt it.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        mAnimationSet.start();
    }

    /**
     * Sends the fetch request when a network is present. The result does not come back here but
     * through the observer registered in onCreate.
     */
    private void fetchWatchmanData() {
        try {
            if (isConnectingToInternet()) {
                // Shown before the request is issued so it covers the whole wait. The observer's
                // branches are what dismiss it.
                progressDialog.show();
                WatchmanDataRequest request = new WatchmanDataRequest();
                request.setUserName(session.getUserName());
                request.setVersion(session.getVersion());
                // The module name is a fixed label sent with every fetch, alongside user, version,
                // phase and session id taken from the session.
                request.setModule("WATCHMEN DATA FETCHING");
                request.setSchPhase(session.getSchPhase());
                request.setSessionId(session.getSessionId());
                watchmenRegistrationViewModel.getWatchmanData(request);
            } else {
                // When offline, the user only gets a dismissable notice, and nothing here retries
                // the fetch.
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(this, tf, "No internet connection...Please turn on the internet", session.getAAPC_Flag());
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
        } catch (Exception e) {
            // Any exception while building or sending the request closes the progress dialog and
            // shows a generic retry message.
            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertUser(getResources().getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Shows a custom dialog with the given text. The yes button is hidden, so the no button is the
     * only way to close it.
     */
    public void AlertUser(String status) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(WatchmanRegDetailsActivity.this, tf, status,
                session.getAAPC_Flag());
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
     * Returns true while the active network is connected or still connecting. It returns false
     * when there is no active network at all.
     */
    public boolean isConnectingToInternet() {
        connectivity =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Takes its rows from the outer dataList rather than from ArrayAdapter's own item storage. The
     * resource id 0 passed to super is never used, because getView inflates its own layout.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        public LayoutInflater layoutInflater;

        public DataAdapter(Context context, int i) {
            super(context, i);
            this.layoutInflater = LayoutInflater.from(WatchmanRegDetailsActivity.this);
        }

        @Override
        public int getCount() {
            // Reports the current size of dataList, or 0 when it is null or empty.
            return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call instead of reusing the recycled view, which is why
            // the ViewHolder lint warning is suppressed.
            view = layoutInflater.inflate(R.layout.watchman_details_list_item, null);
            DataAdapter.ViewHolder holder = new ViewHolder();
            holder.sno = view.findViewById(R.id.sNo);
            holder.watchmanName = view.findViewById(R.id.watchman_name);
            holder.mobileNum = view.findViewById(R.id.mobile_num);
            holder.linear = view.findViewById(R.id.linear);
            view.setTag(holder);
            // The serial number is one-based. For example, position 0 shows "1" and position 4
            // shows "5".
            holder.sno.setText(String.valueOf(position + 1));
            holder.watchmanName.setText(dataList.get(position).get(0));
            holder.mobileNum.setText(dataList.get(position).get(4));

            // The row's own click listener builds the same intent and extras as the list's
            // item-click listener set in onCreate.
            view.setOnClickListener(view1 -> {
                Intent i = new Intent(WatchmanRegDetailsActivity.this, NightWatchmenRegistrationActivity.class);
                i.putExtra("Registered", "Y");
                i.putExtra("watchmanName", dataList.get(position).get(0));
                i.putExtra("ifscCode", dataList.get(position).get(1));
                i.putExtra("bankName", dataList.get(position).get(2));
                i.putExtra("accountNumber", dataList.get(position).get(3));
                i.putExtra("mobileNumber", dataList.get(position).get(4));
                i.putExtra("aadharNumber", dataList.get(position).get(5));
                i.putExtra("joiningDate", dataList.get(position).get(6));
                i.putExtra("swId", dataList.get(position).get(7));
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });
            return view;
        }

        /**
         * Holds the row's child views and is stored as the row view's tag.
         */
        public class ViewHolder {
            public TextView sno, watchmanName, mobileNum;
            public LinearLayout linear;
        }
    }

    @Override
    protected void onDestroy() {
        // Called before the superclass teardown so the looping animation set is handed to
        // UiHelpers.stopLooping while the activity is still intact.
        UiHelpers.stopLooping(mAnimationSet);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //Check and alert user if developer options enabled

        if (!DeveloperOptionsChecker.isAllowed(WatchmanRegDetailsActivity.this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            // OK calls finishAffinity, which finishes this activity and the ones below it in the
            // task. Because the dialog is non-cancelable, OK is the only way out.
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();
        } else {
            // When the check passes, a dialog left open from an earlier resume is dismissed, for
            // example after the user turns developer options off and comes back.
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }

    }
}
