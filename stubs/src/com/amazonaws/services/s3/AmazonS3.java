// Stand-in for com.amazonaws.services.s3.AmazonS3 (AWS SDK for Android, aws-android-sdk-s3, which no registry here
// serves): the S3 client type the transfer utility takes.
package com.amazonaws.services.s3;

/**
 * Declares no methods, unlike the AWS SDK interface.
 */
public interface AmazonS3 {
}
