/*
 * Shows a bottom-sheet dialog whose layout reads from the MapViewModel through data binding. The
 * view model comes from Koin's sharedViewModel, so it is the activity's instance. onCreateView
 * creates the binding before onViewCreated uses it for the back button.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melmetor.fenbevio.databinding.FragmentServicePriceBreakdownBinding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ServicePriceBreakdownFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentServicePriceBreakdownBinding
    /**
     * Resolved lazily on first access.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    companion object {
        fun newInstance(): ServicePriceBreakdownFragment {
            return ServicePriceBreakdownFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentServicePriceBreakdownBinding.inflate(inflater, container, false)

        // Lets LiveData used in the layout update the views, tied to the view's lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewmodel(mapViewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back only closes this sheet; the shared view model keeps its state.
        binding.btnBack.setOnClickListener {
            dismiss()
        }
    }

    override fun getDialogTag(): String {
        return "service_price_breakdown"
    }
}
