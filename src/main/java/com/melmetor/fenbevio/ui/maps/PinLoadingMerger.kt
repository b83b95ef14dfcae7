/*
 * Reports pins as loading when either flag is true; null counts as false.
 */
package com.melmetor.fenbevio.ui.maps

object PinLoadingMerger {
    operator fun invoke(isStarted: Boolean?, isFinished: Boolean?): Boolean {
        return isStarted == true || isFinished == true
    }
}
