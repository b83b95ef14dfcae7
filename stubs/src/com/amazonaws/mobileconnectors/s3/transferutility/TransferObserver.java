// Stand-in for com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver (aws-android-sdk-s3, not served
// here): the state of one stand-in transfer; its listener hears the changes on the main thread.
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * State changes only through this package's update and fail; unlike the SDK's observer, there is
 * no refresh() to reread a transfer's stored record.
 */
public class TransferObserver {
    private final int id;
    private final String bucket;
    private final String key;
    private final String filePath;
    private TransferListener listener;
    private TransferState state = TransferState.WAITING;
    private long bytesTransferred;
    private long bytesTotal;

    TransferObserver(int id, String bucket, String key, String filePath) {
        this.id = id;
        this.bucket = bucket;
        this.key = key;
        this.filePath = filePath;
    }

    public void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }

    public void cleanTransferListener() {
        listener = null;
    }

    public int getId() {
        return id;
    }

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public String getAbsoluteFilePath() {
        return filePath;
    }

    public TransferState getState() {
        return state;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getBytesTotal() {
        return bytesTotal;
    }

    void update(TransferState newState, long transferred, long total) {
        bytesTransferred = transferred;
        bytesTotal = total;
        if (listener != null && total > 0) listener.onProgressChanged(id, transferred, total);
        if (newState != state) {
            state = newState;
            if (listener != null) listener.onStateChanged(id, newState);
        }
    }

    void fail(Exception e) {
        if (listener != null) listener.onError(id, e);
        update(TransferState.FAILED, bytesTransferred, bytesTotal);
    }
}
