/*
 * A dialog lets the user enter first name, last name, address, postal code and city, pre-filled
 * from user data held in a view model shared with the host, and sends them as a map to be saved.
 * onCreateDialog inflates the binding and builds the alert, and onActivityCreated then observes
 * user data and save responses. The Add button only validates and submits, so the dialog stays
 * open on a bad input. A successful save dismisses the dialog and calls setOpenOrderSticker, while
 * server validation errors are shown on the matching fields.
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
import com.melmetor.fenbevio.databinding.DialogFragmentAddAddressBinding
import com.melmetor.fenbevio.responsemodels.users.EditUserInfo
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddAddressDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateDialog, which the fragment runs before onCreateView while it builds its
     * layout inflater, so onCreateView can read binding.root.
     */
    private lateinit var binding: DialogFragmentAddAddressBinding

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so this dialog reads the
     * same user data and save results as the screen that opened it.
     */
    private val viewModel: VehiclesViewModel by sharedViewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        binding = DialogFragmentAddAddressBinding.inflate(LayoutInflater.from(context))
        val builder = BaseAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.tv_address)
        // The listener is null here because the real one is attached in the show listener below; a
        // listener set directly on the button replaces the default one that would close the dialog
        // on every click.
        builder.setPositiveButton(R.string.add, null)
        builder.setNegativeButton(R.string.cancel) { dialog1, _ ->
            dialog1.dismiss()
        }
        builder.setView(binding.root)
        val dialog = builder.create()
        // getButton only returns the button once the dialog is shown, so the click handler has to
        // be attached here.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                saveDetails()
            }
        }
        binding.edtAddress.requestFocus()
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.ldSaveAddressResponse.observe(viewLifecycleOwner, {
            // The dialog is dismissed and the order step opened only when checkUserInfoAdded
            // accepts the response; otherwise it stays open with any field errors set.
            it?.getContentIfNotHandled()?.let { response ->
                if (checkUserInfoAdded(response)) {
                    dialog?.dismiss()
                    viewModel.setOpenOrderSticker()
                }
            }
        })
        // Each new value overwrites all five fields, including anything the user has already
        // typed.
        viewModel.ldUserData.observe(viewLifecycleOwner, {
            showUserInfo(it)
        })
    }

    private fun showUserInfo(userData: UserData) {
        var firstName = ""
        var lastName = ""
        try {
            // First word is the first name, the remaining words form the last name
            val splitName = userData.personalData.customerName.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A one-word name such as "Ana" goes entirely to the first name and leaves the last
            // name empty, which blocks saving until the user fills it in.
            if (splitName.size <= 1) {
                firstName = userData.personalData.customerName
                lastName = ""
            } else {
                // For "Ana Maria Lopez" the first name becomes "Ana" and the last name builds up
                // as "Maria Lopez " before the trim below.
                for (i in splitName.indices) {
                    if (i == 0) {
                        firstName = splitName[i]
                    } else {
                        lastName += splitName[i] + " "
                    }
                }
                firstName = firstName.trim()
                lastName = lastName.trim()
            }
        } catch (e: Exception) {
            // On any exception both name fields are cleared, but the address, postal code and city
            // are still filled in.
            e.printStackTrace()
        }

        binding.edtFirstName.setText(firstName)
        binding.edtLastName.setText(lastName)
        binding.edtAddress.setText(userData.personalData.address)
        binding.edtPostalCode.setText(userData.personalData.postalCode)
        binding.edtCity.setText(userData.personalData.city)
    }

    private fun saveDetails() {
        val hashMap = getHashMapToSend()
        // A null map means a field failed validation and already shows its error, so nothing is
        // sent.
        hashMap?.let {
            viewModel.saveProfileInfo(hashMap)
        }
    }

    private fun getHashMapToSend(): HashMap<String, Any>? {
        // The fields are checked in screen order and the check stops at the first blank one, so
        // only that field gets an error and focus. Each value is trimmed, so input made only of
        // spaces counts as blank.
        val map = HashMap<String, Any>()
        if (binding.edtFirstName.text.toString().isBlank()) {
            binding.edtFirstName.error = resources.getString(R.string.cannot_empty)
            binding.edtFirstName.requestFocus()
            return null
        } else {
            map["profile_fname"] = binding.edtFirstName.text.toString().trim()
        }
        if (binding.edtLastName.text.toString().isBlank()) {
            binding.edtLastName.error = resources.getString(R.string.cannot_empty)
            binding.edtLastName.requestFocus()
            return null
        } else {
            map["profile_lname"] = binding.edtLastName.text.toString().trim()
        }
        if (binding.edtAddress.text.toString().isBlank()) {
            binding.edtAddress.error = resources.getString(R.string.cannot_empty)
            binding.edtAddress.requestFocus()
            return null
        } else {
            map["profile_address"] = binding.edtAddress.text.toString().trim()
        }
        if (binding.edtPostalCode.text.toString().isBlank()) {
            binding.edtPostalCode.error = resources.getString(R.string.cannot_empty)
            binding.edtPostalCode.requestFocus()
            return null
        } else {
            map["profile_postal_code"] = binding.edtPostalCode.text.toString().trim()
        }

        if (binding.edtCity.text.toString().isBlank()) {
            binding.edtCity.error = resources.getString(R.string.cannot_empty)
            binding.edtCity.requestFocus()
            return null
        } else {
            map["profile_city"] = binding.edtCity.text.toString().trim()
        }
        return map
    }

    private fun checkUserInfoAdded(response: EditUserInfo): Boolean {
        // A response counts as failed whenever result is false; any validation errors are shown on
        // their fields.
        if (!response.result) {
            if (!response.validationError.isNullOrEmpty()) showUserInfoError(response.validationError)
            return false
        }
        return true
    }

    private fun showUserInfoError(map: Map<String, String>) {
        // Only the first error is shown, checked in the order address, postal code, city. For
        // example, errors on both postal_code and city flag only the postal code, and keys for the
        // name fields are ignored.
        if (!map["address"].isNullOrBlank()) {
            binding.edtAddress.error = map["address"]
            binding.edtAddress.requestFocus()
            return
        }
        if (!map["postal_code"].isNullOrBlank()) {
            binding.edtPostalCode.error = map["postal_code"].toString()
            binding.edtPostalCode.requestFocus()
            return
        }
        if (!map["city"].isNullOrBlank()) {
            binding.edtCity.error = map["city"]
            binding.edtCity.requestFocus()
            return
        }
    }
}
