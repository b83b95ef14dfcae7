/*
 * Shows promo code details in a dialog built by BaseAlertDialogBuilder. The layout is inflated
 * inside onCreateDialog, so the binding exists only after the dialog has been created.
 */
package com.melmetor.fenbevio.ui.menu.promotions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.DialogFragmentPromocodeDetailsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromoCodeDetailsDialog : DialogFragment() {

    lateinit var binding: DialogFragmentPromocodeDetailsBinding

    private val promoViewModel: PromotionsViewModel by sharedViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the view is attached to the dialog through setView.
        binding = DialogFragmentPromocodeDetailsBinding.inflate(LayoutInflater.from(context))

        val builder = BaseAlertDialogBuilder(requireContext())

        binding.viewShowOnMap.setOnClickListener {

        }

        binding.viewNavigate.setOnClickListener {

        }

        builder.setView(binding.root)

        return builder.create()
    }
}
