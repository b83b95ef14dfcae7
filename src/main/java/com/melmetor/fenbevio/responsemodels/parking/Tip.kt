/*
 * Tip amount with a selection flag that equals, hashCode and copy ignore.
 */
package com.melmetor.fenbevio.responsemodels.parking

data class Tip(val tipValue: Double) {
    var isSelected = false
}
