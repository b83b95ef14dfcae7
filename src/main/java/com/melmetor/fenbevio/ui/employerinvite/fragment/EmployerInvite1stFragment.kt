/*
 * First step of the employer invite form, which asks for the company name. It checks the name is
 * non-empty while the user types and again on Next. It then stores the name in the activity-scoped
 * view model and navigates to the second step. The overridden properties and hooks supply the base
 * fragment with this step's number, buttons, title and exit tracking. Analytics events mark when
 * the step is shown, submitted and exited.
 */
package com.melmetor.fenbevio.ui.employerinvite.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerStep1Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.employerinvite.EmployerInviteViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmployerInvite1stFragment : EmployerInviteBaseFragment() {

    /**
     * sharedViewModel scopes the instance to the host activity, so later steps see the same stored
     * answers.
     */
    private val viewModel: EmployerInviteViewModel by sharedViewModel()
    private lateinit var binding: FragmentInviteEmployerStep1Binding

    override val currentStep: Int get() = 1

    override val backButton: ImageButton get() = binding.btnBack

    override val closeButton: ImageButton get() = binding.btnClose

    override val nextButton: ImageButton get() = binding.btnNext

    override val titleView: TextView get() = binding.tvStepTitle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteEmployerStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_form_invite_company_name")
    }

    override fun trackExitForm() {
        FenbevioTrack.trackEvent("exit_form_invite_company_name")
    }

    override fun setUpListeners() {
        super.setUpListeners()
        showKeyboard(binding.edtCompany)

        // Next looks activated from the start and stays clickable while the field is empty.
        // Tapping it then only reveals the error.
        binding.btnNext.isActivated = true

        binding.edtCompany.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Rechecks on every edit, so the error hides once one character is typed and
                // reappears if the field is cleared.
                validateInputData(binding.tvCompanyNameError)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.btnNext.setOnClickListener {
            if (validateInputData(binding.tvCompanyNameError)) {
                FenbevioTrack.trackEvent("submit_invite_company_name")
                // Validation has just passed, so the stored name has at least one character.
                viewModel.setCompanyName(binding.edtCompany.text?.toString()!!)
                findNavController().navigate(R.id.action_employerInvite1stFragment_to_employerInvite2ndFragment)
            }
        }
    }

    /**
     * Only emptiness is checked, so whitespace such as a single space counts as ready.
     */
    override val isReadyToNext: Boolean get() {
        return binding.edtCompany.text.toString().isNotEmpty()
    }

    /**
     * Returns the same answer as isReadyToNext and syncs the error label with it. INVISIBLE keeps
     * the label's layout space, so the form does not shift when the error toggles.
     */
    private fun validateInputData(tvError: TextView): Boolean {
        val isValid: Boolean
        if (isReadyToNext) {
            isValid = true
            tvError.visibility = View.INVISIBLE
        } else {
            isValid = false
            tvError.visibility = View.VISIBLE
        }

        return isValid
    }

}
