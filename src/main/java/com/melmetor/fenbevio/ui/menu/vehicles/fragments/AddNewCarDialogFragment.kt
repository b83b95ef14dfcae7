/*
 * Shows an alert dialog with a single text field for a licence plate and passes the entered text
 * to the activity-scoped VehiclesViewModel. onCreateDialog inflates the binding and builds the
 * dialog, and onCreateView returns that same binding's root, so onCreateDialog must run first. A
 * positive click with non-blank text submits the plate, clears focus and dismisses, while blank
 * text leaves the dialog open.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.DialogFragmentAddNewCarBinding
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesViewModel
import com.melmetor.fenbevio.utils.showKeyboard

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddNewCarDialogFragment : DialogFragment() {
    /**
     * Assigned only in onCreateDialog, which DialogFragment calls before onCreateView reads it.
     */
    private lateinit var binding: DialogFragmentAddNewCarBinding
    /**
     * Scoped to the host activity by Koin, so the added plate reaches whichever screen shares this
     * view model.
     */
    private val viewModel by sharedViewModel<VehiclesViewModel>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        binding = DialogFragmentAddNewCarBinding.inflate(LayoutInflater.from(context))
        val dialog = BaseAlertDialogBuilder(requireContext())
            .apply {
                setTitle(R.string.tv_add_new_car)
                setPositiveButton(R.string.add, null)
                setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                setView(binding.root)
            }
            .create()
        // The positive button is wired after show so that a blank entry keeps the dialog open
        dialog.setOnShowListener {
            val button = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {
                // Input such as three spaces counts as blank, so nothing is submitted and the
                // dialog stays open.
                if (!binding.edtAddCarDialog.text.isNullOrBlank()) {
                    viewModel.addNewLicensePlateV1(binding.edtAddCarDialog.text.toString())
                    binding.edtAddCarDialog.clearFocus()
                    dialog.dismiss()
                }
            }
        }
        showKeyboard(binding.edtAddCarDialog)
        return dialog
    }
}
