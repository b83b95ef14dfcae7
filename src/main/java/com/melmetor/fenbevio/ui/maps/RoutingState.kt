/*
 * Tells a far routing state from a close one; holds no data.
 */
package com.melmetor.fenbevio.ui.maps

enum class RoutingState {
    FAR,
    CLOSE
}
