/*
 * Shows a vertical list of the photos handed in through the fragment arguments, loading them with
 * temporary AWS credentials fetched for the zone. The first onCreateView inflates the layout once,
 * wires the back button and starts a backend request carrying zoneId. No adapter is attached until
 * onConnection gets a response with a "data" field, so the list is blank until then. Row clicks
 * return through onPhotoClick and go to the host activity with the matching Photo, and so does the
 * back button. onCreate must read the arguments before onCreateView sends zoneId.
 */
package fenbevio.libs.parkingcontrols.photos;

import com.melmetor.fenbevio.responsemodels.parking.claims.CognitoCredential;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melmetor.libs.backendrequest.BackendRequest;
import com.melmetor.libs.backendrequest.BackendRequestListener;
import com.melmetor.libs.backendrequest.BackendRequestTask;

import java.util.List;

import org.json.JSONObject;

import fenbevio.libs.parkingcontrols.R;
import fenbevio.libs.user.FenbevioHttpParameters;
import fenbevio.libs.util.Urls;

/**
 * Lists the photos passed in the arguments, loading them with the
 * AWS credentials requested for the zone.
 */

public class AllPhotoFragment extends Fragment implements BackendRequestListener, PhotoRecyclerViewAdapter.PhotoInteractionListener, View.OnClickListener {

    /**
     * Key of the response field whose value is parsed as the credential object.
     */
    private static final String DATA = "data";
    /**
     * Public so PhotoFragment reads its argument under the same key, though there it holds a
     * single Photo rather than a list.
     */
    public static final String PHOTO = "photo";

    // Hold the instance of activity
    private PhotoInteractionListener photoInteractionListener;

    // The data
    private String zoneId;
    /**
     * The adapter gets this same list reference and sets each downloaded file on its elements, so
     * onPhotoClick hands over Photos that already carry their cached file.
     */
    private List<Photo> photoList;

    // Views
    private View inflatedLayout = null;
    private ImageButton btnBack;
    private RecyclerView rvImageRecyclerView;

    /**
     * Stays null until credentials arrive; every successful response builds a fresh adapter.
     */
    private PhotoRecyclerViewAdapter photoRecyclerViewAdapter;


    /**
     * The host activity must implement this, or onAttach fails.
     */
    public interface PhotoInteractionListener {
        public void onPhotoClick(Fragment fragment, int position, Photo photo, View sharedView);
        public void onAllImageBackButtonClick();
    }

    /**
     * Get the instance of the fragment
     * @param bundle data to be passed
     * @return instance of fragment
     */
    public static AllPhotoFragment newInstance(Bundle bundle) {
        AllPhotoFragment fragment = new AllPhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface makes attach fail with
            // IllegalArgumentException instead of a ClassCastException.
            photoInteractionListener = (PhotoInteractionListener) context;
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("Must implement PhotoInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Only the toolbar back button is registered with this listener.
        if (viewId == R.id.ib_back_all_photo_toolbar) {

            // Call the back button
            photoInteractionListener.onAllImageBackButtonClick();

        }
    }


    @Override
    public void onConnection(JSONObject data, BackendRequest backendRequest) {
        // A response without "data" leaves the recycler with no adapter, so nothing is shown.
        if (data.has(DATA)){
            // optString returns the field as JSON text, which Gson then maps onto
            // CognitoCredential.
            CognitoCredential cognitoCredential = new Gson().fromJson(data.optString(DATA),CognitoCredential.class);

            photoRecyclerViewAdapter = new PhotoRecyclerViewAdapter (
                    cognitoCredential,
                    photoList,
                    this
            );

            // Set the adapter to the recyclerview
            rvImageRecyclerView.setAdapter(photoRecyclerViewAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, zoneId and photoList stay null; the request then carries a null zone
        // and the adapter reports zero items.
        if (getArguments() != null) {
            zoneId = getArguments().getString("zone_id");
            // Unchecked cast; the argument must hold a List of Photo under PHOTO.
            photoList = (List<Photo>) getArguments().getSerializable(PHOTO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment only once

        if (null == inflatedLayout) {
            // The view is kept in inflatedLayout and returned again on later calls, so the
            // credential request runs once per fragment instance, not on each view recreation.
            inflatedLayout = inflater.inflate(R.layout.fragment_all_images, container, false);

            // Initialize layout
            rvImageRecyclerView = (RecyclerView) inflatedLayout.findViewById(R.id.rv_photo);
            // Vertical orientation, not reversed, so the first photo is on top.
            rvImageRecyclerView.setLayoutManager(
                    new LinearLayoutManager(getContext(),
                            LinearLayoutManager.VERTICAL,
                            false));

            // Toolbar
            btnBack = (ImageButton) inflatedLayout.findViewById(R.id.ib_back_all_photo_toolbar);
            btnBack.setOnClickListener(this);


            // Get the aws credentials
            FenbevioHttpParameters fenbevioHttpParameters = new FenbevioHttpParameters(Urls.GET_AWS_CREDENTIALS);
            fenbevioHttpParameters.basics();
            // The request is built with this fragment as listener, so the result comes back in
            // onConnection and onFailed.
            fenbevioHttpParameters.add("zone_id", zoneId);

            // Do net request to download credentials
            new BackendRequestTask(
                    fenbevioHttpParameters, this);

        }
        return inflatedLayout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        photoInteractionListener = null;
    }

    @Override
    public void onFailed(BackendRequest backendRequest, Exception e) {

    }

    @Override
    public void onPhotoClick(int position, View sharedView) {
        // Passes this fragment, the Photo at the clicked position and the row image, which the
        // host can use as the shared element of the transition.
        photoInteractionListener.onPhotoClick(this, position, photoList.get(position), sharedView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
