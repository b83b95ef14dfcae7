/*
 * Shows a dialog where the user picks a sticker quantity from 1 to 100 and sees the matching title
 * and price on the order button. The view binding is inflated while the dialog is built, so the
 * dialog and onCreateView share the same root view. Observers on the shared VehiclesViewModel then
 * supply the fee, currency and free-sticker flag. The flag decides whether the first picked
 * sticker is free. A successful order response closes the dialog.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.DialogFragmentOrderStickerBinding
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesViewModel
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderStickerDialogFragment: DialogFragment() {

    private val viewModel: VehiclesViewModel by sharedViewModel()
    private lateinit var binding: DialogFragmentOrderStickerBinding

    /**
     * Stays null until ldCountryData emits a non-null value, and while it is null the price shows
     * as "?".
     */
    private var stickerFee: Double? = null
    private var currency = ""
    /**
     * True once the free sticker has been requested, and from then on every picked sticker is
     * charged.
     */
    private var stickerRequested = false

    /**
     * DialogFragment calls onCreateDialog before onCreateView, so binding is already set by the
     * time this runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // Inflated here because the alert dialog needs the view before onCreateView would normally
        // create one.
        binding = DialogFragmentOrderStickerBinding.inflate(LayoutInflater.from(context))

        val builder = BaseAlertDialogBuilder(requireContext())
        builder.setView(binding.root)
        val dialog = builder.create()

        setUpUi()
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are attached after the view exists, because they are bound to
        // viewLifecycleOwner.
        setObservers()
    }

    private fun setUpUi() {
        binding.pickerOrderSticker.minValue = 1
        binding.pickerOrderSticker.maxValue = 100
        // Only the new value is used, and each change recomputes the title and button text.
        binding.pickerOrderSticker.setOnValueChangedListener { picker, oldVal, newVal ->
            handleSelectionChanged(newVal)
        }

        binding.btnOrderSticker.setOnClickListener {
        }

        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun setObservers() {
        viewModel.ldLoading.observe(viewLifecycleOwner) {
            binding.pbOrderSticker.isVisible = it
        }

        viewModel.ldCountryData.observe(viewLifecycleOwner) {
            if (it != null) {
                stickerFee = it.stickerFee
                currency = it.countryCurrency
            }
        }

        // Each emission stores the flag and resets both texts to their starting state.
        viewModel.ldFreeStickerRequested.observe(viewLifecycleOwner) {
            stickerRequested = it
            setInitialTexts(it)
        }

        viewModel.ldOrderStickerResponse.observe(viewLifecycleOwner) {
            val response = it.getContentIfNotHandled()
            // The dialog closes only for a non-null response whose result is true.
            if (response != null && response.result) {
                dialog?.dismiss()
            }
        }
    }

    private fun setInitialTexts(freeStickerRequested: Boolean) {
        if (freeStickerRequested) {
            binding.tvTitle.text = resources.getString(R.string.order_one_sticker)

            val toPay = resources.getString(R.string.pay_sticker)
                .format(StringUtils.formatPriceWithCurrencySymbol(stickerFee.toString(), currency))

            binding.btnOrderSticker.text = toPay
        } else {
            binding.tvTitle.text = resources.getString(R.string.order_stickers)

                binding.btnOrderSticker.text = resources.getString(R.string.order_free_sticker)
        }
    }

    private fun handleSelectionChanged(newVal: Int) {
        // When the free sticker is still unused, one picked sticker is free. Picking 3 with a fee
        // of 2.5 charges 2 stickers, which gives 5.0.
        val selectedStickerQty = if (stickerRequested) {
            newVal
        } else newVal - 1

        val selectedStickerQtyPriceText = if (stickerFee != null) {
            StringUtils.formatPriceWithCurrencySymbol("${stickerFee!! * selectedStickerQty}", currency)
        } else {
            "?"
        }

        //if user hasn't requested sticker yet and wants 1, it means he's on the free sticker screen
        if (!stickerRequested && newVal == 1) {
            val toOrderOneSticker = resources.getString(R.string.order_free_sticker)
            val stickerFreeTitle = resources.getString(R.string.order_one_sticker)

            binding.btnOrderSticker.text = toOrderOneSticker
            binding.tvTitle.text = stickerFreeTitle
        } else {
            val toPay = resources.getString(R.string.pay_sticker).format(selectedStickerQtyPriceText)
            binding.btnOrderSticker.text = toPay
            // A title with the count is used only when more than one sticker is picked.
            binding.tvTitle.text =  if (newVal == 1) resources.getString(R.string.order_one_sticker) else resources.getString(R.string.order_n_stickers).format(newVal)
        }
    }
}
