/*
 * Shows the user's profile fields in an editable form and sends edits to the ProfileMenuViewModel.
 * User data from ldUserData fills the form, and the customer name is split into a first and last
 * name. The save button, or Done on the city field, builds a field map that stops at the first
 * blank field and hands it to saveProfileInfo. The save response either marks fields with server
 * validation errors or, on success, reloads user data and goes back. ldLoading shows or hides the
 * progress bar while requests run.
 */
package com.melmetor.fenbevio.ui.menu.profile.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentEditProfileBinding
import com.melmetor.fenbevio.responsemodels.users.SaveUserDataResponse
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Deprecated(message = "This fragment is deprecated in current version")
class EditProfileFragment : BaseFragment() {

    private lateinit var binding: FragmentEditProfileBinding

    /**
     * sharedViewModel resolves the view model scoped to the hosting activity, so this fragment
     * reads and refreshes the same user data as other fragments of that activity.
     */
    private val viewModel: ProfileMenuViewModel by sharedViewModel()

    private var userEmail = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and assigned only here, so every method that touches the views must
        // run after onCreateView.
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // The listener returns true for every action id, so the keyboard's default handling is
        // consumed even when the action is not Done and nothing is saved.
        binding.edtCity.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveDetails()
                hideKeyboard(textView)
            }

            true
        }

        binding.btnSaveDetails.setOnClickListener {
            saveDetails()
        }

        // Close ends the whole activity with RESULT_OK, while the back button only triggers back
        // navigation.
        binding.btnClose.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they stop with the view; a null user data
        // value leaves the form untouched.
        viewModel.ldUserData.observe(viewLifecycleOwner) {
            it?.let { userData ->
                userEmail = userData.personalData.email
                showUserInfo(userData)
            }
        }

        // Only content returned by getContentIfNotHandled is handled; a null event or null content
        // is skipped.
        viewModel.ldSaveInfoResponse.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { saveDataResponse ->
                handleSaveDataResponse(saveDataResponse)
            }
        }

        viewModel.ldLoading.observe(viewLifecycleOwner) { loading ->
            showProgress(loading)
        }

    }

    private fun showProgress(value: Boolean) {
        binding.pbUserDetails.visibility = if (value) View.VISIBLE else View.GONE
    }

    private fun handleSaveDataResponse(response: SaveUserDataResponse) {
        val check = checkUserInfoAdded(response)

        // A successful save refreshes the shared user data before navigating back; a failed save
        // keeps the form open with its errors.
        if (check) {
            viewModel.getUserData()
            activity?.onBackPressed()
        }
    }

    /**
     * Returns true when editUserInfo is null. Otherwise it returns result, and errors are shown
     * only when result is false and the map is non-empty, e.g. result=false with a "city" message
     * marks the city field and returns false.
     */
    private fun checkUserInfoAdded(saveUserDataResponse: SaveUserDataResponse): Boolean {
        val userInfoResponse = saveUserDataResponse.editUserInfo ?: return true

        val validationErrors = userInfoResponse.validationError
        if (validationErrors != null && validationErrors.isNotEmpty()) {
            if (!userInfoResponse.result) {
                showUserInfoError(validationErrors)
            }
        }

        return userInfoResponse.result
    }

    /**
     * Fields are checked in the order address, postal code, city, and each one requests focus. If
     * both address and city have messages, city ends up focused.
     */
    private fun showUserInfoError(validationError: Map<String, String>) {
        if (!validationError["address"].isNullOrBlank()) {
            binding.edtAddress.error = validationError["address"]!!
            binding.edtAddress.requestFocus()
        }

        if (!validationError["postal_code"].isNullOrBlank()) {
            binding.edtPostalCode.error = validationError["postal_code"]!!
            binding.edtPostalCode.requestFocus()
        }

        if (!validationError["city"].isNullOrBlank()) {
            binding.edtCity.error = validationError["city"]!!
            binding.edtCity.requestFocus()
        }

    }

    private fun showUserInfo(userData: UserData) {
        var firstName = ""
        var lastName = ""
        val customerFullName = userData.personalData.customerName
        // Splits on runs of whitespace and drops trailing empty pieces, e.g. "Ana Maria Lopez"
        // gives first name "Ana" and last name "Maria Lopez", while "Ana" leaves the last name
        // empty.
        val names = customerFullName.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // First word is the first name, all remaining words form the last name
        if (names.size > 1) {
            firstName = names[0].trim()
            for (i in 1 until names.size) {
                lastName += names[i] + " "
            }
            lastName = lastName.trim()
        } else {
            firstName = customerFullName.trim()
        }

        binding.edtFirstName.setText(firstName)
        binding.edtLastName.setText(lastName)
        binding.edtAddress.setText(userData.personalData.address)
        binding.edtPostalCode.setText(userData.personalData.postalCode)
        binding.edtCity.setText(userData.personalData.city)

        // Moves the cursor to the end of the first name so the user can type straight on.
        showKeyboard(binding.edtFirstName)
        binding.edtFirstName.text?.let {
            binding.edtFirstName.setSelection(it.length)
        }
    }

    private fun saveDetails() {
        // Nothing is sent when validation fails; the blank field already shows its error.
        val hashMapToSend = getHashMapToSend() ?: return
        viewModel.saveProfileInfo(hashMapToSend)
    }

    /**
     * Fields are checked in form order, and the first blank one gets an error and focus, then null
     * is returned so later fields are not checked. Values are trimmed, e.g. " Ana " is sent as
     * "Ana" under profile_fname.
     */
    private fun getHashMapToSend(): HashMap<String, Any>? {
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

}
