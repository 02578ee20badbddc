/*
 * Shows a grid or list of images in one of two modes, picked on every call by the isSubmitted
 * flag. When the flag equals "Y" (any case), rows come from submittedImages: Picasso loads each
 * row's getImage() value and a date label is shown. Otherwise rows come from captureItemImages,
 * whose Base64 strings are decoded into bitmaps here, and the date label is hidden. getItemCount
 * and onBindViewHolder choose the list by the same test, so the count and the bound rows always
 * refer to one list. A tap anywhere on a row is reported to ItemClickListener with that row's
 * adapter position.
 */
package com.ts.mo.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ts.mo.Model.CaptureItemImage;
import com.ts.mo.Model.CapturedImages;
import com.ts.mo.R;

import java.util.ArrayList;

public class AAPCCaptureImagesAdapter extends RecyclerView.Adapter<AAPCCaptureImagesAdapter.MyViewHolder> {

    private ArrayList<CaptureItemImage> captureItemImages;
    private ArrayList<CapturedImages> submittedImages;
    private ItemClickListener itemClickListener;
    private Context context;
    /**
     * Must be non-null: both onBindViewHolder and getItemCount call equalsIgnoreCase on it.
     */
    private String isSubmitted;

    public AAPCCaptureImagesAdapter(String isSubmitted, ArrayList<CapturedImages> submittedImages, ArrayList<CaptureItemImage> captureItemImages, Context context,
                                    ItemClickListener itemClickListener) {
        this.captureItemImages = captureItemImages;
        this.submittedImages = submittedImages;
        this.context = context;
        this.isSubmitted=isSubmitted;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AAPCCaptureImagesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.capture_image_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (isSubmitted.equalsIgnoreCase("Y")) {
            if(submittedImages!=null&&submittedImages.size()>0) {
                holder.dateTv.setVisibility(View.VISIBLE);
                holder.dateTv.setText(submittedImages.get(position).getDate());
                // Removes any click listener left on the recycled image view, so taps are handled
                // only by the row listener set in MyViewHolder.
                holder.capturedImage.setOnClickListener(null);
                RequestCreator imageRequest=Picasso.get()
                            .load(submittedImages.get(position).getImage());
                // The placeholder stays in the image view until Picasso finishes the load; a null
                // callback means nothing else runs on success or failure.
                Drawable drawable=context.getDrawable(R.drawable.loading_image);
                imageRequest.placeholder(drawable);
                imageRequest.into(holder.capturedImage,null);
            }
        } else {
            if(captureItemImages!=null&&captureItemImages.size()>0) {
                holder.dateTv.setVisibility(View.GONE);
                // Views are recycled between rows, so the enabled state is set again on every bind
                // in this mode.
                holder.capturedImage.setEnabled(true);
                // If decoding fails, StringToBitMap returns null and the image view is left empty
                // instead of the bind throwing.
                holder.capturedImage.setImageBitmap(StringToBitMap(captureItemImages.get(position).getImage()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, which matches the guards in onBindViewHolder, so
        // bind is never called with an index into an empty list.
        if (isSubmitted.equalsIgnoreCase("Y")) {
            if(submittedImages!=null&&submittedImages.size()>0) {
                return submittedImages.size();
            }
            else
            {
                return 0;
            }
        } else {
            if(captureItemImages!=null&&captureItemImages.size()>0) {
                return captureItemImages.size();
            }
            else
            {
                return 0;
            }
        }
    }

    /**
     * This function converts encoded string to bitmap image
     */
    public Bitmap StringToBitMap(String encodedImage) {
        Bitmap bitmap= null;
        // Any failure gives a null result: bad Base64 makes Base64.decode throw and is caught
        // here, and bytes that are not an image make decodeByteArray return null.
        try {
            byte[] bytes = Base64.decode(encodedImage, Base64.DEFAULT);
            bitmap= BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.getMessage();
        }
        return bitmap;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView capturedImage;
        public TextView dateTv;

        public MyViewHolder(View view) {
            super(view);
            capturedImage = view.findViewById(R.id.capturedImage);
            dateTv= view.findViewById(R.id.dateTv);
            // The listener is on the whole row view. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the list is changing, and that value is passed
            // on as is.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null)
                itemClickListener.onCapturedImageClick(getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        void onCapturedImageClick(int position);
    }

    /**
     * Replaces the listener given to the constructor; passing null stops click reports.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
