/*
 * Shows a dialog with one text field for a new licence plate and reports to the target fragment,
 * which must implement CarSetListener. On OK it sends the trimmed, non-blank entry, and on every
 * dismissal it sends the raw current text together with the field. onCreateDialog sets both
 * binding and carSetListener, so onDismiss depends on it having run first.
 */
package com.melmetor.fenbevio.ui.customviews

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.DialogFragmentAddCarBinding
import com.melmetor.fenbevio.utils.showKeyboard

class AddCarDialogFragment
    : DialogFragment() {

    private lateinit var binding: DialogFragmentAddCarBinding
    private lateinit var carSetListener: CarSetListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = BaseAlertDialogBuilder(context!!)

        binding = DialogFragmentAddCarBinding.inflate(LayoutInflater.from(context))

        // This cast throws if no target fragment was set or if that fragment does not implement
        // CarSetListener.
        carSetListener = (targetFragment!! as CarSetListener)

        // Build the dialog and set up the button click handlers
        builder.setView(binding.root)
        builder.setTitle(getString(R.string.tv_add_new_car))
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                if (binding.edtAddCarDialog.text != null) {
                    // Trimming before the blank check means "  AB 12 " is sent as "AB 12" and an
                    // all-space entry is dropped; the dialog closes either way.
                    val text: String = binding.edtAddCarDialog.text.toString().trim()
                    if (text.isNotBlank()) {
                        carSetListener.onNewLicensePlateEntered(newLicensePlate = text)
                    }
                }
                dialog.dismiss()
            }

        val dialog = builder.create()
        binding.edtAddCarDialog.requestFocus()

        // Show keyboard
        showKeyboard(binding.edtAddCarDialog)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        val currentInput = binding.edtAddCarDialog.text?.toString()
        // This also runs after OK, so a listener first gets onNewLicensePlateEntered and then
        // onDialogDismiss for the same text.
        carSetListener.onDialogDismiss(newLicensePlate = currentInput, binding.edtAddCarDialog)
        super.onDismiss(dialog)
    }

    // Callback interface for dialog-fragment and caller
    interface CarSetListener {
        fun onNewLicensePlateEntered(newLicensePlate: String)
        fun onDialogDismiss(newLicensePlate: String?, view: View)
    }

    companion object {
        fun newInstance(): AddCarDialogFragment {
            return AddCarDialogFragment()
        }
    }
}
