/*
 * Lists the shared view model's claim files in a vertical RecyclerView and opens one of them in a
 * single-image view when a row is tapped. A tap stores the row position in the activity-scoped
 * ClaimCheckViewModel and then navigates, so the destination reads the same selection. The back
 * button hands control to the activity's back handling.
 */
package com.melmetor.fenbevio.ui.claimcheck.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentClaimImagesBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.claimcheck.ClaimCheckViewModel
import com.melmetor.fenbevio.ui.claimcheck.recyclerviews.ClaimImageListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ClaimImagesFragment : BaseFragment() {
    private lateinit var binding: FragmentClaimImagesBinding
    /**
     * Activity-scoped through Koin, so this fragment and the single-image dialog share one
     * instance and its selection.
     */
    private val viewModel: ClaimCheckViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClaimImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val adapter = ClaimImageListAdapter(object : OnItemClickListener {
            override fun onItemClicked(position: Int) {
                // The selection is recorded before navigating, so the destination's observer of
                // the selected file finds it already set.
                viewModel.setSelected(position)
                findNavController().navigate(R.id.action_claimImagesFragment_to_claimSingleImageFragment)
            }

            override fun onEditClicked(position: Int) {

            }

            override fun onRemoveItemClick(position: Int) {

            }

            override fun onShowMoreClicked(position: Int) {

            }
        })

        // Rows stack vertically in normal, non-reversed order.
        binding.rvClaimImage.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvClaimImage.adapter = adapter
        binding.btnBack.setOnClickListener {
            this.activity?.onBackPressed()
        }

        // Bound to the view's lifecycle, so the observer stops when the view is destroyed. Each
        // emitted list replaces the whole adapter contents and triggers a full redraw.
        viewModel.ldFileList.observe(viewLifecycleOwner, { fileList ->
            adapter.submitList(fileList)
            adapter.notifyDataSetChanged()
        })
    }

}
