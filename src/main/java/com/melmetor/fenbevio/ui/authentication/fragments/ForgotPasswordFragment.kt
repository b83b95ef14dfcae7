/*
 * Lets the user ask for a password reset by email, with a view model shared with the host activity
 * so that state carries over from other authentication screens. Field edits go into the view model
 * and the button calls resetPassword. LiveData observers then handle the outcome. Success goes
 * back, failure shows a red subtitle, and user info opens registration. An error message opens a
 * dialog leading to phone authentication, and the loading flag toggles the button and progress
 * bar.
 */
package com.melmetor.fenbevio.ui.authentication.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.TaskStackBuilder
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.FragmentForgotPasswordBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.authentication.AuthenticationViewModel
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.registration.RegistrationActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import android.text.Editable
import android.text.TextWatcher

class ForgotPasswordFragment: BaseFragment(), IOnBackPressed {

	private lateinit var binding: FragmentForgotPasswordBinding
	/**
	 * Scoped to the activity, so an email entered on an earlier screen is prefilled here.
	 */
	private val viewModel: AuthenticationViewModel by sharedViewModel()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		FenbevioTrack.setScreenName("recover_account_screen", activity)
		showKeyboard(binding.edtEmail)

		val email = viewModel.ldEmail.value
		binding.edtEmail.setText(email)
		// Puts the cursor after the prefilled text; skipped when no email is stored.
		email?.let { binding.edtEmail.setSelection(it.length) }
		binding.edtEmail.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {

				// Each edit copies the whole field into the view model, keeping its email in step
				// with what is shown.
				viewModel.setEmail(binding.edtEmail.text.toString())
			}

			override fun beforeTextChanged(
				text: CharSequence?,
				start: Int,
				count: Int,
				after: Int
			) {}

			override fun onTextChanged(
				text: CharSequence?,
				start: Int,
				before: Int,
				count: Int
			) {}
		})

		binding.btnRecoverAccount.setOnClickListener {
			FenbevioTrack.trackEvent("request_account_recovery")
			viewModel.resetPassword()
		}

		binding.btnBack.setOnClickListener {
			FenbevioTrack.trackEvent("back_to_email_login")
			activity?.onBackPressed()
		}

		viewModel.ldResetPasswordResponse.observe(viewLifecycleOwner, {
			if (it != null) {
				if (it.result) {
					activity?.onBackPressed()
				} else {
					binding.tvForgotPasswordSubtitle.text = getString(R.string.reset_password_error)
					binding.tvForgotPasswordSubtitle.setTextColor(resources.getColor(R.color.colorRed))
					// Clears the stored response so that it is not handled again.
					viewModel.clearResetPasswordResponse()
				}
			}
		})

		binding.tvCreateAccount.setOnClickListener {
			FenbevioTrack.trackEvent("create_new_account_on_recover_view")
			viewModel.createAccountByPhone()
		}

		viewModel.ldUserInfoAuthentication.observe(viewLifecycleOwner, { userInfoAuthentication ->
			if (userInfoAuthentication != null) {
				// Builds a back stack with MapActivity under RegistrationActivity, so pressing
				// back from registration lands on the map; this activity is then finished.
				TaskStackBuilder.create(requireContext())
					.addParentStack(MapActivity::class.java)
					.addNextIntentWithParentStack(Intent(requireContext(), RegistrationActivity::class.java))
					.startActivities()
				activity?.finish()
			}
		})

		viewModel.ldErrorMessage.observe(viewLifecycleOwner, {
			if (it != null) {
				showErrorVerificationCode(it)
				// Resetting to null stops the dialog from reappearing, since the null check above
				// then skips the value.
				viewModel.setErrorMessage(null)
			}
		})

		viewModel.ldLoading.observe(viewLifecycleOwner, {
			binding.btnRecoverAccount.isEnabled = !it
			// Resource 0 clears the arrow icon while loading, leaving the disabled button blank
			// beside the visible progress bar.
			binding.btnRecoverAccount.setImageResource(if (it) 0 else R.drawable.ic_arrow_forward_white_24dp)
			binding.pbLoading.visibility = if (it) View.VISIBLE else View.GONE
		})
	}

	override fun onBackPressed(): Boolean {
		return false
	}

	private fun showErrorVerificationCode(message: String) {
		val builder = BaseAlertDialogBuilder(requireContext()).apply {
			setMessage(message)
			setPositiveButton(R.string.yes_dialog_button) { dialog, _ ->
				findNavController().navigate(R.id.action_forgotPasswordFragment_to_phoneAuthenticationFragment)
				dialog.dismiss()
			}
		}

		builder.create().show()
	}
}
