/*
 * Shows a list of past parking sessions where the user selects entries to email as receipts, edits
 * a comment per entry and changes an entry's payment type. Adapter callbacks pass selections, the
 * comment target position and requests for more entries to a view model shared with the host
 * activity. Observers registered in onActivityCreated send list, loading, error and
 * selection-count changes back to the views. Comment text comes back from AddCommentActivity
 * through onActivityResult and is saved or deleted; a failed save reopens the editor with that
 * text.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory.fragments

import androidx.navigation.backQueue
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentParkingHistoryBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.AutoDismissAlertDialogBuilder
import com.melmetor.fenbevio.ui.customviews.AutoDismissErrorAlertDialogBuilder
import com.melmetor.fenbevio.ui.employerinvite.EmployerInviteActivity
import com.melmetor.fenbevio.ui.menu.parkinghistory.ParkingHistoryViewModel
import com.melmetor.fenbevio.ui.menu.parkinghistory.adapters.ParkingHistoryListAdapter
import com.melmetor.fenbevio.ui.receipt.AddCommentActivity
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.GeneralUtils
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ParkingHistoryFragment: BaseFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity that ask for this view
     * model type get the same instance and state.
     */
    private val viewModel by sharedViewModel<ParkingHistoryViewModel>()

    /**
     * Assigned in onViewCreated; the adapter callbacks and the send button call it, so it must
     * exist before the user can tap anything.
     */
    private lateinit var countDownTimer: CountDownTimer
    private lateinit var binding: FragmentParkingHistoryBinding

    private val adapter = ParkingHistoryListAdapter(object :
        ParkingHistoryListAdapter.ParkingHistoryAdapterListener {
        // Negative positions are ignored. Selecting an entry stops the error vibration and the
        // label timer; the selection-count observer then rewrites the button label.
        override fun onItemChecked(position: Int) {
            if (position < 0) {
                return
            }

            GeneralUtils.cancelVibration(requireContext())
            countDownTimer.cancel()
            viewModel.setItemCheckedChange(position)
        }

        // onActivityResult gets only the comment text back, so the position stored here is what
        // ties that text to an entry.
        override fun onShowAddCommentDialog(position: Int, existingComment: String?) {
            if (position < 0) {
                return
            }

            openCommentDialog(existingComment)
            viewModel.setCommentItemPosition(position)
        }

        // Does nothing while user data is not loaded. It also does nothing when the user has no
        // valid personal payment method.
        override fun onChangePaymentType(position: Int) {
            val userData = viewModel.ldUserDataController.value
            userData?.let {
                val validPayment = it.hasAtLeastOneValidPersonalPayment()
                if (position < 0 || !validPayment) {
                    MyPrint.d("At least one valid payment method required to open this view. position = $position, valid payments = $validPayment")
                    return
                }

                changePaymentType(position)
            }
        }

        override fun onShowReason(position: Int) {
            //No Op
        }

        override fun onShowClaimCheck(position: Int) {
            //No Op
        }

        // Called by the list when the user asks for more entries.
        override fun onShowMore() {
            viewModel.getParkingHistory()
        }
    })

    private fun changePaymentType(position: Int) {
        // Only the entry index is passed to the dialog, which is shown on the activity's fragment
        // manager.
        val dialog = PaymentHistoryControlFragment.newInstance(position)
        activity?.supportFragmentManager?.let { dialog.show(it, "PaymentHistoryControlFragment") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParkingHistoryBinding.inflate(
            inflater, container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvParkingHistory.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvParkingHistory.adapter = adapter

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnParkingHistorySendEmail.setOnClickListener {
            // With nothing selected, the button does not send. It vibrates and swaps its label for
            // an error text. Cancelling before starting resets the timer to a full three seconds
            // on each tap.
            val numOfItems = viewModel.ldNumOfSelectedItems.value!!
            if(numOfItems > 0){
                addEmail()
            }else{
                GeneralUtils.vibrateDevice(requireContext())
                countDownTimer.cancel()
                countDownTimer.start()
                binding.btnParkingHistorySendEmail.text = getString(R.string.error_request_receipt)
            }
        }

        binding.btnClose.setOnClickListener {
            backToMap()
        }

        // Restores the send button label a few seconds after the error text is shown
        countDownTimer = object : CountDownTimer(3000, 1000) {
            // Only the end of the countdown matters, so ticks do nothing.
            override fun onTick(millisUntilFinished: Long) {}
            // The error label only appears when the count is zero, so the plain label without a
            // count is correct here.
            override fun onFinish() {
                binding.btnParkingHistorySendEmail.text = getString(R.string.send_receipt_to_email)
            }
        }

        binding.layoutAutomateReceipt.visibility = View.GONE
        binding.layoutAutomateReceipt.setOnClickListener {
            // Reads whether the switch inside the row is visible and sends one of two tracking
            // events. If no switch is found, no event is sent. In every case the employer invite
            // screen opens, and its OK result closes the activity.
            val hasAutomateReceipts =
                it?.findViewById<SwitchCompat?>(R.id.iv_switch)?.isVisible
            hasAutomateReceipts?.let { isEnable ->
                if (isEnable) {
                    FenbevioTrack.trackEvent("toggle_on_automate_receipts")
                } else {
                    FenbevioTrack.trackEvent("tap_automate_receipts_arrow")
                }
            }
            val intentEmployer = Intent(activity, EmployerInviteActivity::class.java)
            startActivityForResult(intentEmployer, EMPLOYER_INVITE_REQUEST_CODE)
        }
    }

    private fun addEmail() {
        // Logs the navigation back stack size before and after the move to the add-email dialog.
        Log.d("NavigationDebug", "From parking history: Back stack entry count before navigation: ${findNavController().backQueue.size}")
        findNavController().navigate(R.id.action_parkingHistoryFragment_to_addEmailDialogFragment)
        Log.d("NavigationDebug", "From parking history: Back stack entry count after navigation: ${findNavController().backQueue.size}")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // and added again with a new view.
        viewModel.ldParkingHistoryItemsList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // Forces a full rebind, even when the submitted list is the same instance the adapter
            // already holds.
            adapter.notifyDataSetChanged()
        }
        viewModel.ldAddCommentResponse.observe(viewLifecycleOwner) {
            it?.apply {
                // Each event's content is delivered once, so observing again after a configuration
                // change does not repeat the toast. A status code of 300 or more counts as
                // failure. For example, 500 shows a toast and reopens the editor with the unsaved
                // text, while 200 clears it.
                it.getContentIfNotHandled()?.let { status ->
                    if (status.statusCode >= 300)  {
                        showMessage(context?.resources?.getString(R.string.something_went_wrong))
                        if (newComment.isNotEmpty())
                            openCommentDialog(newComment)
                    } else {
                        newComment = ""
                    }
                }
            }
        }

        viewModel.ldSendParkingToEmailResult.observe(viewLifecycleOwner) {
            it?.apply {
                it.getContentIfNotHandled()?.let { success ->
                    if (success) {
                        // On success, a receipt-sent dialog is shown and the selection is cleared,
                        // which resets the count and the button.
                        val dialog = AutoDismissAlertDialogBuilder(requireContext())
                        dialog.setView(R.layout.alert_dialog_parking_menu_receipt_sent)
                        dialog.create().show()

                        viewModel.clearSelectedItems()
                    }
                }
            }
        }

        viewModel.ldErrorMessage.observe(viewLifecycleOwner){
            // Blank messages are skipped. The dialog does not show the message text.
            if(it.isNullOrBlank()) return@observe

            AutoDismissErrorAlertDialogBuilder(requireContext()).create().show()
            // Resetting to null stops the same error from showing again when the observer
            // re-attaches.
            viewModel.setErrorMessage(null)
        }

        viewModel.ldLoading.observe(viewLifecycleOwner) {
            binding.pbParkingHistory.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.ldNumOfSelectedItems.observe(viewLifecycleOwner) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(getString(R.string.send_receipt_to_email))
            // For example, a count of 3 gives the label plus " (3)" and the enabled background. A
            // count of 0 gives the plain label and the disabled background.
            val backgroundDrawable = if (it > 0) {
                stringBuilder.append(" (${it})")
                R.drawable.flat_parking_btn_enabled
            } else {
                R.drawable.flat_parking_btn_disabled
            }
            binding.btnParkingHistorySendEmail.setBackgroundResource(backgroundDrawable)
            binding.btnParkingHistorySendEmail.text = stringBuilder.toString()
        }

        viewModel.ldUpdatedItemPos.observe(viewLifecycleOwner){ pos ->
            if(pos >= 0){
                adapter.notifyItemChanged(pos)
            }
        }

        viewModel.ldUserDataController.observe(viewLifecycleOwner) { data ->
            data?.let {
                // Users with a company keep the automate-receipt row hidden.
                if (it.hasCompany()) {
                    binding.layoutAutomateReceipt.visibility = View.GONE
                }
            }
        }

        // The event fires once, so the add-email dialog is not opened again on re-observation.
        viewModel.eventAddEmail.observe(viewLifecycleOwner, EventObserver { doAdd ->
            if (doAdd)
                addEmail()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    /**
     * Holds the last comment sent for saving, so a failed save can reopen the editor with it.
     */
    private var newComment = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == COMMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing extra is ignored. An empty string deletes the entry's comment, and any
            // other text saves it.
            data?.getStringExtra("comments")?.let {
                newComment = it
                if (it.isEmpty()) {
                    viewModel.deleteParkingHistoryComment()
                } else {
                    viewModel.saveParkingHistoryComment(it)
                }
            }
        } else if (requestCode == EMPLOYER_INVITE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            backToMap()
        }
    }

    private fun openCommentDialog(comment: String?) {
        val intentComment = Intent(context, AddCommentActivity::class.java)
        intentComment.putExtra("comments", comment)
        startActivityForResult(intentComment, COMMENT_REQUEST_CODE)
    }

    private fun showMessage(text: String?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Ends the whole host activity with RESULT_OK.
     */
    private fun backToMap() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    companion object {
        /**
         * Request codes that let onActivityResult tell the comment editor apart from the employer
         * invite screen.
         */
        private const val COMMENT_REQUEST_CODE = 3
        private const val EMPLOYER_INVITE_REQUEST_CODE = 52
    }
}
