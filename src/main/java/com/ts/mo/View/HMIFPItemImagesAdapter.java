/*
 * Shows a list of captured item images, each held as a Base64 string, as ImageViews in a
 * RecyclerView. The adapter keeps the caller's list by reference. getItemCount reads its size, and
 * onBindViewHolder decodes the entry at each position or shows a placeholder drawable when the
 * entry has no image.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ts.mo.Model.IFPHMConfirmationStatus.CaptureItemImageList;
import com.ts.mo.R;

import java.util.ArrayList;

public class HMIFPItemImagesAdapter extends RecyclerView.Adapter<HMIFPItemImagesAdapter.ViewHolder>{

    public Context context;
    /**
     * The empty initializer is replaced by the constructor argument, which may be null.
     */
    public ArrayList<CaptureItemImageList> capturedItemImagesList=new ArrayList<>();

    public HMIFPItemImagesAdapter(Context context, ArrayList<CaptureItemImageList> capturedItemImagesList) {
        this.context = context;
        this.capturedItemImagesList = capturedItemImagesList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView itemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.itemImageIv);

        }
    }

    /**
     * Returns null when the text is not valid Base64, since the exception is caught, and also when
     * BitmapFactory cannot decode the bytes.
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
        // A null list reports zero rows, so onBindViewHolder is never called on it.
        if(capturedItemImagesList != null && capturedItemImagesList.size()!=0){
            return capturedItemImagesList.size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ifp_item_images_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // A null image gets the placeholder. An undecodable one yields a null bitmap, so the view
        // shows no image.
        if(capturedItemImagesList.get(position).getImage()!=null){
            Bitmap bitmap = StringToBitMap(capturedItemImagesList.get(position).getImage());
            holder.itemImage.setImageBitmap(bitmap);
        } else {
            holder.itemImage.setImageResource(R.drawable.ph_img);
        }
    }


}
