/*
 * Shows a dialog where the user types a note for a parking history entry and sends it to a view
 * model shared with the host activity. onCreateDialog inflates the binding and wires the buttons.
 * onCreateView returns that same root, so it depends on the dialog being created first.
 * onViewCreated then watches the save result, closing on success, and the loading flag, which
 * toggles the progress bar.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.FragmentAddCommentDialogBinding
import com.melmetor.fenbevio.ui.menu.parkinghistory.ParkingHistoryViewModel
import com.melmetor.fenbevio.utils.showKeyboard
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddCommentDialogFragment : DialogFragment() {

    /**
     * Koin's sharedViewModel scopes this to the activity, so the save result and loading state are
     * the ones the host screen also sees.
     */
    private val parkingHistoryViewModel: ParkingHistoryViewModel by sharedViewModel()
    private lateinit var binding: FragmentAddCommentDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated in onCreateDialog, which DialogFragment calls before this
        // method.
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentAddCommentDialogBinding.inflate(LayoutInflater.from(context))
        val builder = BaseAlertDialogBuilder(requireContext())
        builder.apply {
            setTitle(resources.getString(R.string.add_parking_note))
            binding.apply {
                btnCommentAdd.setOnClickListener {
                    val comment = binding.etAddCommentDialogText.text
                    // An empty field is sent as a single space rather than an empty string.
                    val commentText =
                        if (comment.isNullOrEmpty()) " " else binding.etAddCommentDialogText.text.toString()
                    parkingHistoryViewModel.saveParkingHistoryComment(commentText)
                }
                btnCommentCancel.setOnClickListener { dismiss() }
            }
            setView(binding.root)
        }
        showKeyboard(binding.etAddCommentDialogText)
        return builder.create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parkingHistoryViewModel.ldAddCommentResponse.observe(viewLifecycleOwner) {
            // Status codes below 300, such as 200 or 204, close the dialog, while 300 and above
            // show a toast.
            it?.getContentIfNotHandled()?.let { response ->
                if (response.statusCode < 300) {
                    dismiss()
                } else {
                    showMessage(context?.resources?.getString(R.string.something_went_wrong))
                }
            }
        }
        parkingHistoryViewModel.ldLoading.observe(viewLifecycleOwner) {
            binding.pbAddCommentDialog.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun showMessage(text: String?) {
        if (!text.isNullOrEmpty()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
} //This dialog is used to add an optional comment to a parking history item
