/*
 * Runs the second step of a multi-step employer invite form, which collects a contact name, an
 * email and an optional phone number into an EmployerInviteViewModel shared with the other steps.
 * The overridden step number, title and button properties hand this step's views to the base
 * fragment. The fields are revalidated on every edit. Pressing next validates both fields again,
 * copies the values into the view model, shows a spinner and moves to step three after three
 * seconds. Tracking events record when the form is shown, submitted and exited.
 */
package com.melmetor.fenbevio.ui.employerinvite.fragment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.findNavController

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerStep2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.employerinvite.EmployerInviteViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmployerInvite2ndFragment : EmployerInviteBaseFragment() {
    /**
     * Assigned in onCreateView; the view getters below and every listener read it, so none may run
     * before the view is inflated.
     */
    private lateinit var binding: FragmentInviteEmployerStep2Binding
    private val viewModel: EmployerInviteViewModel by sharedViewModel()

    override val currentStep: Int get() = 2
    override val titleView get() = binding.tvStepTitle
    override val backButton get() = binding.btnBack
    override val closeButton get() = binding.btnClose
    override val nextButton get() = binding.btnNext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentInviteEmployerStep2Binding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_form_invite_company_contact")
    }

    override fun setUpListeners() {
        super.setUpListeners()
        binding.apply {
            showKeyboard(edtName)
            nextButton.isActivated = true
            edtName.addTextChangedListener(
                afterTextChanged = {
                    validateInputData(nameValid = isNameValid(), tvError = tvNameError)
                }
            )
            edtEmail.addTextChangedListener(
                afterTextChanged = {
                    validateInputData(nameValid = isEmailValid(), tvError = tvEmailError)
                }
            )

            nextButton.setOnClickListener {
                // Disabling the button at once blocks a second submit from repeated taps; it is
                // turned back on only when validation fails.
                it.isEnabled = false

                // Both checks run before the combined test, so each field's error text is
                // refreshed rather than stopping at the first invalid one.
                val nameValid = validateInputData(nameValid = isNameValid(), tvError = tvNameError)
                val emailValid =
                    validateInputData(nameValid = isEmailValid(), tvError = tvEmailError)
                if (emailValid && nameValid) {
                    viewModel.setFullName(edtName.text.toString())
                    viewModel.setEmail(edtEmail.text.toString())
                    // The phone is optional and saved without validation whenever its text is
                    // non-null, even when empty.
                    edtPhoneNumber.text?.let { phoneNumber ->
                        viewModel.setPhone(phoneNumber.toString())
                    }
                    FenbevioTrack.trackEvent("submit_invite_company_contact")
                    binding.pbLoading.visibility = View.VISIBLE
                    // Resource 0 clears the arrow image so only the spinner shows on the button.
                    binding.btnNext.setImageResource(0)
                    it.postDelayed(
                        {
                            // By the time this runs the fragment may be detached or already
                            // navigated away, so it navigates only if it is still added, has a
                            // view and the current destination still offers this action.
                            if (isAdded && view != null && findNavController().currentDestination
                                    ?.getAction(R.id.action_employerInvite2ndFragment_to_employerInvite3rdFragment) != null
                            ) {
                                findNavController().navigate(R.id.action_employerInvite2ndFragment_to_employerInvite3rdFragment)
                            }
                        },
                        3000L
                    )
                } else {
                    it.isEnabled = true
                }
            }
        }
    }

    /**
     * The flag also carries the email result; INVISIBLE hides the error while keeping its layout
     * space.
     */
    private fun validateInputData(nameValid: Boolean, tvError: TextView): Boolean {
        return when {
            nameValid -> {
                tvError.visibility = View.INVISIBLE
                true
            }
            else -> {
                tvError.visibility = View.VISIBLE
                false
            }
        }
    }

    /**
     * Applies the same rule as the next button but leaves the error views untouched.
     */
    override val isReadyToNext: Boolean get() = isNameValid() && isEmailValid()

    /**
     * Any non-empty text passes, including whitespace only.
     */
    private fun isNameValid() = binding.edtName.text.toString().length > 0

    private fun isEmailValid() = binding.edtEmail
        .text.toString().let { email ->
            email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

    override fun trackExitForm() {
        FenbevioTrack.trackEvent("exit_form_invite_company_contact")
    }
}
