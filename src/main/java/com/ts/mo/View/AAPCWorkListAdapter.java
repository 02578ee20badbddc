/*
 * Shows a list of works, where each row is an ArrayList<String> with a status code at index 1, a
 * work ID at index 2 and the work name at index 3. onBindViewHolder fills in the name, colors it
 * by status and wires a click. Rows with status N or S open AAPCWorkWiseDetailsActivity for that
 * work, and any other status shows a one-button notice instead. The list is held by reference, so
 * the caller owns it and each bind and click reads its current contents.
 */
package com.ts.mo.View;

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

public class AAPCWorkListAdapter extends RecyclerView.Adapter<AAPCWorkListAdapter.ViewHolder> {

    public Context context;
    public ArrayList<ArrayList<String>> aapcWorksList;

    public AAPCWorkListAdapter(Context context, ArrayList<ArrayList<String>> list){
        this.context = context;
        this.aapcWorksList = list;
    }

    @NonNull
    @Override
    public AAPCWorkListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.work_list_row, parent, false);
        return new AAPCWorkListAdapter.ViewHolder(view);
    }

    /**
     * Returns 0 for a null or empty list, so a null list renders no rows instead of failing.
     */
    @Override
    public int getItemCount() {
        if (aapcWorksList != null && aapcWorksList.size() != 0)
            return aapcWorksList.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AAPCWorkListAdapter.ViewHolder holder, int position) {

        holder.workName.setText(aapcWorksList.get(position).get(3));

        if (aapcWorksList.size() != 0) {
            // The round badge shows the first character of the name, so "Road works" gives "R".
            holder.workLogo.setText(aapcWorksList.get(position).get(3).charAt(0) + "");
        }

        // Matching ignores case, so "n" and "N" pick the same color. N and S each get their own
        // color, and every other code falls through to red.
        if (aapcWorksList.get(position).get(1).equalsIgnoreCase("N")) {
            holder.workName.setTextColor(Color.parseColor("#000099"));
        } else if (aapcWorksList.get(position).get(1).equalsIgnoreCase("S")) {
            holder.workName.setTextColor(Color.parseColor("#ed7b3f"));
        } else {
            holder.workName.setTextColor(Color.parseColor("#FF0000"));
        }

        // The click repeats the N/S test used for the color, so exactly the red rows are the ones
        // that do not open the details screen.
        holder.workItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aapcWorksList.get(position).get(1).equalsIgnoreCase("N") ||
                        aapcWorksList.get(position).get(1).equalsIgnoreCase("S")) {
                    Intent intent = new Intent(context, AAPCWorkWiseDetailsActivity.class);
                    // If a details activity is already in the task, the activities above it are
                    // cleared rather than another copy being stacked on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The details screen receives the work's ID and name under the keys WorkID and
                    // WorkName.
                    intent.putExtra("WorkID", aapcWorksList.get(position).get(2));
                    intent.putExtra("WorkName", aapcWorksList.get(position).get(3));
                    context.startActivity(intent);
                } else {
                    Typeface tf = Typeface.createFromAsset(context.getAssets(),
                            "fonts/times.ttf");
                    CustomAlert customAlert = new CustomAlert();
                    final Dialog dialog = customAlert.showAlertDialog(context, tf,
                            "Photos already submitted for this work !", context.getResources().getString(R.string.app_name));
                    final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    final ImageView no = (ImageView) dialog.findViewById(R.id.no);

                    // Only the no button stays visible, so the notice offers just one way to
                    // dismiss it.
                    yes.setVisibility(View.GONE);

                    no.setOnClickListener
                    (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                dialog.dismiss();
                            }
                        }
                    );
                }
            }
        });

    }

    /**
     * Holds the badge, name and clickable container of one row, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView workLogo,workName;
        public LinearLayout workItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            workLogo = itemView.findViewById(R.id.firstText);
            workName = itemView.findViewById(R.id.workName);
            workItem = itemView.findViewById(R.id.workItem);

        }
    }
}
