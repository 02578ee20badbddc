/*
 * Shows each sub-category as a row with a checkbox whose checked state follows the item's category
 * status ("Y" or "N"). Changes are written back into the same list, which getList returns to the
 * caller. For the module "labour" (case-insensitive), checking one row sets every other row to
 * "N". Other modules allow any number of rows to be checked.
 */
package com.ts.mo.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ts.mo.Model.WorksSubCategories;
import com.ts.mo.R;

import java.util.List;

public class ManabadiListAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Set by the constructor, so it holds the inflater for this adapter's context.
	 */
	private LayoutInflater inflater = null;
	private List<WorksSubCategories> list;
	public String module;

	public ManabadiListAdapter (ManabadiWorksListActivity context, List<WorksSubCategories> list, String module)
	{
		this.context = context;
		this.module = module;
		this.list = list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Every call inflates a new row without reusing convertView, so each row gets a fresh
		// holder and listener.
		final Holder holder = new Holder();
		View rowView;
		rowView = inflater.inflate(R.layout.manabadi_work_list_item, null);
		holder.workName = (TextView) rowView.findViewById(R.id.workName);
		holder.workCB = (CheckBox) rowView.findViewById(R.id.workNameCB);

		holder.workName.setText(list.get(position).getSubCatName());

		// Any status other than "Y" (ignoring case) shows the box unchecked.
		if (list.get(position).getCategoryStatus().equalsIgnoreCase("Y")) {
			holder.workCB.setChecked(true);
		} else {
			holder.workCB.setChecked(false);
		}

		// The listener is attached after setChecked, so setting the initial state does not write
		// back into the list.
		holder.workCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if (holder.workCB.isChecked()) {
					// labour allows only one selected item
					if (module.equalsIgnoreCase("labour")) {
						for (int i = 0; i < list.size(); i++) {
							if (i == position) {
								list.get(i).setCategoryStatus("Y");
							} else {
								list.get(i).setCategoryStatus("N");
							}
						}
					} else {
						list.get(position).setCategoryStatus("Y");
					}
				} else {
					list.get(position).setCategoryStatus("N");
				}
				// Redrawing the list lets the other rows show statuses that the labour branch has
				// just cleared.
				notifyDataSetChanged();
			}
		});

		return rowView;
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
		// The item id is simply the position.
		return position;
	}

	public class Holder {
		public TextView workName;
		public CheckBox workCB;
	}

	public List<WorksSubCategories> getList() {
		return list;
	}
}
