/*
 * Shows a list of tip options for a valet parking receipt and lets the user pay the selected tip
 * or skip. The fragment shares a ReceiptViewModel with other fragments through Koin's
 * sharedViewModel. Parking data sets the adapter's currency and the stored parking count, and the
 * tip list drives both the adapter and the submit button's label. Tapping a tip passes its
 * position to chooseTip. On submit, the fragment logs the choice and pays any selected tip, then
 * either opens the rate-app dialog or goes back.
 */
package com.melmetor.fenbevio.ui.receipt.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentTipValetParkingBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.receipt.ReceiptViewModel
import com.melmetor.fenbevio.ui.receipt.recyclerviews.TipAdapter
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TipValetParkingFragment : BaseFragment() {

    //region Properties
    private lateinit var binding: FragmentTipValetParkingBinding
    private val viewModel: ReceiptViewModel by sharedViewModel()
    /**
     * Stays null until the first parking data arrives; while it is null, submit skips the rate-app
     * check and simply goes back.
     */
    private var parkingCount: Int? = null
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTipValetParkingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.trackEvent(EVENT_SHOW_TIP_VIEW)
        val adapter = TipAdapter(object : OnItemClickListener {
            override fun onItemClicked(position: Int) {
                viewModel.chooseTip(position)
            }

            override fun onEditClicked(position: Int) {
            }

            override fun onRemoveItemClick(position: Int) {
            }

            override fun onShowMoreClicked(position: Int) {
            }
        })
        // Tips flow left to right and wrap onto new lines, each item centred on the line's cross
        // axis.
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.alignItems = AlignItems.CENTER

        binding.rvTipList.layoutManager = layoutManager
        binding.rvTipList.adapter = adapter

        // Changing the currency alone doesn't redraw anything, so notifyDataSetChanged re-binds
        // the visible rows with the new currency.
        viewModel.ldParkingData.observe(viewLifecycleOwner) { parkingData ->
            parkingCount = parkingData.numParkings
            adapter.currency = parkingData.currency
            adapter.notifyDataSetChanged()
        }
        viewModel.ldTips.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()

            // Show the amount of the selected tip, or the skip label if none is selected
            it.forEach { tip ->
                if (tip.isSelected) {
                    binding.btnTipsSubmit.text = String.format(
                        getString(R.string.tips_pay),
                        StringUtils.formatPriceWithCurrencySymbol(tip.tipValue, adapter.currency)
                    )
                    // Leaves the observer at the first selected tip so the skip label below isn't
                    // applied; if several tips were selected, the first one sets the price.
                    return@observe
                }
            }
            binding.btnTipsSubmit.text = getString(R.string.tip_skip)
        }

        binding.btnTipsSubmit.setOnClickListener {
            // Reads the LiveData's current value when tapped; a null list counts as no selection,
            // so it is tracked as a skip.
            val selectedTip = viewModel.ldTips.value?.firstOrNull { it.isSelected }
            if (selectedTip == null) {
                FenbevioTrack.trackEvent(EVENT_SKIP_TIP)
            } else {
                FenbevioTrack.trackEvent(EVENT_GIVE_TIP)
                viewModel.payTips(selectedTip)
            }

            // When the dialog opens, the early return also skips onBackPressed, so this screen
            // stays under the dialog.
            parkingCount?.let { parkingCount ->
                context?.let { context ->
                    if (RateAppDialogFragment.shouldShowDialog(parkingCount, context)) {
                        openRateAppDialog()
                        return@setOnClickListener
                    }
                }
            }
            activity?.onBackPressed()
        }
    }

    private fun openRateAppDialog() {
        findNavController().apply {
            currentDestination?.let {
                // Navigates only while this fragment is still the current destination, so a
                // repeated tap can't fire the action from a destination that lacks it.
                if (it.id == R.id.tipValetParkingFragment) {
                    this.navigate(R.id.action_tipValetParkingFragment_to_rateAppDialogFragment)
                }
            }
        }
    }

    companion object {
        private const val EVENT_SHOW_TIP_VIEW = "show_tip_view"
        private const val EVENT_SKIP_TIP = "skip_tip"
        private const val EVENT_GIVE_TIP = "give_tip"
    }
}
