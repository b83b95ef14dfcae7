// Stand-in for com.amazonaws.services.s3.AmazonS3Client (aws-android-sdk-s3, not served here): plain; it only
// keeps the credentials it was made with. Transfers go through the stand-in TransferUtility.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;

public class AmazonS3Client implements AmazonS3 {
    private final AWSCredentialsProvider credentialsProvider;
    private final AWSCredentials credentials;

    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
        this.credentials = null;
    }

    public AmazonS3Client(AWSCredentials credentials) {
        this.credentialsProvider = null;
        this.credentials = credentials;
    }
}
