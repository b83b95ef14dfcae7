/*
 * Runs the phone-number step of sign-in. It collects a country code and a local number, asks the
 * shared AuthenticationViewModel for a passcode, and moves on to code entry once the view model
 * publishes a non-blank phone number. When the number field is empty at start, it opens the Play
 * services phone-number hint picker with request code 124. onActivityResult copies the picked
 * number into the field when it begins with the selected country code, then shows the keyboard.
 * Two observers, ldAgree and ldLoading, together decide whether the send button is enabled.
 * Agreement is reset to false each time onActivityCreated runs.
 */
package com.melmetor.fenbevio.ui.authentication.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.FragmentPhoneAuthenticationBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.authentication.AuthenticationViewModel
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.net.UnknownHostException

class PhoneAuthenticationFragment : BaseFragment(), IOnBackPressed {
    private lateinit var binding: FragmentPhoneAuthenticationBinding

    /**
     * Koin's sharedViewModel scopes this to the host activity, so values set by other fragments of
     * the same activity are seen here.
     */
    private val viewModel: AuthenticationViewModel by sharedViewModel()

    /**
     * Number reported with each "enter_phone_number" event: it starts at 1 and goes up after each
     * navigation to code entry. It lives only as long as this fragment instance.
     */
    private var attempt = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhoneAuthenticationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the primary colour on the underline while the number field has focus and black
        // otherwise. If resources are unavailable, return@let leaves the colour unchanged.
        binding.edtPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
            context?.resources.let {
                if (hasFocus) {
                    binding.underline.setBackgroundColor(it?.getColor(R.color.colorPrimary) ?: return@let)
                } else {
                    binding.underline.setBackgroundColor(it?.getColor(R.color.colorTextBlack) ?: return@let)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.setScreenName("phone_number_screen", activity)

        // Offer the phone number hint picker when no number has been entered yet
        if (binding.edtPhoneNumber.text.isNullOrBlank()) {
            try {
                val hintRequest =  HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build()

                val apiClient =  GoogleApiClient.Builder(requireActivity())
                    .addApi(Auth.CREDENTIALS_API)
                    .build()

                val intent =  Auth.CredentialsApi.getHintPickerIntent(
                    apiClient, hintRequest
                )
                // Request code 124 must match the check in onActivityResult. Any exception from
                // building or launching the picker is only printed, so the user can still type the
                // number by hand.
                startIntentSenderForResult(intent.intentSender,
                    124, null, 0, 0, 0, null)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Starts every visit with the terms switch treated as off, so the ldAgree observer
        // disables the send button until the user agrees.
        viewModel.setAgree(false)

        binding.btnSendPhoneNumber.setOnClickListener {
            // Sends the combined "code number" string built by getPhoneNumber.
            viewModel.getPasscode(getPhoneNumber())
        }

        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent("back_to_intro")
            activity?.onBackPressed()
        }

        binding.edtCountryCode.setOnClickListener {
            FenbevioTrack.trackEvent("tap_country_code")
            findNavController().navigate(R.id.action_phoneAuthenticationFragment_to_countryCodeFragment)
        }

        binding.edtCountryFlag.setOnClickListener {
            FenbevioTrack.trackEvent("tap_country_code")
            findNavController().navigate(R.id.action_phoneAuthenticationFragment_to_countryCodeFragment)
        }

        viewModel.ldPhoneNumber.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrBlank()) {
                // The event carries the count before the increment: the first navigation logs
                // attempt 1 and the second logs attempt 2.
                FenbevioTrack.trackEvent("enter_phone_number", bundleOf("attempt" to attempt))
                attempt++
                findNavController().navigate(R.id.action_phoneAuthenticationFragment_to_authenticationCodeFragment)
            }

        })

        // Keeps both the code field and the flag field in step with the selected country. Each of
        // those fields opens the country picker when tapped.
        viewModel.ldSelectedCountryCode.observe(viewLifecycleOwner, Observer {
            binding.edtCountryCode.setText(it.countryCode)
            binding.edtCountryFlag.setText(it.countryCodeFlag)
        })

        setUpTermConditionText()

        binding.swTermsConditions.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAgree(isChecked)
            if (isChecked) {
                // isPressed tells a real tap apart from a programmatic change, so only user
                // acceptance is tracked.
                if (binding.swTermsConditions.isPressed) {
                    FenbevioTrack.trackEvent("accept_terms_and_privacy")
                }

            }
        }

        // Enabling depends on both this observer and ldLoading; the ldLoading observer also
        // requires agreement, so a finished load does not enable the button with the terms off.
        viewModel.ldAgree.observe(viewLifecycleOwner, Observer {
            binding.btnSendPhoneNumber.isEnabled = it
            val img = if (it) {
                R.drawable.shape_circle_primary_clickable
            } else {
                R.drawable.shape_circle_gray_clickable
            }
            binding.btnSendPhoneNumber.setBackgroundResource(img)
            // Agreed gives a primary background with 10f elevation; not agreed gives a flat grey
            // one.
            binding.btnSendPhoneNumber.elevation = if (it) 10f else 0f
        })

        viewModel.ldErrorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                var error = it
                // A failed DNS lookup replaces the server message with "<general network error>.
                // <network error message>".
                if (viewModel.ldException.value is UnknownHostException) {
                    error = getString(R.string.general_network_error) + ". " + getString(R.string.network_error_msg)
                }
                binding.edtPhoneNumber.error = error
                // Clearing the message after showing it stops LiveData from delivering it again
                // when the observer re-attaches, for example after coming back from another
                // screen.
                viewModel.setErrorMessage(null)
            }
        })

        viewModel.ldLoading.observe(viewLifecycleOwner, Observer {
            // The button is enabled only when nothing is loading and agreement is exactly true; a
            // null ldAgree counts as not agreed.
            binding.btnSendPhoneNumber.isEnabled = !it && viewModel.ldAgree.value == true
            val img = if (it) {
                // Resource 0 removes the arrow icon, so only the progress bar shows while loading.
                0
            } else {
                R.drawable.ic_arrow_forward_white_24dp
            }
            binding.btnSendPhoneNumber.setImageResource(img)
            binding.pbLoading.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    private fun setUpTermConditionText() {
        val termsOfUseText = getString(R.string.terms_of_use_link)
        val privacyText = getString(R.string.privacy_policy_link)
        val termsIntroText =
            getString(R.string.terms_intro_text)

        // The intro text is formatted with the terms link text as the first argument and the
        // privacy link text as the second.
        val formattedText = String.format(termsIntroText, termsOfUseText, privacyText)
        val termOfUseClick = object : ClickableSpan() {
            override fun onClick(p0: View) {
                FenbevioTrack.trackEvent("tap_terms_of_use")
                // Each span tells the view model which document to show before opening the legals
                // screen, so both links can use the same destination.
                viewModel.showTermsAndConditions()
                findNavController().navigate(R.id.action_phoneAuthenticationFragment_to_legalsActivity)
            }
        }

        val policyClick = object : ClickableSpan() {
            override fun onClick(p0: View) {
                FenbevioTrack.trackEvent("tap_privacy_policy")
                viewModel.showPrivacyPolicy()
                findNavController().navigate(R.id.action_phoneAuthenticationFragment_to_legalsActivity)
            }
        }

        // The link texts and click spans are passed in matching order: the first text goes with
        // the first span, the second with the second.
        StringUtils.setUpLinks(
            context,
            binding.tvAgreeTermsConditions,
            formattedText,
            arrayOf(termsOfUseText, privacyText),
            arrayOf(termOfUseClick, policyClick)
        )
    }


    /**
     * Example: code "+49" with input "0151234" gives "+49 151234". Input "000" becomes "0",
     * because the lookahead stops the match from eating the last character.
     */
    private fun getPhoneNumber(): String {
        val phone = binding.edtPhoneNumber.text.toString()
        // Strip leading zeros from the local number, keeping a lone "0"
        return  "${binding.edtCountryCode.text} " + phone.replaceFirst("^0+(?!$)".toRegex(), "")
    }

    private fun openWeb(link: String) {
        // The link is passed to the web destination under the key "web_fragment_url".
        val bundle = bundleOf("web_fragment_url" to link)
        findNavController().navigate(R.id.action_phoneAuthenticationFragment_to_webFragment2,
            bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 124) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val credential: Credential? = data.getParcelableExtra(Credential.EXTRA_KEY)

                if (credential != null) {
                    // The credential id holds the phone number the user chose in the picker.
                    val phoneNumber = credential.id
                    val defaultCountryCode = viewModel.ldSelectedCountryCode.value?.countryCode

                    // Only fill in the picked number when it starts with the selected country code
                    if (defaultCountryCode != null && phoneNumber.length >= defaultCountryCode.length) {
                        // Example: id "+4915112345" with selected code "+49" gives prefix "+49".
                        // That matches, so the field is set to "15112345".
                        val currentCountryCode = phoneNumber.substring(0, defaultCountryCode.length)

                        if (currentCountryCode == defaultCountryCode) {
                            try {
                                binding.edtPhoneNumber.setText(phoneNumber
                                    .replace(currentCountryCode, ""))
                            } catch (ex: UninitializedPropertyAccessException) {}
                        }
                    }
                }
            }
            try {
                // This runs for every result with code 124, including a cancelled picker. The 200
                // ms post delays the keyboard request instead of making it straight away.
                binding.edtCountryCode.postDelayed({ showKeyboard(binding.edtPhoneNumber) }, 200)
            } catch (ex: UninitializedPropertyAccessException) {}

        }
    }

    /**
     * Returns false for every back press and does nothing else here.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

}
