/*
 * Runs the email-and-password login screen. It copies the typed email and password into a view
 * model shared with the host activity, asks it to log in, and reacts to the view model's LiveData
 * streams. Two observers set the login button's enabled state: the email/password check and the
 * loading flag. Whichever fires last decides it. Errors and reset-password replies are shown once
 * and then cleared in the view model. A non-null user info result navigates to the map activity
 * and closes the host.
 */
package com.melmetor.fenbevio.ui.authentication.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.FragmentEmailLoginBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.authentication.AuthenticationViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmailLoginFragment : BaseFragment(), IOnBackPressed {
    private lateinit var binding: FragmentEmailLoginBinding
    /**
     * The view model is scoped to the activity, so values set here, such as the email, are still
     * held when other screens of the same activity use it.
     */
    private val viewModel: AuthenticationViewModel by sharedViewModel()
    /**
     * Counts tracked login results for this fragment instance. It starts at 1 and goes up after
     * each tracked event, so the first result is reported as attempt 1.
     */
    private var attempt = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEmailLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.setScreenName("email_login_screen", activity)
        showKeyboard(binding.edtEmail)

        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent("back_to_enter_phone")

            this.activity?.onBackPressed()
        }

        binding.tvRecoverAccount.setOnClickListener {
            FenbevioTrack.trackEvent("tap_forgot_password")

            // Stores the current email text first so the shared view model already holds it when
            // the recovery screen opens.
            viewModel.setEmail(binding.edtEmail.text.toString())
            findNavController().navigate(R.id.action_emailLoginFragment_to_forgotPasswordFragment)
        }

        binding.btnLogInEmail.setOnClickListener {
            // Only the email is pushed here. The password reaches the view model on every
            // keystroke through the password watcher below.
            viewModel.setEmail(binding.edtEmail.text.toString())
            viewModel.loginEmail()
        }

        // Writes the view model's email back into the field and moves the cursor to the end. The
        // resulting text change also runs the email watcher, which clears any error.
        viewModel.ldEmail.observe(viewLifecycleOwner, Observer {
            binding.edtEmail.setText(it)
            binding.edtEmail.setSelection(it.length)
        })

        binding.edtEmail.addTextChangedListener(object: TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                binding.emailLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.edtPassword.addTextChangedListener(object: TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // The wrong-credentials message sits on the email layout for both fields, so
                // editing the password clears it there too.
                binding.emailLayout.error = null
                viewModel.setPassword(binding.edtPassword.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        viewModel.ldEmailPasswordCheck.observe(viewLifecycleOwner, Observer { isCheck ->
            binding.btnLogInEmail.isEnabled = isCheck
            val backgroundResId =
                if (isCheck) R.drawable.shape_circle_primary_clickable else R.drawable.shape_circle_gray_clickable
            binding.btnLogInEmail.setBackgroundResource(backgroundResId)
        })

        // A non-null error refocuses and selects the email for retyping. It is then cleared
        // because LiveData replays its last value to a new observer, which would show the error
        // again.
        viewModel.ldErrorMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.emailLayout.error = getString(R.string.email_password_wrong)
                showKeyboard(binding.edtEmail)
                binding.edtEmail.selectAll()
                viewModel.clearErrorMessage()

                trackLoginWithEmail(false)
            }
        })

        // The null guard skips the cleared state. Clearing after the dialog keeps a replayed reply
        // from opening it again.
        viewModel.ldResetPasswordResponse.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }

            val responseMess = if (it.result) {
                getString(R.string.reset_password_success)
            } else {
                getString(R.string.reset_password_error)
            }
            val dialog = BaseAlertDialogBuilder(requireContext()).setMessage(responseMess)
                .setPositiveButton(R.string.ok) { _, _ ->
                    //Do nothing
                }.create()
            dialog.show()

            viewModel.clearResetPasswordResponse()
        })

        viewModel.ldLoginResponse.observe(viewLifecycleOwner, Observer {
            // Every emission is tracked as a success, whatever it contains.
            trackLoginWithEmail(true)
        })

        viewModel.ldUserInfoAuthentication.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                viewModel.setUserAsOld()
                findNavController().navigate(R.id.action_emailLoginFragment_to_mapActivity)
                // Finishing the host activity after navigating keeps back from returning to this
                // login screen.
                this@EmailLoginFragment.activity?.finish()
            }
        })

        viewModel.ldLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            binding.btnLogInEmail.isEnabled = !isLoading
            // A resource id of 0 removes the arrow icon while the progress bar is visible.
            val imgResId = if (isLoading) 0 else R.drawable.ic_arrow_forward_white_24dp
            binding.btnLogInEmail.setImageResource(imgResId)

            val visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.pbLoading.visibility = visibility
        })
    }

    private fun trackLoginWithEmail(result: Boolean) {
        val bundleEvent = bundleOf("attempt" to attempt)
        // For example, a success on the third tracked result sends attempt 3 with success 1.
        bundleEvent.putInt("success", if (result) 1 else 0)
        FenbevioTrack.trackEvent("login_with_email", bundleEvent)
        attempt++
    }

    override fun onBackPressed() = false
}
