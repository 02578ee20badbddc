/*
 * Lists captured images, where each row is a list of strings: index 1 holds a Base64-encoded image
 * and index 5 an editable description. Binding decodes the image into the ImageView. Image taps
 * are reported to onItemClickListener with the holder's current adapter position. Every edit of
 * the description is written back into index 5 of the bound row, so the list itself holds the
 * form's state. Each holder keeps its own TextWatcher, so a recycled view can drop the old watcher
 * before new text is set.
 */
package com.ts.mo.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.R;
import com.ts.mo.Utils.onItemClickListener;

import java.util.ArrayList;

public class WorkWiseDetailsAdapter extends RecyclerView.Adapter<WorkWiseDetailsAdapter.ViewHolder> {
    public Context context;
    /**
     * Stored by reference, not copied, so description edits written into index 5 land in the
     * caller's own list.
     */
    public ArrayList<ArrayList<String>> imageNaduData;
    public onItemClickListener onItemClickListener;

    public WorkWiseDetailsAdapter(Context context, ArrayList<ArrayList<String>> imageNaduData, onItemClickListener onItemClickListener) {
        this.context = context;
        this.imageNaduData = imageNaduData;
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public EditText desc;
        /**
         * The watcher currently attached to desc, kept so the next bind can remove it; it is null
         * until the first bind.
         */
        public TextWatcher watcher;

        public ViewHolder(@NonNull View view) {
            super(view);
            img = view.findViewById(R.id.imageView1);
            desc = view.findViewById(R.id.description);
        }
    }

    /**
     * Decodes with Base64.DEFAULT. Malformed Base64 makes decode throw IllegalArgumentException,
     * which becomes null here. Bytes in no known image format also make decodeByteArray return
     * null, and setImageBitmap(null) then clears the view.
     */
    public Bitmap StringToBitMap(String encodedString){
        try{
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        }catch (Exception e){
            e.getMessage();
            return null;
        }
    }

    @NonNull
    @Override
    public WorkWiseDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.menu_layout_workwise, parent, false);
        return new WorkWiseDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final WorkWiseDetailsAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // An empty image string skips decoding and clears the view's bitmap.
        if(!imageNaduData.get(position).get(1).equals("")) {
            holder.img.setImageBitmap(StringToBitMap(imageNaduData.get(position).get(1)));
        } else {
            holder.img.setImageBitmap(null);
        }

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        // The old watcher must be removed first. Otherwise setText below would fire it and write
        // this row's text into the row the view showed before it was recycled.
        if (holder.watcher != null) {
            holder.desc.removeTextChangedListener(holder.watcher);
        }
        if(!imageNaduData.get(position).get(5).equals("")){
            holder.desc.setText(imageNaduData.get(position).get(5));
        } else {
            holder.desc.setText("");
        }
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is stored trimmed, so "  ok " becomes "ok". Whitespace-only input
                // such as "   " passes this test but is stored as "" after trim.
                if(s.length()>0){
                    imageNaduData.get(position).set(5,s.toString().trim());
                } else {
                    imageNaduData.get(position).set(5,"");
                }
            }
        };
        holder.desc.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return imageNaduData.size();
    }
}
