/*
 * Shows one photo in a zoomable image view after it is picked from the list. onCreate reads the
 * transition name and the Photo from the arguments. onViewCreated gives the image that transition
 * name so a shared-element transition can match it, loads the already-downloaded local file with
 * Glide and builds the toolbar title from the image number. The back button is reported to the
 * host activity, which must implement PhotoFragmentInteractionListener.
 */
package fenbevio.libs.parkingcontrols.photos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.util.FenbevioResources;
import com.melmetor.fenbevio.ui.customviews.ZoomageView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PhotoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PhotoFragment extends Fragment implements View.OnClickListener {

    // Listener Instance
    private PhotoFragmentInteractionListener fragmentInteractionListener;

    // The view
    private ImageButton btnBack;
    private ZoomageView ivPhoto;
    private TextView tvToolbarTitle;

    // Persistent state
    private String transitionName;
    /**
     * Comes from the arguments; its cachedFile is what gets displayed.
     */
    private Photo photo;


    /**
     * Must be implemented by the hosting activity
     */
    public interface PhotoFragmentInteractionListener {

        /**
         * Called when the toolbar back button is tapped.
         */
        void onPhotoFragmentBackPress();
    }




    /**
     * The arguments are expected to hold "transitionName" and a Photo under
     * AllPhotoFragment.PHOTO.
     */
    public static PhotoFragment newInstance(Bundle args) {
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface makes attach fail with
            // IllegalArgumentException.
            fragmentInteractionListener = (PhotoFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("Must implement PhotoFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        // back button
        if (viewId == R.id.ib_back_photo_toolbar) {

            // Call the listener
            fragmentInteractionListener.onPhotoFragmentBackPress();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the arguments
        Bundle args = getArguments();

        if (args != null) {
            // For a shared-element transition this must equal the name the adapter gave the list
            // image, "transitionName" plus its position.
            transitionName = args.getString("transitionName");
            // Reuses the list fragment's PHOTO key, holding a single Photo here.
            photo = (Photo) args.getSerializable(AllPhotoFragment.PHOTO);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment does not keep the activity.
        fragmentInteractionListener = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize the views
        ivPhoto = (ZoomageView) view.findViewById(R.id.iv_photo_single);

        // Initialize the back button
        btnBack = (ImageButton) view.findViewById(R.id.ib_back_photo_toolbar);
        btnBack.setOnClickListener(this);

        // Toolbar title
        tvToolbarTitle = (TextView) view.findViewById(R.id.tv_image_toolbar_title);

        // Fixate the transition name to imageview
        ViewCompat.setTransitionName(ivPhoto,transitionName);

        // Loads the local file the adapter downloaded, so no S3 credentials are needed here.
        Glide.with(view)
                .load(photo.getCachedFile())
                .into(ivPhoto);

        // A missing or non-numeric image number makes parseInt throw NumberFormatException, which
        // is caught, leaving the layout's default title.
        try{
            // For example, image_number "0" gives the title "<photo_of_vehicles> (1)" and "2"
            // gives "(3)".
            int number = Integer.parseInt(photo.getImageNumber());
            String title = FenbevioResources.get(R.string.photo_of_vehicles) + " (" + String.valueOf(number + 1) + ")";
            tvToolbarTitle.setText(title);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
