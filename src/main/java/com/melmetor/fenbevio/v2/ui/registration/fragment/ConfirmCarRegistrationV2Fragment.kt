/*
 * Shows the vehicle found for an entered licence plate and lets the user confirm it, go back to
 * change it, or skip. The shared RegistrationViewModel holds the plate validation response, and
 * confirming asks it to save the plate. Its licence-plate-added event then either starts camera
 * parking activation, when the whiteListCar argument is set and a plate number exists, or moves
 * straight on. A white-list-done event continues the flow the same way: the activity finishes if
 * the user has a valid payment method, and otherwise it navigates to payment registration. Each
 * display and each tap is logged with a licence_found flag.
 */
package com.melmetor.fenbevio.v2.ui.registration.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCarConfirmRegistrationBinding
import com.melmetor.fenbevio.responsemodels.cars.CarDetails
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.registration.RegistrationViewModel
import com.melmetor.fenbevio.utils.EventObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConfirmCarRegistrationV2Fragment : BaseFragment() {

    private lateinit var binding: FragmentCarConfirmRegistrationBinding

    // When set, an added licence plate is used to activate camera parking.
    private var whiteListCarNeed = false

    /**
     * Koin scopes this to the host activity, so the validation response stored before this screen
     * is read here.
     */
    private val viewModel by sharedViewModel<RegistrationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarConfirmRegistrationBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnChangeLicensePlate.setOnClickListener {
            // A null response, or null or empty carDetails, counts as not found and is logged as
            // 0.
            val licenceFound = !viewModel.ldValidateCarPlateResponse.value?.carDetails.isNullOrEmpty()
            FenbevioTrack.trackEvent("tap_change_licence_plate", bundleOf("licence_found" to if (licenceFound) 1 else 0))

            viewModel.changeCarPlate()
            findNavController().navigateUp()
        }

        binding.btnConfirmLicensePlate.setOnClickListener {
            val response = viewModel.ldValidateCarPlateResponse.value
            // Without a validated plate number, nothing is saved and no event is logged.
            if (response?.regNo != null) {
                val licenceFound = !viewModel.ldValidateCarPlateResponse.value?.carDetails.isNullOrEmpty()
                FenbevioTrack.trackEvent("tap_confirm_licence_plate", bundleOf("licence_found" to if (licenceFound) 1 else 0))

                viewModel.saveLicensePlateV1(response.regNo)
            }
        }

        binding.btnSkip.setOnClickListener {
            activity?.onBackPressed()
        }

        // Read before the observers in onActivityCreated are registered. A missing argument means
        // false, so a confirmed plate goes straight to the payment check.
        whiteListCarNeed = arguments?.getBoolean("whiteListCar") ?: false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.ldValidateCarPlateResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                val licenceFound = !it.carDetails.isNullOrEmpty()
                FenbevioTrack.trackEvent("show_confirm_licence_plate", bundleOf("licence_found" to if (licenceFound) 1 else 0))
                // For example, with empty carDetails the raw plate number is shown with the
                // not-found text, and return@observe skips the found branch.
                if (!licenceFound) {
                    binding.tvConfirmCarTitle.text = getString(R.string.confirm_your_vehicle)
                    binding.tvConfirmCarDetail.text = response.regNo
                    binding.tvConfirmCarSubDetail.text = getString(R.string.confirm_vehicle_not_found)
                    return@observe
                }
                binding.tvConfirmCarTitle.text = getString(R.string.confirm_your_vehicle)
                // Only the first entry of carDetails is shown.
                binding.tvConfirmCarDetail.text = getVehicleDetail(response.carDetails.first())
                binding.tvConfirmCarSubDetail.text = "${getString(R.string.license_plate)}: ${response.regNo}"
            }
        }

        viewModel.eventLicensePlateAdded.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                onLicensePlateAdded()
            }
        })

        viewModel.ldErrorMessage.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        // A true value resumes the flow at the payment check, the same step taken when camera
        // parking is not needed, and the view model flag is then cleared.
        viewModel.isWhiteListDone().observe(viewLifecycleOwner, EventObserver  {
            if (it) {
                processLicensePlateInputSuccessful()
                viewModel.clearWhiteListDoneFlag()
            }
        })
    }

    /**
     * For example, make volvo, model v40 and engineType diesel give "Volvo v40, diesel", because
     * only the first character is upper-cased.
     */
    private fun getVehicleDetail(carDetails: CarDetails): String =
        "${carDetails.make} ${carDetails.model}, ${carDetails.engineType}".capitalize()

    private fun onLicensePlateAdded() {
        val regNo = viewModel.ldValidateCarPlateResponse.value?.regNo

        // Prio 1 if registration data is available then activate parking
        if (whiteListCarNeed && !regNo.isNullOrEmpty()) {
            viewModel.activateCameraParking(regNo)
            return
        }

        // Prio 2 else continue the flow
        processLicensePlateInputSuccessful()
    }

    /**
     * Ends the registration flow: users with a valid payment method leave by finishing the
     * activity, and all others go on to payment registration.
     */
    private fun processLicensePlateInputSuccessful() {
        // Prio 1 if HasPaymentMethod then exit flow
        if (viewModel.ldUserDataController.hasValidPaymentMethod()) {
            activity?.finish()
            return
        }

        // Prio 2 else go to payment setup
        findNavController().navigate(R.id.action_confirmCarRegistrationV2Fragment_to_paymentRegistrationFragment)
    }
}
