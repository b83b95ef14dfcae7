/*
 * Shows the license plates used for automatic camera parking and lets the user switch each one on
 * or off. LiveData from a ViewModel shared with the host activity drives the list, the progress
 * bar, error dialogs and a detour to payment registration. Switch changes go from the adapter
 * listener to onLicensePlateEnableClicked(position, isActive). When the registration activity
 * started here returns with this fragment's request code, the no-argument
 * onLicensePlateEnableClicked is called, whatever the result code. The NO_BACK argument hides the
 * back button, and closing finishes the activity with RESULT_OK.
 */
package com.melmetor.fenbevio.ui.menu.auto_camera_parking.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentAutoCameraParkingBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.menu.auto_camera_parking.AutoCameraParkingViewModel
import com.melmetor.fenbevio.ui.menu.auto_camera_parking.adapter.AutoCameraParkingListAdapter
import com.melmetor.fenbevio.ui.registration.RegistrationActivity
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.GeneralUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AutoCameraParkingFragment : BaseFragment() {
    /**
     * Koin's sharedViewModel scopes the ViewModel to the host activity, so other fragments in the
     * same activity see the same instance and state.
     */
    private val viewModel: AutoCameraParkingViewModel by sharedViewModel()
    private lateinit var binding: FragmentAutoCameraParkingBinding
    /**
     * True only when the NO_BACK argument is true, and then the back button is hidden.
     */
    private var fromStartParking = false

    private val adapter =
        AutoCameraParkingListAdapter(object :
            AutoCameraParkingListAdapter.AutoCameraParkingAdapterListener {
            // Row clicks do nothing; only switch changes reach the ViewModel.
            override fun onItemClicked(position: Int) {
            }

            override fun onItemSwitch(position: Int, isActive: Boolean) {
                MyPrint.d("current status: ${if (isActive) "Active" else "Inactive"}")
                // Sends the adapter position and the new switch state to the ViewModel.
                viewModel.onLicensePlateEnableClicked(position, isActive)
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAutoCameraParkingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_camera_settings_view")
        binding.rvLicensePlate.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvLicensePlate.adapter = adapter
        binding.btnBack.setOnClickListener { activity?.onBackPressed()}
        binding.btnClose.setOnClickListener {
            FenbevioTrack.trackEvent("exit_camera_settings_view")
            backToMap()
        }
        // Without arguments, fromStartParking stays false and the back button keeps its layout
        // visibility.
        arguments?.let {
            fromStartParking = it.getBoolean(NO_BACK, false)
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the header does
            // not shift.
            binding.btnBack.visibility = if(fromStartParking) View.INVISIBLE else View.VISIBLE
        }

    }

    /**
     * Observers use viewLifecycleOwner, so they are dropped when the view is destroyed. They are
     * attached here, after onViewCreated has set up the binding and the adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.ldLoading.observe(viewLifecycleOwner) {
            if (it) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        }

        viewModel.ldUpdatedItemPos.observe(viewLifecycleOwner) {
            // Negative positions are skipped; a valid index redraws only that row.
            if (it >= 0) adapter.notifyItemChanged(it)
        }

        // A full redraw happens only when the event carries true.
        viewModel.notifyRefreshCarList.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = {
            if(it) adapter.notifyDataSetChanged()
        }))

        viewModel.licensePlates.observe(viewLifecycleOwner) {
            MyPrint.d("license plates list updated")
            // The list is submitted and then the whole list is redrawn.
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }

        viewModel.needPersonalPaymentAdded.observe(viewLifecycleOwner, EventObserver(onEventUnhandledContent = {
            if (it) {
                val intent = Intent(context, RegistrationActivity::class.java).apply {
                    putExtra("registration_id", R.id.paymentRegistrationFragment)
                    putExtra("shown_via", "camera_parking")
                }
                // REQUEST_CODE lets onActivityResult recognise this return.
                startActivityForResult(intent, REQUEST_CODE)
            }
        }))

        setUpTermsText()

        viewModel.ldErrorMessage.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                // Shows the general error string, not the text of errorMessage.
                showErrorAutoDismissDialog(
                    getString(R.string.error_message_general),
                    resources.getDimensionPixelOffset(R.dimen.auto_dismiss_dialog_margin_bottom)
                )
                // Clearing stops LiveData from delivering the same message again when an observer
                // re-attaches, which would show the dialog a second time.
                viewModel.clearErrorMessage()
            }
        }

        viewModel.notifyNotAllowDelistActiveCar.observe(viewLifecycleOwner, EventObserver {
            GeneralUtils.showSimpleDialog(
                requireContext(),
                getString(R.string.camera_delist_warning_message),
                getString(R.string.camera_delist_warning_title)
            )
        })
    }

    // Finishes the host activity with RESULT_OK so the caller returns to the map.
    private fun backToMap() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * The terms-of-use name fills the placeholder in the menu message, and that phrase becomes a
     * link to the terms screen. The links and clickableSpans arrays hold one entry each.
     */
    private fun setUpTermsText() {

        val termOfUse: String = getString(R.string.terms_of_use)
        val sourceString = getString(R.string.menu_camera_message)
        // Uses the default locale. For example, a message "Read the %s" becomes "Read the "
        // followed by the terms-of-use string.
        val formattedText = java.lang.String.format(sourceString, termOfUse)

        // on click listener
        val clickableForTermsOfUse: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().navigate(R.id.action_autoCameraParkingFragment_to_termsFragment)
            }
        }

        StringUtils.setUpLinks(
            context = context,
            textView = binding.tvAutoCameraParking,
            fullText = formattedText,
            links = arrayOf(termOfUse),
            clickableSpans = arrayOf(clickableForTermsOfUse)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            // Runs the enable action again with no arguments after the user returns from payment
            // registration; resultCode is not checked.
            viewModel.onLicensePlateEnableClicked()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the progress bar if loading was still shown when the fragment is destroyed.
        hideProgressBar()
    }

    companion object {
        /**
         * Argument key; AutoCameraParkingIntroFragment sets it to true.
         */
        const val NO_BACK = "no_back"
        private const val REQUEST_CODE = 1001
    }
}
