/*
 * Handles a click on one row of DamagesItemAdapter by passing the row's Item to the adapter's
 * listener through onItemSelected.
 */
package listeners;

import android.view.View;

import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.Item;
import com.ts.mo.View.damages_in_school_due_to_heavy_rainfall.DamagesItemAdapter;

/**
 * Row click of DamagesItemAdapter (kind 1): hands the row's item to the adapter's listener.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final DamagesItemAdapter adapter;
    public final int kind;
    public final Item item;

    public AdapterClickListener(DamagesItemAdapter adapter, int kind, Item item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The listener field is read at click time, so a listener assigned to the adapter after
        // the row was bound still gets the call.
        this.adapter.listener.onItemSelected(this.item);
    }
}
