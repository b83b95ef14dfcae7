/*
 * Two singleton connectivity states; observers compare them with == or when.
 */
package com.melmetor.fenbevio.status

/**
 * Whether a network connection is available, as posted by [NetworkStatusListener].
 */
sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
}
