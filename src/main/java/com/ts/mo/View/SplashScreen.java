/*
 * Checks the device and package at start-up and then opens the login screen after a fixed delay.
 * onCreate stores values from a native library in the session, drops duplicate launcher instances,
 * and records root, tamper and device ID results. onResume repeats the root, debugger and
 * signature checks and either shows a blocking dialog whose button finishes, or posts
 * launchRunnable on splashHandler. onPause removes the pending runnable, so leaving before
 * SPLASH_TIME_OUT cancels the launch and the next onResume schedules it again. The signature
 * comparison relies on onCreate having stored the native value in the session first.
 */
package com.ts.mo.View;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import com.ts.mo.R;
import com.ts.mo.Utils.UserSession;

import security.DeveloperOptionsChecker;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import com.scottyab.rootbeer.RootBeer;

public class SplashScreen extends AppCompatActivity {

    /**
     * Delay in milliseconds between a passing onResume and the start of the login screen.
     */
    private static int SPLASH_TIME_OUT = 3000;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private UserSession session;

    static {
        // Runs once when the class is initialised, so the library is loaded before any native
        // method below can be called; a failed load throws UnsatisfiedLinkError.
        System.loadLibrary("mombcpp");
    }

    /**
     * These hold the localized yes/no resource strings written by the check methods; each starts
     * empty until its check runs.
     */
    private String rootedOrNot = "",playstoreUpdated = "";
    private String signatureTampered = "",isTampered = "";
    public AlertDialog alert;
    private ProgressDialog Asyncdialog = null;
    /**
     * Constructed on the main thread along with the activity, so posted runnables run on the main
     * thread.
     */
    private final Handler splashHandler = new Handler();
    private Runnable launchRunnable;

    public native String getNativeKey2();
    public native String getNativeKey3();
    public native String getNativeKey4();

    /**
     * Times an empty loop of one million iterations in thread CPU time against a 10,000,000 ns (10
     * ms) limit. For example, 3 ms of CPU gives "nodebugger", while 25 ms gives "debugger".
     */
    private String detect_threadCpuTimeNanos() {
        long start = Debug.threadCpuTimeNanos();
        for(int i=0;i<1000000;++i) {
            // busy loop used as a timing baseline
        }

        long stop = Debug.threadCpuTimeNanos();
        if(stop - start < 10000000) {
            return "nodebugger";
        }
        else {
            return "debugger";
        }
    }

    /**
     * Uses RootBeer's isRooted, stores the yes/no resource string in rootedOrNot and returns it.
     */
    private String executeShellCommand() {
        RootBeer detector=new RootBeer(getApplicationContext());
        boolean isDeviceRooted=detector.isRooted();

        if(isDeviceRooted){
            rootedOrNot = getString(R.string.yesSplash);
        }else{
            rootedOrNot = getString(R.string.noSplash);
        }
        return rootedOrNot;
    }

   private String getDevicePlayStoreUpdateResult(){

        // 0 is ConnectionResult.SUCCESS and 2 is SERVICE_VERSION_UPDATE_REQUIRED; any other result
        // leaves playstoreUpdated at its previous value.
        int returnValue = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(getApplicationContext(), GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);

        if (returnValue == 0)
        {

            playstoreUpdated = getString(R.string.yesSplash);
        }
        else if(returnValue == 2)
        {
            playstoreUpdated = getString(R.string.noSplash);
        }

        return playstoreUpdated;
    }

    /**
     * Returns the yes string if a debugger is attached or awaited, the signature check reports a
     * mismatch, or the timing loop ran slowly. Otherwise it returns the no string.
     */
    private String securityTamperDetection(){

        String lSecurityTamperDetection = "";
        String signature = checkAppSignature(this);
       String dbg_thread = detect_threadCpuTimeNanos();

        if ((Debug.isDebuggerConnected() || Debug.waitingForDebugger()) || signature.equalsIgnoreCase(getString(R.string.yesSplash)) || dbg_thread.equalsIgnoreCase("debugger")) {
            lSecurityTamperDetection = getString(R.string.yesSplash);
        }else{
            lSecurityTamperDetection = getString(R.string.noSplash);
        }
        return lSecurityTamperDetection;
    }

    /**
     * Hashes each signing certificate with SHA-256 and Base64-encodes it. Both sides are trimmed
     * because Base64.DEFAULT appends a newline. Each pass overwrites signatureTampered, so the
     * last certificate decides. If anything throws, including a null stored signature, the field's
     * previous value is returned.
     */
    public String checkAppSignature(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : packageInfo.signatures) {
                byte[] signatureBytes = signature.toByteArray();
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toByteArray());
                final String currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                //compare signatures

                if (session.getSignature().trim().equalsIgnoreCase(currentSignature.trim())) {
                    signatureTampered = getString(R.string.noSplash);
                } else {
                    signatureTampered = getString(R.string.yesSplash);
                }
            }
        } catch (Exception e) {
        }
        return signatureTampered;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        session = new UserSession(this);
        sharedPreferences = getSharedPreferences("ManaOoru",Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        alert = new AlertDialog.Builder(this).create();

        // The session is filled before the task-root check, so even an instance that finishes at
        // once has written these values.
        session.setPhase("Phase - I");
        String url = getNativeKey2();
        session.setFEurl(url);
        String version = getNativeKey3();
        session.setVersion(version);
        String signature = getNativeKey4();
        session.setSignature(signature);

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // When the launcher starts this activity while the task already has others, this copy
        // finishes so the existing task is shown, and the return skips the checks below.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            finish();
            return;
        }
        executeShellCommand();
        isTampered = securityTamperDetection();
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        session.setDeviceId(androidId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes a launch that has not fired yet, so leaving the screen early does not open login
        // in the background.
        if (launchRunnable != null) {
            splashHandler.removeCallbacks(launchRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Root status is checked again on each resume and written as "yes"/"no" to the shared
        // static field, and the branch below reads that field.
        RootBeer detector=new RootBeer(this);
        boolean isDeviceRooted=detector.isRooted();
        String tamperStatus = "no";

        if(isDeviceRooted) {
            DeveloperOptionsChecker.developerOptionsState = "yes";
        }
        else {
            DeveloperOptionsChecker.developerOptionsState = "no";
        }

        if (DeveloperOptionsChecker.developerOptionsState.equalsIgnoreCase("yes")) {

            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setCancelable(false)
                    .setMessage(R.string.device_is_rooted_message)
                    .setPositiveButton(getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface pDialog, int pWhich) {
                                    finish();
                                }
                            }).show();
        } else {

            // Uses the value onCreate stored in the session. The loop follows the same hashing as
            // checkAppSignature but records literal "yes"/"no". If lookup throws, signatureStatus
            // stays empty and only the debugger checks decide.
            String signature = session.getSignature();
            String signatureStatus = "";
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(
                        getPackageName(),
                        PackageManager.GET_SIGNATURES);

                for (Signature sign : packageInfo.signatures) {
                    byte[] signatureBytes = sign.toByteArray();
                    MessageDigest md = MessageDigest.getInstance("SHA-256");
                    md.update(sign.toByteArray());
                    final String currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT);

                    //compare signatures

                    if (signature.trim().equalsIgnoreCase(currentSignature.trim())) {
                        signatureStatus = "no";
                    } else {
                        signatureStatus = "yes";
                    }
                }
            } catch (Exception e) {
            }

            if (Debug.isDebuggerConnected() || Debug.waitingForDebugger() ||
                    signatureStatus.equalsIgnoreCase("yes")) {
                tamperStatus = "yes";
            } else {
                tamperStatus = "no";
            }

            if( tamperStatus.equalsIgnoreCase("yes") ) {

                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setCancelable(false)
                        .setMessage(R.string.app_is_tampered)
                        .setPositiveButton(getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface pDialog, int pWhich) {
                                        finish();
                                    }
                                }).show();

            } else {
                // Same blocking rule as on the details screen: with developer options on, OK
                // closes every activity in the task's affinity.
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

                    // Clears any earlier runnable so repeated resumes never queue two login
                    // launches.
                    if (launchRunnable != null) {
                        splashHandler.removeCallbacks(launchRunnable);
                    }
                    launchRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // The status is set before login starts, and finish removes the splash
                            // from the back stack.
                            session.setAppStatus("begin");
                            Intent i = new Intent(SplashScreen.this, LoginActivity.class);
                            startActivity(i);
                            finish();
                        }
                    };
                    splashHandler.postDelayed(launchRunnable, SPLASH_TIME_OUT);
                }
            }
        }

    }
}
