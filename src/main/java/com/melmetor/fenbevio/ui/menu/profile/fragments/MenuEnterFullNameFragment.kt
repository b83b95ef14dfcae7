/*
 * Lets the user edit a full name and save it through a view model shared with the host activity.
 * Each text change re-checks the input and enables or disables the save button, and a tap on save
 * splits the name into two parts and passes them to the view model. Loading, success and error
 * states come back through observed live data. Loading swaps the check icon for a progress bar,
 * success calls getUserData and goes back, and an error is shown on the input and then cleared.
 */
package com.melmetor.fenbevio.ui.menu.profile.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentMenuEnterFullNameBinding
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MenuEnterFullNameFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same state.
     */
    private val viewModel by sharedViewModel<ProfileMenuViewModel>()
    private lateinit var binding: FragmentMenuEnterFullNameBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentMenuEnterFullNameBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateInputData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.btnSaveName.setOnClickListener {
            // An invalid name on a still-enabled button makes the tap act as back, not as a save.
            if (isNameValid()) {
                with(StringUtils.splitFullname(binding.edtName.text.toString())) {
                    viewModel.saveName(this.first, this.second)
                }

                hideKeyboard(binding.edtName)
            } else if (binding.btnSaveName.isEnabled) {
                activity?.onBackPressed()
            }
        }

        showKeyboard(binding.edtName)

        binding.btnClose.setOnClickListener {
            activity?.apply {
                // Close finishes the whole activity with RESULT_OK, while the back button only
                // goes one step back.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // Starts disabled until afterTextChanged finds a valid name.
        binding.btnSaveName.isEnabled = false
        binding.btnSaveName.isActivated = false

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.ldLoading.observe(viewLifecycleOwner) {
            // With an invalid name, loading changes are ignored and the button keeps the state
            // that validateInputData gave it.
            if (isNameValid()) {
                binding.btnSaveName.isEnabled = !it
                binding.btnSaveName.isActivated = !it
                // Resource 0 clears the icon so the progress bar shows alone.
                binding.btnSaveName.setImageResource(if (it) 0 else R.drawable.ic_check_white)
                binding.pbChangeName.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        viewModel.eventEditNameSuccessful.observe(viewLifecycleOwner, EventObserver { successful ->
            if (successful) {
                viewModel.getUserData()
                activity?.onBackPressed()
            }
        })
        viewModel.ldErrorMessage.observe(viewLifecycleOwner) { errorMessage ->
            if (!errorMessage.isNullOrBlank()) {
                binding.edtName.error = errorMessage
                // Resetting to null stops the same message from being applied again, since the
                // guard skips null.
                viewModel.setErrorMessage(null)
            }
        }
    }

    private fun validateInputData() {
        val isValid = isNameValid()
        binding.btnSaveName.isEnabled = isValid
        binding.btnSaveName.isActivated = isValid
    }

    // Valid when the name has at least two words and differs from the value kept in the tag
    private fun isNameValid(): Boolean {
        val text = binding.edtName.text?.toString() ?: ""
        val tag = binding.edtName.tag?.toString() ?: ""
        // "Ann Lee" splits into 2 parts and is valid unless the tag holds "Ann Lee", while "  Ann
        // " trims to 1 part and is invalid.
        return binding.edtName.text.toString().trim().split(" ").size > 1 && text != tag
    }
}
