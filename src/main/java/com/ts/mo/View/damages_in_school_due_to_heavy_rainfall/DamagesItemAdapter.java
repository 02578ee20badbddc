/*
 * Shows a list of damage items in a RecyclerView, one row per item, with its name in a text view.
 * Each bound row gets an AdapterClickListener built from this adapter, kind 1 and that row's item,
 * so a click carries the item shown in the row. ItemClickCallback is the interface for receiving a
 * selected item and is held in the public listener field.
 */
package com.ts.mo.View.damages_in_school_due_to_heavy_rainfall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.damages_in_school_due_to_heavy_rainfall_sept.Item;
import com.ts.mo.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listeners.AdapterClickListener;

public final class DamagesItemAdapter extends RecyclerView.Adapter {
    /**
     * Assigned by reference and not copied, so changes to the caller's list appear only after the
     * adapter is notified.
     */
    private final List<Item> items;
    /**
     * Remains null until a caller assigns it.
     */
    public ItemClickCallback listener;

    public interface ItemClickCallback {
        void onItemSelected(Item data);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public ItemViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.itemNameTv);
            // Throws at once if item_layout has no view with id itemNameTv.
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.nameView = (TextView) findViewById;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so that the layout params from item_layout apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // RecyclerView binds only holders that this adapter's onCreateViewHolder created, so the
        // cast holds.
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        Item item = this.items.get(position);
        itemViewHolder.nameView.setText(item.getItemName());
        // A new listener is created on every bind, so a recycled row always carries the item at
        // its current position and never a stale one.
        itemViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, 1, item));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * items must not be null; an empty list simply shows no rows.
     */
    public DamagesItemAdapter(List<Item> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }
}
