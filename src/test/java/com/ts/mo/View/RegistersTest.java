package com.ts.mo.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendServer;

/** MOMB school registers, each reached from the Head Master's MOMB dashboard tiles. */
@RunWith(RobolectricTestRunner.class)
public class RegistersTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
        // The dashboard enqueues the upload workers; here they are queued but never run.
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(org.robolectric.RuntimeEnvironment.getApplication(),
                    new androidx.work.Configuration.Builder().setExecutor(r -> { }).build());
        }
    }

    /** Logs in as the Head Master, opens MOMB, then the given tile's screen. */
    private Activity tile(int id) {
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.momb_ll).performClick();
        Activity dashboard = TestApp.open(main);
        dashboard.findViewById(id).performClick();
        return TestApp.open(dashboard);
    }

    private static String alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d != null && d.isShowing() ? d.findViewById(R.id.alert_message) : null;
        return t == null ? "" : t.getText().toString();
    }

    private static void awaitAlert(String text) {
        TestBackend.idleUntil(() -> alert().contains(text));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String reg(String key, String field) {
        return server.data().getAsJsonObject("registers").getAsJsonObject("36010100101").getAsJsonObject(key).get(field).getAsString();
    }

    @Test
    public void cementReceivedIsStoredAndRequired() {
        Activity a = tile(R.id.cementReceived);
        TestBackend.idleUntil(() -> "120".contentEquals(((TextView) a.findViewById(R.id.estimatedCement)).getText()));
        a.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please enter count of received bags", alert());
        type(a, R.id.receivedCement, "100");
        a.findViewById(R.id.submitBtn).performClick();
        awaitAlert("submitted");
        assertEquals("100", reg("Cement", "ReceivedBags"));
    }

    @Test
    public void dualDeskTotalsMustAddUp() {
        Activity a = tile(R.id.dualDesk_ll);
        TestBackend.idleUntil(() -> a.findViewById(R.id.total_desks).isEnabled());
        type(a, R.id.total_desks, "10");
        type(a, R.id.good_desks, "5");
        type(a, R.id.repair_desks, "3");
        type(a, R.id.not_repairbale_desks, "1");
        a.findViewById(R.id.submitBtn).performClick();
        assertTrue(alert().startsWith("Total no.of dual desks must be equal"));
        type(a, R.id.not_repairbale_desks, "2");
        a.findViewById(R.id.submitBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        awaitAlert("submitted");
        assertEquals("2", reg("DualDesks", "NonRepairableDesks"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String error(Activity a, int id) {
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? "" : e.toString();
    }

    @Test
    public void smcAccountTakesTheBankOfItsIfscAndAConfirmedNumber() {
        Activity a = tile(R.id.SMCAccount);
        type(a, R.id.userSMCTextInputEditText, "SMC Kondapur");
        type(a, R.id.userMobileTextInputEditText, "9876501234");
        type(a, R.id.userIfscTextInputEditText, "SBIN000123");
        type(a, R.id.userAccountTextInputEditText, "12345678");
        type(a, R.id.userConfirmTextInputEditText, "12345679");
        a.findViewById(R.id.smc_btn_submit).performClick();
        assertEquals("IFSC code should have 11 digits", error(a, R.id.userIfscTextInputEditText));
        type(a, R.id.userIfscTextInputEditText, "SBIN0001234");
        TestBackend.idleUntil(() -> text(a, R.id.userBankTextInputEditText).equals("State Bank of India"));
        a.findViewById(R.id.smc_btn_submit).performClick();
        assertEquals("Account number and confirm account number should be same", error(a, R.id.userConfirmTextInputEditText));
        type(a, R.id.userConfirmTextInputEditText, "12345678");
        a.findViewById(R.id.smc_btn_submit).performClick();
        awaitAlert("registered");
        assertEquals("12345678", server.data().getAsJsonObject("schools").getAsJsonObject("36010100101")
                .getAsJsonArray("SMC_Registration_Details").get(0).getAsJsonObject().get("Account_Number").getAsString());
    }
}
