// Stand-in for com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder (AWS SDK for Android,
// aws-android-sdk-kinesis, which no registry here serves): plain; records are dropped.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

/**
 * No-arg constructor; the SDK's needs credentials.
 */
public class KinesisRecorder {
    public void saveRecord(byte[] data, String streamName) {
        // nothing is sent: there is no Kinesis here
    }
}
