/*
 * Four states: NO_SET, COMPLETE, LOADING and FAILED.
 */
package com.melmetor.fenbevio.utils

enum class MobileSubsAdding {
    NO_SET,
    COMPLETE,
    LOADING,
    FAILED,
}
