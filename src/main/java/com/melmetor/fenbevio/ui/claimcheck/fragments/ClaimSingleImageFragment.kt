/*
 * Shows the claim file currently selected in the shared ClaimCheckViewModel as an image inside an
 * alert dialog. The binding is created in onCreateDialog, which DialogFragment runs before
 * onCreateView, so onCreateView can return the already inflated root. Each change of the selected
 * file loads it with Glide, and a null selection leaves the image as it was.
 */
package com.melmetor.fenbevio.ui.claimcheck.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.FragmentClaimSingleImageBinding
import com.melmetor.fenbevio.ui.claimcheck.ClaimCheckViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ClaimSingleImageFragment : DialogFragment() {
    private lateinit var binding: FragmentClaimSingleImageBinding
    private val viewModel: ClaimCheckViewModel by sharedViewModel()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentClaimSingleImageBinding.inflate(LayoutInflater.from(context))
        val builder = BaseAlertDialogBuilder(requireContext())

        builder.setView(binding.root)

        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Glide is only called for a non-null file, so clearing the selection does not blank the
        // shown image.
        viewModel.ldSelectedFile.observe(viewLifecycleOwner, { file ->
            file?.let {
                Glide.with(context!!)
                    .load(it)
                    .into(binding.ivClaimImageDetail)
            }
        })
    }
}
