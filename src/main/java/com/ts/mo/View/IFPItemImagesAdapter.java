/*
 * Shows captured item images in a RecyclerView, each stored as a Base64 string on a
 * CaptureItemImage. onBindViewHolder decodes the string through StringToBitMap on every bind and
 * puts the bitmap in the row's ImageView. When a row has no string, it shows a placeholder
 * drawable instead.
 */
package com.ts.mo.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.CaptureItemImage;
import com.ts.mo.R;

import java.util.ArrayList;

public class IFPItemImagesAdapter extends RecyclerView.Adapter<IFPItemImagesAdapter.ViewHolder> {

    public Context context;
    public ArrayList<CaptureItemImage> capturedItemImagesList = new ArrayList<>();

    public IFPItemImagesAdapter(Context context, ArrayList<CaptureItemImage> capturedItemImagesList) {
        this.context = context;
        this.capturedItemImagesList = capturedItemImagesList;
    }

    /**
     * Decodes the Base64 text with the DEFAULT flags, then turns the bytes into a bitmap.
     * Base64.decode throws IllegalArgumentException on malformed input, which is caught here and
     * gives null. BitmapFactory also returns null by itself when the bytes are not a readable
     * image.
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
        // A null list gives zero rows, so onBindViewHolder is not reached without a list.
        if (capturedItemImagesList != null && capturedItemImagesList.size() != 0) {
            return capturedItemImagesList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull IFPItemImagesAdapter.ViewHolder holder, int position) {
        // A null image string shows the layout's placeholder. A string that fails to decode sets a
        // null bitmap, which clears the view.
        if (capturedItemImagesList.get(position).getImage() != null) {
            holder.itemImage.setImageBitmap(StringToBitMap(capturedItemImagesList.get(position).getImage()));
        } else {
            holder.itemImage.setImageResource(R.drawable.ph_img);
        }
    }

    @NonNull
    @Override
    public IFPItemImagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View itemsView = LayoutInflater.from(context).inflate(R.layout.ifp_item_images_layout, parent, false);
        return new IFPItemImagesAdapter.ViewHolder(itemsView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView itemImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(R.id.itemImageIv);
        }
    }
}
