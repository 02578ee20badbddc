/*
 * Binds a list of component status records to RecyclerView rows inflated from
 * component_status_item, each showing name, estimated cost, status and expenditure. The list is
 * held as given, so later changes to it show only after the adapter is notified.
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

public class ComponentStatusAdapter extends RecyclerView.Adapter<ComponentStatusAdapter.ViewHolder> {

    private Context context;
    private List<InProgressDataResponse.ComponentStatusData> componentStatusDetails;

    public ComponentStatusAdapter(Context context, List<InProgressDataResponse.ComponentStatusData> componentStatusDetails) {
        this.context = context;
        this.componentStatusDetails = componentStatusDetails;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks onBindViewHolder for rows of a
        // null list.
        if (componentStatusDetails != null && componentStatusDetails.size() > 0)
            return componentStatusDetails.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // RecyclerView only passes positions below getItemCount, so get(position) stays in range.
        holder.componentName.setText(componentStatusDetails.get(position).getComponentName());
        holder.estimatedCostValue.setText(componentStatusDetails.get(position).getEstimatedCost());
        holder.componentStatusValue.setText(componentStatusDetails.get(position).getStatus());
        holder.expenditureValue.setText(componentStatusDetails.get(position).getExpenditure());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params and leaves
        // attaching to RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.component_status_item, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Looks up the four TextViews once per inflated row, so each later bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView componentName, estimatedCostValue, componentStatusValue, expenditureValue;

        public ViewHolder(View itemView) {
            super(itemView);
            componentName = (TextView) itemView.findViewById(R.id.statusComponentName);
            estimatedCostValue = (TextView) itemView.findViewById(R.id.estimatedCostValue);
            componentStatusValue = (TextView) itemView.findViewById(R.id.componentStatusValue);
            expenditureValue = (TextView) itemView.findViewById(R.id.expenditureValue);
        }
    }
}
