/*
 * Copies the id of the chosen agency spinner row into the activity's selectedAgencyId, ignoring
 * selections made before both agency lists are loaded.
 */
package app.mivevex.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WorkTypeSelectListener implements AdapterView.OnItemSelectedListener {
    public final GetMiveVexExpenditureDetailsActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        if (activity.mombAgenciesList != null && activity.mAgenciesList != null) {
            // Element 0 of row i is stored with no "-1" check, so the prompt row's id is stored
            // too. Position i must line up with the row list.
            activity.selectedAgencyId = activity.getAgenciesList().get(i).get(0);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }

    public WorkTypeSelectListener(GetMiveVexExpenditureDetailsActivity activity) {
        this.activity = activity;
    }
}
