/*
 * Shows one row per photo slot of a work, where each row is an ArrayList<String> with a
 * Base64-encoded image at index 1 and a description at index 5. Binding decodes the image or shows
 * a placeholder, and passes image taps to the supplied onItemClickListener with the row's
 * position. It also attaches a TextWatcher that writes every description edit back into index 5 of
 * the same list. Because the list is held by reference, the caller reads the typed descriptions
 * directly from the list it passed in.
 */
package com.ts.mo.View;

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

public class AAPCWorkWiseDetailsAdapter extends RecyclerView.Adapter<AAPCWorkWiseDetailsAdapter.ViewHolder> {

    public Context context;
    public ArrayList<ArrayList<String>> imageAAPCData;
    public onItemClickListener onItemClickListener;

    public AAPCWorkWiseDetailsAdapter(Context context, ArrayList<ArrayList<String>> list,
                                      onItemClickListener listener) {
        this.context = context;
        this.imageAAPCData = list;
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public AAPCWorkWiseDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.menu_layout_workwise, parent, false);
        return new AAPCWorkWiseDetailsAdapter.ViewHolder(view);
    }

    /**
     * Decodes the Base64 text to bytes and then to a bitmap. Malformed Base64 throws, which is
     * caught and returns null, and bytes that are not an image also give null from BitmapFactory.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        if (imageAAPCData != null && imageAAPCData.size() != 0)
            return imageAAPCData.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AAPCWorkWiseDetailsAdapter.ViewHolder holder, int position) {

        // Index 1 holds the Base64 image; an empty string shows the layout's placeholder.
        if (!imageAAPCData.get(position).get(1).equals("")) {
            holder.img.setImageBitmap(StringToBitMap(imageAAPCData.get(position).get(1)));
        } else {
            holder.img.setImageResource(R.drawable.ph_img);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so the listener gets the row's
                // current position rather than the one captured at bind time.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });

        // A recycled holder still carries the watcher from its previous row. Removing it first
        // stops the setText below from writing this row's text into the previous row's index 5.
        if (holder.watcher != null) {
            holder.desc.removeTextChangedListener(holder.watcher);
        }
        if (!imageAAPCData.get(position).get(5).equals("")) {
            holder.desc.setText(imageAAPCData.get(position).get(5));
        } else {
            holder.desc.setText("");
        }

        // The watcher is stored on the holder so the next bind of this recycled view can detach it
        // before reusing the EditText.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is trimmed before it is stored, so "  fence  " is saved as "fence".
                // Whitespace-only input becomes an empty string, the same value an empty field
                // stores.
                if (s.length() > 0) {
                    String desc = s.toString().trim();
                    imageAAPCData.get(position).set(5,desc);
                } else {
                    imageAAPCData.get(position).set(5,"");
                }
            }
        };
        holder.desc.addTextChangedListener(holder.watcher);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView img;
        public EditText desc;
        public TextWatcher watcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.imageView1);
            desc = itemView.findViewById(R.id.description);
        }
    }
}
