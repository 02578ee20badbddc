/*
 * Lists sanctioned components in a RecyclerView, one tappable name per string row, and colours
 * each name by its status entry. Taps on a name go to an optional listener set through
 * setClickListener. The listener gets the clicked view and the position captured when the row was
 * bound.
 */
package com.ts.mo.View;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.R;

import java.util.ArrayList;

public class SanctionedComponentsAdapter extends RecyclerView.Adapter<SanctionedComponentsAdapter.ViewHolder> {
    private Context context;
    /**
     * Each inner list needs the name at index 1 and a status at index 2. The constructor replaces
     * this empty list with the caller's.
     */
    private ArrayList<ArrayList<String>> sanctionedCompsList = new ArrayList<>();
    private ItemClickListener mClickListener;

    public SanctionedComponentsAdapter(Context context, ArrayList<ArrayList<String>> sanctionedCompsList) {
        this.sanctionedCompsList = sanctionedCompsList;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        if (sanctionedCompsList != null && sanctionedCompsList.size() > 0) {
            return sanctionedCompsList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.sanctionedCompName.setText(sanctionedCompsList.get(position).get(1));
        if(sanctionedCompsList!=null) {
            // Status "N" paints the name black, and "Y" or "E" paints it green, ignoring case. A
            // null or any other status sets no colour, so the name keeps whatever colour it had,
            // including one left on a recycled row.
            if(sanctionedCompsList.get(position).get(2)!=null && sanctionedCompsList.get(position).get(2).equalsIgnoreCase("N")){
                holder.sanctionedCompName.setTextColor(Color.parseColor("#000000"));
            }else if(sanctionedCompsList.get(position).get(2)!=null && (sanctionedCompsList.get(position).get(2).equalsIgnoreCase("Y") || sanctionedCompsList.get(position).get(2).equalsIgnoreCase("E"))){
                holder.sanctionedCompName.setTextColor(Color.parseColor("#3C7D3C"));
            }
            holder.sanctionedCompName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is checked at click time, so taps made before setClickListener
                    // is called are ignored.
                    if (mClickListener != null) {
                        mClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sanctioned_components_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView sanctionedCompName;

        public ViewHolder(View itemView) {
            super(itemView);
            sanctionedCompName = itemView.findViewById(R.id.sanctionedComponentName);
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Callers implement this to learn which component was tapped. position is the index the row
     * had when it was bound.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
