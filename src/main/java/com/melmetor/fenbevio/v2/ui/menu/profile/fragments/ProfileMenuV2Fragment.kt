/*
 * Shows the account menu screen: it inflates a view binding, wires each row to navigation actions,
 * analytics events or view-model calls, and fills the name, email and phone rows from the shared
 * view model's user data. Each emission of that data passes through setUpUi, which resets text,
 * colors, click handlers and arrow visibility together. The update row queries Play Core for a
 * flexible update, starts the flow with a request code that onActivityResult matches, and prompts
 * to finish installing once the download completes. The binding must exist before any listener or
 * observer touches it, so onCreateView has to run first.
 */
package com.melmetor.fenbevio.v2.ui.menu.profile.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentMenuProfileV2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.BottomAlertDialogBuilder
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataWrapper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileMenuV2Fragment : BaseFragment() {

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity and holds the
     * same user data and actions as other fragments on that activity.
     */
    private val viewModel: ProfileMenuViewModel by sharedViewModel<ProfileMenuViewModel>()
    /**
     * Assigned only in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentMenuProfileV2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMenuProfileV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The log-out listener is attached only when the fragment has a context at this point; the
        // dialog itself uses requireContext at tap time.
        context?.let {
            binding.btnLogOut.setOnClickListener {
                BottomAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.are_you_sure))
                    .setMessage(getString(R.string.log_out_message))
                    .setPositiveButton(getString(R.string.yes)) { _, _ ->
                        FenbevioTrack.trackEvent("account_log_out")
                        // Log-out runs only after the positive choice; the tracking event is sent
                        // first.
                        viewModel.logOut()
                    }
                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        FenbevioTrack.trackEvent("account_abort_log_out")
                        dialog.dismiss()
                    }.create().show()
            }
        }

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.privacyPolicyLayout.setOnClickListener {
            FenbevioTrack.trackEvent("tap_privacy_policy")
            viewModel.showPrivacyPolicy()
            // The privacy and terms rows navigate with the same action, so only the preceding
            // view-model call differs between the two paths.
            findNavController().navigate(R.id.action_profileMenuFragment_to_legalsActivity)
        }

        binding.termsOfUseLayout.setOnClickListener {
            FenbevioTrack.trackEvent("tap_terms_of_use")
            viewModel.showTermsAndConditions()
            findNavController().navigate(R.id.action_profileMenuFragment_to_legalsActivity)
        }

        binding.btnClose.setOnClickListener {
            // The caller receives RESULT_OK before this activity closes.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        binding.manageNotificationLayout.setOnClickListener {
            FenbevioTrack.trackEvent("accounts_manage_notifications")
            findNavController().navigate(R.id.action_profileMenuFragment_to_menuNotificationFragment)
        }

        binding.fullNameLayout.setOnClickListener {
            findNavController().navigate(R.id.action_profileMenuFragment_to_menuEnterFullNameFragment)
        }

        binding.tvAppVersion.text = String.format(getString(R.string.app_version), "5.86/357")

        // App update
        binding.tvCheckUpdate.setOnClickListener {
            FenbevioTrack.trackEvent("tap_search_updates")
            // This literal is passed on as the request code to startUpdateFlowForResult and is the
            // same value onActivityResult switches on, so the two must change together.
            val inAppUpdateId = 31
            checkForUpdate(inAppUpdateId)
        }

        binding.btnDeleteAccount.setOnClickListener {
            openWeb(getString(R.string.pm_delete_account_url))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer stops with the view. Null emissions are
        // skipped, which leaves the rows showing their last values.
        viewModel.ldUserDataController.observe(viewLifecycleOwner, {
            if (it != null) {
                setUpUi(it)
            }
        })
    }

    private var pressed = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a non-OK result for this request code is acted on, and it is only logged; the
            // update is not retried.
            31 -> if (resultCode != Activity.RESULT_OK) {
                MyPrint.d("Update flow failed! Result code: $resultCode")
            }
        }
    }

    private fun checkForUpdate(requestCode: Int) {
        // A new manager is created on every tap, and the install listener below is registered on
        // that instance.
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(requireContext())
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only success is handled; if the info task fails, the user sees no dialog.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // The listener removes itself on INSTALLED, FAILED or CANCELED. DOWNLOADED opens
                // the completion prompt, and every other status is ignored.
                appUpdateManager.registerListener(object : InstallStateUpdatedListener {
                    override fun onStateUpdate(state: InstallState) {
                        when (state.installStatus()) {
                            InstallStatus.INSTALLED,
                            InstallStatus.FAILED,
                            InstallStatus.CANCELED -> appUpdateManager.unregisterListener(this)
                            InstallStatus.DOWNLOADED -> alertUpdateCompleted(appUpdateManager)
                        }
                    }
                })
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    // The current activity making the update request.
                    requireActivity(),
                    // Include a request code to later monitor this update request.
                    requestCode
                )
            } else {
                // Reached both when no update exists and when one exists but a flexible update is
                // not allowed; both show the same no-update dialog.
                MyPrint.d(appUpdateInfo)
                BaseAlertDialogBuilder(requireContext())
                    .setMessage(getString(R.string.no_new_update))
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .create().show()
            }
        }
    }

    /**
     * Called once the download finishes. If the dialog cannot be shown, for example because
     * requireContext throws after the fragment detaches, the catch block calls completeUpdate
     * directly without asking the user.
     */
    internal fun alertUpdateCompleted(appUpdateManager: AppUpdateManager) {
        try {
            BaseAlertDialogBuilder(requireContext())
                .setMessage(R.string.updated_completed)
                .setPositiveButton(R.string.updated_completed_button) { _, _ ->
                    appUpdateManager.completeUpdate()
            }.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
            appUpdateManager.completeUpdate()
        }
    }

    private fun setUpUi(user: UserDataWrapper) {
        val name = StringUtils.mergeToFullName(user.firstName, user.lastName)
        // A blank merged name shows the placeholder label in the semi-transparent color instead of
        // an empty row.
        if(name.isBlank()) {
            binding.tvFullName.text = getString(R.string.tv_full_name)
            binding.tvFullName.setTextColor(resources.getColor(R.color.colorTextSemiTransparent))
        }else{
            binding.tvFullName.text = name
            binding.tvFullName.setTextColor(resources.getColor(R.color.colorTextPrimary))
        }

        if(user.email.isBlank()) {
            binding.tvEmail.text = getString(R.string.email)
            binding.tvEmail.setTextColor(resources.getColor(R.color.colorTextSemiTransparent))
            // The email row is tappable only while the email is blank. The else branch installs an
            // empty listener so that a handler left from an earlier emission stops working once an
            // email arrives.
            binding.emailLayout.setOnClickListener {
                findNavController().navigate(R.id.action_profileMenuFragment_to_menuEnterEmailFragment)
            }
            binding.ivEmailNext.visibility = View.VISIBLE
        }else{
            binding.tvEmail.text = user.email
            binding.tvEmail.setTextColor(resources.getColor(R.color.colorTextPrimary))
            binding.emailLayout.setOnClickListener {}
            binding.ivEmailNext.visibility = View.GONE
        }

        if(user.userPhoneNumber.isBlank()) {
            binding.tvPhone.text = getString(R.string.phone_number_hint)
            binding.tvPhone.setTextColor(resources.getColor(R.color.colorTextSemiTransparent))
            // Same pattern as email: the phone row leads to the add-phone screen only while no
            // number is stored.
            binding.phoneNumberLayout.setOnClickListener {
                findNavController().navigate(
                    R.id.action_to_addPhoneNumberActivity)
            }
            binding.ivPhoneNext.visibility = View.VISIBLE
        }else{
            binding.tvPhone.text = user.userPhoneNumber
            binding.tvPhone.setTextColor(resources.getColor(R.color.colorTextPrimary))
            binding.phoneNumberLayout.setOnClickListener {}
            binding.ivPhoneNext.visibility = View.GONE
        }

        /**
         * User doesn't have email or has phone number already
         */
        binding.changePasswordLayout.visibility = if (user.email.isBlank() || user.userPhoneNumber.isNotBlank()) {
            View.GONE
        }else {
            View.VISIBLE
        }

        binding.changePasswordLayout.setOnClickListener {
            findNavController().navigate(
                R.id.action_profileMenuFragment_to_changePasswordFragment)
        }

    }

    private fun openWeb(link: String){
        // The URL travels under the key "web_fragment_url", so the destination must read that
        // exact key.
        val bundle = bundleOf(
            Pair("web_fragment_url", link)
        )
        findNavController().navigate(R.id.action_profileMenuFragment_to_webFragment3, bundle)
    }
}
