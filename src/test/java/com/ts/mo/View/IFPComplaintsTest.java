/*
 * Runs the IFP complaint cycle across two roles on one seeded backend. The head master raises a
 * complaint, the supplier reaches the school through district, mandal and school lists and closes
 * the ticket, and the head master finally closes or reopens it. openRaise and openReport reach
 * their screens through the complaint dialog on the IFP dashboard, and supplierSchools walks the
 * supplier's three list levels. clickRow and the idleUntil waits prevent reading a row before the
 * list has bound its current adapter. The server's ifpComplaints array is edited to set ticket
 * states and read to check them.
 */
package com.ts.mo.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
import static com.ts.mo.View.LoginTest.alertText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubs.BackendServer;

/** IFP complaints: the head master raises one, the supplier sees and closes it, the head master finally closes or reopens it. */
@RunWith(RobolectricTestRunner.class)
public class IFPComplaintsTest {

    /** Head master: module chooser, IFP tile, complaints tile, "Raise" in the chooser. */
    static IFPRaisedComplaintActivity openRaise(BackendServer server) {
        // The complaint tile opens a dialog rather than a screen, and its Raise entry starts the
        // activity that open returns.
        Activity chooser = TestApp.loginAs(server, "hm01", "Hm@12345");
        chooser.findViewById(R.id.ifp_ll).performClick();
        Activity dashboard = TestApp.open(chooser);
        dashboard.findViewById(R.id.ifpComplaint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ifp_Raise_Complaint_ll).performClick();
        IFPRaisedComplaintActivity raise = (IFPRaisedComplaintActivity) TestApp.open(dashboard);
        Spinner items = raise.findViewById(R.id.itemsSpinner);
        // The item spinner must hold three entries before the form is used.
        TestBackend.idleUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 3);
        return raise;
    }

    /** Supplier: the complaints tile, then district, mandal and school rows; gives the list showing the school row. */
    static RecyclerView supplierSchools(BackendServer server) {
        // The supplier lands on its dashboard straight from login.
        Activity dashboard = TestApp.loginAs(server, "supplier01", "Sup@12345");
        dashboard.findViewById(R.id.ifpCloseComplaint).performClick();
        Activity details = TestApp.open(dashboard);
        RecyclerView places = details.findViewById(R.id.items_list_RV);
        // One list view serves every level: clicking the first district row brings in mandals, the
        // first mandal row brings in schools, and the school row starts the ticket screen.
        // clickRow waits for each new adapter before it clicks. Callers take the ticket screen
        // with TestApp.open on the list's context.
        clickRow(places, 0, R.id.itemLayout);
        clickRow(places, 0, R.id.itemLayout);
        clickRow(places, 0, R.id.itemLayout);
        return places;
    }

    /** Head master: complaints tile, the chooser's entry, the tickets report once it shows a row. */
    static Activity openReport(BackendServer server, int entry) {
        Activity chooser = TestApp.loginAs(server, "hm01", "Hm@12345");
        chooser.findViewById(R.id.ifp_ll).performClick();
        Activity dashboard = TestApp.open(chooser);
        dashboard.findViewById(R.id.ifpComplaint).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        Activity report = TestApp.open(dashboard);
        RecyclerView tickets = report.findViewById(R.id.items_list);
        // Returns only once the first ticket row is laid out, so callers can read it directly.
        TestBackend.idleUntil(() -> tickets.getChildCount() > 0);
        return report;
    }

    static String text(android.view.View row, int id) {
        // Throws if the row has no view with this id or that view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks the view with the given id in row i of the list, once the list shows that row of its current adapter. */
    static void clickRow(RecyclerView list, int i, int id) {
        // Comparing getBindingAdapter with the list's adapter skips a stale row left from the
        // previous adapter, which would otherwise take the click.
        TestBackend.idleUntil(() -> list.getChildCount() > i && list.getChildViewHolder(list.getChildAt(i)).getBindingAdapter() == list.getAdapter());
        list.getChildAt(i).findViewById(id).performClick();
    }

    @Test
    public void pendingReceiptBlocksAComplaintAndTheFormAsksForEachField() throws IOException {
        BackendServer server = TestBackend.fresh();
        IFPRaisedComplaintActivity raise = openRaise(server);
        Spinner items = raise.findViewById(R.id.itemsSpinner);
        // The photo and the supplier answer given for an item do not carry over to the next pick.
        TestApp.pick(items, 1);
        PhotosTest.fixThenChoose(raise, raise.findViewById(R.id.issueItemIV), true);
        raise.findViewById(R.id.contactedNo).performClick();
        items.setSelection(2);
        // Item 2 still awaits receipt confirmation in the seed, so selecting it shows the blocking
        // alert and hides submit.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && alertText().startsWith("You cannot"));
        assertEquals("You cannot raise complaint as receipt details are pending for this item", alertText());
        assertEquals(android.view.View.GONE, raise.findViewById(R.id.submitBtn_ifp).getVisibility());

        // Back on item 1, the earlier photo and contacted answer are gone, so validation starts
        // again from the description.
        items.setSelection(1);
        TestBackend.idleUntil(() -> raise.findViewById(R.id.submitBtn_ifp).isShown());
        raise.findViewById(R.id.submitBtn_ifp).performClick();
        assertEquals("Please enter complaint description", alertText());
        ((EditText) raise.findViewById(R.id.issueCommentsET)).setText("Panel does not power on");
        raise.findViewById(R.id.submitBtn_ifp).performClick();
        assertEquals("Please select complaint issue faced date", alertText());
        ((TextView) raise.findViewById(R.id.issueFacedDateTv)).setText("01-12-2026");
        raise.findViewById(R.id.submitBtn_ifp).performClick();
        assertEquals("Please capture photo", alertText());
        PhotosTest.fixThenChoose(raise, raise.findViewById(R.id.issueItemIV), true);
        raise.findViewById(R.id.submitBtn_ifp).performClick();
        // Whether the supplier was contacted is checked last, after the photo.
        assertEquals("Please select whether you have contacted supplier or not", alertText());
    }

    @Test
    public void raisedComplaintReachesTheSupplier() throws IOException {
        BackendServer server = TestBackend.fresh();
        IFPRaisedComplaintActivity raise = openRaise(server);
        ((Spinner) raise.findViewById(R.id.itemsSpinner)).setSelection(1);
        TestBackend.idleUntil(() -> raise.findViewById(R.id.submitBtn_ifp).isShown());
        PhotosTest.fixThenChoose(raise, raise.findViewById(R.id.issueItemIV), true);
        ((EditText) raise.findViewById(R.id.issueCommentsET)).setText("Panel does not power on");
        ((TextView) raise.findViewById(R.id.issueFacedDateTv)).setText("05-12-2026");
        raise.findViewById(R.id.submitBtn_ifp).performClick();
        // The contacted question is asked even when every other field is filled.
        assertEquals("Please select whether you have contacted supplier or not", alertText());
        raise.findViewById(R.id.contactedYes).performClick();
        ((TextView) raise.findViewById(R.id.contacted_dateTv)).setText("04-12-2026");
        ((TextView) raise.findViewById(R.id.responseFromSupplierTv)).setText("Engineer will visit");
        raise.findViewById(R.id.submitBtn_ifp).performClick();
        // A contacted date earlier than the issue date is rejected; the next date is later than
        // it.
        assertEquals("Contacted date should not be less than issue faced date", alertText());
        ((TextView) raise.findViewById(R.id.contacted_dateTv)).setText("06-12-2026");
        raise.findViewById(R.id.submitBtn_ifp).performClick();
        assertEquals("Do you want to submit?", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The server assigns the ticket id; two tickets are seeded, so this one is the third.
        assertEquals("Complaint raised successfully. Ticket Id : TKT1003", PhotosTest.nextMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(raise).getNextStartedActivity().getComponent().getClassName());
        // Index 2 of ifpComplaints is the new complaint. Latitude shows a location was sent with
        // it, and a non-empty Complaint_Image shows the photo was attached.
        JsonObject stored = server.data().getAsJsonArray("ifpComplaints").get(2).getAsJsonObject();
        assertEquals("17.4622", stored.get("Latitude").getAsString());
        assertEquals(false, stored.get("Complaint_Image").getAsString().isEmpty());

        RecyclerView places = supplierSchools(server);
        // The opened count of 2 is seeded TKT1001 plus the new TKT1003.
        assertEquals("2", text(places.getChildAt(0), R.id.opened_count_tv));
        // The ticket screen, started by the school row's click, is taken through the list's
        // context.
        RecyclerView tickets = TestApp.open((Activity) places.getContext()).findViewById(R.id.items_list);
        TestBackend.idleUntil(() -> tickets.getAdapter() != null && tickets.getAdapter().getItemCount() == 3);
        // Row 2 may be off screen, so the list is scrolled and the holder is looked up by adapter
        // position.
        tickets.scrollToPosition(2);
        TestBackend.idleUntil(() -> tickets.findViewHolderForAdapterPosition(2) != null);
        android.view.View row = tickets.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("TKT1003 Contacted supplier on 06-12-2026", text(row, R.id.ticketNumberTv) + " " + text(row, R.id.contactedDateTv));
    }

    @Test
    public void supplierClosesTheComplaintAndTheHeadMasterSeesItClosed() throws IOException {
        BackendServer server = TestBackend.fresh();
        // TKT1002 was finally closed by the head master: closed, not open.
        server.data().getAsJsonArray("ifpComplaints").get(1).getAsJsonObject().addProperty("Status", "FinalClose");
        // An ended session's answer closes the wait, as every other answer does.
        Activity dashboard = TestApp.loginAs(server, "supplier01", "Sup@12345");
        // The session is dropped after login, so the close screen's first request comes back
        // expired.
        server.data().getAsJsonObject("sessions").remove("supplier01");
        dashboard.findViewById(R.id.ifpCloseComplaint).performClick();
        Activity expired = TestApp.open(dashboard);
        TestBackend.idleUntil(() -> alertText().startsWith("Session expired"));
        // The check is made on the screen opened after expiry.
        assertEquals(false, TestApp.waiting(expired));
        // supplierSchools logs in again, which creates a new session.
        RecyclerView places = supplierSchools(server);
        // With TKT1002 set to FinalClose, the school counts one open ticket and one closed ticket.
        assertEquals("1 1", text(places.getChildAt(0), R.id.opened_count_tv) + " " + text(places.getChildAt(0), R.id.closed_count_tv));

        Activity close = TestApp.open((Activity) places.getContext());
        RecyclerView tickets = close.findViewById(R.id.items_list);
        // clickRow waits for the ticket list's adapter before pressing close on the first row,
        // TKT1001.
        clickRow(tickets, 0, R.id.closeTktBtn);
        assertEquals("TKT1001", text(tickets.getChildAt(0), R.id.ticketNumberTv));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A photo taken on a cancelled sheet does not count for the next one.
        PhotosTest.fixThenChoose(close, sheet.findViewById(R.id.issueItemIV), true);
        // Cancel discards the sheet, so the photo has to be taken again on the reopened sheet.
        sheet.findViewById(R.id.cancel_iv).performClick();
        clickRow(tickets, 0, R.id.closeTktBtn);
        sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.closingCommentsET)).setText("Power board replaced");
        ((EditText) sheet.findViewById(R.id.closingTechnicianNameET)).setText("Ravi");
        EditText mobile = sheet.findViewById(R.id.closingTechnicianMobileNumberET);
        // Each pair is a mobile number and the alert it must produce, in the order the checks run.
        // The last number is valid, so the next missing field, the photo, is reported.
        String[][] rules = {{"98765", "Mobile number should have 10 digits"}, {"5876543210", "Mobile number should start with 6,7,8 or 9"},
                {"9999999999", "Please enter valid mobile number"}, {"9876501234", "Please capture photo"}};
        for (String[] rule : rules) {
            mobile.setText(rule[0]);
            sheet.findViewById(R.id.closedSubmitBtn_ifp).performClick();
            assertEquals(rule[1], alertText());
        }
        PhotosTest.fixThenChoose(close, sheet.findViewById(R.id.issueItemIV), true);
        TextView closedOn = sheet.findViewById(R.id.issueClosingDateTv);
        // A closing date earlier than the complaint's faced date is rejected.
        closedOn.setText("30-11-2026");
        sheet.findViewById(R.id.closedSubmitBtn_ifp).performClick();
        assertEquals("Complaint closing date should not be less than complaint faced date", alertText());
        closedOn.setText("10-12-2026");
        sheet.findViewById(R.id.closedSubmitBtn_ifp).performClick();
        assertEquals("Do you want to submit?", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // nextMessage reads the success alert that follows the confirmation.
        assertEquals("Complaint closed successfully", PhotosTest.nextMessage());

        // The head master's closed-complaints report now lists TKT1001 with status Closed.
        Activity report = openReport(server, R.id.ifp_Close_Complaint_ll);
        android.view.View row = ((RecyclerView) report.findViewById(R.id.items_list)).getChildAt(0);
        assertEquals("TKT1001", text(row, R.id.ticketNumberTv));
        assertEquals("Closed", text(row, R.id.status_tv));
    }

    @Test
    public void headMasterReopensAClosedComplaint() {
        BackendServer server = TestBackend.fresh();
        Activity report = openReport(server, R.id.ifp_Final_Close_ReOpen_Complaint_ll);
        RecyclerView tickets = report.findViewById(R.id.items_list);
        assertEquals("TKT1002", text(tickets.getChildAt(0), R.id.ticketNumberTv));
        // The sheet offers the status types once they have arrived.
        TestBackend.idleUntil(() -> {
            tickets.getChildAt(0).findViewById(R.id.closeTktBtn).performClick();
            return ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.item_spinner)).getAdapter() != null;
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A status picked on a cancelled sheet does not count for the next one.
        ((Spinner) sheet.findViewById(R.id.item_spinner)).setSelection(2);
        // Cancelling must drop the chosen status, so the next sheet starts with none selected.
        sheet.findViewById(R.id.cancel_iv).performClick();
        tickets.getChildAt(0).findViewById(R.id.closeTktBtn).performClick();
        sheet = ShadowDialog.getLatestDialog();
        // Submitting at once shows that the earlier pick was not kept.
        sheet.findViewById(R.id.closedSubmitBtn_ifp).performClick();
        assertEquals("Please select status type", alertText());
        ((Spinner) sheet.findViewById(R.id.item_spinner)).setSelection(2);
        // Advances the main looper by 200 ms so the spinner's selection is delivered before the
        // next submit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        sheet.findViewById(R.id.closedSubmitBtn_ifp).performClick();
        assertEquals("Please enter comments", alertText());
        ((EditText) sheet.findViewById(R.id.closingCommentsET)).setText("Touch fails again");
        sheet.findViewById(R.id.closedSubmitBtn_ifp).performClick();
        assertEquals("Do you want to submit?", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("Complaint reopened successfully", PhotosTest.nextMessage());
        // TKT1002, at index 1, now has status ReOpen on the server.
        assertEquals("ReOpen", server.data().getAsJsonArray("ifpComplaints").get(1).getAsJsonObject().get("Status").getAsString());
    }
}
