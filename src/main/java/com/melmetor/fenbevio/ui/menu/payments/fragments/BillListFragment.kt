/*
 * Shows a list of bills from a view model shared with the hosting activity and reacts to its live
 * data. New pages refresh the adapter, an end-of-list flag scrolls to the last row and shows a
 * toast, a selected bill's link opens in a browser, and a saved PDF uri opens a viewer. Tapping a
 * row either asks for the next page or opens an invoice actions bottom sheet. The
 * automate-receipts row starts the employer invite screen, and when that returns RESULT_OK the
 * exit callback given to newInstance runs.
 */
package com.melmetor.fenbevio.ui.menu.payments.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentBillListBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.employerinvite.EmployerInviteActivity
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel
import com.melmetor.fenbevio.utils.GeneralUtils
import com.melmetor.fenbevio.utils.checkIfFragmentAttachedToContext
import com.melmetor.fenbevio.utils.openBrowser
import com.melmetor.fenbevio.utils.openPdfFile
import com.melmetor.fenbevio.v2.ui.menu.payments.recyclerview.BillListAdapterV1

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BillListFragment : BaseFragment() {

    private lateinit var binding: FragmentBillListBinding
    /**
     * Koin's sharedViewModel scopes this view model to the activity, so other fragments of that
     * activity read and change the same bill state.
     */
    private val viewModel by sharedViewModel<PaymentMenuViewModel>()
    /**
     * Stays null unless newInstance received an action, in which case an OK result from the invite
     * screen does nothing.
     */
    private var onExit: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBillListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutAutomateReceipt.setOnClickListener {
            // A visible switch means the toggle is shown instead of the arrow
            val automateSwitch = it?.findViewById<SwitchCompat>(R.id.iv_switch)
            if (automateSwitch != null) {
                if (automateSwitch.visibility == View.VISIBLE) {
                    FenbevioTrack.trackEvent("toggle_on_automate_receipts")
                } else {
                    FenbevioTrack.trackEvent("tap_automate_receipts_arrow")
                }
            }
            // The request code 52 must match the branch in onActivityResult for the exit callback
            // to fire.
            startActivityForResult(
                Intent(
                    activity,
                    EmployerInviteActivity::class.java
                ), 52
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first page is requested before the observers below are attached.
        viewModel.getFirstBill()
        val adapter = BillListAdapterV1(object : OnItemClickListener {
            override fun onItemClicked(position: Int) {
                val billList = viewModel.ldBillListV1.value
                val billId = billList?.get(position)?.id
                // A row with a null or blank id acts as the load-more entry: tapping it fetches
                // the next page instead of opening an invoice.
                if (billId.isNullOrBlank())
                {
                    FenbevioTrack.trackEvent("load_more_invoices")
                    viewModel.getNextBill()
                }else
                {
                    FenbevioTrack.trackEvent("tap_open_invoice")
                    val billUrl = billList!![position].id
                    val invoiceStatus = billList[position].status
                    val invoiceActionsMenuFragment = InvoiceActionsMenuFragment.newInstance(billId, billUrl, invoiceStatus)
                    showBottomSheetDialogFragment(invoiceActionsMenuFragment, "invoice_actions_menu")
                }
            }

            // Asks the view model to save the row's invoice as a PDF; the resulting uri arrives
            // through pdfInvoiceUri and is opened there.
            override fun onShowMoreClicked(position: Int) {
                viewModel.ldBillListV1.value?.get(position)?.let {
                    viewModel.saveInvoicePdf(it.id)
                }
            }

            override fun onEditClicked(position: Int) {
            }

            override fun onRemoveItemClick(position: Int) {

            }
        })
        binding.rvBill.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvBill.adapter = adapter
        binding.rvBill.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        })
        viewModel.ldBillListV1.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // Rebinds every row after the list is handed over, in addition to whatever update
            // submitList performs.
            adapter.notifyDataSetChanged()
        }
        viewModel.ldNoMoreBill.observe(viewLifecycleOwner) {
            if (it) {
                // With an empty adapter this is -1, so the scroll is skipped and only the toast is
                // shown; with 5 items it scrolls to position 4.
                val itemCount = adapter.itemCount - 1
                if (itemCount >= 0) {
                    binding.rvBill.smoothScrollToPosition(itemCount)
                }
                Toast.makeText(
                    context,
                    getString(R.string.no_bills_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        viewModel.ldSelectedBillData.observe(viewLifecycleOwner) {
            it.link?.let { url ->
                activity?.openBrowser(url)
            }
        }
        viewModel.pdfInvoiceUri.observe(viewLifecycleOwner) { uri ->
            checkIfFragmentAttachedToContext({
                // The uri is only opened when it is non-null, inside the helper that checks the
                // fragment's attachment.
                if (uri != null) openPdfFile(uri)
            })
        }

        viewModel.ldUserData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Receives whether company data exists and the user id, and sets the
                // automate-receipts row's visibility and its toggle-or-arrow state.
                GeneralUtils.showToggleOrArrow(
                    binding.layoutAutomateReceipt,
                    it.companyData != null,
                    it.personalData.userId
                )

                // Copies the row's visibility, so the divider is hidden whenever the row is
                // hidden.
                binding.divider.visibility = binding.layoutAutomateReceipt.visibility

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            52 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onExit?.invoke()
                }
            }
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of this fragment
         * using the provided parameters.
         *
         * @return A new instance of fragment BillListFragment.
         */
        fun newInstance(fragmentName: String, onExitAction: (() -> Unit)? = null) =
            BillListFragment().apply {
                onExitAction?.let {
                    this.onExit = it
                }
                // fragmentName is a property inherited from BaseFragment.
                this.fragmentName = fragmentName
            }
    }
}
