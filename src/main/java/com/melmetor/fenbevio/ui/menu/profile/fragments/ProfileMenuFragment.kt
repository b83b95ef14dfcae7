/*
 * Shows the signed-in user's profile menu, sends its rows to other screens, and runs an in-app
 * update check through the Play Core update library. onViewCreated wires the click handlers that
 * never change: log-out confirmation, legal pages, notifications, name entry, close, and the
 * update check. onActivityCreated observes the user data in the shared view model. Each time that
 * data arrives, setUpUi redraws the name, email and phone rows and rebinds the handlers that
 * depend on those values. The update check starts a flexible update flow, and its install listener
 * shows a restart prompt once the download finishes.
 */
package com.melmetor.fenbevio.ui.menu.profile.fragments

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
import com.melmetor.fenbevio.databinding.FragmentMenuProfileBinding
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.BottomAlertDialogBuilder
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileMenuFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMenuProfileBinding
    private var pressed = 0

    /**
     * The Koin sharedViewModel delegate scopes this instance to the host activity, not to this
     * fragment.
     */
    private val viewModel: ProfileMenuViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            binding.btnLogOut.setOnClickListener {
                // A new confirmation dialog is built on every tap, and only its positive button
                // calls logOut.
                BottomAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.are_you_sure))
                    .setMessage(getString(R.string.log_out_message))
                    .setPositiveButton(getString(R.string.yes)) { _, _ ->
                        FenbevioTrack.trackEvent("account_log_out")
                        viewModel.logOut()
                    }
                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        FenbevioTrack.trackEvent("account_abort_log_out")
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
        binding.privacyPolicyLayout.setOnClickListener {
            FenbevioTrack.trackEvent("tap_privacy_policy")
            // The view model is told which legal text is wanted before navigation starts, so the
            // choice is recorded before the next screen appears.
            viewModel.showPrivacyPolicy()
            findNavController().navigate(R.id.action_profileMenuFragment_to_legalsActivity)
        }
        binding.termsOfUseLayout.setOnClickListener {
            FenbevioTrack.trackEvent("tap_terms_of_use")
            viewModel.showTermsAndConditions()
            findNavController().navigate(R.id.action_profileMenuFragment_to_legalsActivity)
        }
        binding.btnClose.setOnClickListener {
            // The calling activity always receives RESULT_OK here, whatever was changed on this
            // screen.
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
        // Fills the app_version format's placeholder with a fixed string rather than with values
        // read from the build.
        binding.tvAppVersion.text = String.format(getString(R.string.app_version), "5.83/354")

        binding.tvCheckUpdate.setOnClickListener {
            FenbevioTrack.trackEvent("tap_search_updates")
            // Passes UPDATE_REQUEST_CODE (31) so that onActivityResult can pick out the result of
            // the update flow.
            checkForUpdate(UPDATE_REQUEST_CODE)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed. Null
        // emissions are ignored, and every non-null emission runs setUpUi again.
        viewModel.ldUserData.observe(viewLifecycleOwner) {
            it?.let {
                setUpUi(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-OK result carrying request code 31 is logged; other request codes are only
        // passed to super.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            MyPrint.d("Update flow failed! Result code: $resultCode")
        }
    }

    private fun checkForUpdate(updateRequestCode: Int) {
        // Each tap creates a new manager and, if an update is found, registers a new listener.
        val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only success is handled, so a failed info request shows no dialog at all.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                @Suppress("ObjectLiteralToLambda")
                val listener = object : InstallStateUpdatedListener {
                    override fun onStateUpdate(state: InstallState) {
                        when (state.installStatus()) {
                            InstallStatus.CANCELED,
                            InstallStatus.FAILED,
                            InstallStatus.INSTALLED -> {
                                // Terminal states unregister the listener. DOWNLOADED does not
                                // unregister it, so the listener stays until INSTALLED, and other
                                // statuses such as downloading are ignored.
                                appUpdateManager.unregisterListener(this)
                            }
                            InstallStatus.DOWNLOADED -> alertUpdateCompleted(appUpdateManager)
                        }
                    }
                }
                appUpdateManager.registerListener(listener)
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    requireActivity(),
                    updateRequestCode
                )
            } else {
                MyPrint.d(appUpdateInfo)

                BaseAlertDialogBuilder(requireContext())
                    .setMessage(getString(R.string.no_new_update))
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Asks the user to restart, and completeUpdate runs only when the button is pressed. If the
     * dialog cannot be built, for example because requireContext throws after the fragment is
     * detached, the catch block calls completeUpdate at once, with no prompt.
     */
    fun alertUpdateCompleted(appUpdateManager: AppUpdateManager) {
        try {
            BaseAlertDialogBuilder(requireContext())
                .setMessage(R.string.updated_completed)
                .setPositiveButton(R.string.updated_completed_button) { _, _ ->
                    appUpdateManager.completeUpdate()
                }
                .create()
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
            appUpdateManager.completeUpdate()
        }
    }

    /**
     * A blank field shows its hint string in the semi-transparent colour, and a filled field shows
     * its value in the primary colour. For example, an email of "   " is blank, so the row shows
     * the R.string.email hint.
     */
    private fun setUpUi(userData: UserData) {
        val personalData = userData.personalData

        binding.tvFullName.setTextColor(
            if (personalData.customerName.isBlank()) resources.getColor(R.color.colorTextSemiTransparent)
            else resources.getColor(R.color.colorTextPrimary)
        )
        binding.tvFullName.text =
            if (personalData.customerName.isBlank()) getString(R.string.tv_full_name)
            else personalData.customerName
        binding.tvEmail.setTextColor(
            if (personalData.email.isBlank()) resources.getColor(R.color.colorTextSemiTransparent)
            else resources.getColor(R.color.colorTextPrimary)
        )
        binding.tvEmail.text = if (personalData.email.isBlank()) getString(R.string.email)
        else personalData.email
        binding.tvPhone.setTextColor(
            if (personalData.userPhoneNumber.isBlank()) resources.getColor(R.color.colorTextSemiTransparent)
            else resources.getColor(R.color.colorTextPrimary)
        )
        binding.tvPhone.text = if (personalData.userPhoneNumber.isBlank()) getString(R.string.phone_number_hint)
        else personalData.userPhoneNumber
        val hasEmail = personalData.email.isNotBlank()
        // Password change is offered only to e-mail accounts without a phone number
        binding.changePasswordLayout.visibility = if (hasEmail && personalData.userPhoneNumber.isBlank()) View.VISIBLE else View.GONE
        // The listener is set on every bind even while the row is GONE, so it only takes effect
        // once the row becomes visible.
        binding.changePasswordLayout.setOnClickListener {
            findNavController().navigate(R.id.action_profileMenuFragment_to_changePasswordFragment)
        }

        // The phone and email rows navigate only when their value is blank; filled rows do nothing
        // on tap. Each closure holds the personalData from the latest setUpUi call, because a
        // rebind replaces the listener.
        binding.phoneNumberLayout.setOnClickListener {
            if (personalData.userPhoneNumber.isBlank()) {
                findNavController().navigate(R.id.action_to_addPhoneNumberActivity)
            }
        }
        binding.emailLayout.setOnClickListener {
            if (personalData.email.isBlank()) {
                findNavController().navigate(R.id.action_profileMenuFragment_to_menuEnterEmailFragment)
            }
        }

        // The next arrows appear under the same blank checks as the tappable rows above, so an
        // arrow shows exactly when a tap will navigate.
        binding.ivEmailNext.visibility =
            if (personalData.email.isBlank()) View.VISIBLE else View.GONE
        binding.ivPhoneNext.visibility =
            if (personalData.userPhoneNumber.isBlank()) View.VISIBLE else View.GONE
    }

    /**
     * The target screen receives the link under the bundle key "web_fragment_url".
     */
    private fun openWeb(link: String) {
        findNavController().navigate(
            R.id.action_profileMenuFragment_to_webFragment3,
            bundleOf("web_fragment_url" to link)
        )
    }

    companion object {
        /**
         * Compared in onActivityResult to tell the update flow's result apart from other results.
         */
        private const val UPDATE_REQUEST_CODE = 31
    }
}
