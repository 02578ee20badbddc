/*
 * Drives the Head Master's voucher screens end to end under Robolectric against a fresh backend,
 * from the school amounts through category choice, bill header checks, sub work and material line
 * entry, to the photographed bill. The private helpers build on each other in a fixed order:
 * schoolDetails() logs in and opens the school screen, categories() continues to the category
 * list, and bill() picks category 0. fill() and addLine() then enter data on the screen they are
 * given and press on. Each step waits for data to arrive before it clicks, because the screens
 * load it asynchronously.
 */
package com.ts.mo.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
import static com.ts.mo.View.LoginTest.alertText;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;
import com.ts.mo.Utils.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.BackendServer;

/** Vouchers and material bills: Head Master -> MOMB -> capture voucher -> category -> bill -> materials -> photo. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
        // UserSession.materialList is static, so lines added by one test would still be in it for
        // the next. Clearing it gives every test an empty material list to go with the fresh
        // backend.
        UserSession.materialList.clear();
    }

    @Test
    public void captureVoucherShowsTheSchoolAmounts() {
        Activity school = schoolDetails();
        TextView balance = school.findViewById(R.id.balanceAmount);
        // The balance arrives asynchronously. Waiting for it first means the sanctioned amount,
        // from the same school details, is also on screen when it is read.
        TestBackend.idleUntil(() -> balance.getText().toString().equals("1250000.00"));
        assertEquals("1500000.00", ((TextView) school.findViewById(R.id.sanctionedAmount)).getText().toString());
    }

    @Test
    public void categoryChoiceOpensTheBillOrTheSubWorks() {
        Activity categories = categories();
        // The same category list is used twice. Each TestApp.open(categories) returns the screen
        // started by the click just before it.
        click(categories, 0);
        Activity bill = TestApp.open(categories);
        assertEquals(CaptureVouchersActivity.class, bill.getClass());
        assertEquals("01", bill.getIntent().getStringExtra("ModuleID"));
        // The balance is handed on as the same "1250000.00" string the school screen shows.
        assertEquals("1250000.00", bill.getIntent().getStringExtra("balanceAmount"));
        click(categories, 2);
        assertEquals(ManabadiWorksListActivity.class, TestApp.open(categories).getClass());
    }

    @Test
    public void civilWorksNeedASubWork() {
        Activity categories = categories();
        click(categories, 2);
        Activity works = TestApp.open(categories);
        works.findViewById(R.id.nextBtn).performClick();
        // Pressing next with no work checked must stop with an alert and not open the bill.
        assertEquals("Please select at least one work", alertText());
        ListView list = works.findViewById(R.id.listView);
        // The work rows load asynchronously, so the first checkbox can only be checked once the
        // list has children.
        TestBackend.idleUntil(() -> list.getChildCount() > 0);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.workNameCB)).setChecked(true);
        works.findViewById(R.id.nextBtn).performClick();
        Activity bill = TestApp.open(works);
        assertEquals(CaptureVouchersActivity.class, bill.getClass());
        assertEquals("03", bill.getIntent().getStringExtra("ModuleID"));
    }

    @Test
    public void nextBeforeTheSchoolDetailsArriveSendsTheSessionSchool() {
        Activity categories = categories();
        ((ManabadiWorksDashboardActivity) categories).schoolDetails = null; // not arrived yet
        click(categories, 0);
        // With schoolDetails null, the school id falls back to the one held for the hm01 login,
        // "36010100101".
        assertEquals("36010100101", TestApp.open(categories).getIntent().getStringExtra("SchoolId"));
        click(categories, 2);
        ManabadiWorksListActivity works = (ManabadiWorksListActivity) TestApp.open(categories);
        ListView list = works.findViewById(R.id.listView);
        TestBackend.idleUntil(() -> list.getChildCount() > 0);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.workNameCB)).setChecked(true);
        // The works list holds its own schoolDetails, so it is cleared separately to check the
        // fallback on this path too.
        works.schoolDetails = null;
        works.findViewById(R.id.nextBtn).performClick();
        Activity bill = TestApp.open(works);
        assertEquals(CaptureVouchersActivity.class, bill.getClass());
        assertEquals("36010100101", bill.getIntent().getStringExtra("SchoolId"));
    }

    @Test
    public void billHeaderRules() {
        Activity bill = bill();
        fill(bill, "", "1000");
        assertEquals("Vendor's/Person's Name should not be empty", alertText());
        // The cap check runs after the vendor check: 2000000 is over the 1000000 limit.
        fill(bill, "Sri Balaji Traders", "2000000");
        assertEquals("Bill Amount should be not be more than 1000000", alertText());
        fill(bill, "Sri Balaji Traders", "6000");
        bill.findViewById(R.id.onlineBtn).performClick();
        ((EditText) bill.findViewById(R.id.onlineNoEt)).setText("1234567");
        bill.findViewById(R.id.nextCapture).performClick();
        assertEquals("URN number must be have at least 8 characters", alertText());
        // A cleared amount shows 0 and the digits typed next follow it.
        EditText amount = bill.findViewById(R.id.billAmtEt);
        amount.getText().clear();
        amount.getText().insert(amount.getSelectionStart(), "5");
        // Comparing as a number lets a leading zero pass, since "05" and "5" both parse to 5.0.
        assertEquals(5.0, Double.parseDouble(amount.getText().toString()), 0);
    }

    @Test
    public void aSubWorkIsChosenAgainAfterTheWorkChanges() {
        com.google.gson.JsonObject pipeline = new com.google.gson.JsonObject();
        for (String[] kv : new String[][]{{"CategoryCode", "02"}, {"CategoryName", "Labour"}, {"SchoolID", "36010100101"},
                {"SubCategoryCode", "2"}, {"SubCategoryName", "Drinking Water"}, {"SubWorkID", "201"}, {"SubWorkName", "Pipeline"}})
            pipeline.addProperty(kv[0], kv[1]);
        // The extra category row must reach the school's data before categories() runs, so that
        // the app fetches it with the rest.
        server.data().getAsJsonObject("schools").getAsJsonObject("36010100101").getAsJsonArray("Material_Bills_Categories").add(pipeline);
        Activity categories = categories();
        click(categories, 1);
        Activity bill = TestApp.open(categories);
        fill(bill, "Sri Balaji Traders", "1000");
        Activity labour = TestApp.open(bill);
        AdapterView<?> works = labour.findViewById(R.id.works);
        AdapterView<?> subWorks = labour.findViewById(R.id.subworks);
        TestBackend.idleUntil(() -> works.getAdapter() != null && works.getAdapter().getCount() == 3);
        works.setSelection(1);
        TestBackend.idleUntil(() -> subWorks.getAdapter() != null && subWorks.getAdapter().getCount() == 3);
        subWorks.setSelection(1);
        // Changing the work reloads the sub works, here to 2 entries. A sub work picked under work
        // 1 must not stay chosen, so the add that follows must alert.
        works.setSelection(2);
        TestBackend.idleUntil(() -> subWorks.getAdapter().getCount() == 2);
        labour.findViewById(R.id.addBtn).performClick();
        assertEquals("Please select sub work", alertText());
        // Back at the work placeholder, no work stays chosen.
        works.setSelection(0);
        TestBackend.idleUntil(() -> !labour.findViewById(R.id.subWorkslayout).isShown());
        labour.findViewById(R.id.addBtn).performClick();
        assertEquals("Please select work", alertText());
    }

    @Test
    public void materialLinesMustMatchTheBillThenThePhotographedBillLowersTheBalance() throws java.io.IOException {
        Activity bill = bill();
        fill(bill, "Sri Balaji Traders", "1000");
        Activity materials = TestApp.open(bill);
        assertEquals(ManabadiWorks2ListActivity.class, materials.getClass());
        Activity summary = addLine(materials, 3, "900");
        summary.findViewById(R.id.nextBtn).performClick();
        // The Others line gives a total of 900 against a bill of 1000. A gap of 100 is over the
        // 10.0 allowed.
        assertEquals("Difference between Bill Amount and Total Amount can be upto 10.0 but Bill Amount is 1000 and Total is 900.0", alertText());
        summary.findViewById(R.id.fab).performClick();
        // The floating button reopens material entry. One bag of cement at 100 brings the total to
        // 1000, a gap of 0.
        summary = addLine(TestApp.open(summary), 1, "100");
        android.view.ViewGroup lines = summary.findViewById(R.id.works_list);
        // Pressing next before both rows are shown could check a total that lacks the second line.
        TestBackend.idleUntil(() -> lines.getChildCount() == 2);
        summary.findViewById(R.id.nextBtn).performClick();
        Activity photo = TestApp.open(summary);
        assertEquals(PhotocaptureActivity.class, photo.getClass());
        assertEquals("1000", photo.getIntent().getStringExtra("billAmount"));
        photo.findViewById(R.id.submit).performClick();
        assertEquals("Please capture work site image", alertText());
        // The "no" button closes the missing-photo dialog so that a photo can be captured.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        PhotosTest.fixThenChoose(photo, R.id.capture, true);
        photo.findViewById(R.id.submit).performClick();
        assertEquals("Bill details submitted successfully", PhotosTest.nextMessage());
        // 1250000 − 1000 = 1249000, stored without decimals.
        TestBackend.idleUntil(() -> PhotosTest.count("select count(*) from InProgress_Details where BalanceAmount='1249000'") > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Activity dash = TestApp.open(photo);
        dash.onBackPressed();
        TextView balance = TestApp.open(dash).findViewById(R.id.balanceAmount);
        TestBackend.idleUntil(() -> balance.getText().toString().equals("1249000"));
        // The first bill's first line is "Others", so lines reach the server in the order they
        // were added.
        assertEquals("Others", server.data().getAsJsonArray("Material_Bills").get(0).getAsJsonObject()
                .getAsJsonArray("Material_Bills").get(0).getAsJsonObject().get("MaterialName").getAsString());
    }

    @Test
    public void materialLinesOutliveARestart() {
        Activity bill = bill();
        fill(bill, "Sri Balaji Traders", "1000");
        Activity summary = addLine(TestApp.open(bill), 3, "900");
        UserSession.materialList.clear(); // the process restarted: the lines kept in memory are gone, the stored ones not
        summary.findViewById(R.id.fab).performClick();
        summary = addLine(TestApp.open(summary), 1, "100");
        // Two items, though the in-memory list was emptied after the first line, means that line
        // was reloaded from storage.
        assertEquals(2, ((RecyclerView) summary.findViewById(R.id.works_list)).getAdapter().getItemCount());
    }

    private Activity schoolDetails() {
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.momb_ll).performClick();
        Activity dash = TestApp.open(main);
        // The in-progress answer fills InProgress_Details; the MGNREGS fetch follows it.
        TestBackend.idleUntil(() -> !dash.getSharedPreferences("ManaOoru", 0).getString("Project_Status", "").isEmpty());
        // Choosing yes in the dialog and pressing proceed is what opens the school details screen.
        dash.findViewById(R.id.captureVoucher).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((RadioButton) d.findViewById(R.id.yesButton)).setChecked(true);
        d.findViewById(R.id.proceed).performClick();
        return TestApp.open(dash);
    }

    private Activity categories() {
        Activity school = schoolDetails();
        TextView balance = school.findViewById(R.id.balanceAmount);
        TestBackend.idleUntil(() -> balance.getText().toString().equals("1250000.00"));
        school.findViewById(R.id.captureVouchersBtn).performClick();
        Activity categories = TestApp.open(school);
        ListView list = categories.findViewById(R.id.listView);
        // Both amountDetails and schoolDetails are awaited because the tests read the amounts
        // passed on and one test sets schoolDetails back to null.
        TestBackend.idleUntil(() -> list.getAdapter() != null
                && ((ManabadiWorksDashboardActivity) categories).amountDetails != null
                && ((ManabadiWorksDashboardActivity) categories).schoolDetails != null);
        // Three categories are expected: position 0 (module "01"), 1 (the labour one) and 2 (the
        // civil works list, module "03").
        assertEquals(3, list.getAdapter().getCount());
        return categories;
    }

    /** The bill header of the "Material" category. */
    private Activity bill() {
        Activity categories = categories();
        click(categories, 0);
        return TestApp.open(categories);
    }

    private static void click(Activity categories, int position) {
        ListView list = categories.findViewById(R.id.listView);
        // No row view is passed, and the position also serves as the item id.
        list.performItemClick(null, position, position);
    }

    /** Fills the bill header (bill date from the date picker) and presses next. */
    private static void fill(Activity bill, String vendor, String amount) {
        ((EditText) bill.findViewById(R.id.shopNameEt)).setText(vendor);
        ((EditText) bill.findViewById(R.id.townET)).setText("Kondapur");
        ((EditText) bill.findViewById(R.id.billNo)).setText("B101");
        bill.findViewById(R.id.billDateEt).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is set only through the picker. The positive button accepts whatever date the
        // picker opened with.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        ((EditText) bill.findViewById(R.id.billAmtEt)).setText(amount);
        bill.findViewById(R.id.nextCapture).performClick();
    }

    /** Picks the work "Drinking Water" and the material (1 "Cement (bags)": one bag at the amount; 3 "Others": the amount) and adds it. */
    private static Activity addLine(Activity materials, int m, String amount) {
        AdapterView<?> works = materials.findViewById(R.id.works);
        // Three work entries are expected. Position 2 is the work named "Drinking Water" in the
        // method's comment.
        TestBackend.idleUntil(() -> works.getAdapter() != null && works.getAdapter().getCount() == 3);
        works.setSelection(2);
        TestBackend.idleUntil(() -> materials.findViewById(R.id.materialslayout).isShown());
        AdapterView<?> material = materials.findViewById(R.id.materials);
        // Four material entries are expected, covering the two indexes the tests use: 1 (cement)
        // and 3 (others).
        TestBackend.idleUntil(() -> material.getAdapter() != null && material.getAdapter().getCount() == 4);
        material.setSelection(m);
        // Picking a material opens the entry dialog asynchronously, so this waits until it shows
        // and has its add button.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.addData) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText total = sheet.findViewById(R.id.amountEt);
        // Only m == 3 types the amount directly. Any other m enters quantity 1 and rate = amount,
        // so a rate of 100 gives a line of 100.
        if (m == 3) {
            total.setText(amount);
        } else { // quantity and rate, once the GST spinner's first value has worked out the amount
            TestBackend.idleUntil(() -> total.getText().toString().equals("0.0"));
            ((EditText) sheet.findViewById(R.id.quantityAmountEt)).setText("1");
            ((EditText) sheet.findViewById(R.id.rateEt)).setText(amount);
        }
        sheet.findViewById(R.id.addData).performClick();
        // Adding the line opens the summary screen, which is returned for the next step.
        return TestApp.open(materials);
    }
}
