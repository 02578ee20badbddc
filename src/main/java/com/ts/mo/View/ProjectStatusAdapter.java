/*
 * Shows project status entries in a RecyclerView, one row per entry with its type label beside its
 * value. The list is kept by reference, so changes to it show up only when RecyclerView binds the
 * rows again.
 */
package com.ts.mo.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.InProgressDataResponse;
import com.ts.mo.R;

import java.util.List;

public class ProjectStatusAdapter extends RecyclerView.Adapter<ProjectStatusAdapter.ViewHolder> {

    private Context context;
    private List<InProgressDataResponse.ProjectStatusData> projectStatusDetails;

    public ProjectStatusAdapter(Context context, List<InProgressDataResponse.ProjectStatusData> projectStatusDetails) {
        this.context = context;
        this.projectStatusDetails = projectStatusDetails;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        if (projectStatusDetails != null && projectStatusDetails.size() > 0) {
            return projectStatusDetails.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.statusType.setText(projectStatusDetails.get(position).getType());
        holder.statusValue.setText(projectStatusDetails.get(position).getValue());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.project_status_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView statusType, statusValue;

        public ViewHolder(View itemView) {
            super(itemView);
            statusType = itemView.findViewById(R.id.statusType);
            statusValue = itemView.findViewById(R.id.statusValue);
        }
    }
}
