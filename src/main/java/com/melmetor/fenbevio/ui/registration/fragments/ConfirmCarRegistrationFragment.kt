/*
 * Shows the car found for an entered licence plate and lets the user confirm it, change it or skip
 * this step. It reads the validation result from a registration view model shared with the
 * activity and fills the title and detail texts from it. Each screen view and button tap logs a
 * tracking event whose licence_found flag is 1 when car details exist and 0 otherwise. Confirming
 * saves the plate through the view model, and when the view model reports the plate as added, the
 * fragment finishes the activity if a valid payment method exists or moves on to payment
 * registration.
 */
package com.melmetor.fenbevio.ui.registration.fragments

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
import com.melmetor.fenbevio.responsemodels.cars.ValidateCarResponse
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.registration.RegistrationViewModel
import com.melmetor.fenbevio.utils.EventObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Deprecated(
    message = "This fragment is no longer needed",
)
class ConfirmCarRegistrationFragment : BaseFragment() {

    /**
     * Scoped to the activity through Koin, so the validation result set on an earlier registration
     * screen is visible here.
     */
    private val viewModel: RegistrationViewModel by sharedViewModel()

    /**
     * Assigned in onCreateView, which runs before the listeners and observers below touch it.
     */
    private lateinit var binding: FragmentCarConfirmRegistrationBinding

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
            FenbevioTrack.trackEvent(
                "tap_change_licence_plate",
                bundleOf("licence_found" to when (viewModel.ldValidateCarResponse.value?.carDetails) {
                    null -> 0
                    else -> 1
                })
            )
            viewModel.changeCar()
            // Goes back only after the view model has been told the car is being changed.
            findNavController().navigateUp()
        }
        binding.btnConfirmLicensePlate.setOnClickListener {
            // With no response or no regNo, the tap does nothing, not even tracking.
            viewModel.ldValidateCarResponse.value?.regNo?.let { licensePlate ->
                FenbevioTrack.trackEvent(
                    "tap_confirm_licence_plate",
                    bundleOf("licence_found" to when (viewModel.ldValidateCarResponse.value?.carDetails) {
                        null -> 0
                        else -> 1
                    })
                )
                // The outcome is handled by the eventLicensePlateAdded observer below, not here.
                viewModel.saveLicensePlateV1(licensePlate = licensePlate)
            }
        }
        binding.btnSkip.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs again for every new response, so the texts always reflect the latest validation.
        viewModel.ldValidateCarResponse.observe(viewLifecycleOwner) { carResponse: ValidateCarResponse? ->
            carResponse?.let {
                FenbevioTrack.trackEvent(
                    "show_confirm_licence_plate",
                    bundleOf("licence_found" to when (it.carDetails) {
                        null -> 0
                        else -> 1
                    })
                )
                when (it.carDetails) {
                    // No car matched, so the plate itself is shown with a not-found note.
                    null -> {
                        binding.tvConfirmCarTitle.text =
                            getString(R.string.confirm_your_vehicle)
                        binding.tvConfirmCarDetail.text = it.regNo
                        binding.tvConfirmCarSubDetail.text =
                            getString(R.string.confirm_vehicle_not_found)
                    }
                    else -> {
                        binding.tvConfirmCarTitle.text =
                            getString(R.string.confirm_your_vehicle)
                        binding.tvConfirmCarDetail.text = getVehicleDetail(it.carDetails!!)
                        binding.tvConfirmCarSubDetail.text =
                            "${getString(R.string.license_plate)}: ${carResponse.regNo}"
                    }
                }
            }
        }

        viewModel.eventLicensePlateAdded.observe(viewLifecycleOwner, EventObserver {
            // A false value is ignored and the user stays on this screen.
            if (it) {
                onLicensePlateAdded()
            }
        })
        viewModel.ldErrorMessage.observe(viewLifecycleOwner) {
            // Null and empty messages produce no toast.
            if (it.isNullOrEmpty().not()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun getVehicleDetail(carDetails: CarDetails): String {
        // For make "volvo", model "XC60" and engineType "diesel", this gives "Volvo XC60, diesel",
        // with only the first character upper-cased.
        return "${carDetails.make} ${carDetails.model}, ${carDetails.engineType}".capitalize()
    }

    private fun onLicensePlateAdded() {
        if (viewModel.ldUserDataController.hasValidPaymentMethod()) {
            activity?.finish()
        } else {
            findNavController().navigate(R.id.action_confirmCarRegistrationFragment_to_paymentRegistrationFragment)
        }
    }
}
