/*
 * Copies the id of the chosen executor spinner row into the activity's selectedWorkExecutedById
 * once both executor lists are loaded.
 */
package app.mivevex.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ts.mo.View.get_civil_works_expenditure_details.GetMiveVexExpenditureDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UnitSelectListener implements AdapterView.OnItemSelectedListener {
    public final GetMiveVexExpenditureDetailsActivity activity;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        if (activity.workExecutedByList != null && activity.mWorkExecutedList != null) {
            // No "-1" filter is applied, so picking the prompt row stores that row's id as it is.
            // Selections made before the lists load are ignored.
            activity.selectedWorkExecutedById = activity.getWorkExecutedList().get(i).get(0);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }

    public UnitSelectListener(GetMiveVexExpenditureDetailsActivity activity) {
        this.activity = activity;
    }
}
