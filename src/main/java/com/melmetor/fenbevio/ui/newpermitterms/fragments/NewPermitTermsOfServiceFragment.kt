/*
 * Fills a terms screen from the permit held in NewPermitTermViewModel.ldLatestPermitData:
 * onCreateView inflates the binding, then onViewCreated observes the permit and writes its name
 * and terms into the title and body. The view model is shared with the activity, so the text
 * follows whatever permit was last posted to it there.
 */
package com.melmetor.fenbevio.ui.newpermitterms.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentNewPermitTermsOfServiceBinding
import com.melmetor.fenbevio.ui.newpermitterms.NewPermitTermViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shows the terms of the new permit version from the view model shared with the hosting activity.
 */
class NewPermitTermsOfServiceFragment : BaseFragment() {

    /**
     * Set in onCreateView, so nothing may read it before that call.
     */
    private lateinit var binding: FragmentNewPermitTermsOfServiceBinding
    private val viewModel by sharedViewModel<NewPermitTermViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewPermitTermsOfServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null permit leaves the layout's text in place.
        viewModel.ldLatestPermitData.observe(viewLifecycleOwner) { permit ->
            permit?.let {
                binding.tvNewPermitTermsTitle.text = it.permitName
                binding.tvNewPermitTermsContent.text = it.terms
            }
        }

        binding.btnBack.setOnClickListener {
            // Nothing happens while the fragment is detached, since activity is then null.
            activity?.onBackPressed()
        }
    }
}
