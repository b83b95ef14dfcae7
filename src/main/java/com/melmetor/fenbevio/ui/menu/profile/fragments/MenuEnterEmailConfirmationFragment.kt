/*
 * Shows the pending email address held in the activity-scoped ProfileMenuViewModel and lets the
 * user either go back to edit it or confirm it. Confirming calls saveEmail, and the outcome
 * arrives later through ldAddEmailResponse, which is observed once the activity exists. A
 * successful response reloads the user data and leaves both email screens, while a failed one is
 * shown as a dialog listing the reasons.
 */
package com.melmetor.fenbevio.ui.menu.profile.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentMenuEnterEmailConfirmationBinding
import com.melmetor.fenbevio.responsemodels.users.AddUserEmailResponse
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MenuEnterEmailConfirmationFragment : BaseFragment() {

    private lateinit var binding: FragmentMenuEnterEmailConfirmationBinding
    /**
     * Koin's sharedViewModel gives the activity's instance, so the address stored by
     * MenuEnterEmailFragment through the same view model type is readable here.
     */
    private val viewModel: ProfileMenuViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMenuEnterEmailConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnChangeEmail.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnConfirmEmail.setOnClickListener {
            // Nothing is returned here; the result is handled by the ldAddEmailResponse observer
            // set up in onActivityCreated.
            viewModel.saveEmail()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.ldTempEmail.observe(viewLifecycleOwner) {
            binding.tvPendingEmail.text = it
        }
        viewModel.ldAddEmailResponse.observe(viewLifecycleOwner) { it: AddUserEmailResponse? ->

            if (it == null) return@observe
            // The response is cleared before it is acted on, so the same response isn't handled
            // twice by this observer, for example when a new view starts observing.
            viewModel.clearAddEmailResponse()

            if (it.result) {
                viewModel.getUserData()
                // Two navigateUp calls pop this confirmation screen and then the entry screen that
                // opened it.
                findNavController().navigateUp()
                findNavController().navigateUp()
            } else {
                // Example: with emailExists true and one validation message "Invalid", the text is
                // the exists string, two line breaks, then "• Invalid".
                val errorText = StringBuilder()
                if (it.emailExists) {
                    errorText.append(getString(R.string.email_exist_already))
                    errorText.append("\n")
                }

                // isNullOrEmpty covers a missing map as well as an empty one, and empty messages
                // inside it are skipped below.
                if (!it.validationError.isNullOrEmpty()) {
                    // list every non-empty validation message as a bullet line
                    it.validationError.values.forEach { error ->
                        if (error.isNotEmpty()) {
                            errorText.append("\n")
                            errorText.append(Html.fromHtml("&bull;"))
                            errorText.append(" ")
                            errorText.append(error)
                        }
                    }
                }

                // The OK handler is empty, so the dialog does nothing beyond closing.
                BaseAlertDialogBuilder(requireContext())
                    .setMessage(errorText)
                    .setPositiveButton(R.string.ok) { dialog, id ->
                    }
                    .create()
                    .show()
            }
        }
    }
}
