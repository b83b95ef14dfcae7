/*
 * Base fragment that routes most navigation, dialog, keyboard and permission helpers to the
 * hosting BaseActivity, and adds a one-shot switch for suppressing its next exit animation.
 * disableExitAnimation sets the switch, and onCreateAnimation consumes it on the next exit
 * transition, playing either the subclass's exit animation or none.
 */
package com.melmetor.fenbevio.base

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseFragment : Fragment() {

    var fragmentName = ""
    /**
     * Cleared again inside onCreateAnimation, so each disableExitAnimation call affects only one
     * exit.
     */
    private var isExitAnimDisabled = false
    protected val CAMERA_REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    fun addFragment(
        baseFragment: Fragment, layoutId: Int, addToBackStack: Boolean,
        backStackName: String?
    ) {
        // Uses the activity's fragment manager directly rather than going through BaseActivity;
        // when detached, every step is skipped through the null-safe calls.
        var fragmentTransaction: FragmentTransaction? = this.activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction?.add(layoutId, baseFragment)
        if (addToBackStack) {
            fragmentTransaction?.addToBackStack(backStackName)
        }
        // A state-loss commit lets this run after onSaveInstanceState without throwing, at the
        // cost that the change may not survive a state restore.
        fragmentTransaction?.commitAllowingStateLoss()
    }

    fun addFragment(
        baseFragment: BaseFragment,
        layoutId: Int,
        addToBackStack: Boolean,
        backStackName: String?,
        direction: Int = 2
    ) {
        // Unlike the Fragment overload, this one goes through BaseActivity, which also receives
        // the direction value.
        getBaseActivity().addFragment(baseFragment, layoutId, addToBackStack, backStackName, direction)
    }

    fun addFragmentSlideDown(
        baseFragment: BaseFragment, layoutId: Int, addToBackStack: Boolean,
        backStackName: String?
    ) {
        getBaseActivity().addFragmentSlideDown(baseFragment, layoutId, addToBackStack, backStackName)
    }

    fun addFragmentWithoutAnimation(
        baseFragment: BaseFragment, layoutId: Int, addToBackStack: Boolean,
        backStackName: String?
    ) {
        getBaseActivity().addFragmentWithoutAnimation(baseFragment, layoutId, addToBackStack, backStackName)
    }

    fun showBottomSheetDialogFragment(fragment: BottomSheetDialogFragment, tag: String = "dialog") {
        getBaseActivity().showBottomSheetDialogFragment(fragment, tag)
    }

    protected fun showKeyboard(view: View) = getBaseActivity().showKeyboard(view)

    protected fun hideKeyboard(view: View) = getBaseActivity().hideKeyboard(view)

    /**
     * True only if every listed permission is granted; a detached fragment has no context and
     * counts as not granted.
     */
    protected fun cameraPermissionsGranted() = CAMERA_REQUIRED_PERMISSIONS.all {
        context?.let { context ->
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    protected fun areNotificationsEnabled() = getBaseActivity().areNotificationsEnabled()

    protected fun showNeedLocationPermission(isAlwaysNeeded: Boolean) {
        getBaseActivity().showNeedLocationPermission(isAlwaysNeeded)
    }

    fun showInfoAutoDismissDialog(text: String? = null, paddingBottom: Int? = null) {
        getBaseActivity().showInfoAutoDismissDialog(text, paddingBottom)
    }

    fun showErrorAutoDismissDialog(text: String? = null, paddingBottom: Int? = null) {
        getBaseActivity().showErrorAutoDismissDialog(text, paddingBottom)
    }

    fun hasLocationPermissions() = getBaseActivity().hasLocationPermissions()

    open fun checkLocationPermission(): Boolean =
        getBaseActivity().checkLocationPermission()

    protected fun showProgressBar() { getBaseActivity().showProgressDialog() }
    protected fun hideProgressBar() { getBaseActivity().hideProgressDialog() }

    /**
     * The cast throws if the fragment is detached or its activity is not a BaseActivity, so every
     * helper that delegates here needs an attached BaseActivity host.
     */
    open fun getBaseActivity(): BaseActivity = activity as BaseActivity

    protected fun finishWithoutAnimation() = getBaseActivity().finishWithoutAnimation()

    fun disableExitAnimation() {
        isExitAnimDisabled = true
    }

    fun enableExitAnimation() {
        isExitAnimDisabled = false
    }

    /**
     * Subclasses return an animation resource id; the default -1, or any value not above zero,
     * means no custom exit animation.
     */
    open fun getExitAnimationId(): Int {
        return -1
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (isExitAnimDisabled && !enter) {
            // Reset first so the suppression applies to this exit only.
            enableExitAnimation()
            if (getExitAnimationId() > 0) {
                AnimationUtils.loadAnimation(requireActivity(), getExitAnimationId())
            }
            else {
                // A zero-duration animation makes the fragment vanish at once instead of playing
                // the transaction's exit animation.
                object : Animation() {}.apply { duration = 0 }
            }
        }
        else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    fun performTaskWithPermissionRequest(
        launcher: ActivityResultLauncher<String>, permission: String, taskBlock: () -> Unit = {},
        educationUiBlock: () -> Unit = {}
    ) = getBaseActivity().performTaskWithPermissionRequest(launcher, permission, taskBlock, educationUiBlock)
}
