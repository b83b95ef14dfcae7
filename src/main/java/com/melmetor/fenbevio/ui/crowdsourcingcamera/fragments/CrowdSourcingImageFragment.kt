/*
 * Shows the image that the shared crowdsourcing view model currently has selected, inside an alert
 * dialog. onCreateDialog inflates the binding and wraps its root in the dialog. onCreateView then
 * returns that same root, so it relies on the dialog having been built first. Once the activity
 * exists, an observer on ldSelectedFile loads each new non-null file into the image view with
 * Glide.
 */
package com.melmetor.fenbevio.ui.crowdsourcingcamera.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.FragmentCrowdSourcingImageBinding
import com.melmetor.fenbevio.ui.crowdsourcingcamera.CrowdSourcingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CrowdSourcingImageFragment : DialogFragment() {
    private val viewModel by sharedViewModel<CrowdSourcingViewModel>()
    private lateinit var binding: FragmentCrowdSourcingImageBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Inflated here instead of in onCreateView so that the dialog and the fragment's view
        // share one binding; onCreateView returns this root and would hit an uninitialised
        // lateinit if this had not run yet.
        binding = FragmentCrowdSourcingImageBinding.inflate(LayoutInflater.from(context))

        return BaseAlertDialogBuilder(requireContext()).apply {
            setView(binding.root)
        }.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to the view lifecycle, so updates stop when the dialog's view is destroyed; a null
        // file is ignored and leaves the last image on screen.
        viewModel.ldSelectedFile.observe(viewLifecycleOwner) { file ->
            if (file != null) {
                // Fresh signature so Glide does not serve a cached image for a reused file path
                Glide.with(context!!).load(file)
                    .signature(ObjectKey(System.currentTimeMillis()))
                    .into(binding.ivCrowdSourcingImageDetail)
            }
        }

    }


}
