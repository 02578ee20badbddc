/*
 * RecyclerView adapter that shows captured item images from a list, where each entry is either a
 * remote https URL loaded through Picasso or Base64 image data decoded locally. onCreateViewHolder
 * inflates a row and the holder finds its ImageView; onBindViewHolder then picks the loading path
 * per entry and wires a click that reports the row position to the supplied listener. getItemCount
 * reports zero for a null list, so no binding happens then.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ts.mo.Model.IFPHMConfirmationStatus.CaptureItemImageList;
import com.ts.mo.R;
import com.ts.mo.Utils.onItemClickListener;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class SupplierLMSInstallationImagesAdapter extends RecyclerView.Adapter<SupplierLMSInstallationImagesAdapter.ViewHolder> {

    public Context context ;
    public ArrayList<CaptureItemImageList> capturedItemImagesList  ;
    public onItemClickListener onItemClickListener;
    ArrayList<String> showImages = new ArrayList<>();

    public SupplierLMSInstallationImagesAdapter(Context context, ArrayList<CaptureItemImageList> capturedItemImagesList,onItemClickListener onItemClickListener) {

        this.context = context;
        this.capturedItemImagesList = capturedItemImagesList;
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Decodes Base64 with the default flags and then decodes the bytes into a Bitmap; it returns
     * null when decoding throws or when the bytes are not a readable image, and the caller then
     * sets a null bitmap, which leaves the view blank.
     */
    public Bitmap StringToBitMap(String base64String) {
        try {
            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            return decodedByte;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0, so onBindViewHolder never indexes into a null list.
        if (capturedItemImagesList != null && capturedItemImagesList.size() != 0){

            return capturedItemImagesList.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Remote images are loaded by URL, anything else is treated as Base64 image data
        if (capturedItemImagesList.get(position).getImage() != null
                && capturedItemImagesList.get(position).getImage().contains("https")) {
            // A value containing "https" that is not a valid URI shows the placeholder; it is not
            // retried as Base64.
            URI uri = null;
            try {
                uri = new URI(capturedItemImagesList.get(position).getImage());
            } catch (URISyntaxException e) {

                uri = null;
            }
            if (uri == null) {
                // Cancelling matters because the holder may be recycled with a pending Picasso
                // load that would later overwrite the placeholder.
                Picasso.get().cancelRequest(holder.itemImage);
                holder.itemImage.setImageResource(R.drawable.loading_image);
            } else {
                RequestCreator loadOptions = Picasso.get().load(uri.toString());
                // fit waits until the ImageView is measured and resizes to it, and centerCrop
                // fills those bounds; the same loading drawable serves while loading and on
                // failure.
                loadOptions.fit();
                loadOptions.centerCrop();
                loadOptions.placeholder(R.drawable.loading_image);
                loadOptions.error(R.drawable.loading_image);
                loadOptions.into(holder.itemImage, null);
            }
        }else{
            // Cancels any earlier URL load for this recycled view so it cannot replace the decoded
            // bitmap.
            Picasso.get().cancelRequest(holder.itemImage);
            holder.itemImage.setImageBitmap(StringToBitMap(capturedItemImagesList.get(position).getImage()));
        }

        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after items move; it can be RecyclerView.NO_POSITION if the row was just
                // removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.lms_instatallation_status_image_item,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView itemImage;
        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.itemImageIv);

        }
    }

}
