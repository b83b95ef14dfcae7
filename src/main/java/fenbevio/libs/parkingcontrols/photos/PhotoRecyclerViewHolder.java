/*
 * Holds one row's image and progress bar and passes row clicks to the adapter's listener, ignoring
 * them while the progress bar is still shown.
 */
package fenbevio.libs.parkingcontrols.photos;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import fenbevio.libs.parkingcontrols.R;

public class PhotoRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    // View
    ImageView ivPhoto;
    /**
     * Visible while the row's download is running; the adapter hides it on success or failure.
     */
    ProgressBar pbPhoto;

    // Listener
    PhotoRecyclerViewAdapter.PhotoInteractionListener photoInteractionListener;

    public PhotoRecyclerViewHolder(View itemView, PhotoRecyclerViewAdapter.PhotoInteractionListener photoInteractionListener) {
        super(itemView);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        pbPhoto = itemView.findViewById(R.id.pb_photo);

        this.photoInteractionListener = photoInteractionListener;

        // The whole row is clickable, not only the image.
        itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Ignore clicks while the photo is still loading
        if (photoInteractionListener != null && (pbPhoto == null || pbPhoto.getVisibility() != ProgressBar.VISIBLE)) {
            // Passes the current adapter position and the row image as the shared view; if the
            // layout has no progress bar, every click goes through.
            photoInteractionListener.onPhotoClick(getAdapterPosition(), ivPhoto);
        }
    }
}
