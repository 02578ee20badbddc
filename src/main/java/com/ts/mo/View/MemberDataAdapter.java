/*
 * Lists registered members by name and class in a RecyclerView and reports taps to two
 * caller-supplied callbacks: one for the whole row and one for a delete icon. A status string
 * given at construction decides for each row whether the delete icon or a bottom-sheet icon is
 * visible. Either callback may be null or replaced later through the setters, because each click
 * reads the current field and passes the holder's adapter position at that moment.
 */
package com.ts.mo.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.MembersData;
import com.ts.mo.R;

import java.util.ArrayList;

public class MemberDataAdapter extends RecyclerView.Adapter<MemberDataAdapter.MyViewHolder> {

    private ArrayList<MembersData> memberRegisteredList;

    private Context context;
    private ItemClickListener mclickListener;
    private DeleteItemClickListener deleteClickListener;
    /**
     * "Y" shows the bottom-sheet icon and hides delete, and "E" does the reverse. Any other value
     * leaves both icons as they were in the layout or in a recycled row. It must be non-null
     * because onBindViewHolder calls equalsIgnoreCase on it.
     */
    private String isSubmitted;

    public MemberDataAdapter(ArrayList<MembersData> memberRegisteredList,String isSubmitted,Context context, DeleteItemClickListener deleteClickListener, ItemClickListener mclickListener) {
        this.context = context;
        this.memberRegisteredList = memberRegisteredList;
        this.deleteClickListener = deleteClickListener;
        this.mclickListener = mclickListener;
        this.isSubmitted = isSubmitted;
    }

    @Override
    public int getItemCount() {

        if (memberRegisteredList != null && memberRegisteredList.size() > 0) {
            return memberRegisteredList.size();
        } else {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        if(isSubmitted.equalsIgnoreCase("Y")) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.showBottomSheetIv.setVisibility(View.VISIBLE);
        }
        else if(isSubmitted.equalsIgnoreCase("E")){
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.showBottomSheetIv.setVisibility(View.GONE);
        }
        holder.memberName.setText(memberRegisteredList.get(holder.getAdapterPosition()).getMemberName());
        holder.className.setText(memberRegisteredList.get(holder.getAdapterPosition()).getClassName());
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The position is looked up at click time, so a row that has moved since
                    // binding reports where it is now. The value can be NO_POSITION (-1) while the
                    // row is being removed.
                    if (deleteClickListener != null) {
                        deleteClickListener.onDeleteItemClick(holder.getAdapterPosition());
                    }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_item, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * The holder registers itself as the click listener for the whole row view in its constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView memberName, className;
        public ImageView deleteButton, showBottomSheetIv;

public MyViewHolder(View view) {
        super(view);
        memberName = view.findViewById(R.id.memberNameTv);
        className = view.findViewById(R.id.classNameTv);
        deleteButton = view.findViewById(R.id.deleteIv);
        showBottomSheetIv = view.findViewById(R.id.showBottomIv);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // mclickListener is read at tap time, so a listener set later through setClickListener
        // applies to rows already on screen.
        if (mclickListener != null) {
            mclickListener.onItemClick(getAdapterPosition());
        }
    }
}

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public interface DeleteItemClickListener {
        void onDeleteItemClick(int position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mclickListener = itemClickListener;
    }

    public void setDeleteClickListener(DeleteItemClickListener deleteItemClickListener) {
        this.deleteClickListener = deleteItemClickListener;
    }
}
