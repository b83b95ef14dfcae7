/*
 * Lets the user change their password: three text fields drive the save button's state, and saving
 * sends the three strings to a view model shared with the host activity. The view model answers
 * through LiveData. A loading flag swaps the save button for a progress bar. A response either
 * shows a success toast and navigates back, or maps server validation errors onto the matching
 * input layouts. The binding is assigned in onCreateView, before setUpUi and the observers touch
 * it.
 */
package com.melmetor.fenbevio.ui.menu.profile.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentChangePasswordBinding
import com.melmetor.fenbevio.responsemodels.users.ChangePasswordResponse
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChangePasswordFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so other fragments of
     * that activity see the same instance and LiveData.
     */
    private val viewModel : ProfileMenuViewModel by sharedViewModel()

    private lateinit var binding : FragmentChangePasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUi()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.ldChangePasswordResponse.observe(viewLifecycleOwner) {
            // Only non-null content returned by getContentIfNotHandled is handled; a null wrapper
            // or null content does nothing.
            it?.getContentIfNotHandled()?.let {
                handleChangePasswordResponse(it)
            }
        }

        viewModel.ldLoading.observe(viewLifecycleOwner) {
            showProgress(it)
        }
    }

    private fun showProgress(value: Boolean) {
        // While loading, the button is disabled and its icon cleared, since resource id 0 removes
        // the image, so only the progress bar is shown.
        binding.pbChangePassword.visibility = if (value) View.VISIBLE else View.GONE
        binding.btnSavePassword.isEnabled = !value
        binding.btnSavePassword.setImageResource(if (!value) R.drawable.ic_check_white else 0)
    }

    private fun handleChangePasswordResponse(data: ChangePasswordResponse) {
        if (data.result) {
            Toast
                .makeText(
                    context,
                    resources.getString(R.string.password_change_success),
                    Toast.LENGTH_SHORT
                )
                .show()
            activity?.onBackPressed()
        } else {
            // A failed result without a validation map produces no visible feedback.
            data.validationError?.let {
                handleError(it)
            }
        }
    }

    /**
     * Only these three server keys are mapped to fields; any other key in the map is ignored, and
     * blank messages are dropped by showEditTextError.
     */
    private fun handleError(validationError: Map<String, String>) {
        validationError["oldPassword"]?.let {
            showEditTextError(binding.tilCurrentPassword, it)
        }

        validationError["password"]?.let {
            showEditTextError(binding.tilNewPassword, it)
        }

        validationError["passwordConf"]?.let {
            showEditTextError(binding.tilRetypePassword, it)
        }
    }

    private fun setUpUi() {
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // The listener returns true for every action id, so the event counts as handled even when
        // it is not DONE.
        binding.edtRetypeNewPassword.setOnEditorActionListener { textView, actionId, _ ->
            if ( actionId == EditorInfo.IME_ACTION_DONE)  {
                savePassword()
                hideKeyboard(textView)
            }
            true
        }

        binding.btnSavePassword.setOnClickListener { savePassword() }

        binding.edtCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each watcher clears only the error of its own field, then recomputes the save
                // button state from all three fields.
                checkEnabled(binding.tilCurrentPassword)
            }

        })

        binding.edtNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkEnabled(binding.tilNewPassword)
            }

        })

        binding.edtRetypeNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                checkEnabled(binding.tilRetypePassword)
            }

        })

        binding.btnClose.setOnClickListener {
            // Close finishes the whole activity with RESULT_OK, while the back button only goes
            // back.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    private fun savePassword() {
        val password = binding.edtNewPassword
        val retypePassword = binding.edtRetypeNewPassword
        // A false result covers both a blank field and a mismatch, and both cases show the same
        // mismatch message on the retype field.
        if (validPasswordMatch(password, retypePassword)) {
            val oldPassword = binding.edtCurrentPassword.text.toString()
            val newPassword = binding.edtNewPassword.text.toString()
            val confirm = binding.edtRetypeNewPassword.text.toString()
            viewModel.changePassword(oldPassword, newPassword, confirm)
        } else {
            showEditTextError(binding.tilRetypePassword, resources.getString(R.string.passwords_not_match))
        }
    }

    /**
     * Both fields must be non-blank and textually equal. For example, "abc" and "abc" give true,
     * "abc" and "abd" give false, and "  " and "  " give false because blank text fails first.
     */
    private fun validPasswordMatch(
        password: TextInputEditText,
        retypePassword: TextInputEditText
    ) =

                    (!password.text.isNullOrBlank() &&
                    !retypePassword.text.isNullOrBlank()) &&
                    (password.text.toString() == retypePassword.text.toString())

    private fun showEditTextError(textInputLayout: TextInputLayout, errorString: String) {
        // Blank messages are skipped, so an error already shown on the layout stays unchanged.
        if (!errorString.isBlank()) {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = errorString
        }
    }

    private fun clearEditTextError(textInputLayout: TextInputLayout) {
        textInputLayout.isErrorEnabled = false
        textInputLayout.error = null
    }

    /**
     * The button is enabled only when the new and retyped passwords match under validPasswordMatch
     * and the current password is non-blank. For example, current "x" with new and retype both
     * "a1" enables it with the primary background and elevation 10; clearing "x" greys it out with
     * elevation 0.
     */
    private fun checkEnabled(textInputLayout: TextInputLayout) {
        clearEditTextError(textInputLayout)
        val enabled = (
                    (validPasswordMatch(binding.edtNewPassword,
                    binding.edtRetypeNewPassword)) &&
                    (!binding.edtCurrentPassword.text.isNullOrBlank()))

        binding.btnSavePassword.isEnabled = enabled
        binding.btnSavePassword.setBackgroundResource(
            if (enabled)
                R.drawable.shape_circle_primary_clickable
            else
                R.drawable.shape_circle_gray_clickable)

        binding.btnSavePassword.elevation = if (enabled) 10.0f else 0.0f
    }

}
