/*
 * Shows the third step of the employer invite form, where the user picks a company size or skips.
 * Each choice stores the tapped button's tag as the number of employees on the shared view model
 * and submits the form at once. The fragment then reacts to the view model's LiveData: a submitted
 * flag moves to the thank-you screen, an error shows a general auto-dismiss dialog and is cleared,
 * and the loading flag toggles whether the buttons take clicks. Tracking events mark showing,
 * choosing, skipping and exiting this step.
 */
package com.melmetor.fenbevio.ui.employerinvite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerStep3Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.employerinvite.EmployerInviteViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmployerInvite3rdFragment : EmployerInviteBaseFragment() {
    private lateinit var binding: FragmentInviteEmployerStep3Binding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in that activity
     * see the same instance and state.
     */
    private val viewModel: EmployerInviteViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteEmployerStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_form_invite_company_size")
    }

    override fun setUpLiveData() {
        super.setUpLiveData()
        // Only true navigates; a false value does nothing.
        viewModel.hasSubmitted.observe(viewLifecycleOwner) {
            if (it) {
                FenbevioTrack.trackEvent("form_invite_company_submitted")
                findNavController().navigate(R.id.action_employerInvite3rdFragment_to_employerInviteThankYouFragment)
            }
        }
        viewModel.ldErrorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                showErrorAutoDismissDialog(
                    getString(R.string.error_message_general),
                    resources.getDimensionPixelOffset(R.dimen.auto_dismiss_dialog_margin_bottom)

                )
                // Clearing after showing stops the same error from showing again when LiveData
                // re-delivers its latest value to a new observer.
                viewModel.clearErrorMessage()
            }
        }
        viewModel.ldLoading.observe(viewLifecycleOwner) {
            // Null counts as not loading, so the buttons take clicks again.
            if (it == true) {
                enableAllButtons(false)
            } else {
                enableAllButtons(true)
            }
        }
    }

    override fun setUpListeners() {
        super.setUpListeners()
        binding.btnFirst.setOnClickListener {
            FenbevioTrack.trackEvent("submit_invite_company_size")
            // The button's tag is the value sent; a missing tag is passed on as null.
            setDataAndNext(it.tag as String?)
        }
        binding.btnSecond.setOnClickListener {
            FenbevioTrack.trackEvent("submit_invite_company_size")
            setDataAndNext(it.tag as String?)
        }
        binding.btnThird.setOnClickListener {
            FenbevioTrack.trackEvent("submit_invite_company_size")
            setDataAndNext(it.tag as String?)
        }
        binding.btnSkip.setOnClickListener {
            FenbevioTrack.trackEvent("skip_invite_company_size")
            setDataAndNext(it.tag as String?)
        }
    }

    private fun enableAllButtons(isEnable: Boolean) {
        with(binding) {
            // Only clickability changes, so taps are ignored while a submit is in flight.
            btnFirst.isClickable = isEnable
            btnSecond.isClickable = isEnable
            btnThird.isClickable = isEnable
            btnSkip.isClickable = isEnable
        }
    }

    override val titleView: TextView
        get() = binding.tvStepTitle

    override val backButton: ImageButton
        get() = binding.btnBack
    override val closeButton: ImageButton
        get() = binding.btnClose

    /**
     * Storing and submitting together means one tap both answers this step and sends the form.
     */
    private fun setDataAndNext(value: String?) {
        viewModel.setNumOfEmployees(value)
        viewModel.submitForm()
    }

    /**
     * Fixed step number for this screen.
     */
    override val currentStep: Int
        get() = 3

    override fun trackExitForm() {
        FenbevioTrack.trackEvent("exit_form_invite_company_size")
    }
}
