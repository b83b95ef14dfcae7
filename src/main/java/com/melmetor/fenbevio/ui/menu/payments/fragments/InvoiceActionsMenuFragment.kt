/*
 * Shows a bottom sheet of actions for one invoice: paying it, copying its order id and opening its
 * receipt. Callers build it through newInstance, which stores the bill id, order id and status in
 * its arguments. onViewCreated reads them back once onCreateView has set the binding. The pay and
 * receipt actions call a view model shared with the host activity, not one owned by this sheet.
 */
package com.melmetor.fenbevio.ui.menu.payments.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentInvoiceActionsBinding
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class InvoiceActionsMenuFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; any use before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentInvoiceActionsBinding

    private val viewModel: PaymentMenuViewModel by sharedViewModel()

    companion object {
        private const val KEY_BILL_ID = "bill_id"
        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_STATUS = "status"

        // A null status is stored as is and later hides the pay action.
        fun newInstance(billId: String, orderId: String, status: String?): InvoiceActionsMenuFragment {
            val args = Bundle().apply {
                putString(KEY_BILL_ID, billId)
                putString(KEY_ORDER_ID, orderId)
                putString(KEY_STATUS, status)
            }
            return InvoiceActionsMenuFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val billId = arguments?.getString(KEY_BILL_ID) ?: ""
        val orderId = arguments?.getString(KEY_ORDER_ID) ?: ""
        // Uppercasing makes the match ignore case, so "fee_added" still shows pay now; a missing
        // status becomes an empty string and falls to the else branch.
        val status = arguments?.getString(KEY_STATUS)?.uppercase() ?: ""

        // Only these statuses offer the "pay now" action
        when (status) {
            "CHARGE_FAILED",
            "PARTIALLY_PAID",
            "FEE_WARNED",
            "FEE_ADDED" -> {
                binding.grpPayNow.visibility = View.VISIBLE
                binding.tvPayNow.setOnClickListener {
                    viewModel.payBill(billId)
                    dismiss()
                }
            }
            else -> binding.grpPayNow.visibility = View.GONE
        }

        binding.tvCopyId.setOnClickListener {
            // The nullable cast lets a detached fragment with no activity skip the copy instead of
            // crashing.
            val clipboard =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("text", orderId)
            clipboard?.setPrimaryClip(clip)

            // With order id "A12", the toast reads "A12 " followed by the lowercased
            // copied_to_clipboard string.
            Toast.makeText(
                activity?.applicationContext,
                "$orderId ${getString(R.string.copied_to_clipboard).lowercase(Locale.getDefault())}",
                Toast.LENGTH_SHORT
            ).show()

            dismiss()
        }

        binding.tvOpenReceipt.setOnClickListener {
            // The shared view model does the saving, so it does not need this sheet's view after
            // dismissal.
            dismiss()
            viewModel.saveInvoicePdf(billId)
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }
}
