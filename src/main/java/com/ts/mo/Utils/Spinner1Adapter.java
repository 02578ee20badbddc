/*
 * Adapter that shows entry 1 of each row in a spinner row layout. Each row is a list of strings
 * and must have at least two entries.
 */
package com.ts.mo.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ts.mo.R;

import java.util.ArrayList;

public class Spinner1Adapter extends BaseAdapter {
    public Context context;
    public ArrayList<ArrayList<String>> catList;
    public LayoutInflater inflter;

    public Spinner1Adapter(Context applicationContext, ArrayList<ArrayList<String>> cat) {
        this.context = applicationContext;
        this.catList = cat;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return catList.size();
    }

    @Override
    public Object getItem(int i) {
        // Every position returns null here and 0 from getItemId, so callers read catList by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new view on every call rather than reusing the one passed in. Only
        // R.id.textView gets text.
        view = inflter.inflate(R.layout.list_spinner, null);
        TextView id = (TextView)view.findViewById(R.id.id);
        TextView date = (TextView)view.findViewById(R.id.textView);
        date.setText(catList.get(i).get(1));
        return view;
    }
}
