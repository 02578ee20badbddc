/*
 * Shows a vertical list of works, where each row is a list of strings: index 5 is the displayed
 * name, index 2 a flag letter and index 3 the id sent onward. Binding sets a first-letter badge
 * and colours the name by flag. Clicking a row flagged N or S opens WorkWiseDetailsActivity with
 * the id and name. Any other flag shows a dismiss-only alert titled with alertTitle. Rows must
 * hold at least six entries, and a null name or flag throws while binding.
 */
package com.ts.mo.View;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.R;
import com.ts.mo.Utils.CustomAlert;

import java.util.ArrayList;

public class WorkListAdapter extends RecyclerView.Adapter<WorkListAdapter.ViewHolder> {
    public Context context;
    /**
     * Stored by reference, not copied; getItemCount reads its size on every call.
     */
    public ArrayList<ArrayList<String>> workList;
    /**
     * Title of the alert shown for rows whose flag is neither N nor S.
     */
    public String alertTitle;

    public WorkListAdapter(Context context, ArrayList<ArrayList<String>> workList, String alertTitle){
        this.context = context;
        this.workList = workList;
        this.alertTitle = alertTitle;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView workLogo;
        public TextView workName;
        public LinearLayout workItem;
        public ViewHolder(View view) {
            super(view);
            workLogo = view.findViewById(R.id.firstText);
            workName = view.findViewById(R.id.workName);
            workItem = view.findViewById(R.id.workItem);
        }
    }

    @NonNull
    @Override
    public WorkListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.work_list_row, parent, false);
        return new WorkListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WorkListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.workName.setText(workList.get(position).get(5));
        if(workList.size()!=0) {
            // The badge is the name's first character, so an empty name throws
            // StringIndexOutOfBoundsException here.
            holder.workLogo.setText(workList.get(position).get(5).charAt(0)+"");
        }
        // The match ignores case: "n" and "N" both give the blue #000099, "s" or "S" give orange,
        // and any other value gives red.
        if(workList.get(position).get(2).equalsIgnoreCase("N")){
            holder.workName.setTextColor(Color.parseColor("#000099"));
        }else if(workList.get(position).get(2).equalsIgnoreCase("S")){
            holder.workName.setTextColor(Color.parseColor("#ed7b3f"));
        }else{
            holder.workName.setTextColor(Color.parseColor("#FF0000"));
        }
        holder.workItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same flag test as the colouring, so red rows get the alert while blue
                // and orange rows open the details screen.
                if(!workList.get(position).get(2).equalsIgnoreCase("N") && !workList.get(position).get(2).equalsIgnoreCase("S")){
                    // The alert's font is loaded from the app assets on each such click.
                    Typeface font = Typeface.createFromAsset(context.getAssets(),"fonts/times.ttf");
                    final CustomAlert alert = new CustomAlert();
                    final Dialog customDialog = alert.showAlertDialog(context, font, "Photos already submitted for this work !", alertTitle);
                    ImageView yesBtn = customDialog.findViewById(R.id.yes);
                    ImageView noBtn = customDialog.findViewById(R.id.no);
                    // With the yes button hidden, only the no button is left, and it just
                    // dismisses, so the alert is purely informational.
                    yesBtn.setVisibility(View.GONE);
                    noBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                } else {
                    Intent workWiseDetailsIntent = new Intent(context, WorkWiseDetailsActivity.class);
                    // With CLEAR_TOP, if a WorkWiseDetailsActivity is already in the task, the
                    // activities above it are closed instead of another screen being stacked.
                    workWiseDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The extra keys "WorkID" and "WorkName" are the contract with the receiving
                    // activity; renaming either one breaks that handoff.
                    workWiseDetailsIntent.putExtra("WorkID", workList.get(position).get(3));
                    workWiseDetailsIntent.putExtra("WorkName", workList.get(position).get(5));
                    context.startActivity(workWiseDetailsIntent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }
}
