/*
 * Collects a full name, street address, postal code and city for a sticker order and sends them
 * through a view model shared with the host activity. onCreateView inflates the binding that every
 * later step uses. onViewCreated wires the buttons and puts a watcher on each of the four fields
 * that re-checks whether Next may be enabled. onActivityCreated observes the view model's save
 * response, loading flag and user data. Pressing Next orders stickers with the stored quantity and
 * then saves the address; a successful response leaves the screen, while a failed one marks a
 * field with its validation error.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPostalAddressRegistrationBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PostalAddressStickerFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it is only usable from then on; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPostalAddressRegistrationBinding
    /**
     * Koin's sharedViewModel gives the activity-scoped instance, so values such as
     * ldStickerQuantity set by other screens of the same activity are read here.
     */
    private val viewModel by sharedViewModel<VehiclesViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPostalAddressRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Next starts disabled and is only turned on by enableNextButton, once all four fields
        // hold text.
        binding.btnNext.isEnabled = false

        binding.btnSkip.setOnClickListener {
            FenbevioTrack.trackEvent("skip_add_postal_code")
            activity?.onBackPressed()
        }
        // INVISIBLE hides the skip button but keeps its space in the layout.
        binding.btnSkip.visibility = View.INVISIBLE

        binding.btnClose.visibility = View.VISIBLE
        binding.btnBack.visibility = View.VISIBLE
        binding.btnClose.setOnClickListener {
            // Close reports RESULT_OK to whatever started the activity and ends the whole
            // activity, whereas Back leaves only this screen.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnNext.setOnClickListener {
            // A null quantity is still logged with the event, but orderSticker runs only for a
            // non-null value; the address save below runs in both cases.
            val quantity = viewModel.ldStickerQuantity.value
            FenbevioTrack.trackEvent(
                "submit_sticker_order",
                bundleOf("quantity" to quantity)
            )
            quantity?.let {
                viewModel.orderSticker(it)
            }

            FenbevioTrack.trackEvent("submit_postal_address")
            saveUserInfo()
        }
        binding.edtFullName.setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                // The name hint is shown only while the field has focus and is cleared when focus
                // leaves.
                binding.edtFullName.hint = "${getString(R.string.first_name)} ${getString(R.string.last_name)}"
            } else {
                binding.edtFullName.hint = null
            }
        }

        binding.edtFullName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // All four watchers run the same check after every edit, including the setText
                // calls from the ldUserData observer, so prefilled data can enable Next.
                enableNextButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.edtStreetAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                enableNextButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.edtPostalCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                enableNextButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.edtCity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                enableNextButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        showKeyboard(binding.edtFullName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_add_postal_address")

        // Observing with viewLifecycleOwner ties each observer to the fragment's view, so it stops
        // when the view is destroyed.
        viewModel.ldSaveInfoResponse.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                // Success needs editUserInfo to be present and its result to be exactly true; a
                // false or null result goes to the error branch.
                if (it.editUserInfo != null && it.editUserInfo?.result == true) {
                    finalizingSetUp()
                } else {
                    // A failure without validationError shows nothing to the user.
                    if (it.editUserInfo?.validationError != null) {
                        showUserInfoError(it.editUserInfo?.validationError)
                    }
                }
            }
        })

        viewModel.ldLoading.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        viewModel.ldUserData.observe(viewLifecycleOwner, Observer {
            binding.edtFullName.setText(it.personalData.customerName)
            binding.edtCity.setText(it.personalData.city)
            binding.edtPostalCode.setText(it.personalData.postalCode)
            binding.edtStreetAddress.setText(it.personalData.address)
        })
    }

    private fun showUserInfoError(validationError: Map<String, String>?) {
        validationError?.let {
            // Only the first non-blank message, checked in the order address, postal_code, city,
            // is shown and focused; for example, errors on both postal_code and city mark only the
            // postal code field.
            if (!it["address"].isNullOrBlank()) {
                binding.edtStreetAddress.error = it["address"]
                binding.edtStreetAddress.requestFocus()
            } else if (!it["postal_code"].isNullOrBlank()) {
                binding.edtPostalCode.error = it["postal_code"].toString()
                binding.edtPostalCode.requestFocus()
            } else if (!it["city"].isNullOrBlank()) {
                binding.edtCity.error = it["city"]
                binding.edtCity.requestFocus()
            }
        }
    }

    private fun saveUserInfo() {
        // Arguments are passed as name, address, postal code, city, and must stay in this order.
        viewModel.saveUserInfo(
            binding.edtFullName.text.toString(),
            binding.edtStreetAddress.text.toString(),
            binding.edtPostalCode.text.toString(),
            binding.edtCity.text.toString()
        )
    }

    private fun enableNextButton() {
        // Whitespace-only text counts as blank, so a field holding only spaces keeps Next
        // disabled.
        binding.btnNext.isEnabled = !binding.edtCity.text.isNullOrBlank()
            && !binding.edtPostalCode.text.isNullOrBlank()
            && !binding.edtStreetAddress.text.isNullOrBlank()
            && !binding.edtFullName.text.isNullOrBlank()
    }

    private fun finalizingSetUp() {
        // Navigates back first and then clears the stored save response held in the view model.
        activity?.onBackPressed()
        viewModel.clearResponse()
    }

    private fun showLoading() {
        // Resource id 0 removes the arrow icon so the progress bar shows on its own; hideLoading
        // puts the arrow back.
        binding.btnNext.setImageResource(0)
        binding.pbLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.btnNext.setImageResource(R.drawable.ic_arrow_forward_white_24dp)
        binding.pbLoading.visibility = View.GONE
    }


}
