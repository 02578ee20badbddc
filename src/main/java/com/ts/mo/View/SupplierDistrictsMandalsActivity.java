/*
 * Lets a supplier pick a district, then a mandal, then a school from three chained spinners, and
 * then opens a follow-up screen for that school. onCreate builds the views, asks the view model
 * for one combined payload of districts, mandals and schools, and observes the reply. The district
 * list fills the first spinner, while the mandal and school lists are kept and filtered again on
 * each upper selection. Each spinner row is a two-item list of id and name, and every row list
 * starts with the shared selectList placeholder, so position 0 always means nothing chosen. The
 * chosen ids live in fields that are cleared whenever an upper spinner changes or goes back to the
 * placeholder.
 */
package com.ts.mo.View;

import app.text.AnimationHelper;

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

import app.text.UiHelpers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ts.mo.R;
import com.ts.mo.Model.SupplierDistrictsData;
import com.ts.mo.Model.SupplierDistrictsRequest;
import com.ts.mo.Model.SupplierDistrictsResponse;
import com.ts.mo.Model.SupplierMandalsData;
import com.ts.mo.Model.SupplierSchoolsData;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.SupplierIFPDeliveryViewModel;

import java.util.ArrayList;

public class SupplierDistrictsMandalsActivity extends AppCompatActivity {

    /**
     * An empty string means that level is not selected. module is read from the session in
     * initViews and decides the target screen in handleProceedClick.
     */
    private String districtId ="", mandalId="", schoolId="", schoolName="", module;
    private UserSession session;
    private ProgressDialog progressDialog;
    private ImageView detailsIcon;
    private TextView first_detail, second_detail,third_detail, fourth_detail;
    private LinearLayout districtsLayout, mandalsLayout, schoolsLayout ;
    private Spinner districtSpinner, mandalSpinner, schoolSpinner;
    private Button proceedBtn;
    private AnimatorSet detailsAnimationSet;

    private SupplierIFPDeliveryViewModel viewModel;
    /**
     * Raw lists from the last successful response. They are replaced as a whole by whatever the
     * response returns, which may be null, so every reader checks for null before use.
     */
    private ArrayList<SupplierDistrictsData> districtsList = new ArrayList<>();
    private ArrayList<SupplierMandalsData> mandalsList = new ArrayList<>();
    private ArrayList<SupplierSchoolsData> schoolsList = new ArrayList<>();

    /**
     * Rows shown by each spinner, each row holding id and name. A row's index equals its spinner
     * position, so position maps straight to an id.
     */
    private ArrayList<ArrayList<String>> districtsSpinnerList = new ArrayList<>();
    private ArrayList<ArrayList<String>> mandalsSpinnerList = new ArrayList<>();
    private ArrayList<ArrayList<String>> schoolsSpinnerList = new ArrayList<>();
    /**
     * Placeholder row with id "-1" and label "Select", filled in initViews and put at index 0 of
     * every spinner list.
     */
    private ArrayList<String> selectList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_districts_mandals);
        // Must run first, because session, progressDialog, the spinners and selectList are all
        // used by the request and listeners set up below.
        initViews();

        viewModel =  new ViewModelProvider(this).get(SupplierIFPDeliveryViewModel.class);
        // The request starts before the observer below is registered. A LiveData observer gets the
        // latest value once it becomes active, so this order does not lose the reply.
        getDistrictsData();

        //Listener for selecting district from spinner
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder row, so only later positions carry a real
                // district.
                if(position !=0) {
                    districtId = districtsSpinnerList.get(position).get(0);

                    // The mandal list is rebuilt on every district choice, so rows from an earlier
                    // district never remain. Example: choosing district "5" with mandals of
                    // districts 5 and 7 loaded gives [Select, each mandal of 5].
                    mandalsSpinnerList = new ArrayList<>();
                    if(mandalsList!= null && !mandalsList.isEmpty()) {
                        mandalsSpinnerList.add(selectList);
                        for(int i=0; i<mandalsList.size(); i++){
                            ArrayList<String> mandals = new ArrayList<>();
                            // The id match ignores case and compares each mandal's district id
                            // with the one just chosen.
                            if(mandalsList.get(i).getDistrictId().equalsIgnoreCase(districtId)) {
                                mandals.add(mandalsList.get(i).getMandalId());
                                mandals.add(mandalsList.get(i).getMandalName());
                                mandalsSpinnerList.add(mandals);
                            }
                        }

                        // A size of 1 means only the placeholder was added, so no mandal belongs
                        // to this district. The mandal and school levels are then cleared and
                        // hidden, and the proceed button is hidden.
                        if(mandalsSpinnerList.size() != 1) {
                            Spinner1Adapter mandalAdapter = new Spinner1Adapter(SupplierDistrictsMandalsActivity.this, mandalsSpinnerList);
                            mandalSpinner.setAdapter(mandalAdapter);
                            mandalsLayout.setVisibility(View.VISIBLE);
                        }else {
                            mandalId = "";
                            schoolId = "";
                            mandalsLayout.setVisibility(View.GONE);
                            mandalSpinner.setAdapter(null);
                            schoolsLayout.setVisibility(View.GONE);
                            schoolSpinner.setAdapter(null);
                            proceedBtn.setVisibility(View.GONE);
                            AlertUser("No mandals data found for the selected district");
                        }
                    }else {
                        AlertUser("No mandals data found");
                    }
                }else {
                    // Going back to the placeholder clears the whole chain below it. This keeps
                    // the proceed button from showing with a stale mandal or school.
                    districtId = "";
                    mandalId= "";
                    schoolId= "";
                    mandalsLayout.setVisibility(View.GONE);
                    mandalSpinner.setAdapter(null);
                    schoolsLayout.setVisibility(View.GONE);
                    schoolSpinner.setAdapter(null);
                    proceedBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                districtId = "";
            }
        });

        //Listener for selecting mandals from spinner
        mandalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern as the district listener, one level down. The mandal id comes from
                // element 0 of the chosen row.
                if(position !=0) {
                    mandalId = mandalsSpinnerList.get(position).get(0);

                    schoolsSpinnerList = new ArrayList<>();
                    if(schoolsList!= null && !schoolsList.isEmpty()) {
                        schoolsSpinnerList.add(selectList);
                        for(int i=0; i<schoolsList.size(); i++){
                            ArrayList<String> schools = new ArrayList<>();
                            // Schools must match both the chosen district and the chosen mandal.
                            if(schoolsList.get(i).getDistrictId().equalsIgnoreCase(districtId) && schoolsList.get(i).getMandalId().equalsIgnoreCase(mandalId)) {
                                schools.add(schoolsList.get(i).getSchoolId());
                                schools.add(schoolsList.get(i).getSchoolName());
                                schoolsSpinnerList.add(schools);
                            }
                        }

                        // Only the placeholder means the mandal has no schools. The school level
                        // is then cleared and proceed is hidden.
                        if(schoolsSpinnerList.size() != 1) {
                            Spinner1Adapter schoolAdapter = new Spinner1Adapter(SupplierDistrictsMandalsActivity.this, schoolsSpinnerList);
                            schoolSpinner.setAdapter(schoolAdapter);
                            schoolsLayout.setVisibility(View.VISIBLE);
                        }else {
                            schoolId = "";
                            schoolsLayout.setVisibility(View.GONE);
                            schoolSpinner.setAdapter(null);
                            proceedBtn.setVisibility(View.GONE);
                            AlertUser("No schools data found for the selected mandal");
                        }
                    }else {
                        AlertUser("No schools data found");
                    }
                }else {
                    // Clears the school level only. The district choice stays as it was.
                    mandalId= "";
                    schoolId= "";
                    schoolsLayout.setVisibility(View.GONE);
                    schoolSpinner.setAdapter(null);
                    proceedBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mandalId = "";
            }
        });

        //Listener for selecting schools from spinner
        schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both id and name are kept, because handleProceedClick passes both as extras.
                // Proceed becomes visible only here, once a real school is picked.
                if(position !=0) {
                    schoolId = schoolsSpinnerList.get(position).get(0);
                    schoolName = schoolsSpinnerList.get(position).get(1);
                    proceedBtn.setVisibility(View.VISIBLE);
                }else {
                    schoolId= "";
                    proceedBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                schoolId = "";
            }
        });

        // The button is wired once. Its visibility, set by the spinner listeners, controls when it
        // can be tapped.
        proceedBtn.setOnClickListener(v -> handleProceedClick(v));

        // Observe the districts response
        viewModel.getDistrictsDataResponse().observe(this, new Observer() {
            @Override
            public void onChanged(Object response) {
                if(response!=null) {
                    //if observer data is the specified success or error or failure response model the following code will execute(Observer pattern)
                    if (response instanceof SupplierDistrictsResponse) {
                        // The dialog is only touched while the activity is not finishing, and only
                        // if it is actually showing.
                        if(!isFinishing()) {
                            if(progressDialog !=null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        SupplierDistrictsResponse districtsResponse  = (SupplierDistrictsResponse)response;
                        // A null response code falls through to the status and message fields
                        // below, before the generic failure text is used.
                        if (districtsResponse.getResponseCode() != null) {
                            if (districtsResponse.getResponseCode().equals("200")) {
                                // All three lists come from the same reply. The mandal and school
                                // lists are not shown yet and are filtered later by the spinner
                                // listeners.
                                districtsList = districtsResponse.getDistrictsDataList();
                                mandalsList = districtsResponse.getMandalsDataList();
                                schoolsList = districtsResponse.getSchoolsDataList();

                                // With no districts, the district spinner keeps whatever adapter
                                // it had. No alert is raised in that case.
                                if(districtsList!= null && !districtsList.isEmpty()) {
                                    districtsSpinnerList = new ArrayList<>();
                                    districtsSpinnerList.add(selectList);
                                    for(int i=0; i<districtsList.size(); i++){
                                        ArrayList<String> districts = new ArrayList<>();
                                        districts.add(districtsList.get(i).getDistrictId());
                                        districts.add(districtsList.get(i).getDistrictName());
                                        districtsSpinnerList.add(districts);
                                    }
                                    Spinner1Adapter districtAdapter = new Spinner1Adapter(SupplierDistrictsMandalsActivity.this, districtsSpinnerList);
                                    districtSpinner.setAdapter(districtAdapter);
                                }
                            }else if(districtsResponse.getResponseCode().equalsIgnoreCase("205")) {
                                // Redirect to login screen
                                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                CustomAlert cAlert = new CustomAlert();
                                final Dialog dialog = cAlert.showAlertDialog(SupplierDistrictsMandalsActivity.this, typeface, districtsResponse.getResponseMessage(), session.getAAPC_Flag());
                                ImageView yesView = dialog.findViewById(R.id.yes);
                                ImageView noView = dialog.findViewById(R.id.no);
                                yesView.setVisibility(View.GONE);
                                noView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(SupplierDistrictsMandalsActivity.this, LoginActivity.class);
                                        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an
                                        // existing LoginActivity in the task instead of stacking a
                                        // new copy on top.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            }else {
                                if (districtsResponse.getResponseMessage() != null) {
                                    AlertUser(districtsResponse.getResponseMessage());
                                }else {
                                    AlertUser(getResources().getString(R.string.service_failure_txt));
                                }
                            }
                        }else {
                            if (districtsResponse.getStatus() != null) {
                                AlertUser(districtsResponse.getStatus());
                            }else if (districtsResponse.getResponseMessage() != null) {
                                AlertUser(districtsResponse.getResponseMessage());
                            }else {
                                AlertUser(getResources().getString(R.string.service_failure_txt));
                            }
                        }
                    }else if (response instanceof Throwable) {
                        if(!isFinishing()) {
                            if(progressDialog !=null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        AlertUser(getString(R.string.throwable_error_msg));
                    }
                }else {
                    if(!isFinishing()) {
                        if(progressDialog !=null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    AlertUser(getString(R.string.throwable_error_msg));
                }
            }
        });
    }

    //Method to get the data
    private void getDistrictsData() {

        // Without a network, no request is sent and no dialog is shown. The spinners then stay
        // empty.
        if (isConnectingToInternet()) {

            // The request carries the user, version, session id and phase from the session, plus a
            // fixed module label.
            SupplierDistrictsRequest request = new SupplierDistrictsRequest();
            request.setUserName(session.getUserName());
            request.setVersion(session.getVersion());
            request.setSessionId(session.getSessionId());
            request.setSchPhase(session.getSchPhase());
            request.setModule("GET SUPPLIER DISTRICTS MANDALS AND SCHOOLS DETAILS");

            // The dialog cannot be cancelled (see initViews), so only the observer in onCreate
            // closes it.
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            viewModel.getSupplierDistrictsData(request);

        } else {
            AlertUser(getResources().getString(R.string.please_connect_to_internet));
        }
    }

    private void initViews(){
        session= new UserSession(this);

        detailsIcon = findViewById(R.id.details_icon);

        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);

        // Read once here. A later change in the session is not seen by this screen.
        module = session.getSupplierModuleName();
        // Not cancelable by back press or outside touch, so the user waits until the observer
        // dismisses it.
        progressDialog = new ProgressDialog(SupplierDistrictsMandalsActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        StringBuilder userId = new StringBuilder();
        userId.append("User ID : ");
        AnimationHelper.appendUserId(session, userId, first_detail);
        if(session.getRole() != null) {
            StringBuilder role = new StringBuilder();
            role.append("Role : ");
            AnimationHelper.appendRole(session, role, second_detail);
        }

        // This local StringBuilder shadows the schoolId field inside initViews only. The field is
        // left as it was.
        StringBuilder schoolId = new StringBuilder();
        schoolId.append("School ID : ");
        UiHelpers.appendSchoolId(session, schoolId, third_detail);
        if(session.getSchoolName() != null) {
            StringBuilder schoolName = new StringBuilder();
            schoolName.append("School Name : ");
            UiHelpers.appendSchoolName(session, schoolName, fourth_detail);
        }
        // The school detail views start hidden.
        third_detail.setVisibility(View.GONE);
        fourth_detail.setVisibility(View.GONE);

        beginDetailsAnimation();

        districtsLayout = findViewById(R.id.districtsLayout);
        mandalsLayout = findViewById(R.id.mandalsLayout);
        schoolsLayout = findViewById(R.id.schoolsLayout);

        districtSpinner = findViewById(R.id.districtSpinner);
        mandalSpinner = findViewById(R.id.mandalSpinner);
        schoolSpinner = findViewById(R.id.schoolSpinner);

        proceedBtn = findViewById(R.id.proceedBtn);

        // Replaced with a new list, so every spinner list built afterwards shares this same
        // placeholder instance.
        selectList = new ArrayList<>();
        selectList.add("-1");
        selectList.add("Select");
    }

    //Alert Dialog for showing Alert Messages
    public void AlertUser(String Message) {
        // Loads the font from assets and shows the custom dialog with the app name as its fourth
        // argument. Only the "no" button is shown, and it just dismisses the dialog.
        Typeface typeface= Typeface.createFromAsset(getAssets(),"fonts/times.ttf");
        CustomAlert cAlert = new CustomAlert();
        final Dialog dialog = cAlert.showAlertDialog(this, typeface, Message, getResources().getString(R.string.app_name));
        ImageView yesView = dialog.findViewById(R.id.yes);
        ImageView noView = dialog.findViewById(R.id.no);
        yesView.setVisibility(View.GONE);
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //check the internet connection available or not
    public boolean isConnectingToInternet(){
        // Returns true when an active network exists and is connected or still connecting.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**Animates the user details text views in a loop**/
    private void beginDetailsAnimation() {
        // The icon's background must be an AnimationDrawable, or the cast fails.
        AnimationDrawable animationDrawable = (AnimationDrawable) detailsIcon.getBackground();
        AnimationHelper.startDrawableAnimation(animationDrawable).postDelayed(new Runnable() {
            @Override
            public void run() {
                second_detail.setVisibility(View.VISIBLE);
            }
        }, 3200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                third_detail.setVisibility(View.GONE);
            }
        }, 6400);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fourth_detail.setVisibility(View.GONE);
            }
        }, 9600);

        // Each text view slides up from 100 px below its place to its place, then on up to 100 px
        // above, with each step lasting 1000 ms.
        ObjectAnimator anim1 = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        anim1.setDuration(1000);

        ObjectAnimator anim2 = ObjectAnimator.ofPropertyValuesHolder(first_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        anim2.setDuration(1000);
        // The start delay of 1000 ms holds first_detail in place for a second before it slides
        // out.
        anim2.setStartDelay(1000);

        ObjectAnimator anim3 = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100, 0));
        anim3.setDuration(1000);

        ObjectAnimator anim4 = ObjectAnimator.ofPropertyValuesHolder(second_detail, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, -100));
        ArrayList animList = UiHelpers.applyTimingAndCreateList(anim4, 1000,  1000 );

        final AnimatorSet mAnimationSet = UiHelpers.addAllAndCreateSet(animList, anim1, anim2, anim3, anim4);
        detailsAnimationSet = mAnimationSet;
        // playSequentially runs the animators in list order, one after another.
        mAnimationSet.playSequentially(animList);
        // Restarting the set when it ends makes the slide sequence loop until something stops it.
        mAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationSet.start();
            }
        });
        mAnimationSet.start();
    }

    @Override
    protected void onDestroy() {
        // The looping set is handed to UiHelpers before the activity is torn down, because the end
        // listener would otherwise keep restarting it.
        UiHelpers.stopLooping(detailsAnimationSet);
        super.onDestroy();
    }

    // Opens the screen for the current supplier module with the selected school
    void handleProceedClick(View view){
        // The module name is compared without case. Any value other than "SupplierIFPDelivery"
        // opens the app installation status screen.
        if(module.equalsIgnoreCase("SupplierIFPDelivery")) {
            Intent intent = new Intent(SupplierDistrictsMandalsActivity.this, SupplierIFPDeliveryActivity.class);
            // Both targets get the same four extras, taken from the current spinner selection.
            intent.putExtra("DistrictId", districtId);
            intent.putExtra("MandalId", mandalId);
            intent.putExtra("SchoolId", schoolId);
            intent.putExtra("SchoolName", schoolName);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the task and
            // finishes the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(SupplierDistrictsMandalsActivity.this, LMSAppInstalationStatusActivity.class);
            intent.putExtra("DistrictId", districtId);
            intent.putExtra("MandalId", mandalId);
            intent.putExtra("SchoolId", schoolId);
            intent.putExtra("SchoolName", schoolName);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private boolean validate(){
        boolean valid= true;

        if(districtId.equalsIgnoreCase("")) {
            AlertUser("Please select District");
            valid = false;
        }else if(mandalId.equalsIgnoreCase("")) {
            AlertUser("Please select Mandal");
            valid = false;
        }else if(schoolId.equalsIgnoreCase("")) {
            AlertUser("Please select School");
            valid = false;
        }
        return valid;
    }
}
