/*
 * Runs the license-plate step of registration: the user types a plate and can turn on camera
 * parking before submitting. Submitting shows a spinner and asks the activity-scoped
 * RegistrationViewModel to validate the plate. The fragment then reacts to that view model's
 * LiveData. A validation response either opens a confirmation screen or saves the plate. A "plate
 * added" event may first activate camera parking. Its completion ends in
 * processLicensePlateInputSuccessful, which goes back, completes setup or opens payment
 * registration.
 */
package com.melmetor.fenbevio.ui.registration.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentLicensePlateRegistrationBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.registration.RegistrationViewModel
import com.melmetor.fenbevio.utils.ErrorResponseUtils
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LicensePlateRegistrationFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this to the activity, so values such as ldShownVia and
     * ldAccountCreated can be set by other registration screens and read here.
     */
    private val viewModel: RegistrationViewModel by sharedViewModel()
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentLicensePlateRegistrationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLicensePlateRegistrationBinding.inflate(inflater, container, false)
        // Needed so LiveData expressions bound in the layout through viewmodel update with the
        // view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled; only the text watcher below turns it on.
        binding.btnNext.isEnabled = false
        binding.edtLicensePlate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.edtLicensePlateLayout.error = null
                // Typing "A" gives length 1, so the button is enabled with elevation 10; clearing
                // the field disables it and flattens it. Each edit also clears any shown error.
                binding.btnNext.isEnabled = (s?.length ?: 0) > 0
                binding.btnNext.elevation = if ((s?.length ?: 0) > 0) 10f else 0f
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnNext.setOnClickListener {
            // Nothing happens when the text is null; the result arrives through
            // ldValidateCarPlateResponse, not from this call.
            binding.edtLicensePlate.text?.toString()?.let {
                showLoading()
                viewModel.validateLicensePlateV1(it)

                // Records the camera-parking switch state as it was at submit time.
                FenbevioTrack.trackEvent("submit_licence_plate", bundleOf(
                        "allow_camera_parking" to binding.swAutoCameraParking.isChecked
                ))
            }
        }

        // The example hint appears only while the field has focus.
        binding.edtLicensePlate.setOnFocusChangeListener { _, hasFocus ->
            binding.edtLicensePlate.hint = if (hasFocus) "ABC-123" else null
        }

        binding.btnSkip.setOnClickListener {
            FenbevioTrack.trackEvent("skip_enter_licence_plate")
            activity?.onBackPressed()
        }
        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("exit_licence_plate_view")
            activity?.onBackPressed()
        }
        showKeyboard(binding.edtLicensePlate)
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.setScreenName("plate_number", activity)

        FenbevioTrack.trackEvent("show_enter_licence_plate_view", bundleOf(
                "shown_via" to viewModel.ldShownVia.value.toString()
        ))

        viewModel.ldValidateCarPlateResponse.observe(viewLifecycleOwner, { response ->
            response?.let {
                // A plate needing confirmation leaves this screen, passing the switch state as
                // "whiteListCar". Otherwise the plate is saved under the returned regNo and the
                // spinner stays on. A null response only hides the spinner.
                if (it.requiresConfirmation) {
                    findNavController().navigate(
                        /*resId = */R.id.action_licensePlateRegistrationFragment_to_confirmCarRegistrationV2Fragment,
                        /*args = */bundleOf("whiteListCar" to binding.swAutoCameraParking.isChecked)
                    )
                    hideLoading()
                } else viewModel.saveLicensePlateV1(it.regNo)
            } ?: run {
                hideLoading()
            }
        })

        viewModel.ldUserDataController.observe(viewLifecycleOwner, {
            // Comparing with true treats an unset value as false.
            val isAccountCreated = viewModel.ldAccountCreated.value == true

            when {
                // Outside the sign_up flow, a created account shows Close instead of Skip. The
                // check icon is used only with a valid payment method in the park_here flow.
                isAccountCreated && viewModel.ldShownVia.value != "sign_up" -> {
                    accountCreatedUi()
                    binding.btnNext.setImageResource(
                        if (it.hasAtLeastOneValidPaymentMethod() && viewModel.ldShownVia.value == "park_here")
                            R.drawable.ic_check_white
                        else
                            R.drawable.ic_arrow_forward_white_24dp
                    )
                }
                else -> {
                    // A null user or null cars yields isNullOrEmpty true, so it counts as having
                    // no cars.
                    val hasCars = !it?.cars?.companyCars.isNullOrEmpty() || !it?.cars?.privateCars.isNullOrEmpty()
                    // When isUserNew() returns 0 and the user already has cars, the activity
                    // finishes instead of showing this step.
                    if (viewModel.isUserNew() == 0 && hasCars) {
                        finishRegistration()
                    } else {
                        registrationUI()
                    }
                }
            }
        })

        viewModel.eventLicensePlateAdded.observe(viewLifecycleOwner, EventObserver {
            // Only a true event continues the flow; false is ignored.
            if (it) {
                onLicensePlateAdded()
            }
        })

        viewModel.ldErrorMessage.observe(viewLifecycleOwner, {
            if (it != null) {
                // Shows the first parsed error message, falling back to the raw string. Resetting
                // it to null afterwards makes the observer skip that emission through the null
                // check.
                binding.edtLicensePlateLayout.error = ErrorResponseUtils.parseErrorResponse(it)?.errors?.first()?.message
                        ?: it
                viewModel.setErrorMessage(null)
            }
        })
        setUpCameraParkingText()

        // Fires once camera parking activation finishes; the flag is cleared after continuing.
        viewModel.isWhiteListDone().observe(viewLifecycleOwner, EventObserver {
            if (it) {
                processLicensePlateInputSuccessful()
                viewModel.clearWhiteListDoneFlag()
            }
        })
    }

    private fun registrationUI() {
        binding.btnSkip.visibility = View.VISIBLE
        binding.btnClose.visibility = View.INVISIBLE
    }

    private fun accountCreatedUi() {
        binding.btnSkip.visibility = View.INVISIBLE
        binding.btnClose.visibility = View.VISIBLE
    }

    private fun finishRegistration() {
        viewModel.completeSetUp()
        activity?.finish()
    }

    private fun moveToPaymentRegistration() {
        // The destination check stops repeated events from navigating again once this screen is no
        // longer current, where the action would not resolve.
        findNavController().apply { if (currentDestination?.id == R.id.licensePlateRegistrationFragment) navigate(R.id.action_licensePlateRegistrationFragment_to_paymentRegistrationFragment) }
    }

    private fun setUpCameraParkingText() {
        val privacyNoticeText = getString(R.string.camera_parking)
        // The link text is inserted into the sentence and also passed as the span target, so only
        // that part opens the terms screen.
        val fullText = String.format(getString(R.string.add_vehicle_camera), privacyNoticeText)
        StringUtils.setUpLinks(
                context, binding.tvAllowCameraParking, fullText,
                arrayOf(privacyNoticeText),
                arrayOf(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        findNavController().apply { if (currentDestination?.id == R.id.licensePlateRegistrationFragment) navigate(R.id.action_licensePlateRegistrationFragment_to_termsFragment2) }
                    }
                })
        )
    }

    private fun processLicensePlateInputSuccessful() {
        // Order matters: a new user whose invitation was accepted completes setup first. Otherwise
        // a user with a valid payment method just goes back, and everyone else is sent to payment
        // registration.
        if (1 == viewModel.isUserNew() && viewModel.isInvitationAccepted()) {
            viewModel.completeSetUp()
            activity?.onBackPressed()
        } else if (viewModel.ldUserDataController.hasValidPaymentMethod()) {
            activity?.onBackPressed()
        } else {
            moveToPaymentRegistration()
        }
    }

    private fun onLicensePlateAdded() {
        val licensePlate = binding.edtLicensePlate.text?.toString()

        // Camera parking is activated only with the switch on and a non-empty plate. Its
        // completion returns through isWhiteListDone.
        if (binding.swAutoCameraParking.isChecked && !licensePlate.isNullOrEmpty()) {
            viewModel.activateCameraParking(licensePlate)
        } else {
            processLicensePlateInputSuccessful()
        }
    }

    private fun showLoading() {
        // Resource 0 clears the icon while the progress bar is visible.
        binding.btnNext.setImageResource(0)
        binding.btnNext.isEnabled = false
        binding.pbLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        // Restores the same icon choice as the account-created branch, using the current payment
        // state.
        binding.btnNext.setImageResource(
            if (viewModel.ldShownVia.value == "park_here" && viewModel.ldUserDataController.hasValidPaymentMethod())
                R.drawable.ic_check_white
            else
                R.drawable.ic_arrow_forward_white_24dp
        )
        binding.btnNext.isEnabled = true
        binding.pbLoading.visibility = View.GONE
    }
}
