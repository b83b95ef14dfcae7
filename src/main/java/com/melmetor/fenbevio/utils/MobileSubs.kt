/*
 * Three-state setting: NO_SET, ENABLED and DISABLED.
 */
package com.melmetor.fenbevio.utils

enum class MobileSubs {
    NO_SET,
    ENABLED,
    DISABLED,
}
