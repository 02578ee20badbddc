package com.ts.mo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ts.mo.View.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.BackendServer;

/** Test helper: signs in through the app's own LoginActivity against the stand-in, as a user does. */
public final class TestApp {

    private TestApp() {
    }

    /** Opens LoginActivity with the app's permissions granted and its captcha loaded. */
    public static LoginActivity openLogin(BackendServer server) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A captcha an earlier login screen asked for (same device) must not be taken for this one's.
        com.google.gson.JsonObject captchas = server.data().getAsJsonObject("captchas");
        new java.util.ArrayList<>(captchas.keySet()).forEach(captchas::remove);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestBackend.idleUntil(() -> captchas.size() > 0);
        return login;
    }

    /** The captcha the stand-in drew for the last request. */
    public static String captcha(BackendServer server) {
        return server.data().getAsJsonObject("captchas").entrySet().iterator().next().getValue().getAsString();
    }

    /** Fills the login form and presses the button. */
    public static void submit(Activity login, String user, String password, String captcha) {
        ((EditText) login.findViewById(R.id.userNameTextInputEditText)).setText(user);
        ((EditText) login.findViewById(R.id.userPasswordTextInputEditText)).setText(password);
        ((EditText) login.findViewById(R.id.captcha_et)).setText(captcha);
        login.findViewById(R.id.btn_submit).performClick();
    }

    /** Logs in and returns the screen the app opens next, created and resumed. */
    public static Activity loginAs(BackendServer server, String user, String password) {
        LoginActivity login = openLogin(server);
        submit(login, user, password, captcha(server));
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return open(login);
    }

    /**
     * Picks a spinner's row as a tap on a device does, so that its listener hears of it once: Robolectric's
     * setSelection(int) calls the listener itself and the spinner's own layout calls it again, which sent a
     * screen's request twice and let the second answer redo what the test had waited for.
     */
    public static void pick(android.widget.AbsSpinner spinner, int position) {
        spinner.setSelection(position, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Whether a progress dialog of the given screen still shows. */
    public static boolean waiting(Activity screen) {
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog
                && d.isShowing() && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == screen);
    }

    /** Creates and resumes the activity that the given one started last. */
    public static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
