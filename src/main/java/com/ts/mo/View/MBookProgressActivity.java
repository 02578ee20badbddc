/*
 * Lets the user pick a mandal, then a school, then a work, and passes the chosen ids to the
 * measurement screen. When the screen is created it requests the combined mandal and school list
 * once through the view model. Mandals are built by removing duplicates from that list, schools
 * are filtered from it locally for each mandal, and works are fetched from the server for each
 * school. Each choice is held in a string id field where "-1" means nothing is chosen, and row 0
 * of every spinner is a "00"/"Select" placeholder. Choosing the placeholder, or choosing a new
 * school, clears the levels below it. On every resume, a blocking dialog closes the app if
 * developer options are turned on.
 */
package com.ts.mo.View;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ts.mo.Model.MBookGetMandalsRequest;
import com.ts.mo.Model.MBookGetMandalsResponse;
import com.ts.mo.Model.MBookGetWorksRequest;
import com.ts.mo.Model.MBookGetWorksResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;
import com.ts.mo.Utils.Spinner1Adapter;
import com.ts.mo.Utils.UserSession;
import com.ts.mo.ViewModel.MBookProgressViewModel;

import security.DeveloperOptionsChecker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MBookProgressActivity extends androidx.appcompat.app.AppCompatActivity {

    private Spinner mandalSpinner, schoolSpinner, workSpinner;
    private MBookProgressViewModel mBookProgressViewModel;
    /**
     * Holds the mandal and school rows from the server, replaced on each 200 response.
     * getSchoolsData filters this list by mandal, so until the response arrives the schools
     * spinner can offer only the placeholder.
     */
    private List<MBookGetMandalsResponse.MandalsSchoolsData> mandalSchholsData=new ArrayList<>();
    /**
     * Each inner list is [id, name], with the ["00","Select"] placeholder at index 0, so a spinner
     * position is also the index into its list. mandalsData stays null until the mandals response
     * succeeds.
     */
    private ArrayList<ArrayList<String>> mandalsData,schoolsData;
    private ProgressDialog progressDialog;
    private Button addMeasurement;
    private List<MBookGetWorksResponse.WorksDetails> worksDetails=new ArrayList<>();
    private ArrayList<ArrayList<String>> worksData;
    /**
     * "-1" is the "not chosen" marker that validate() tests for, so every reset path must put
     * these ids back to "-1".
     */
    private String mandalId="-1",mandalName="", schoolId="-1", schoolName="",workId="-1", workName="";
    private UserSession session;
    private TextView first_detail, second_detail, third_detail, fourth_detail;
    /**
     * Created once and reused, so onResume can show or dismiss the same dialog instead of stacking
     * new ones.
     */
    public AlertDialog alert;
    private LinearLayout userDetails;
    private ImageView detailsIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mbook_progress);

        session=new UserSession(MBookProgressActivity.this);
        mBookProgressViewModel= new androidx.lifecycle.ViewModelProvider(this).get(MBookProgressViewModel.class);
        alert = new AlertDialog.Builder(MBookProgressActivity.this).create();
        // Must run after session and the view model are set, because it reads the one and calls
        // the other. It also assigns the spinners and button that the listeners below are attached
        // to.
        initViews();

        mandalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 is the placeholder row, so only higher positions carry a real mandal.
                if(pos>0){
                    mandalId= mandalsData.get(pos).get(0);
                    mandalName=mandalsData.get(pos).get(1);
                    // load the schools spinner for this mandal
                    getSchoolsData(mandalId);
                }else{
                    // School and work ids are cleared as well, so validate() reports the mandal
                    // first instead of passing with stale lower choices.
                    mandalId= "-1";
                    schoolId= "-1";
                    workId="-1";
                    // reset schools spinner
                    schoolsData=new ArrayList<>();
                    ArrayList<String> data=new ArrayList<>();
                    data.add("00");
                    data.add("Select");
                    schoolsData.add(data);
                    Spinner1Adapter customSpinner=new  Spinner1Adapter(MBookProgressActivity.this,schoolsData);
                    schoolSpinner.setAdapter(customSpinner);

                    // reset works spinner
                    worksData=new ArrayList<>();
                    // The same placeholder row object is shared by the schools list and the works
                    // list.
                    worksData.add(data);
                    Spinner1Adapter customSpinner2=new Spinner1Adapter(MBookProgressActivity.this,worksData);
                    workSpinner.setAdapter(customSpinner2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        schoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Any school choice resets works, so the previous school's works are gone until
                // this school's works arrive. Choosing a school then reloads works from the server.
                workId="-1";
                // reset works spinner
                worksData=new ArrayList<>();
                ArrayList<String> data=new ArrayList<>();
                data.add("00");
                data.add("Select");
                worksData.add(data);
                Spinner1Adapter customSpinner2=new Spinner1Adapter(MBookProgressActivity.this,worksData);
                workSpinner.setAdapter(customSpinner2);
                // The works spinner has already been reset above, so a real school only has to
                // start the fetch that refills it.
                if(pos>0){
                    schoolId= schoolsData.get(pos).get(0);
                    schoolName=schoolsData.get(pos).get(1);

                    // load the works spinner for this school
                    getWorksData(schoolId);

                }else{
                    schoolId= "-1";

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        workSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Only the id and name of the chosen work are recorded; nothing is loaded from
                // here.
                if(pos>0){
                    workId= worksData.get(pos).get(0);
                    workName=worksData.get(pos).get(1);
                }else{
                    workId= "-1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        addMeasurement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once validation passes, the selection is written to the session, which is how
                // the next screen receives it, apart from the "Update" extra.
                if(validate()) {
                    Intent intent = new Intent(MBookProgressActivity.this, MBookMeasurementActivity.class);
                    session.setMandalId(mandalId);
                    session.setSchoolId(schoolId);
                    session.setWorkId(workId);
                    session.setUdiseCode(schoolId);
                    session.setSchoolName(schoolName);
                    intent.putExtra("Update","Y");
                    // CLEAR_TOP removes any activities above an existing MBookMeasurementActivity
                    // in the task, so repeated visits do not pile up copies.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Checks mandal, then school, then work, and alerts only the first one still at "-1". It
     * returns true only when all three are set.
     */
    private boolean validate() {
        boolean isValid=false;
        if(mandalId.equalsIgnoreCase("-1")){
            AlertUser("Please select mandal name");
        }else if(schoolId.equalsIgnoreCase("-1")){
            AlertUser("Please select school name");

        }else if(workId.equalsIgnoreCase("-1")){
            AlertUser("Please select work name");

        }else{
            isValid=true;
        }
        return isValid;
    }
    /**
     * Builds the schools list from the cached server data without any network call. It keeps rows
     * whose mandal id matches case-insensitively, in server order. Example: with cached rows
     * (M1,S1), (M2,S2), (M1,S3) and M1 chosen, the list is [placeholder, S1, S3].
     */
    private void getSchoolsData(String mandalId) {
        schoolsData=new ArrayList<>();
        ArrayList<String> data=new ArrayList<>();
        data.add("00");
        data.add("Select");
        schoolsData.add(data);
        for(int i=0;i<mandalSchholsData.size();i++)
        {
            // A fresh list is made for every row, and a row that does not match is simply dropped.
            data=new ArrayList<>();
            if(mandalSchholsData.get(i).getMandalId().equalsIgnoreCase(mandalId))
            {
                data.add(mandalSchholsData.get(i).getSchoolId());
                data.add(mandalSchholsData.get(i).getSchooolName());
                schoolsData.add(data);
            }
        }
        Spinner1Adapter customSpinner=new  Spinner1Adapter(MBookProgressActivity.this,schoolsData);
        schoolSpinner.setAdapter(customSpinner);
    }

    /**
     * Runs only when a network is available, and shows the non-cancelable progress dialog until a
     * response dismisses it. The request takes the mandal from the mandalId field and the school
     * from the parameter.
     */
    private void getWorksData(String schoolId) {

        if (isConnectingToInternet()) {
            progressDialog.show();
            MBookGetWorksRequest request = new MBookGetWorksRequest();
            request.setUserName(session.getUserName());
            request.setVersion(session.getVersion());
            request.setSchPhase(session.getSchPhase());
            request.setModule("Get Works Names");
            request.setMandalId(mandalId);
            request.setSchoolId(schoolId);

            // Observing with the activity as lifecycle owner means callbacks are delivered only
            // while the activity is active and stop once it is destroyed.
            mBookProgressViewModel.getWorksData(request).observe(this, new Observer<MBookGetWorksResponse>() {
                @Override
                public void onChanged(MBookGetWorksResponse response) {
                    // "200" replaces the works list with the server's works, in server order,
                    // after the placeholder.
                    if(response.getResponseCode()!=null && response.getResponseCode().equalsIgnoreCase("200")){
                        progressDialog.dismiss();
                        worksDetails = response.getWorksDetails();
                        worksData=new ArrayList<>();
                        ArrayList<String> data=new ArrayList<>();
                        data.add("00");
                        data.add("Select");
                        worksData.add(data);
                        for(int i=0;i<worksDetails.size();i++)
                        {
                            data=new ArrayList<>();

                            data.add(worksDetails.get(i).getWorkId());
                            data.add(worksDetails.get(i).getWorkName());
                            worksData.add(data);
                        }
                        Spinner1Adapter customSpinner2=new Spinner1Adapter(MBookProgressActivity.this,worksData);
                        workSpinner.setAdapter(customSpinner2);

                    }else if(response.getResponseCode()!=null && response.getResponseCode().equalsIgnoreCase("201")){
                        progressDialog.dismiss();
                        // reset the works spinner
                        worksData=new ArrayList<>();
                        ArrayList<String> data=new ArrayList<>();
                        data.add("00");
                        data.add("Select");
                        worksData.add(data);Spinner1Adapter customSpinner2=new Spinner1Adapter(MBookProgressActivity.this,worksData);
                        workSpinner.setAdapter(customSpinner2);

                        if(response.getResponseMsg()!=null)
                            AlertUser(response.getResponseMsg());
                        else if(response.getStatus()!=null)
                            AlertUser(response.getStatus());
                        else
                            AlertUser("Unable to receive proper response from server. Response Code:"+response.getResponseCode()+",Response message:"+response.getResponseMsg());

                    }else{
                        progressDialog.dismiss();
                        if(response.getResponseMsg()!=null)
                            AlertUser(response.getResponseMsg());
                        else if(response.getStatus()!=null)
                            AlertUser(response.getStatus());
                        else
                            AlertUser("Unable to receive proper response from server. Response Code:"+response.getResponseCode()+",Response message:"+response.getResponseMsg());
                    }
                }
            });

        } else {
            AlertUser("No internet connection...Please turn on the internet");
        }
    }

    /**
     * Fills the user-detail header from the session, binds the spinners and button, and creates
     * the progress dialog. It then starts the mandal and school request.
     */
    private void initViews() {
        detailsIcon = findViewById(R.id.details_icon);
        first_detail = findViewById(R.id.first_detail);
        second_detail = findViewById(R.id.second_detail);
        third_detail = findViewById(R.id.third_detail);
        fourth_detail = findViewById(R.id.fourth_detail);
        first_detail.setText("User ID : " + session.getUserName());
        if (session.getRole() != null)
            second_detail.setText("Role : " + session.getRole());
        third_detail.setText("School ID : " + session.getKeyUdisecode());
        if (session.getSchoolName() != null) {
            fourth_detail.setText("School Name : " + session.getSchoolName());
            // A TextView has to be selected for marquee ellipsizing to scroll its text.
            fourth_detail.setSelected(true);
        }
        mandalSpinner=findViewById(R.id.mandalSpinner);
        schoolSpinner=findViewById(R.id.schoolsSpinner);
        workSpinner=findViewById(R.id.worksSpinner);
        addMeasurement=findViewById(R.id.addMeasurement);

        progressDialog = new ProgressDialog(MBookProgressActivity.this);
        // The dialog cannot be dismissed by back or outside touches, so the user waits until a
        // response callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        if (isConnectingToInternet()) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            MBookGetMandalsRequest request = new MBookGetMandalsRequest();
            request.setUserName(session.getUserName());
            request.setVersion(session.getVersion());
            request.setSchPhase(session.getSchPhase());
            request.setModule("Get Mandals Schools Data");

            mBookProgressViewModel.getMandalsSchoolsData(request).observe(this, new Observer<MBookGetMandalsResponse>() {
                @Override
                public void onChanged(MBookGetMandalsResponse response) {
                    if(response.getResponseCode()!=null && response.getResponseCode().equalsIgnoreCase("200")){
                        progressDialog.dismiss();
                        mandalSchholsData = response.getMandalsSchoolsDataList();
                        ArrayList<ArrayList<String>> finalMandalList=new ArrayList<>(),mandalNames=new ArrayList<>();

                        ArrayList<String> data=new ArrayList<>();
                        // One [id, name] pair is added per school row, so a mandal with several
                        // schools appears several times here.
                        for(int i=0;i<mandalSchholsData.size();i++)
                        {
                            data=new ArrayList<>();
                            data.add(mandalSchholsData.get(i).getMandalId());
                            data.add(mandalSchholsData.get(i).getMandalName());
                            finalMandalList.add(data);

                        }
                        // drop duplicate mandals
                        HashSet<ArrayList<String>> hs= new HashSet<ArrayList<String>>(finalMandalList);
                        // ArrayList equality compares contents, so only pairs with the same id and
                        // the same name collapse into one. A HashSet has no defined order, so the
                        // spinner's mandal order need not match the server's order.
                        ArrayList<ArrayList<String>> uniqueArray=new ArrayList<>(hs);
                        mandalsData=new ArrayList<>();
                        ArrayList<String> mandalName=new ArrayList<>();
                        mandalName.add("00");
                        mandalName.add("Select");
                        mandalsData.add(mandalName);
                        mandalsData.addAll(uniqueArray);
                        Spinner1Adapter customSpinner=new  Spinner1Adapter(MBookProgressActivity.this,mandalsData);
                        mandalSpinner.setAdapter(customSpinner);

                        // A size of 2 means the placeholder plus exactly one mandal. That mandal
                        // is selected automatically, which fires the mandal listener and loads its
                        // schools, and the spinner is locked.
                        if(mandalsData.size()==2) {
                            mandalSpinner.setSelection(1);
                            mandalSpinner.setEnabled(false);
                        }

                    }else{
                        progressDialog.dismiss();
                        if(response.getResponseMsg()!=null)
                            AlertUser(response.getResponseMsg());
                        else if(response.getStatus()!=null)
                            AlertUser(response.getStatus());
                        else
                            AlertUser("Unable to receive proper response from server. Response Code:"+response.getResponseCode()+",Response message:"+response.getResponseMsg());
                    }
                }
            });

        } else {
            AlertUser("No internet connection...Please turn on the internet");
        }
    }

    /**
     * Loads the font from assets on every call and builds the dialog through CustomAlert. The yes
     * button is hidden, so only the close button remains, and it dismisses the dialog.
     */
    public void AlertUser(String msg) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(MBookProgressActivity.this, tf, msg,
                session.getAAPC_Flag());
        ImageView okBtn = dialog.findViewById(R.id.yes);
        okBtn.setVisibility(View.GONE);

        ImageView closeBtn = dialog.findViewById(R.id.no);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns true when an active network exists and is connected or still connecting, so a
     * network that is only connecting already counts as online.
     */
    public boolean isConnectingToInternet() {
        boolean connected;

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())
            connected = true;
        else
            connected = false;
        return connected;
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity. The dashboard is then started with
        // CLEAR_TOP, so any activities above an existing dashboard are removed.
        super.onBackPressed();
        Intent intent = new Intent(MBookProgressActivity.this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so turning developer options on while the app is in the
        // background is caught on return. The button and message are set again each time on the
        // same dialog.
        if (!DeveloperOptionsChecker.isDeveloperOptionsDisabled(MBookProgressActivity.this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            // Set a message for alert dialog
            String messageText = getResources().getString(R.string.disable_developer_options);
            alert.setMessage(messageText);
            // OK button closes the app
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // finishAffinity finishes this activity and those below it in the task that
                    // share its affinity.
                    finishAffinity();
                }
            });

            // Display the alert dialog
            alert.show();
        } else if (alert.isShowing())
            alert.dismiss();
    }
}
