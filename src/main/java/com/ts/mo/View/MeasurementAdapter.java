/*
 * Shows measurement-book tasks in a RecyclerView, one row per task with a serial number, task
 * code, sub-work name and a tappable task name. The constructor keeps the caller's task list and
 * also flattens each task into a parallel list of strings, but binding reads the task objects
 * directly. A name longer than 50 characters is cut and followed by a read-more link that passes
 * the full name to the caller's ItemClickListener. Tapping the visible name or the row itself
 * opens MBookDetailsActivity with the task's fields as extras.
 */
package com.ts.mo.View;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.MBookGetTasksResponse;
import com.ts.mo.R;
import com.ts.mo.Utils.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MeasurementAdapter extends RecyclerView.Adapter<MeasurementAdapter.ViewHolder> {

    /**
     * Receives read-more taps with the full task name and the row position. It must be non-null
     * whenever any name is longer than 50 characters.
     */
    public ItemClickListener clickListener;
    public Context context;
    /**
     * Holds one entry per task, in the same order as measurementList. It is built once in the
     * constructor, so later changes to measurementList do not change it.
     */
    public ArrayList<ArrayList<String>> tasksList = new ArrayList<>();
    public List<MBookGetTasksResponse.TaskDetails> measurementList;

    public MeasurementAdapter(Context context, List<MBookGetTasksResponse.TaskDetails> measurementList, ItemClickListener clickListener) {
        this.context = context;
        this.measurementList = measurementList;
        this.clickListener = clickListener;
        // Each row has 17 strings: code, units, rate, quantity and amount at 0–4, four empty
        // strings at 5–8, then remaining quantity, name, sub-work name, sub-work code, total
        // quantity, total amount, deduct quantity and deduct amount at 9–16. measurementList must
        // be non-null here because size() is called on it.
        tasksList = new ArrayList<>();
        for (int i = 0; i < measurementList.size(); i++) {
            ArrayList<String> list = new ArrayList<>();
            list.add(measurementList.get(i).getTaskCode());
            list.add(measurementList.get(i).getEstimatedUnits());
            list.add(measurementList.get(i).getEstimatedRate());
            list.add(measurementList.get(i).getEstimatedQuantity());
            list.add(measurementList.get(i).getEstimatedAmount());
            list.add("");
            list.add("");
            list.add("");
            list.add("");
            list.add(measurementList.get(i).getRemainingQuantity());
            list.add(measurementList.get(i).getTaskName());
            list.add(measurementList.get(i).getSubWorkName());
            list.add(measurementList.get(i).getSubWorkCode());
            list.add(measurementList.get(i).getTotalQuantity());
            list.add(measurementList.get(i).getTotalAmount());
            list.add(measurementList.get(i).getDeductQuantity());
            list.add(measurementList.get(i).getDeductAmount());
            tasksList.add(list);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows instead of throwing.
        if (measurementList != null && measurementList.size() > 0) {
            return measurementList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String taskCode = measurementList.get(position).getTaskCode();
        String taskname = measurementList.get(position).getTaskName();
        holder.slNo.setText(String.valueOf(position + 1));
        holder.taskCode.setText(taskCode);
        // taskname must be non-null because length() is called on it. Names over 50 characters are
        // cut to 50 and given a purple, bold "...Read more" suffix through HTML. For example, a
        // 70-character name becomes its first 50 characters, a space and the 12-character suffix,
        // 63 characters in all.
        if (taskname.length() > 50) {
            String text = taskname.substring(0, 50) + " <b><font color='purple'>...Read more</font></b>";
            holder.taskName.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        } else {
            holder.taskName.setText(taskname);
        }
        holder.subWorkName.setText((measurementList.get(position).getSubWorkName()));
        // toString() drops the HTML styling, so the plain text is wrapped again here. Each part's
        // look is then set by the spans' updateDrawState methods below.
        SpannableString spannableString = new SpannableString(holder.taskName.getText().toString());
        // Restyles the suffix the way the HTML did (purple_500, bold, no underline). A tap passes
        // the untruncated name and this row's position to clickListener.
        ClickableSpan readMore = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.purple_500));
                ds.setFakeBoldText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                clickListener.onItemClick(taskname, position);
            }
        };

        // Makes the visible name act as a link without looking like one (black, no underline). A
        // tap opens the details screen with the same extras as a row tap.
        ClickableSpan titleClick = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // The extra keys must match what MBookDetailsActivity reads. TotalValueToDateQty
                // carries getTotalQuantity(), and no total amount or deduct values are sent.
                Intent intent = new Intent(context, MBookDetailsActivity.class);
                intent.putExtra("TaskCode", measurementList.get(position).getTaskCode());
                intent.putExtra("EstimatedUnits", measurementList.get(position).getEstimatedUnits());
                intent.putExtra("EstimatedRate", measurementList.get(position).getEstimatedRate());
                intent.putExtra("EstimatedQuantity", measurementList.get(position).getEstimatedQuantity());
                intent.putExtra("EstimatedAmount", measurementList.get(position).getEstimatedAmount());
                intent.putExtra("RemainingQunatity", measurementList.get(position).getRemainingQuantity());
                intent.putExtra("TaskName", measurementList.get(position).getTaskName());
                intent.putExtra("SubWorkName", measurementList.get(position).getSubWorkName());
                intent.putExtra("SubWorkCode", measurementList.get(position).getSubWorkCode());
                intent.putExtra("TotalValueToDateQty", measurementList.get(position).getTotalQuantity());
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.black));
            }
        };

        // In the 70-character example, the title span covers the 50 kept characters (indices 0–49)
        // and the space at 50 is left plain. The read-more span runs from 51 to 63, and
        // EXCLUSIVE_INCLUSIVE lets text added at the end join it.
        if (taskname.length() > 50) {
            spannableString.setSpan(readMore, 51, holder.taskName.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(titleClick,0,50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // A short name is one link over its whole length.
            spannableString.setSpan(titleClick,0,holder.taskName.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        holder.taskName.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route touches to its ClickableSpans, so
        // neither link would fire.
        holder.taskName.setMovementMethod(LinkMovementMethod.getInstance());

        // Taps elsewhere on the row open the same details screen. position is captured when the
        // row is bound, so it reflects the row's place at that bind.
        holder.linear_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MBookDetailsActivity.class);
                intent.putExtra("TaskCode", measurementList.get(position).getTaskCode());
                intent.putExtra("EstimatedUnits", measurementList.get(position).getEstimatedUnits());
                intent.putExtra("EstimatedRate", measurementList.get(position).getEstimatedRate());
                intent.putExtra("EstimatedQuantity", measurementList.get(position).getEstimatedQuantity());
                intent.putExtra("EstimatedAmount", measurementList.get(position).getEstimatedAmount());
                intent.putExtra("RemainingQunatity", measurementList.get(position).getRemainingQuantity());
                intent.putExtra("TaskName", measurementList.get(position).getTaskName());
                intent.putExtra("SubWorkName", measurementList.get(position).getSubWorkName());
                intent.putExtra("SubWorkCode", measurementList.get(position).getSubWorkCode());
                intent.putExtra("TotalValueToDateQty", measurementList.get(position).getTotalQuantity());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.measurement_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views once per inflated layout so that each bind can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linear_row;
        public TextView slNo, taskCode, taskName,subWorkName;

        public ViewHolder(View itemView) {
            super(itemView);
            slNo = itemView.findViewById(R.id.task_sl);
            taskCode = itemView.findViewById(R.id.task_code);
            taskName = itemView.findViewById(R.id.task_desc);
            linear_row = itemView.findViewById(R.id.task_row);
            subWorkName = itemView.findViewById(R.id.subWork_Name);
        }


    }
}
