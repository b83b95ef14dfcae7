/*
 * Collects a new email address and enables the save button only while the text passes
 * StringUtils.isEmailValid. Saving stores the text as the temporary email in the activity-scoped
 * ProfileMenuViewModel, then opens the confirmation screen, which reads that value from the same
 * view model. Back returns to the previous screen, and close finishes the whole activity with
 * RESULT_OK.
 */
package com.melmetor.fenbevio.ui.menu.profile.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentMenuEnterEmailBinding
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MenuEnterEmailFragment : BaseFragment() {
    private lateinit var binding: FragmentMenuEnterEmailBinding
    private val viewModel: ProfileMenuViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMenuEnterEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSaveEmail.setOnClickListener {
            // The address must be stored before navigating, because the confirmation screen shows
            // ldTempEmail as soon as it observes it.
            viewModel.saveTempEmail(binding.edtEmail.text.toString())
            findNavController().navigate(R.id.action_menuEnterEmailFragment_to_menuEnterEmailConfirmationFragment)
        }
        binding.edtEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Validation runs again after every edit, so the button follows the current text.
            override fun afterTextChanged(s: Editable?) {
                s?.let { editable: Editable ->
                    checkEnabled(editable)
                }
            }
        })
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnClose.setOnClickListener {
            activity?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }
        // Opens the keyboard for the email field as soon as the view is ready.
        showKeyboard(binding.edtEmail)
    }

    /**
     * The enabled state, the background drawable and the elevation are all set from one validity
     * check, so they always change together.
     */
    private fun checkEnabled(editable: Editable) {
        val isEnabled = StringUtils.isEmailValid(editable.toString())
        binding.btnSaveEmail?.isEnabled = isEnabled
        val background: Int = if (isEnabled) {
            R.drawable.shape_circle_primary_clickable
        } else {
            R.drawable.shape_circle_gray_clickable
        }
        binding.btnSaveEmail?.setBackgroundResource(background)
        // The button is raised to 10f only when enabled, and it is flat at 0f otherwise.
        binding.btnSaveEmail?.elevation = if (isEnabled) 10f else 0f
    }
}
