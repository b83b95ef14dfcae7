/*
 * Runs the optional promo code step of registration, where every exit goes through
 * finalizingSetUp. The Next button is enabled only while the field has text, and pressing it sends
 * the code to the shared view model. The outcome comes back asynchronously through
 * ldPromoCodeResponse: success finishes setup, and failure opens a dialog to continue or retry.
 * ldLoading swaps the arrow icon for a progress bar while a request runs. Observers are attached
 * in onActivityCreated against viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.melmetor.fenbevio.ui.registration.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPromoCodeRegistrationBinding
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.registration.RegistrationViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromoCodeRegistrationFragment : BaseFragment() {

    /**
     * Obtained through Koin's sharedViewModel, so this instance belongs to the host activity and
     * holds the same user and response data as the other registration screens.
     */
    private val viewModel: RegistrationViewModel by sharedViewModel()

    private lateinit var binding: FragmentPromoCodeRegistrationBinding

    /**
     * Compared by reference, so a fresh response object is handled even when its contents equal
     * the previous one, as happens when a retry fails again.
     */
    private var handledPromoCodeResponse: AddPromoCodeResponseResult? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPromoCodeRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled because the field is empty, e.g. typing "A" enables it and deleting that
        // character disables it again.
        binding.btnNext.isEnabled = false
        binding.edtPromoCodeRegistration.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                binding.btnNext.isEnabled = (s?.length ?: 0) > 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.btnNext.setOnClickListener {
            FenbevioTrack.trackEvent("submit_corrected_promo_code")
            // Sends the text as typed, without trimming, so a field holding only spaces is
            // submitted.
            viewModel.savePromoCode(binding.edtPromoCodeRegistration.text.toString())
        }

        binding.btnSkip.setOnClickListener {
            FenbevioTrack.trackEvent("skip_adding_promo_code")
            // Skipping never calls the view model to save a code.
            finalizingSetUp()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The response is shared with the activity-scoped view model, so its last value can be
        // delivered again when the view is recreated. A null value, or one already handled here,
        // is ignored.
        viewModel.ldPromoCodeResponse.observe(viewLifecycleOwner){ promoCodeResponse->
            promoCodeResponse?.takeIf { it !== handledPromoCodeResponse }?.let {
                handledPromoCodeResponse = it
                if (it.result){
                    // If promoCode or its code is null, Kotlin's toString on a null value logs the
                    // literal text "null".
                    FenbevioTrack.trackEvent("enter_promo_code", bundleOf("promo_code" to it.promoCode?.code.toString()))
                    finalizingSetUp()
                }else{
                    showErrorAddPromoCode(promoCodeResponse)
                }
            }
        }

        viewModel.ldLoading.observe(viewLifecycleOwner){

            // A null value counts as not loading.
            if (it == true){
                showLoading()
            }else{
                hideLoading()
            }

        }

    }

    // Asks for the postal code when the country requires it (always for Italy) and none is stored yet.
    private fun finalizingSetUp() {
        // Runs before the postal check, which then reads whatever ldUser holds at that moment.
        viewModel.completeSetUp()
        // A missing user or missing country data makes both tests false, so the activity finishes;
        // lowercasing also matches "IT".
        val isPostalRequired = viewModel.ldUser.value?.countryData?.postalCodeRequired == true || viewModel.ldUser.value?.countryData?.userCountryCode?.lowercase() == "it"
        val postalCode = viewModel.ldUser.value?.personalData?.postalCode

        if (isPostalRequired && postalCode.isNullOrBlank()) {
            findNavController()
                .navigate(R.id.action_promoCodeRegistrationFragment_to_postalAddressRegistrationFragment)
        } else {
            // Does nothing if the fragment is no longer attached to an activity.
            activity?.finish()
        }
    }

    private fun showLoading(){
        // Clearing the icon lets the progress bar show in the button's place.
        binding.btnNext.setImageResource(0)
        binding.pbLoading.visibility = View.VISIBLE
    }

    private fun hideLoading(){
        binding.btnNext.setImageResource(R.drawable.ic_arrow_forward_white_24dp)
        binding.pbLoading.visibility = View.GONE
    }

    private fun showErrorAddPromoCode(addPromoCodeResponseResult: AddPromoCodeResponseResult) {

        // Continue proceeds without a code, while Try again only dismisses and leaves the text in
        // place for editing.
        BaseAlertDialogBuilder(requireContext())
            .setTitle(R.string.invalid_promo_code)
            .setMessage(R.string.invalid_promo_code_registration_explain)
            .setPositiveButton(R.string.continue_btn ,{_, _ ->
                finalizingSetUp()
            })
            .setNegativeButton(getString(R.string.pm_try_again),{dialogInterface, _ ->
                dialogInterface.dismiss()
            }).create().show()

    }

}
