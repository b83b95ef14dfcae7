/*
 * Lets the user choose how many stickers to order (1 to 100), shows the price, and stores the
 * chosen quantity in the shared view model before navigating to the postal address screen. The
 * observers copy the sticker fee, the currency and the free-sticker flag into fields. Picker
 * changes read those fields to rebuild the order button label. The binding is inflated in
 * onCreateView, and both setUpUi and setObservers use it afterwards.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentOrderStickerBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesViewModel
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderStickerFragment : BaseFragment() {

    private lateinit var binding: FragmentOrderStickerBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same instance and its stored quantity.
     */
    private val viewModel: VehiclesViewModel by sharedViewModel()

    /**
     * Mirrors ldFreeStickerRequested and stays false until that emits, so the first sticker counts
     * as free by default.
     */
    private var stickerRequested = false
    /**
     * Stays null until country data arrives, and handleSelectionChanged shows "?" as the total in
     * that case.
     */
    private var stickerFee: Double? = null
    private var currency: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOrderStickerBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setObservers()
        // The back button is hidden only when ldShownVia equals "park_here"; any other value,
        // including null, shows it.
        if (viewModel.ldShownVia.value == "park_here") {
            binding.btnBack.visibility = View.INVISIBLE
        } else {
            binding.btnBack.visibility = View.VISIBLE
        }
    }

    private fun setUpUi() {
        // With a minimum of 1, handleSelectionChanged never gets 0, so newVal - 1 is never
        // negative.
        binding.pickerOrderSticker.minValue = 1
        binding.pickerOrderSticker.maxValue = 100
        binding.pickerOrderSticker.setOnValueChangedListener { _: NumberPicker?, _: Int, newVal: Int ->
            handleSelectionChanged(newVal)
        }

        binding.btnOrderSticker.setOnClickListener {
            val quantity = binding.pickerOrderSticker.value
            FenbevioTrack.trackEvent(
                "select_sticker_quantity",
                bundleOf("quantity" to quantity)
            )

            // The quantity goes into the shared view model before navigating, so it is there when
            // the next destination opens.
            viewModel.setStickerQuantity(quantity)
            findNavController().navigate(R.id.action_orderStickerFragment_to_postalAddressStickerFragment)
        }

        binding.btnClose.setOnClickListener {
            // Closing still reports RESULT_OK to the caller.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setObservers() {
        viewModel.ldLoading.observe(viewLifecycleOwner) {
            binding.pbOrderSticker.visibility = if (it) View.VISIBLE else View.GONE
        }

        // A null emission leaves the previous fee, currency and subtitle as they were.
        viewModel.ldCountryData.observe(viewLifecycleOwner) { countryData ->
            if (countryData != null) {
                stickerFee = countryData.stickerFee
                currency = countryData.countryCurrency
                binding.tvSubtitle.text =
                    String.format(
                        getString(R.string.sticker_subtitle_price),
                        StringUtils.formatPriceWithCurrencySymbol(
                            stickerFee.toString(),
                            countryData.countryCurrency
                        )
                    )
            }
        }

        viewModel.ldFreeStickerRequested.observe(viewLifecycleOwner) { isRequested ->
            stickerRequested = isRequested
            // This runs on every emission, so it can overwrite a label already set from the
            // picker.
            setInitialTexts(isRequested)
        }
    }

    private fun setInitialTexts(isRequested : Boolean) {
        if (isRequested) {
            // The label shows the fee for a single sticker, whatever the picker currently holds.
            binding.btnOrderSticker.text = String.format(
                resources.getString(R.string.pay_sticker),
                StringUtils.formatPriceWithCurrencySymbol(stickerFee.toString(), currency)
            )
        } else {
            binding.btnOrderSticker.text = resources.getString(R.string.order_free_sticker)
        }
    }

    private fun handleSelectionChanged(newVal: Int) {
        // The first sticker is free unless a free one was already requested
        val normalizedVal = if (stickerRequested) newVal else newVal - 1
        val feeTotal = stickerFee?.let {
            StringUtils.formatPriceWithCurrencySymbol((normalizedVal * it).toString(), currency)
        } ?: "?"

        // A single sticker with no earlier request gets the free-order label instead of a zero
        // price.
        if (!stickerRequested && newVal == 1) {
            binding.btnOrderSticker.text = resources.getString(R.string.order_free_sticker)
        } else {
            binding.btnOrderSticker.text =
                String.format(resources.getString(R.string.pay_sticker), feeTotal)
        }
    }
}
