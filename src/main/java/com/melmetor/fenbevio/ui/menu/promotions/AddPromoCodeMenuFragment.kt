/*
 * Lets the user type a promo code and submit it through a view model shared with the hosting
 * activity, then reacts to the result that view model publishes. Typing enables the submit button
 * and clears any shown error. Submitting passes the text to savePromoCode, and while the loading
 * flag is set the button's check icon is swapped for a progress bar. A successful response logs
 * the code and goes back, a failed one shows its error message on the input layout, and the result
 * is cleared after either outcome.
 */
package com.melmetor.fenbevio.ui.menu.promotions

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPromoCodeMenuBinding
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult
import com.melmetor.fenbevio.tracking.FenbevioTrack
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddPromoCodeMenuFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this to the activity, so other fragments in the same activity
     * see the same LiveData.
     */
    private val viewModel: PromotionsViewModel by sharedViewModel()

    private lateinit var binding: FragmentPromoCodeMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPromoCodeMenuBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled because the field is empty; the text watcher turns it on once text
        // exists.
        binding.btnNext.isEnabled = false

        binding.edtPromoCodeRegistration.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Parsed as (length ?: 0) > 0, so a null Editable counts as empty and keeps the
                // button disabled.
                binding.btnNext.isEnabled = s?.length ?: 0 > 0

                // Clears a previous submission's error as soon as the user edits the code.
                if (binding.promoCodeLayout.error != null) {
                    binding.promoCodeLayout.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.btnNext.setOnClickListener {
            FenbevioTrack.trackEvent("submit_promo_code")

            // Nothing is returned here; the outcome is handled by the ldPromoCodeResponse observer
            // set up in onActivityCreated.
            viewModel.savePromoCode(binding.edtPromoCodeRegistration.text.toString())
        }

        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent("back_to_promo_list")

            activity?.onBackPressed()
        }

        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("exit_enter_promo_code")

            // Close finishes the whole activity with RESULT_OK instead of only going back from
            // this screen.
            activity?.setResult(RESULT_OK)
            activity?.finish()
        }
    }


    override fun onResume() {
        super.onResume()

        showKeyboard(binding.edtPromoCodeRegistration)
    }

    override fun onPause() {
        super.onPause()

        hideKeyboard(binding.edtPromoCodeRegistration)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop delivering once this fragment's
        // view is destroyed.
        viewModel.ldPromoCodeResponse.observe(viewLifecycleOwner) { response ->
            response?.let {

                if (response.result) {
                    val promoCode = it.promoCode

                    // If promoCode is null, toString logs the text "null" as the code.
                    FenbevioTrack.trackEvent(
                        "enter_promo_code", bundleOf(
                            "promo_code" to promoCode?.code.toString()
                        )
                    )

                    // go back to promo list
                    activity?.onBackPressed()
                } else {
                    showErrorAddPromoCode(response)
                }

                // Runs after both success and failure, once the response has been acted on.
                viewModel.clearResult()
            }
        }

        viewModel.ldLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun showLoading() {
        // Resource 0 removes the icon, so only the progress bar shows on the button.
        binding.btnNext.setImageResource(0)
        binding.pbLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.btnNext.setImageResource(R.drawable.ic_check_white)
        binding.pbLoading.visibility = View.GONE
    }

    private fun showErrorAddPromoCode(response: AddPromoCodeResponseResult) {
        FenbevioTrack.trackEvent(
            "error_on_adding_promo_code", bundleOf(
                "error_message" to response.errorMessage
            )
        )

        // The message appears under the field until the text watcher clears it on the next edit.
        binding.promoCodeLayout.error = response.errorMessage
    }
}
