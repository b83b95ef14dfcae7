/*
 * Rating scale from AWFUL to GREAT, with NOTHING as the first constant.
 */
package com.melmetor.fenbevio.utils

enum class RateStatus {
    NOTHING,
    AWFUL,
    BAD,
    OKAY,
    GOOD,
    GREAT,
}
