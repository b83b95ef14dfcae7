/*
 * Collects a promo code in an alert dialog, checks that it is not blank, and shows the progress
 * view. Results come back through the shared PromotionsViewModel's LiveData, which hide the
 * progress view and then either dismiss the dialog or show an error under the input. The binding
 * is created in onCreateDialog, and onCreateView and the observers registered in onActivityCreated
 * reuse it.
 */
package com.melmetor.fenbevio.ui.menu.promotions

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.AddPromocodeDialogLayoutBinding
import com.melmetor.fenbevio.utils.showKeyboard
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddPromoCodeDialog : DialogFragment() {
    lateinit var binding: AddPromocodeDialogLayoutBinding
    private val promoViewModel: PromotionsViewModel by sharedViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here, not in onCreateView, because DialogFragment calls onCreateDialog first
        // and onCreateView returns this same root.
        binding = AddPromocodeDialogLayoutBinding.inflate(LayoutInflater.from(context))

        val builder = BaseAlertDialogBuilder(requireContext())
        builder.setTitle(resources.getString(R.string.enter_promo_code_title))
        binding.btnAddPromoCode.setOnClickListener {
            val userInput = getUserInput()
            // Whitespace-only input such as "   " trims to an empty string, so it is treated as
            // blank and gets the default error.
            if (!userInput.isNullOrBlank()) {
                binding.bpAddPromoCode.visibility = View.VISIBLE
            } else {
                showError()
            }
        }
        binding.edtEnterPromoCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit clears a shown error.
                binding.layoutEnterPromoCode.error = null
            }
            override fun afterTextChanged(p0: Editable?) = Unit
        })
        builder.setView(binding.root)
        showKeyboard(binding.edtEnterPromoCode)
        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setLiveDataListeners()
    }

    private fun setLiveDataListeners() {
        promoViewModel.ldPromoCodeList.observe(viewLifecycleOwner) { promoCodeList ->
            binding.bpAddPromoCode.visibility = View.GONE

            // A null or empty list only hides the progress view and keeps the dialog open.
            if (!promoCodeList.isNullOrEmpty()) {
                dismiss()
            }
        }
        promoViewModel.ldErrorMessage.observe(viewLifecycleOwner) { errorMessage ->
            binding.bpAddPromoCode.visibility = View.GONE

            if (!errorMessage.isNullOrEmpty()) {
                showError(errorMessage)
                // LiveData hands its last value to new observers, so clearing it stops a stale
                // message from being shown again.
                promoViewModel.clearErrorMessage()
            }
        }
    }

    /**
     * Returns null for empty text; otherwise the trimmed text, which can be "" for whitespace-only
     * input.
     */
    private fun getUserInput(): String? {
        binding.edtEnterPromoCode.text?.let {
            return if (it.isNotEmpty()) {
                it.toString().trim()
            } else {
                null
            }
        }
        return null
    }

    private fun showError(msg: String? = null) {
        // Does nothing once the fragment is detached and context is null.
        context?.let {
            if (msg.isNullOrBlank())
                binding.layoutEnterPromoCode.error =
                    it.resources.getString(R.string.invalid_promo_code)
            else
                binding.layoutEnterPromoCode.error = msg
            binding.edtEnterPromoCode.requestFocus()
        }
    }
}
