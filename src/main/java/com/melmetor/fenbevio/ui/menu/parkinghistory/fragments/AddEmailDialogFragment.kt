/*
 * Lets the user enter an email address and asks the activity-shared ParkingHistoryViewModel to
 * send parkings to it. onViewCreated prefills the field with the repository's stored receipt
 * email, then wires the buttons and a text watcher. The save button is enabled and activated only
 * while the text is non-blank and passes StringUtils.isEmailValid, a check repeated on each edit
 * by checkEnabled. A valid save hides the keyboard, pops this destination and then starts the
 * send.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory.fragments

import androidx.navigation.backQueue
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentAddEmailDialogBinding
import com.melmetor.fenbevio.ui.menu.parkinghistory.ParkingHistoryViewModel
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddEmailDialogFragment : BaseFragment() {

    private lateinit var binding: FragmentAddEmailDialogBinding

    /**
     * Koin's sharedViewModel gives the instance owned by the host activity, so it outlives this
     * fragment once it is popped.
     */
    private val parkingHistoryViewModel: ParkingHistoryViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddEmailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cachedEmail = parkingHistoryViewModel.userRepository.emailForReceipts

        binding.edtEmail.setText(cachedEmail)

        // Same rule as checkEnabled, applied to the prefilled value so the button state is right
        // before any edit; a blank stored email starts the button disabled.
        val isEnabledInitially = !(cachedEmail.isBlank() || !StringUtils.isEmailValid(cachedEmail))
        binding.btnSaveEmail.isEnabled = isEnabledInitially
        binding.btnSaveEmail.isActivated = isEnabledInitially

        Log.d("NavigationDebug", "Back stack entry count before navigation: ${findNavController().backQueue.size}")

        binding.btnSaveEmail.setOnClickListener {
            val email = binding.edtEmail.text
            // The text is checked again at click time; if it fails, the input layout shows an
            // error and the fragment stays open.
            if (email != null && !email.isBlank() && StringUtils.isEmailValid(email.toString())) {
                hideKeyboard(binding.edtEmail)
                // Popping before sending does not stop the send, because the view model belongs to
                // the activity and not to this fragment.
                findNavController().popBackStack()
                parkingHistoryViewModel.sendParkingsToEmail(email.toString())
            } else {
                binding.tilEmail.error = getString(R.string.check_valid_email)
            }
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnClose.setOnClickListener {
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        binding.btnClose.visibility = View.GONE

        showKeyboard(binding.edtEmail)

        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit clears an error left by a failed save, then recomputes the button
                // state.
                if (binding.tilEmail.error != null)
                    binding.tilEmail.error = null
                if (s != null) {
                    checkEnabled(s)
                }
            }
        })
    }

    private fun checkEnabled(s: Editable) {
        val str = s.toString()
        val isEnabled = !(str.isBlank() || !StringUtils.isEmailValid(str))
        binding.btnSaveEmail.isEnabled = isEnabled
        binding.btnSaveEmail.isActivated = isEnabled
    }
}
