/*
 * Provides a base bottom sheet dialog fragment that forwards navigation, keyboard, progress and
 * permission helpers to the hosting activity, cast to BaseActivity. It can also make the sheet
 * full screen. When a subclass returns true from isFullScreen, onCreateDialog installs a show
 * listener. Once the dialog is shown, that listener stretches the design_bottom_sheet view to the
 * parent's height and expands it. A dismiss request is passed on only while the fragment is
 * visible.
 */
package com.melmetor.fenbevio.v2.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.base.BaseFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Every helper in this class casts activity to BaseActivity. It throws if the fragment is
     * detached or hosted by any other activity type. direction defaults to 2 and is passed through
     * unchanged.
     */
    protected fun addFragment(
        baseFragment: BaseFragment,
        layoutId: Int,
        addToBackStack: Boolean,
        backStackName: String,
        direction: Int = 2
    ) = (activity as BaseActivity).addFragment(
        baseFragment,
        layoutId,
        addToBackStack,
        backStackName,
        direction
    )

    protected fun addFragmentSlideDown(
        baseFragment: BaseFragment,
        layoutId: Int,
        addToBackStack: Boolean,
        backStackName: String
    ) =
        (activity as BaseActivity).addFragmentSlideDown(
            baseFragment,
            layoutId,
            addToBackStack,
            backStackName
        )

    protected fun addFragmentWithoutAnimation(
        baseFragment: BaseFragment, layoutId: Int, addToBackStack: Boolean,
        backStackName: String
    ) = (activity as BaseActivity).addFragmentWithoutAnimation(
        baseFragment,
        layoutId,
        addToBackStack,
        backStackName
    )

    abstract fun getDialogTag(): String

    fun showBottomSheetDialogFragment(
        fragment: BottomSheetDialogFragment,
        tag: String = "dialog"
    ) = (activity as BaseActivity).showBottomSheetDialogFragment(fragment, tag)

    protected fun areNotificationsEnabled(): Boolean =
        (activity as BaseActivity).areNotificationsEnabled()

    protected fun showNeedLocationPermission(isAlwaysNeeded: Boolean) =
        (activity as BaseActivity).showNeedLocationPermission(isAlwaysNeeded)

    protected fun hideKeyboard(view: View) = (activity as BaseActivity).hideKeyboard(view)

    protected fun showProgressBar() = (activity as BaseActivity).showProgressDialog()

    protected fun hideProgressBar() = (activity as BaseActivity).hideProgressDialog()

    override fun dismiss() {
        // When the fragment is not visible, dismiss does nothing at all, so a sheet that is hidden
        // or not yet shown is left as it is.
        if (isVisible) super.dismiss()
    }

    override fun getTheme(): Int = R.style.Theme_NoWiredStrapInNavigationBar

    // Override this function in child classes if it is required to be fullscreen
    protected open fun isFullScreen(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (isFullScreen()) {
            val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            // The design_bottom_sheet lookup is done in the show listener, at a point when the
            // dialog's layout is in place. If the view is not found, the listener silently does
            // nothing.
            dialog.setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

                bottomSheet?.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)
                    setupFullHeight(sheet)
                    // With skipCollapsed set, dragging the expanded sheet down hides it instead of
                    // stopping at a collapsed peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
            dialog
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // Only the height is changed. Reassigning the same params object to the view makes it take
        // the new height on the next layout.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
}
