// Stand-in for com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility (AWS SDK for Android,
// aws-android-sdk-s3, which no registry here serves). There is no S3 here: the "buckets" are folders under the
// app's files dir (<filesDir>/s3-stand-in/<bucket>/<key>). upload copies the file in, download copies it out
// (from the default bucket, else from any bucket holding the key); the listener hears IN_PROGRESS, progress and
// COMPLETED (or onError then FAILED) on the main thread, after the caller has had the observer back.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amazonaws.AmazonClientException;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;

public class TransferUtility {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Context context;
    /**
     * Kept but never used: transfers here are local file copies, not requests made through this
     * client.
     */
    private final AmazonS3 s3;
    private final String defaultBucket;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TransferUtility(Context context, AmazonS3 s3, String defaultBucket) {
        this.context = context;
        this.s3 = s3;
        this.defaultBucket = defaultBucket;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Stand-in only: the folder that holds the stand-in buckets. */
    public static File standInStore(Context context) {
        return new File(context.getApplicationContext().getFilesDir(), "s3-stand-in");
    }

    public TransferObserver upload(String bucket, String key, File file) {
        if (file == null || file.isDirectory() || !file.exists()) {
            throw new IllegalArgumentException("Invalid file: " + file);
        }
        return start(bucket, key, file, new File(new File(standInStore(context), bucket), key));
    }

    public TransferObserver upload(String key, File file) {
        // A null default bucket ends in a NullPointerException from new File, where the AWS SDK
        // throws IllegalArgumentException instead.
        return upload(defaultBucket, key, file);
    }

    public TransferObserver download(String key, File file) {
        return download(defaultBucket, key, file);
    }

    public TransferObserver download(String bucket, String key, File file) {
        File source = null;
        if (bucket != null) {
            source = new File(new File(standInStore(context), bucket), key);
        } else {
            File[] buckets = standInStore(context).listFiles();
            if (buckets != null) {
                for (File b : buckets) {
                    if (new File(b, key).isFile()) source = new File(b, key);
                }
            }
        }
        return start(bucket, key, source, file);
    }

    private TransferObserver start(String bucket, String key, final File from, final File to) {
        final TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement(), bucket, key,
                to.getAbsolutePath());
        handler.post(() -> {
            if (from == null || !from.isFile()) {
                observer.fail(new AmazonClientException("The specified key does not exist: " + key));
                return;
            }
            long total = from.length();
            // Only 0 and then the full length are reported, and the copy runs on the main thread;
            // the AWS SDK transfers in the background and reports bytes as they go.
            observer.update(TransferState.IN_PROGRESS, 0, total);
            try {
                copy(from, to);
            } catch (IOException e) {
                observer.fail(new AmazonClientException("Transfer failed: " + e.getMessage(), e));
                return;
            }
            observer.update(TransferState.COMPLETED, total, total);
        });
        return observer;
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
    }

    public static class Builder {
        private Context context;
        private AmazonS3 s3;
        private AWSConfiguration awsConfiguration;

        public Builder context(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder s3Client(AmazonS3 s3) {
            this.s3 = s3;
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
            this.awsConfiguration = awsConfiguration;
            return this;
        }

        public TransferUtility build() {
            if (context == null) throw new IllegalArgumentException("Context is required please set using .context(applicationContext)");
            if (s3 == null) throw new IllegalArgumentException("AmazonS3 client is required please set using .s3Client(yourClient)");
            String bucket = null;
            if (awsConfiguration != null) {
                try {
                    JSONObject config = awsConfiguration.optJsonObject("S3TransferUtility");
                    if (config != null) bucket = config.optString("Bucket", null);
                } catch (Exception ignored) {
                    // no S3TransferUtility section: no default bucket
                }
            }
            return new TransferUtility(context, s3, bucket);
        }
    }
}
