/*
 * Fragment that inflates the search result layout through view binding and gets MapViewModel
 * through Koin's sharedViewModel, so it shares the instance scoped to its host activity.
 */
package com.melmetor.fenbevio.ui.maps.fragments.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentSearchResultBinding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchResultFragment : BaseFragment() {
    private val mapViewModel: MapViewModel by sharedViewModel()
    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: FragmentSearchResultBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initUi() {
        val rv = binding.rvSearchResultListView
    }

    /**
     * Creates the fragment with no arguments Bundle.
     */
    companion object {
        fun newInstance() =
            SearchResultFragment()
    }
}
