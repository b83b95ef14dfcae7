/*
 * Collects a phone number for sign-in. The user types a local number and picks a country code on
 * another screen, and the send button passes "code number" to a view model shared with sibling
 * fragments. If the field is empty when the screen starts, it opens the Google Play services
 * phone-number hint picker under request 124. onActivityResult strips the selected country code
 * from the chosen hint and fills the field. LiveData from the view model then drive navigation to
 * the code screen, the country fields, an inline error and the loading state.
 */
package com.melmetor.fenbevio.ui.addphonenumber.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentAddPhoneNumberBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.addphonenumber.AddPhoneNumberViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddPhoneNumberFragment : BaseFragment() {

    private lateinit var binding: FragmentAddPhoneNumberBinding
    /**
     * sharedViewModel is scoped to the activity, so the country chosen in the country-code
     * fragment and the number sent from here live in the same instance.
     */
    private val viewModel by sharedViewModel<AddPhoneNumberViewModel>()
    /**
     * Starts at 1 and goes up after each non-blank number the view model emits, so the first send
     * is tracked as attempt 1. It lives on the fragment, so a new fragment instance counts from 1
     * again.
     */
    private var attempt = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddPhoneNumberBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.edtPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
            val color = resources.getColor(if (hasFocus) R.color.colorPrimary else R.color.colorTextBlack)
            binding.underline.setBackgroundColor(color)
        }

        binding.edtPhoneNumber.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(str: Editable?) {
                // Blank or whitespace-only text such as "  " disables the button, greys its
                // background and removes its shadow.
                val isEnabled = !str.isNullOrBlank()
                binding.btnSendPhoneNumber.isEnabled = isEnabled

                val drawable = if (isEnabled) R.drawable.shape_circle_primary_clickable else R.drawable.shape_circle_gray_clickable
                binding.btnSendPhoneNumber.setBackgroundResource(drawable)
                binding.btnSendPhoneNumber.elevation = if (isEnabled) 10f else 0f
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.setScreenName("phone_number_screen", activity)

        // The picker opens only when the field is still empty, so text already in it is kept. Any
        // exception while building or launching the picker is only printed, and the field stays
        // empty for manual entry.
        if (binding.edtPhoneNumber.text.isNullOrBlank()) {
            try {
                val hintRequest = HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build()

                val apiClient = GoogleApiClient.Builder(requireActivity())
                    .addApi(Auth.CREDENTIALS_API)
                    .build()

                val intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest)
                // The request code 124 is the one onActivityResult checks to find this result.
                startIntentSenderForResult(intent.intentSender, 124, null, 0, 0, 0, null)
            } catch(e: Exception) { e.printStackTrace() }
        }

        binding.btnSendPhoneNumber.setOnClickListener {
            viewModel.getCode(getPhoneNumber())
        }

        binding.btnClose.setOnClickListener { activity?.finish() }

        binding.edtCountryCode.setOnClickListener {
            FenbevioTrack.trackEvent("tap_country_code")
            findNavController().navigate(R.id.action_addPhoneNumberFragment_to_addPhoneNumberCountryCodeFragment)
        }

        binding.edtCountryFlag.setOnClickListener {
            FenbevioTrack.trackEvent("tap_country_code")
            findNavController().navigate(R.id.action_addPhoneNumberFragment_to_addPhoneNumberCountryCodeFragment)
        }

        // Each non-blank number is tracked with the current attempt before the counter goes up,
        // and then the fragment moves to the authentication-code screen.
        viewModel.ldPhoneNumber.observe(viewLifecycleOwner) { phoneNumber ->
            if (!phoneNumber.isNullOrBlank()) {
                FenbevioTrack.trackEvent("enter_phone_number", bundleOf("attempt" to attempt))
                attempt++
                findNavController().navigate(R.id.action_addPhoneNumberFragment_to_addPhoneNumberAuthenticationCodeFragment)
            }
        }

        viewModel.ldSelectedCountryCode.observe(viewLifecycleOwner) { countryCode ->
            binding.edtCountryCode.setText(countryCode.countryCode)
            binding.edtCountryFlag.setText(countryCode.countryCodeFlag)
        }

        // Null messages are ignored. A shown error is handed back to the view model through
        // clearErrorMessage once it is on the field.
        viewModel.ldErrorMessage.observe(viewLifecycleOwner) { message ->
            if(message != null) {
                binding.edtPhoneNumber.error = message
                viewModel.clearErrorMessage()
            }
        }

        // While loading, the button is disabled and its arrow icon is removed (image 0), and the
        // progress bar shows in its place.
        viewModel.ldLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.btnSendPhoneNumber.isEnabled = !isLoading
            binding.btnSendPhoneNumber.setImageResource(if(isLoading) 0 else R.drawable.ic_arrow_forward_white_24dp)
            binding.pbLoading.visibility = if(isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * With code "+62" and typed text "81234", this returns "+62 81234", with one space between the
     * two parts.
     */
    private fun getPhoneNumber() = "${binding.edtCountryCode.text} ${binding.edtPhoneNumber.text}"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == 124) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val credential: Credential? = data.getParcelableExtra(Credential.EXTRA_KEY)
                val hintPhoneNumber = credential?.id

                val selectedCountryCode = viewModel.ldSelectedCountryCode.value?.countryCode

                if (selectedCountryCode != null && hintPhoneNumber != null) {
                    // This length check keeps substring from throwing when the hint is shorter
                    // than the code. For example, with hint "+628123" and code "+62", the prefix
                    // matches and "8123" is put in the field.
                    if (hintPhoneNumber.length >= selectedCountryCode.length) {
                        val isValidHint = hintPhoneNumber.substring(0, selectedCountryCode.length) == selectedCountryCode

                        if(isValidHint) {
                            // Reading the lateinit binding before onCreateView has assigned it
                            // throws UninitializedPropertyAccessException, and this catch absorbs
                            // that.
                            try { binding.edtPhoneNumber.setText(hintPhoneNumber.replace(selectedCountryCode, "")) }
                            catch (e: UninitializedPropertyAccessException) { }
                        }
                    }
                }
            }
            // This runs for every result of request 124, including a cancelled picker. It shows
            // the keyboard on the phone field after 200 ms, posted through the country-code view.
            try { binding.edtCountryCode.postDelayed({ showKeyboard(binding.edtPhoneNumber) }, 200) }
            catch (e: UninitializedPropertyAccessException) { }
        }
    }
}
