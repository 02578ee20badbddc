/*
 * Binds rows of string lists into a RecyclerView, one card per inner list. Each inner list is read
 * by index: 0 is the ID, 1 the name, 2 and 3 fill the open and closed ticket views, and 4 is a
 * level code of D, M or S that picks which labels the card shows. onCreateViewHolder inflates the
 * row layout and ItemsViewHolder looks up its views once, so onBindViewHolder only sets text on
 * cached views.
 */
package com.ts.mo.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.R;

import java.util.ArrayList;

public class IFPDetailsAdapter extends RecyclerView.Adapter<IFPDetailsAdapter.ItemsViewHolder> {

    /**
     * Each inner list needs at least five entries, since index 4 holds the level code. The
     * constructor replaces this empty default with the caller's list, which may be null.
     */
    private ArrayList<ArrayList<String>> selectedNamesList = new ArrayList<>();
    private Context context;

    public IFPDetailsAdapter(Context hierarchyActivity, ArrayList<ArrayList<String>> selectedNamesList) {
        this.context = hierarchyActivity;
        this.selectedNamesList = selectedNamesList;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks onBindViewHolder to bind from
        // a missing list.
        if (selectedNamesList != null && selectedNamesList.size() != 0) {
            return selectedNamesList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemsViewHolder holder, int position) {
        if (selectedNamesList != null) {
            // The level code is compared ignoring case, so d and D both give the district labels.
            // Any other code sets no labels, and the holder keeps whatever labels it last showed
            // or the layout's defaults.
            if (selectedNamesList.get(position).get(4).equalsIgnoreCase("D")) {
                holder.idLabelTv.setText("District ID");
                holder.nameLabelTv.setText("District Name");
            } else if (selectedNamesList.get(position).get(4).equalsIgnoreCase("M")) {
                holder.idLabelTv.setText("Mandal ID");
                holder.nameLabelTv.setText("Mandal Name");
            } else if (selectedNamesList.get(position).get(4).equalsIgnoreCase("S")) {
                holder.idLabelTv.setText("School ID");
                holder.nameLabelTv.setText("School Name");
            }

            // The values come from the position passed in.
            holder.idValueTv.setText(selectedNamesList.get(position).get(0));
            holder.nameValueTv.setText(selectedNamesList.get(position).get(1));
            holder.openTicketsTv.setText(selectedNamesList.get(position).get(2));
            holder.closedTicketsTv.setText(selectedNamesList.get(position).get(3));
            holder.itemLayout.setBackgroundResource(R.drawable.ifp_rv_bg);
        }
    }

    @NonNull
    @Override
    public ItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View itemsView = LayoutInflater.from(context).inflate(R.layout.ifp_display_item_details, parent, false);
        ItemsViewHolder viewHolder = new ItemsViewHolder(itemsView);
        return viewHolder;
    }

    /**
     * Caches the row's views at creation so each bind does no view lookups.
     */
    public class ItemsViewHolder extends RecyclerView.ViewHolder {

        private TextView idLabelTv, idValueTv, nameLabelTv, nameValueTv, openTicketsTv, closedTicketsTv;
        private RelativeLayout itemLayout;

        public ItemsViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.itemLayout);
            idLabelTv = itemView.findViewById(R.id.id_txt_tv);
            idValueTv = itemView.findViewById(R.id.id_tv);
            nameLabelTv = itemView.findViewById(R.id.name_txt_tv);
            nameValueTv = itemView.findViewById(R.id.name_tv);
            openTicketsTv = itemView.findViewById(R.id.opened_count_tv);
            closedTicketsTv = itemView.findViewById(R.id.closed_count_tv);
        }
    }
}
