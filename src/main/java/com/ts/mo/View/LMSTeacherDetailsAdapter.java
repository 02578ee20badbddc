/*
 * Shows teacher ID and name rows in a RecyclerView and routes two kinds of taps to the caller. A
 * tap on the whole row goes to ItemClickListener and a tap on the delete icon goes to
 * DeleteItemClickListener, each with the holder's current adapter position. The isSubmitted code
 * decides on each bind which icon is visible: Y hides delete and shows the bottom-sheet icon, and
 * E does the opposite. Listeners can be given to the constructor or replaced later through the
 * setters. The handlers read the fields at click time, so a replacement takes effect without
 * rebinding.
 */
package com.ts.mo.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.LMS_APP_Installation_Status.LMSTeacherData;
import com.ts.mo.R;

import java.util.ArrayList;

public class LMSTeacherDetailsAdapter extends RecyclerView.Adapter<LMSTeacherDetailsAdapter.ViewHolder> {

    private ArrayList<LMSTeacherData> teacherDetailsList;
    private Context context;
    private String isSubmitted;
    private ItemClickListener mclickListener;
    private DeleteItemClickListener deleteClickListener;

    public LMSTeacherDetailsAdapter(ArrayList<LMSTeacherData> teacherDetailsList, Context context, String isSubmitted, DeleteItemClickListener dClickListner, ItemClickListener clickListener) {
        this.teacherDetailsList = teacherDetailsList;
        this.context = context;
        this.isSubmitted = isSubmitted;
        this.deleteClickListener = dClickListner;
        this.mclickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (teacherDetailsList!=null && teacherDetailsList.size()>0) {
            return teacherDetailsList.size();
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Codes other than Y and E change neither icon, so a holder keeps the visibility from its
        // layout or its last bind. A null isSubmitted throws NullPointerException.
        if (isSubmitted.equalsIgnoreCase("Y")) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.showBottomSheetIv.setVisibility(View.VISIBLE);
        } else if (isSubmitted.equalsIgnoreCase("E")) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.showBottomSheetIv.setVisibility(View.GONE);
        }

        // The text comes from the position passed to this bind.
        holder.teacherId.setText(teacherDetailsList.get(position).getTeacherEmpId());
        holder.teacherName.setText(teacherDetailsList.get(position).getTeacherName());

        // A new listener is set on each bind; it asks for the position at click time rather than
        // using the bound position, which can be stale after items move.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteClickListener!=null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed, and that value is passed on unchanged.
                    deleteClickListener.onDeleteItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View items = LayoutInflater.from(parent.getContext()).inflate(R.layout.lms_teacher_details_item, parent, false);
        return new ViewHolder(items);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

        public TextView teacherId, teacherName;
        public ImageView deleteButton,showBottomSheetIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            teacherId = (TextView) itemView.findViewById(R.id.teacherIdTv);
            teacherName = (TextView) itemView.findViewById(R.id.teacherNameTv);
            deleteButton = (ImageView) itemView.findViewById(R.id.deleteIv);
            showBottomSheetIv = (ImageView) itemView.findViewById(R.id.showBottomIv);

            // The holder is its own row listener, registered once at creation rather than on every
            // bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mclickListener !=null){
                mclickListener.onTeacherDataClick(getAdapterPosition());
            }
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mclickListener = itemClickListener;
    }

    public void setDeleteClickListener(DeleteItemClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Callback for taps on a whole row; it receives the tapped row's adapter position.
     */
    public interface ItemClickListener {
        void onTeacherDataClick(int position);
    }

    /**
     * Callback for taps on a row's delete icon; the adapter only calls it when a listener is set.
     */
    public interface DeleteItemClickListener {
        void onDeleteItemClick(int position);
    }
}
