/*
 * Feeds a ListView from a list of string rows and shows each row's entry at index 1 as the name.
 * When flag is "stage", the date, status label and status value are shown, with the value taken
 * from index 2. Otherwise those three views are hidden.
 */
package com.ts.mo.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ts.mo.R;

import java.util.ArrayList;

public class NeduListAdapter extends BaseAdapter {
    public Context context;
   public ArrayList<ArrayList<String>> list;
   public String flag;
    private LayoutInflater inflater;

    /**
     * list and flag must both be non-null, because getCount and getView call into them without
     * checks.
     */
    public NeduListAdapter(Context context, ArrayList<ArrayList<String>> list, String flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so Holder only
        // groups the lookups for this one call.
        Holder holder = new Holder();
        final View rowView;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.inprogress_list_row, parent, false);
        holder.name = (TextView) rowView.findViewById(R.id.name);
        holder.submissionDate = (TextView) rowView.findViewById(R.id.submissionDate);
        holder.status = (TextView) rowView.findViewById(R.id.status);
        holder.statusData = (TextView) rowView.findViewById(R.id.statusData);
        holder.name.setText(list.get(position).get(1));
        // Rows need at least three entries when flag is "stage" and two otherwise, or get() throws
        // IndexOutOfBoundsException.
        if(flag.equalsIgnoreCase("stage")){
            holder.submissionDate.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.VISIBLE);
            holder.statusData.setVisibility(View.VISIBLE);
            holder.statusData.setText(list.get(position).get(2));
        }else {
            holder.submissionDate.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
            holder.statusData.setVisibility(View.GONE);
        }

        
        return rowView;
    }
    public static class Holder {
        public TextView name, submissionDate, status, statusData;
    }

}
