package com.ts.mo.View.get_civil_works_expenditure_details;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import com.ts.mo.R;
import com.ts.mo.TestApp;
import com.ts.mo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.BackendServer;

/** Head master: main dashboard, civil-works tile, the school's agencies, components and reasons. */
@RunWith(RobolectricTestRunner.class)
public class CivilWorksTest {

    @Test
    public void tileOpensTheSchoolsCivilWorksLists() {
        BackendServer server = TestBackend.fresh();
        Activity main = TestApp.loginAs(server, "hm01", "Hm@12345");
        main.findViewById(R.id.getCivilWorkExpenditureDetails).performClick();
        GetMiveVexExpenditureDetailsActivity works = (GetMiveVexExpenditureDetailsActivity) TestApp.open(main);
        Spinner agency = works.findViewById(R.id.agencySpinner), component = works.findViewById(R.id.componentSpinner),
                reason = works.findViewById(R.id.reasonTypeSpinner);
        TestBackend.idleUntil(() -> agency.getAdapter() != null && agency.getAdapter().getCount() == 3);

        assertEquals(3, component.getAdapter().getCount());
        assertEquals(3, reason.getAdapter().getCount());
    }
}
