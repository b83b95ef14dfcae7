/*
 * Contract for handlers of a back press that report a Boolean result.
 */
package com.melmetor.fenbevio.base

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
