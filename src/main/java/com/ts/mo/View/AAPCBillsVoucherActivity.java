/*
 * Loads the voucher components, bill types and units through the view model, lets the user pick a
 * component and see its amounts, then opens the details screen with the chosen data. onCreate
 * calls initViews, which binds the views, fills the session details, seeds the placeholder row and
 * starts the details animation. It then calls getComponentDetails, which sends the request. The
 * LiveData observer rebuilds the three row lists from the response. Spinner selection sets
 * componentId and the amount fields, and the proceed button passes them on. The lists and
 * componentId are shared between the observer, the spinner listener and the proceed listener.
 */
package com.ts.mo.View;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ts.mo.Model.AAPCBillsVocuherBillTypesData;
import com.ts.mo.Model.AAPCBillsVoucherComponentsData;
import com.ts.mo.Model.AAPCBillsVoucherUnitsData;
import com.ts.mo.Model.AAPCBillsVouchersFetchingRequest;
import com.ts.mo.Model.AAPCBillsVouchersFetchingResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.AAPCBillsVouchersViewModel;

import java.util.ArrayList;

public class AAPCBillsVoucherActivity extends AppCompatActivity {
    private AAPCBillsVouchersViewModel aapcBillsVouchersViewModel;
    /**
     * Spinner rows, each holding [id, name, estimate, previous expenditure, balance]. Row 0 is
     * always selectList, so spinner position i reads row i directly.
     */
    private ArrayList<ArrayList<String>> componentsList = new ArrayList<>();
    /**
     * Rows of [id, name] with selectList at index 0. The activity only passes them to the details
     * screen and never shows them itself.
     */
    private ArrayList<ArrayList<String>> billTypesList = new ArrayList<>();
    private ArrayList<ArrayList<String>> unitsList = new ArrayList<>();
    private Spinner componentsSpinner;
    private LinearLayout estimatedAmountLayout, expenditureLayout, balanceAmountLayout;
    private TextView estimatedAmountTv, expenditureTv, balanceAmountTv,
            first_detail, second_detail, third_detail, fourth_detail;
    /**
     * Placeholder row: "-1", "Select" and three empty strings, filled in initViews. The same
     * instance sits at index 0 of all three lists, so changing it would change every list.
     */
    private ArrayList<String> selectList = new ArrayList<>();
    /**
     * Empty string means no component is chosen. Otherwise it holds column 0 of the selected
     * component row.
     */
    private String componentId ="";
    private Button proceedBtn;
    private ProgressDialog progressDialog;
    private UserSession session;
    private ImageView detailsIcon;
    /**
     * Kept so onDestroy can hand the looping set to UiHelpers.stopLooping.
     */
    private AnimatorSet detailsAnimatorSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aapcbills_voucher);
        // The view model is scoped to this activity, so its LiveData is created once and observed
        // below.
        aapcBillsVouchersViewModel = new ViewModelProvider(this).get(AAPCBillsVouchersViewModel.class);
        session = new UserSession(this);

        // Must run before getComponentDetails, which shows the progressDialog created here, and
        // before the listeners below use the bound views.
        initViews();

        getComponentDetails();

        // Proceed is visible only after a component with a balance other than "0" is chosen, so
        // componentId is non-empty when this runs. The row lists go as Serializable ArrayList
        // extras.
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent billsIntent = new Intent(AAPCBillsVoucherActivity.this, AAPCBillsVoucherDetailsActivity.class);
                billsIntent.putExtra("ComponentId", componentId);
                billsIntent.putExtra("BillTypesList", billTypesList);
                billsIntent.putExtra("UnitsList", unitsList);
                billsIntent.putExtra("BalanceAmount", balanceAmountTv.getText().toString().trim());
                // If the details activity is already in the task, the activities above it are
                // cleared instead of a new copy being stacked.
                billsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(billsIntent);
            }
        });

        componentsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "Select" placeholder. For example, with two components
                // returned, the spinner has three rows, and position 2 reads
                // componentsList.get(2), the second component.
                if (i != 0) {
                    componentId = componentsList.get(i).get(0);
                    estimatedAmountLayout.setVisibility(View.VISIBLE);
                    expenditureLayout.setVisibility(View.VISIBLE);
                    balanceAmountLayout.setVisibility(View.VISIBLE);
                    estimatedAmountTv.setText(componentsList.get(i).get(2));
                    expenditureTv.setText(componentsList.get(i).get(3));
                    balanceAmountTv.setText(componentsList.get(i).get(4));

                    // Only a balance text of exactly "0" hides proceed. Any other text, including
                    // an empty one, shows it.
                    if(balanceAmountTv.getText().toString().equalsIgnoreCase("0")){
                        proceedBtn.setVisibility(View.GONE);
                    }else {
                        proceedBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Clears the id and hides the amounts and proceed, so nothing from an earlier
                    // choice stays visible.
                    componentId = "";
                    estimatedAmountLayout.setVisibility(View.GONE);
                    expenditureLayout.setVisibility(View.GONE);
                    balanceAmountLayout.setVisibility(View.GONE);
                    proceedBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                componentId = "";
                estimatedAmountLayout.setVisibility(View.GONE);
                expenditureLayout.setVisibility(View.GONE);
                balanceAmountLayout.setVisibility(View.GONE);
                proceedBtn.setVisibility(View.GONE);
            }
        });

        // LiveData emits either the response object or a Throwable. A null value or any other type
        // is ignored.
        aapcBillsVouchersViewModel.getFetchingResponseData().observe(this, new Observer() {
            @Override
            public void onChanged(Object response) {

                if (response != null) {
                    if (response instanceof AAPCBillsVouchersFetchingResponse) {
                        // Skips the dismiss while the activity is finishing, so it does not act on
                        // a window that is going away.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        AAPCBillsVouchersFetchingResponse responseObject = (AAPCBillsVouchersFetchingResponse) response;

                        // A missing response code falls through to the message, then status, then
                        // generic error chain below.
                        if (responseObject.getResposneCode() != null) {
                            // Success: rebuild all three lists from the response.
                            if (responseObject.getResposneCode().equalsIgnoreCase("200")) {
                                // This local list shadows the field. The field is reached through
                                // AAPCBillsVoucherActivity.this.
                                ArrayList<AAPCBillsVoucherComponentsData> componentsList = new ArrayList<>();
                                componentsList = responseObject.getAapcBillsVoucherComponentsDataList();

                                // Clearing before re-adding the placeholder keeps a repeated
                                // response from adding duplicate rows.
                                AAPCBillsVoucherActivity.this.componentsList.clear();
                                AAPCBillsVoucherActivity.this.componentsList.add(selectList);

                                // An empty component list sets no adapter. It shows an alert whose
                                // close button also finishes the activity.
                                if (componentsList.size() > 0) {
                                    for (int i = 0; i < componentsList.size(); i++) {
                                        ArrayList<String> subList = new ArrayList<>();
                                        subList.add(componentsList.get(i).getComponentId());
                                        subList.add(componentsList.get(i).getComponentName());
                                        subList.add(componentsList.get(i).getEstimateAmount());
                                        subList.add(componentsList.get(i).getPreviousExpenditure());
                                        subList.add(componentsList.get(i).getBalaneAmount());
                                        AAPCBillsVoucherActivity.this.componentsList.add(subList);
                                    }
                                    // The adapter gets the field list with the placeholder at
                                    // index 0, which keeps spinner positions aligned with the row
                                    // indexes.
                                    Spinner1Adapter adapter = new Spinner1Adapter(AAPCBillsVoucherActivity.this, AAPCBillsVoucherActivity.this.componentsList);
                                    componentsSpinner.setAdapter(adapter);
                                } else {
                                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    CustomAlert alert = new CustomAlert();
                                    // Each empty list opens its own alert, so more than one dialog
                                    // can stack. Closing any of them finishes the activity.
                                    Dialog dialog = alert.showAlertDialog(AAPCBillsVoucherActivity.this, font, "No Components data found", getResources().getString(R.string.app_name));
                                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                    yes.setVisibility(View.GONE);
                                    no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                                }

                                new ArrayList<>();
                                // Bill types are rebuilt whether or not components were found. The
                                // local again shadows the field.
                                ArrayList<AAPCBillsVocuherBillTypesData> billTypesList = responseObject.getAapcBillsVoucherBillTypesDataList();

                                AAPCBillsVoucherActivity.this.billTypesList.clear();
                                // Placeholder first, matching the layout of componentsList, so
                                // index 0 is never a real bill type.
                                AAPCBillsVoucherActivity.this.billTypesList.add(selectList);

                                if (billTypesList.size() > 0) {
                                    for (int i = 0; i < billTypesList.size(); i++) {
                                        ArrayList<String> subList = new ArrayList<>();
                                        subList.add(billTypesList.get(i).getBillTypeId());
                                        subList.add(billTypesList.get(i).getBillTypeName());
                                        AAPCBillsVoucherActivity.this.billTypesList.add(subList);
                                    }
                                } else {
                                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    CustomAlert alert = new CustomAlert();
                                    Dialog dialog = alert.showAlertDialog(AAPCBillsVoucherActivity.this, font, "No Bill Type data found", getResources().getString(R.string.app_name));
                                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                    yes.setVisibility(View.GONE);
                                    no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                                }

                                new ArrayList<>();
                                ArrayList<AAPCBillsVoucherUnitsData> unitsList = responseObject.getAapcBillsVoucherUnitsDataList();

                                AAPCBillsVoucherActivity.this.unitsList.clear();
                                // Units follow the same placeholder-then-rows layout as bill
                                // types.
                                AAPCBillsVoucherActivity.this.unitsList.add(selectList);

                                if (unitsList.size() > 0) {
                                    for (int i = 0; i < unitsList.size(); i++) {
                                        ArrayList<String> subList = new ArrayList<>();
                                        subList.add(unitsList.get(i).getUnitId());
                                        subList.add(unitsList.get(i).getUnitName());
                                        AAPCBillsVoucherActivity.this.unitsList.add(subList);
                                    }
                                } else {
                                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    CustomAlert alert = new CustomAlert();
                                    Dialog dialog = alert.showAlertDialog(AAPCBillsVoucherActivity.this, font, "No Units data found", getResources().getString(R.string.app_name));
                                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                                    yes.setVisibility(View.GONE);
                                    no.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                                }
                            } else if (responseObject.getResposneCode().equalsIgnoreCase("205")) {
                                // Code "205" opens the login screen, clearing the activities above
                                // it if login is already in the task. This activity is not
                                // finished here.
                                Intent LoginActivity = new Intent(AAPCBillsVoucherActivity.this, LoginActivity.class);
                                LoginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(LoginActivity);
                            } else {
                                // Other codes: show the server message if present, else the
                                // status, else the generic server error string.
                                if (responseObject.getResposneMessage() != null) {
                                    AlertUser(responseObject.getResposneMessage());
                                } else if (responseObject.getStatus() != null) {
                                    AlertUser(responseObject.getStatus());
                                } else {
                                    AlertUser(getResources().getString(R.string.server_error));
                                }
                            }
                        } else {
                            if (responseObject.getResposneMessage() != null) {
                                AlertUser(responseObject.getResposneMessage());
                            } else if (responseObject.getStatus() != null) {
                                AlertUser(responseObject.getStatus());
                            } else {
                                AlertUser(getResources().getString(R.string.server_error));
                            }
                        }
                    } else if (response instanceof Throwable) {
                        // A failed request still dismisses the progress dialog before the generic
                        // error alert is shown.
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        AlertUser(getResources().getString(R.string.throwable_error_msg));
                    }
                }
            }
        });
    }

    /**
     * Binds every view, writes the session details into the four detail lines, builds the progress
     * dialog and placeholder row, then starts the animation.
     */
    private void initViews() {
        detailsIcon = (ImageView) findViewById(R.id.details_icon);
        first_detail = (TextView) findViewById(R.id.first_detail);
        second_detail = (TextView) findViewById(R.id.second_detail);
        third_detail = (TextView) findViewById(R.id.third_detail);
        fourth_detail = (TextView) findViewById(R.id.fourth_detail);

        // User ID and School ID are written unconditionally. If the session returns null,
        // StringBuilder appends the text "null". Role and school name keep their layout text when
        // null.
        first_detail.setText(new StringBuilder().append("User ID : ").append(session.getUserName()));

        if (session.getRole() != null) {
            second_detail.setText(new StringBuilder().append("Role : ").append(session.getRole()));
        }

        third_detail.setText(new StringBuilder().append("School ID : ").append(session.getKeyUdisecode()));

        if (session.getSchoolName() != null) {
            fourth_detail.setText(new StringBuilder().append("School Name : ").append(session.getSchoolName()));
        }

        componentsSpinner = (Spinner) findViewById(R.id.componentsSpinner);
        estimatedAmountLayout = (LinearLayout) findViewById(R.id.estimatedAmountLayout);
        expenditureLayout = (LinearLayout) findViewById(R.id.expenditureLayout);
        balanceAmountLayout = (LinearLayout) findViewById(R.id.balanceAmountLayout);
        estimatedAmountTv = (TextView) findViewById(R.id.estimatedAmountTv);
        expenditureTv = (TextView) findViewById(R.id.previousExpenditureTv);
        balanceAmountTv = (TextView) findViewById(R.id.balanceAmountTv);
        proceedBtn = (Button) findViewById(R.id.proceedBtn);

        // The dialog cannot be cancelled by back or outside taps, so it stays up until the
        // observer dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Five entries match the five columns of a component row, so the placeholder has the same
        // shape as the real rows.
        selectList.add("-1");
        selectList.add("Select");
        selectList.add("");
        selectList.add("");
        selectList.add("");

        // Runs last because it needs detailsIcon and the four detail views already bound.
        beginDetailsAnimation();
    }

    private void beginDetailsAnimation() {
        // The icon background must be an AnimationDrawable, otherwise this cast throws.
        AnimationDrawable rocketAnimation = (AnimationDrawable) detailsIcon.getBackground();
        rocketAnimation.start();

        // The no-argument Handler posts to the main thread. The second, third and fourth lines
        // appear 3.2 s, 6.4 s and 9.6 s after start; the first has no delayed reveal.
        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        },3200);

        Handler handler3 = new Handler();
        handler3.postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.VISIBLE);
            }
        },6400);

        Handler handler4 = new Handler();
        handler4.postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.VISIBLE);
            }
        },9600);

        // Each line slides up from 100 px below its place to rest over 1 s. Its down animator then
        // waits 1 s and slides it 100 px above over 1 s. That is 3 s per line and 12 s for the
        // full cycle of four lines.
        ObjectAnimator animatorUp1 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        animatorUp1.setDuration(1000);

        ObjectAnimator animatorDown1 = ObjectAnimator.ofPropertyValuesHolder(first_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        animatorDown1.setDuration(1000);
        animatorDown1.setStartDelay(1000);

        ObjectAnimator animatorUp2 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        animatorUp2.setDuration(1000);

        ObjectAnimator animatorDown2 = ObjectAnimator.ofPropertyValuesHolder(second_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        animatorDown2.setDuration(1000);
        animatorDown2.setStartDelay(1000);

        ObjectAnimator animatorUp3 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        animatorUp3.setDuration(1000);

        ObjectAnimator animatorDown3 = ObjectAnimator.ofPropertyValuesHolder(third_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        animatorDown3.setDuration(1000);
        animatorDown3.setStartDelay(1000);

        ObjectAnimator animatorUp4 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100f, 0));
        animatorUp4.setDuration(1000);

        ObjectAnimator animatorDown4 = ObjectAnimator.ofPropertyValuesHolder(fourth_detail,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100f));
        animatorDown4.setDuration(1000);
        animatorDown4.setStartDelay(1000);

        ArrayList<Animator> animators = new ArrayList<>();
        animators.add(animatorUp1);
        animators.add(animatorDown1);
        animators.add(animatorUp2);
        animators.add(animatorDown2);
        animators.add(animatorUp3);
        animators.add(animatorDown3);
        animators.add(animatorUp4);
        animators.add(animatorDown4);

        AnimatorSet mAnimationSet = new AnimatorSet();
        // Sequential play makes each start delay count only after the previous animator ends,
        // which produces the 3 s per-line timing.
        mAnimationSet.playSequentially(animators);
        // Restart the sequence when it ends so it loops until onDestroy cancels it
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        // Stored in the field only; the local name is still needed inside the listener so it can
        // restart the same set.
        detailsAnimatorSet = mAnimationSet;
        mAnimationSet.start();
    }

    private void getComponentDetails() {
        // Offline, only an alert is shown. No request is sent and no progress is shown, so the
        // spinner is left without an adapter.
        if (isConnectingToInternet()) {
            AAPCBillsVouchersFetchingRequest requestData = new AAPCBillsVouchersFetchingRequest();
            // Session credentials, version and phase are sent together with a module label for
            // this request.
            requestData.setUserName(session.getUserName());
            requestData.setVersion(session.getVersion());
            requestData.setSessionId(session.getSessionId());
            requestData.setSchPhase(session.getSchPhase());
            requestData.setModule("GET AAPC VOUCHER BILL COMPONENTS DETAILS");

            progressDialog.setMessage("Please wait...");
            // The dialog is shown before the request so the observer can dismiss it on either a
            // response or a Throwable.
            progressDialog.show();

            aapcBillsVouchersViewModel.getFetchingResponse(requestData);
        } else {
            AlertUser(getResources().getString(R.string.please_connect_to_internet));
        }
    }

    /**
     * Single-button alert: the "yes" image is hidden and "no" only closes the dialog, unlike the
     * empty-list alerts, which also finish the activity.
     */
    public void AlertUser(String text) {

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(AAPCBillsVoucherActivity.this, font, text, getResources().getString(R.string.app_name));
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = ((ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network means no default network, which gives false. A connecting network
        // counts as true.
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onDestroy() {
        // Stops the animation loop before the activity tears down, so the restart listener does
        // not keep starting the set.
        UiHelpers.stopLooping(detailsAnimatorSet);
        super.onDestroy();
    }
}
