/*
 * Two-valued state of the follow button, compared with == or when.
 */
package com.melmetor.fenbevio.ui.maps

/**
 * Visibility of the follow-location button.
 */
enum class FollowButtonState {
    VISIBLE,
    INVISIBLE
}
