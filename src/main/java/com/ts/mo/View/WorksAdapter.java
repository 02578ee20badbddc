/*
 * Lists in-progress works from InProgressWorksData. Each row shows the work name, its first letter
 * as a badge, and a side strip. The strip is green when getIsAllStagesSubmitted is "Y" in any
 * case, and red otherwise. Row taps go through the holder to an optional ItemClickListener, which
 * receives the adapter position. A null list counts as zero rows.
 */
package com.ts.mo.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.InProgressWorksData;
import com.ts.mo.R;

import java.util.ArrayList;

public class WorksAdapter extends RecyclerView.Adapter<WorksAdapter.MyViewHolder> {

    private ArrayList<InProgressWorksData> inProgressWorksData;
    private Context context;
    /**
     * Stays null until setClickListener is called, and row taps are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    public WorksAdapter(ArrayList<InProgressWorksData> inProgressWorksData, Context context) {
        this.inProgressWorksData = inProgressWorksData;
        this.context = context;
    }

    /**
     * Can be set or replaced after the adapter is attached, because each click reads the field at
     * that moment.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public WorksAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorksAdapter.MyViewHolder holder, int position) {

        // Mirrors getItemCount, which returns 0 for a null or empty list, so bind is never reached
        // in that case.
        if(inProgressWorksData!=null && inProgressWorksData.size()>0){

            // An empty work name throws on charAt(0), and a null name or null flag throws
            // NullPointerException.
            holder.workLogo.setText(inProgressWorksData.get(position).getWorkName().charAt(0)+"");

            holder.workName.setText(inProgressWorksData.get(holder.getAdapterPosition()).getWorkName());

            if(inProgressWorksData.get(holder.getAdapterPosition()).getIsAllStagesSubmitted().equalsIgnoreCase("Y")){
                // Context.getDrawable(int) needs API 21 or later. A colour resource yields a
                // ColorDrawable, which becomes the strip background.
                holder.submittedView.setBackground(context.getDrawable(R.color.green_success));
            } else {
                holder.submittedView.setBackground(context.getDrawable(R.color.red));
            }
        }
    }

    @Override
    public int getItemCount() {
        if(inProgressWorksData!=null && inProgressWorksData.size()>0){
            return inProgressWorksData.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView workName;
        public TextView workLogo;
        public View submittedView;

        public MyViewHolder(@NonNull View view) {
            super(view);
            workName = view.findViewById(R.id.workName);
            workLogo = view.findViewById(R.id.firstText);
            submittedView = view.findViewById(R.id.side_view);
            // The whole row view is clickable, with this holder as its listener.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being removed
            // or before new data is laid out. The value is passed on as is, so the listener must
            // handle -1.
            if (itemClickListener != null) itemClickListener.onItemClick(getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
