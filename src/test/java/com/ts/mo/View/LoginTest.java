/*
 * Robolectric tests that drive LoginActivity against a fresh BackendServer from
 * TestBackend.fresh() in each test, then check the dialog text or the next screen the app starts.
 * The helpers expect and landing submit the form through TestApp.submit and poll
 * TestBackend.idleUntil until the matching dialog message or started activity appears. The offline
 * test depends on order: an online login must first leave a Room record holding the password hash,
 * and only then is the network switched off for a second login screen.
 */
package com.ts.mo.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.ts.mo.R;
import com.ts.mo.Room.DatabaseClient;
import com.ts.mo.Room.UserDetailsDao;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.BackendServer;

/** Log in: form rules, the server's refusals, each role's landing screen, and the offline login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The message of the app dialog shown last (CustomAlert), or null. */
    static String alertText() {
        // No dialog, or a dialog without the alert_message view, gives the empty string rather
        // than null. The dialog's showing state is not checked, so a dismissed dialog's text is
        // still returned.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.alert_message);
        return message == null ? "" : message.getText().toString();
    }

    /** Submits the form and waits for the app dialog with that message. */
    static void expect(Activity login, String user, String password, String captcha, String message) {
        TestApp.submit(login, user, password, captcha);
        // Succeeds only when the text equals the given message. Back-to-back calls therefore need
        // different messages; a repeated one would match the previous dialog at once.
        TestBackend.idleUntil(() -> message.equals(alertText()));
    }

    /** Submits the form and returns the class name of the screen the login opens. */
    static String landing(LoginActivity login, String user, String password, String captcha) {
        TestApp.submit(login, user, password, captcha);
        // peek leaves the started intent queued, and the next line consumes it, so a later landing
        // on the same screen sees only newer starts.
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void headMasterLandsOnTheModuleChooser() {
        BackendServer server = TestBackend.fresh();
        // loginAs returns the activity opened after a successful login.
        Activity next = TestApp.loginAs(server, "hm01", "Hm@12345");
        assertEquals(MainDashboardActivity.class, next.getClass());
    }

    @Test
    public void supplierAndEngineerLandOnTheDashboard() {
        BackendServer server = TestBackend.fresh();
        // Each role gets its own login screen and a captcha read fresh from the server.
        assertEquals(DashboardActivity.class.getName(), landing(TestApp.openLogin(server), "supplier01", "Sup@12345", TestApp.captcha(server)));
        assertEquals(DashboardActivity.class.getName(), landing(TestApp.openLogin(server), "ae01", "Ae@12345", TestApp.captcha(server)));
    }

    @Test
    public void formRulesAndServerRefusals() {
        BackendServer server = TestBackend.fresh();
        LoginActivity login = TestApp.openLogin(server);
        // One captcha serves every form-rule check below, since each of those submissions is
        // refused.
        String captcha = TestApp.captcha(server);
        expect(login, "", "Hm@12345", captcha, "Please enter username");
        expect(login, "hm01", "", captcha, "Please enter password");
        expect(login, "hm01", "Hm@12345", "", "Please enter Captcha");
        // "ABC" has three characters, so it fails the six-character rule before any server check.
        expect(login, "hm01", "Hm@12345", "ABC", "Captcha must contain 6 characters");
        expect(login, "hm01", "Hm@12345", "000000", "Invalid Captcha");
        // A refusal brings a new captcha.
        TestBackend.idleUntil(() -> server.data().getAsJsonObject("captchas").size() > 0);
        // The captcha is read again here because the refusal on the line above replaced it.
        expect(login, "hm01", "Wrong@123", TestApp.captcha(server), "Invalid Username or Password");
    }

    @Test
    public void offlineLoginUsesTheRecordOfAnEarlierOnlineLogin() throws Exception {
        BackendServer server = TestBackend.fresh();
        TestApp.loginAs(server, "hm01", "Hm@12345");
        // The DAO comes from the app's DatabaseClient singleton, the same database the login
        // screen writes to.
        UserDetailsDao users = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().userDetailsDao();
        ExecutorService room = Executors.newSingleThreadExecutor(); // Room refuses the main thread
        // The record is written after the online login finishes, so checkUser is polled on the
        // executor until it matches the SHA512 hash. Any failure in the executor call is rethrown
        // as an AssertionError so the test fails instead of polling forever.
        TestBackend.idleUntil(() -> {
            try {
                return room.submit(() -> users.checkUser("hm01", LoginActivity.SHA512("Hm@12345"))).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The record keeps the password's hash, not the password.
        assertFalse(room.submit(() -> users.checkUser("hm01", "Hm@12345")).get());
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A DISCONNECTED Wi-Fi NetworkInfo becomes the active network, so later screens see no
        // connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // A new LoginActivity is built after the network change so it starts in the offline state.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Offline, the captcha is taken from the screen's captcha_tv instead of from the server.
        String captcha = ((TextView) login.findViewById(R.id.captcha_tv)).getText().toString();
        expect(login, "hm01", "Hm@12345", "######", "Invalid Captcha");
        // supplier01 never logged in online in this test, so it has no local record to check
        // against.
        expect(login, "supplier01", "Sup@12345", captcha, "As you are logging in for first time, please connect to internet");
        assertEquals(MainDashboardActivity.class.getName(), landing(login, "hm01", "Hm@12345", captcha));
    }
}
