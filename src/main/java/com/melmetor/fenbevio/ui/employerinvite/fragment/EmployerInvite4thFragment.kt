/*
 * Fourth step of the employer-invite form, where a tap on any of four buttons stores that button's
 * tag as the monthly spending value in the view model and then submits the form. The view model
 * comes from Koin's sharedViewModel, so it is scoped to the host activity rather than to this
 * fragment. The base class calls setUpLiveData and then setUpListeners from onViewCreated. Loading
 * state controls whether the buttons respond, and an error message shows an auto-dismissing
 * dialog.
 */
package com.melmetor.fenbevio.ui.employerinvite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerStep4Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.employerinvite.EmployerInviteViewModel
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * ## This step is skipped
 */
@Deprecated("This step is skipped")
class EmployerInvite4thFragment : EmployerInviteBaseFragment() {

    private lateinit var binding: FragmentInviteEmployerStep4Binding

    private val viewModel: EmployerInviteViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteEmployerStep4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // By this point super has already wired the live data and listeners, so the show event is
        // tracked after setup.
        FenbevioTrack.trackEvent("show_form_invite_company_budget")
    }

    override val backButton: ImageButton
        get() = binding.btnBack

    override val closeButton: ImageButton
        get() = binding.btnClose

    override val titleView: TextView
        get() = binding.tvStepTitle

    /**
     * Feeds the base stepTitle, which formats this number into the title text.
     */
    override val currentStep: Int
        get() = 4

    override fun setUpListeners() {
        super.setUpListeners()
        binding.btnFirst.setOnClickListener {
            FenbevioTrack.trackEvent("submit_invite_company_budget")
            // The view's tag, possibly null, becomes the spending value, so each button's tag
            // decides what gets stored.
            setDataAndNext(it.tag as String?)
        }
        binding.btnSecond.setOnClickListener {
            FenbevioTrack.trackEvent("submit_invite_company_budget")
            setDataAndNext(it.tag as String?)
        }
        binding.btnThird.setOnClickListener {
            FenbevioTrack.trackEvent("submit_invite_company_budget")
            setDataAndNext(it.tag as String?)
        }
        // Skipping takes the same store-and-submit path as the other buttons, with its own tag as
        // the value; only the tracked event differs.
        binding.btnSkip.setOnClickListener {
            FenbevioTrack.trackEvent("skip_invite_company_budget")
            setDataAndNext(it.tag as String?)
        }
    }

    override fun setUpLiveData() {
        super.setUpLiveData()
        with(viewModel) {
            hasSubmitted.observe(viewLifecycleOwner) { }
            ldErrorMessage.observe(viewLifecycleOwner) {
                // Only non-null messages show the dialog, and it shows the general error string,
                // not the received message itself.
                if (it != null) {
                    showErrorAutoDismissDialog(
                        getString(R.string.error_message_general),
                        resources.getDimensionPixelOffset(R.dimen.auto_dismiss_dialog_margin_bottom)
                    )
                    setErrorMessage(null)
                }
            }
            ldLoading.observe(viewLifecycleOwner) {
                // Only a loading value of true blocks taps; both false and null leave the buttons
                // clickable.
                enableAllButtons(it != true)
            }
        }
    }

    override fun trackExitForm() {
        FenbevioTrack.trackEvent("exit_form_invite_company_budget")
    }

    /**
     * Changes clickability only, leaving each button's enabled state and look as they are.
     */
    private fun enableAllButtons(isEnable: Boolean) {
        binding.btnFirst.isClickable = isEnable
        binding.btnSecond.isClickable = isEnable
        binding.btnThird.isClickable = isEnable
        binding.btnSkip.isClickable = isEnable
    }

    private fun setDataAndNext(value: String?) {
        MyPrint.d("setDataAndNext() called")
        // The value is set before submitting so that the submission carries it.
        viewModel.setMonthlySpending(value)
        viewModel.submitForm()
    }
}
