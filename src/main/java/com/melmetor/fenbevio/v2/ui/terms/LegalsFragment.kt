/*
 * Shows legal content through data binding to a LegalsViewModel taken from the host activity, so
 * it shares the activity-scoped instance; the back button hands off to the activity's back
 * handling.
 */
package com.melmetor.fenbevio.v2.ui.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentLegalsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LegalsFragment : BaseFragment() {
    private lateinit var binding: FragmentLegalsBinding
    private val viewModel by sharedViewModel<LegalsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLegalsBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        // Ties LiveData bindings to the view lifecycle, so they stop updating once the view is
        // destroyed, even if the fragment is retained.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {activity?.onBackPressed()}
    }
}
