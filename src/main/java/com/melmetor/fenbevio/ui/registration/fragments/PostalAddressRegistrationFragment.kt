/*
 * Collects a full name, street address, postal code and city, keeping Next disabled until all four
 * are non-blank, and hands them to the registration view model on submit. The view model's save
 * response and loading flag are observed: a successful save completes setup and closes the
 * activity, while a failed one marks the first matching field with its server-side validation
 * message. Skip leaves the screen without saving.
 */
package com.melmetor.fenbevio.ui.registration.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPostalAddressRegistrationBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.registration.RegistrationViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PostalAddressRegistrationFragment : BaseFragment() {

  private lateinit var binding: FragmentPostalAddressRegistrationBinding
  /**
   * Obtained through Koin's sharedViewModel, so it is scoped to the host activity and shared with
   * the other registration fragments.
   */
  private val viewModel: RegistrationViewModel by sharedViewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    binding = FragmentPostalAddressRegistrationBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Starts disabled because the fields are empty until the text watchers run enableNextButton.
    binding.btnNext.isEnabled = false

    binding.btnSkip.setOnClickListener {
      FenbevioTrack.trackEvent("skip_add_postal_code")
      // Leaves via back navigation without calling saveUserInfo, so nothing entered here is sent.
      activity?.onBackPressed()
    }

    binding.btnNext.setOnClickListener {
      FenbevioTrack.trackEvent("submit_postal_address")
      saveUserInfo()
    }

    // Each of the four field watchers only re-checks the Next button after every edit; the name,
    // street, postal code and city fields share this pattern.
    binding.edtFullName.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(p0: Editable?) {
        enableNextButton()
      }

      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })

    // While focused, the hint shows the expected name format
    binding.edtFullName.setOnFocusChangeListener { _, b ->
      binding.edtFullName.hint =
        if (b) getString(R.string.first_name) + " " + getString(R.string.last_name) else null
    }

    binding.edtStreetAddress.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(p0: Editable?) {
        enableNextButton()
      }

      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })

    binding.edtPostalCode.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(p0: Editable?) {
        enableNextButton()
      }

      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })

    binding.edtCity.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(p0: Editable?) {
        enableNextButton()
      }

      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })

    showKeyboard(binding.edtFullName)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    FenbevioTrack.trackEvent("show_add_postal_address")

    // A null response is ignored; a result that is not true shows errors only when a validation
    // map is present, otherwise nothing visible happens.
    viewModel.ldSaveInfoResponse.observe(viewLifecycleOwner) {
      if (it != null) {
        if (it.editUserInfo?.result == true) {
          finalizingSetUp()
        } else {
          it.editUserInfo?.validationError?.let { map ->
            showUserInfoError(map)
          }
        }
      }
    }

    viewModel.ldLoading.observe(viewLifecycleOwner) {
      if (it == true) {
        showLoading()
      } else hideLoading()
    }
  }

  /**
   * Only the first non-blank entry in the order address, postal_code, city is shown and focused,
   * so a map with postal_code and city errors marks just the postal code field; other keys are
   * ignored.
   */
  private fun showUserInfoError(validationError: Map<String, String>) {
    when {
      !validationError["address"].isNullOrBlank() -> {
        binding.edtStreetAddress.error = validationError["address"]
        binding.edtStreetAddress.requestFocus()
      }
      !validationError["postal_code"].isNullOrBlank() -> {
        binding.edtPostalCode.error = validationError["postal_code"].toString()
        binding.edtPostalCode.requestFocus()
      }
      !validationError["city"].isNullOrBlank() -> {
        binding.edtCity.error = validationError["city"]
        binding.edtCity.requestFocus()
      }
    }
  }

  private fun saveUserInfo() {
    // Arguments go in the order name, street, postal code, city.
    viewModel.saveUserInfo(
      binding.edtFullName.text.toString(),
      binding.edtStreetAddress.text.toString(),
      binding.edtPostalCode.text.toString(),
      binding.edtCity.text.toString()
    )
  }

  /**
   * Whitespace-only text counts as blank, so a city of two spaces keeps Next disabled.
   */
  private fun enableNextButton() {
    binding.btnNext.isEnabled = !binding.edtCity.text.isNullOrBlank() &&
      !binding.edtPostalCode.text.isNullOrBlank() &&
      !binding.edtStreetAddress.text.isNullOrBlank() &&
      !binding.edtFullName.text.isNullOrBlank()
  }

  private fun finalizingSetUp() {
    // The view model is told setup is complete before the activity is closed.
    viewModel.completeSetUp()
    activity?.finish()
  }

  private fun showLoading() {
    // Clearing the arrow icon leaves the button empty while the progress bar shows; hideLoading
    // puts the arrow back.
    binding.btnNext.setImageResource(0)
    binding.pbLoading.visibility = View.VISIBLE
  }

  private fun hideLoading() {
    binding.btnNext.setImageResource(R.drawable.ic_arrow_forward_white_24dp)
    binding.pbLoading.visibility = View.GONE
  }
}
