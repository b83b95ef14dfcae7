/*
 * Backs the photo list. Each bind shows the row's progress bar and starts an S3 download of the
 * photo's key with the shared session credentials, saving it under the app's external pictures
 * folder in a subfolder named after the transaction token. On completion the file is stored on the
 * Photo and, if the holder still shows that position, drawn with Glide; on error the logo is drawn
 * instead. Either way the progress bar is hidden. A download starts on every bind, even when the
 * Photo already has a cached file.
 */
package fenbevio.libs.parkingcontrols.photos;

import com.melmetor.fenbevio.responsemodels.parking.claims.CognitoCredential;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import fenbevio.libs.parkingcontrols.R;

/**
 * A photo recyclerview that downloads each photo with the Aws SDK
 */
public class PhotoRecyclerViewAdapter extends RecyclerView.Adapter<PhotoRecyclerViewHolder>{

    /**
     * Reports the finished key and local file, or the exception that stopped the transfer.
     */
    public interface FileTransferCallback{
        void onFileTransferComplete(String url, File file);
        void onError(Exception exception);
    }

    /**
     * Package-private; AllPhotoFragment implements it, and the holder calls it on row clicks.
     */
    interface PhotoInteractionListener{
        void onPhotoClick(int position, View sharedView);
    }

    // List of photo url to be displayed in the recycler view
    private List<Photo> photoList;
    private PhotoInteractionListener photoInteractionListener;
    /**
     * One set of credentials is shared by all downloads this adapter starts.
     */
    private CognitoCredential cognitoCredential;


    public PhotoRecyclerViewAdapter(CognitoCredential cognitoCredential, List<Photo> photoList, PhotoInteractionListener photoInteractionListener) {
        this.photoList = photoList;
        this.photoInteractionListener = photoInteractionListener;
        this.cognitoCredential = cognitoCredential;
    }

    private void download(
            Context context,
            CognitoCredential cognitoCredential,
            String transactionToken,
            String fileKey,
            FileTransferCallback fileTransferCallback){

        // A new S3 client is built for each download from the temporary access key, secret key and
        // session token.
        AmazonS3Client client = new AmazonS3Client(
                new BasicSessionCredentials(cognitoCredential.getAccessKeyId(),
                        cognitoCredential.getSecretKey(),
                        cognitoCredential.getSessionToken()));


        TransferUtility.Builder transferUtilityBuilder = TransferUtility.builder();
        transferUtilityBuilder.context(context);
        // The two-argument download below takes its bucket from this configuration, while the
        // client supplies the credentials.
        transferUtilityBuilder.awsConfiguration(AWSMobileClient.getInstance().getConfiguration());
        transferUtilityBuilder.s3Client(client);
        TransferUtility transferUtility = transferUtilityBuilder.build();

        // File name is the path part holding the .jpg
        String source = "";
        // For example, key "claims/abc/photo_1.jpg" splits into "claims", "abc" and "photo_1.jpg",
        // so source becomes "photo_1.jpg"; the first segment containing ".jpg" wins, and with no
        // match no file name is appended.
        for (String string : fileKey.split("/")) {
            if (string.contains(".jpg")) {
                source = string;
                break;
            }
        }

        // Download
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                + File.separator + transactionToken + File.separator + source);
        // The same token and key always map to the same local path, so rebinding a row downloads
        // again to that file.
        TransferObserver downloadObserver = transferUtility.download(
                fileKey,
                file);

        // The key is kept in a final local so the anonymous listener can return it on completion.
        final String finalUrl = fileKey;
        downloadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED is forwarded, and the listener is then removed so that transfer
                // makes no more callbacks.
                if(TransferState.COMPLETED == state){
                    fileTransferCallback.onFileTransferComplete(finalUrl, file);
                    downloadObserver.cleanTransferListener();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                // Errors go straight to the callback; the listener stays registered.
                fileTransferCallback.onError(ex);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which covers missing fragment arguments.
        if (photoList != null) {
            return photoList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final PhotoRecyclerViewHolder holder, final int position) {

        // Each position gets its own name, such as "transitionName0" and "transitionName1", which
        // the detail view can reuse for the shared-element transition.
        ViewCompat.setTransitionName(holder.ivPhoto,"transitionName" + position);

        // Show the progress bar
        holder.pbPhoto.setVisibility(View.VISIBLE);

        // Do download
        download(holder.itemView.getContext(),
                cognitoCredential, photoList.get(position).getTransactionToken(),
                photoList.get(position).getImageUrl(),
                new FileTransferCallback() {
                    @Override
                    public void onFileTransferComplete(String url, File file) {

                        // Stored on the Photo before the recycling check, so a later click still
                        // gets the file even if this holder has moved on.
                        photoList.get(position).setCachedFile(file);

                        // The holder may have been recycled for another position meanwhile
                        if (holder.getAdapterPosition() != position) {
                            // A recycled holder now shows another position, so drawing here would
                            // put this photo in the wrong row.
                            return;
                        }

                        Glide
                                .with(holder.itemView)
                                .load(file)
                                .into(holder.ivPhoto);

                        // Stop the progress bar
                        holder.pbPhoto.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception exception) {

                        // Same check as on success: a stale error must not overwrite the image of
                        // another row.
                        if (holder.getAdapterPosition() != position) {
                            return;
                        }

                        // The logo stands in for a photo that failed to download.
                        Glide
                                .with(holder.itemView)
                                .load(holder.itemView.getResources().getDrawable(R.drawable.logo))
                                .into(holder.ivPhoto);

                        // Stop the progress bar
                        holder.pbPhoto.setVisibility(View.GONE);
                    }
                }
        );

    }

    @Override
    public PhotoRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater
                .from(viewGroup.getContext()).inflate(R.layout.photo_item_layout, viewGroup,false);
        // Every holder gets the same listener, which routes clicks back to the fragment.
        return new PhotoRecyclerViewHolder(v, photoInteractionListener);
    }

}
