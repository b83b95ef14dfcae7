/*
 * Drives a four-box SMS verification code screen that shares state with the other add-phone-number
 * screens through an activity-scoped view model. Each box's text watcher clears the message line,
 * moves focus forward and pushes the joined code into the view model. Filling the last box hides
 * the keyboard and starts verification, and pressing delete on an empty box moves focus back.
 * LiveData observers then render the outcome: the send button from code length and loading state,
 * the message line from verification and error results, and finishing the activity once the user
 * data holds a phone number.
 */
package com.melmetor.fenbevio.ui.addphonenumber.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentAddPhoneNumberAuthenticationCodeBinding
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.users.authentication.VerifyCodeResponse
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.addphonenumber.AddPhoneNumberViewModel
import com.melmetor.fenbevio.ui.authentication.recyclerview.CountryCode
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddPhoneNumberAuthenticationCodeFragment : BaseFragment() {

    private lateinit var binding: FragmentAddPhoneNumberAuthenticationCodeBinding
    /**
     * Koin resolves this from the hosting activity's scope, so the phone number and country code
     * chosen on the previous screen are readable here.
     */
    private val viewModel: AddPhoneNumberViewModel by sharedViewModel()
    /**
     * Counts verification responses handled by this fragment instance and is sent as "attempt" in
     * the tracking bundle before being increased, so the first response reports 1, the second 2.
     */
    private var attempt = 1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onActivityCreated reads binding without checks, so this assignment must happen first;
        // touching the lateinit before it throws.
        binding =
            FragmentAddPhoneNumberAuthenticationCodeBinding.inflate(
                inflater,
                container,
                false
            )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Starts SMS user-consent listening, and a null sender lets a message from any sender
        // match; no consent result is handled in this fragment.
        val client = SmsRetriever.getClient(requireContext())
        client.startSmsUserConsent(null)

        showKeyboard(binding.edtCode1)

        // Shows the instruction text with the current phone number before anything is typed.
        resetError()

        binding.edtCode1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // resetError runs on every edit, so a failure message disappears as soon as the user
            // changes a digit.
            override fun afterTextChanged(s: Editable?) {
                resetError()

                // The focus move and the view-model code update happen only when the box is
                // non-blank; clearing a box does neither.
                if (!s.isNullOrBlank()) {
                    setCode(binding.edtCode2)
                }
            }

        })

        binding.edtCode2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                resetError()

                if (!s.isNullOrBlank()) {
                    setCode(binding.edtCode3)
                }
            }

        })

        binding.edtCode3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                resetError()

                if (!s.isNullOrBlank()) {
                    setCode(binding.edtCode4)
                }
            }

        })

        binding.edtCode4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                resetError()

                if (!s.isNullOrBlank()) {
                    // There is no box after the fourth, so null skips the focus move but still
                    // sends the joined code to the view model before verifyCode runs.
                    setCode(null)
                    hideKeyboard(binding.edtCode4)
                    viewModel.verifyCode()
                }
            }

        })

        binding.btnBack.setOnClickListener {
            viewModel.clearPhoneNumber()
            findNavController().navigateUp()
        }

        binding.btnSendCode.setOnClickListener {
            viewModel.verifyCode()
        }

        // Returning false leaves the delete key to the EditText's own handling. Focus moves back
        // only when this box is already empty, and selectAll makes the next typed digit replace
        // the previous box's contents.
        binding.edtCode2.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.edtCode2.text.isNullOrBlank()) {
                    binding.edtCode1.requestFocus()
                    binding.edtCode1.selectAll()
                }
            }

            return@setOnKeyListener false
        }

        binding.edtCode3.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.edtCode3.text.isNullOrBlank()) {
                    binding.edtCode2.requestFocus()
                    binding.edtCode2.selectAll()
                }
            }
            return@setOnKeyListener false
        }

        binding.edtCode4.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (binding.edtCode4.text.isNullOrBlank()) {
                    binding.edtCode3.requestFocus()
                    binding.edtCode3.selectAll()
                }
            }
            return@setOnKeyListener false
        }

        // A null value is ignored, and clearVerifyCode at the end stops the same response from
        // being handled again when the observer re-attaches and LiveData redelivers its latest
        // value.
        viewModel.ldVerifyCode.observe(viewLifecycleOwner, { it: VerifyCodeResponse? ->
            it?.let { response ->
                viewModel.setAccountCreated(!response.newUser)
                val bundle = bundleOf(
                    "attempt" to attempt
                )
                attempt += 1

                // This colour is only a default: the existing-user branch below repaints the text
                // in the error colour even though result is true.
                val color = if (response.result) {
                    resources.getColor(R.color.colorTextPrimary)
                } else {
                    resources.getColor(R.color.colorError)
                }
                binding.tvVerifyCodeText.setTextColor(color)

                // Three cases are handled. A success for a new user saves the number and tracks
                // success 1. A failure carrying a message shows that message, tracks success 0 and
                // reopens the keyboard on the last box. A success for an existing user shows a
                // generic error. A failure without a message changes only the colour.
                if (response.result && response.newUser) {
                    MyPrint.d("Phone verification is success and user is new")
                    viewModel.savePhoneNumber()
                    bundle.putInt("success", 1)
                    bundle.putInt("new_user", 0)
                    // The "prefix" key is added only when a country code has been selected.
                    viewModel.ldSelectedCountryCode.value?.let { countryCode: CountryCode ->
                        bundle.putString("prefix", countryCode.countryCode)
                    }
                    FenbevioTrack.trackEvent("verify_phone_number_code", bundle)

                } else if (!response.result && response.errorMessage != null) {
                    binding.tvVerifyCodeText.text = response.errorMessage
                    bundle.putInt("new_user", 0)
                    bundle.putInt("success", 0)
                    viewModel.ldSelectedCountryCode.value?.let { countryCode: CountryCode ->
                        bundle.putString("prefix", countryCode.countryCode)
                    }
                    FenbevioTrack.trackEvent("verify_phone_number_code", bundle)

                    showKeyboard(binding.edtCode4)
                } else if (response.result && !response.newUser) {
                    binding.tvVerifyCodeText.setTextColor(resources.getColor(R.color.colorError))
                    binding.tvVerifyCodeText.text = this.getString(R.string.an_error_occurred)
                }

                viewModel.clearVerifyCode()
            }
        })

        binding.tvEditPhoneNumber.setOnClickListener {
            viewModel.clearPhoneNumber()
            FenbevioTrack.trackEvent("tap_edit_phone_number")
            findNavController().navigateUp()
        }

        binding.tvResendCode.setOnClickListener {
            FenbevioTrack.trackEvent("tap_resend_sms")
            viewModel.resendCode()
        }

        viewModel.ldCode.observe(viewLifecycleOwner, {
            it?.let { code ->
                val drawableId = if (code.length == 4) {
                    R.drawable.shape_circle_primary_clickable
                } else {
                    R.drawable.shape_circle_gray_clickable
                }
                binding.btnSendCode.elevation = if (code.length == 4) 10f else 0f
                binding.btnSendCode.setBackgroundResource(drawableId)
            }
        })

        viewModel.ldErrorMessage.observe(viewLifecycleOwner, {
            it?.let { errorMessage ->
                val color = resources.getColor(R.color.colorRed)
                binding.tvVerifyCodeText.setTextColor(color)
                binding.tvVerifyCodeText.text = errorMessage
                viewModel.setErrorMessage(null)
            }
        })

        // While loading, the button is disabled, its icon is cleared with resource 0 and the
        // progress bar shows. This observer and the ldCode observer both set elevation, so
        // whichever fires last decides it.
        viewModel.ldLoading.observe(viewLifecycleOwner, { isLoading ->
            binding.btnSendCode.isEnabled = !isLoading
            binding.btnSendCode.elevation = if (isLoading) 10f else 0f
            val ic = if (isLoading) {
                0
            } else {
                R.drawable.ic_arrow_forward_white_24dp
            }
            binding.btnSendCode.setImageResource(ic)
            binding.pbLoading.visibility = if (isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })

        // A non-blank phone number on the user data turns off the phone-number reminder flag in
        // the "FenbevioAppLog" preferences and closes the activity. apply writes asynchronously,
        // so the activity may finish before the flag reaches disk.
        viewModel.ldUser.observe(viewLifecycleOwner, { it: UserData? ->
            it?.let { userData ->
                if (!userData.personalData.userPhoneNumber.isBlank()) {
                    context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                        ?.edit()
                        ?.putBoolean("show_remind_enter_phone_number", false)
                        ?.apply()
                    activity?.finish()
                }
            }
        })

        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent("back_to_enter_phone")
            viewModel.clearPhoneNumber()
            findNavController().navigateUp()
        }

        binding.btnClose.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Joins the four boxes in order, so empty boxes shorten the string: "1","","3","" gives "13".
     * Focus moves to the given box before the code is stored.
     */
    private fun setCode(editText: EditText?) {
        editText?.requestFocus()
        viewModel.setCode(
            "${binding.edtCode1.text}${binding.edtCode2.text}${binding.edtCode3.text}${binding.edtCode4.text}"
        )
    }

    /**
     * Restores the primary colour and the formatted prompt. If ldPhoneNumber holds null,
     * String.format inserts the text "null".
     */
    private fun resetError() {
        binding.tvVerifyCodeText.setTextColor(resources.getColor(R.color.colorTextPrimary))
        binding.tvVerifyCodeText.text =
            String.format(
                this.getString(R.string.enter_code_text),
                viewModel.ldPhoneNumber.value
            )
    }
}
