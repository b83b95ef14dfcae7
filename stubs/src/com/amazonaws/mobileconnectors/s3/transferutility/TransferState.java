// Stand-in for com.amazonaws.mobileconnectors.s3.transferutility.TransferState (aws-android-sdk-s3, not served here).
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Lacks the SDK's getState(String) lookup.
 */
public enum TransferState {
    WAITING,
    IN_PROGRESS,
    PAUSED,
    RESUMED_WAITING,
    COMPLETED,
    CANCELED,
    FAILED,
    WAITING_FOR_NETWORK,
    PART_COMPLETED,
    PENDING_CANCEL,
    PENDING_PAUSE,
    PENDING_NETWORK_DISCONNECT,
    UNKNOWN
}
