/*
 * Lists the user's payment cards in a dialog and sets the tapped one as the default through the
 * activity-scoped VehiclesViewModel. onCreateDialog inflates the binding and attaches the recycler
 * view and adapter, and onActivityCreated then fills the adapter from the view model's user data
 * each time it changes. A tap reads the card at that position back from the adapter's current
 * list.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.DialogFragmentChoosePaymentMethodBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils.PaymentRecyclerViewAdapter
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChoosePaymentDialogFragment : DialogFragment(), OnItemClickListener {

    private lateinit var binding: DialogFragmentChoosePaymentMethodBinding
    private val viewModel by sharedViewModel<VehiclesViewModel>()
    /**
     * Built when the fragment is constructed, with this fragment as its click listener, so it
     * exists before onCreateDialog attaches it.
     */
    private val adapter = PaymentRecyclerViewAdapter(this)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        binding = DialogFragmentChoosePaymentMethodBinding.inflate(LayoutInflater.from(context))
        return BaseAlertDialogBuilder(requireContext())
            .apply {
                setTitle(R.string.choose_payment_method)
                setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                setView(binding.root)
                // Vertical, non-reversed layout; this wiring touches only the binding, not the
                // dialog builder.
                binding.rvPaymentMethod.layoutManager =
                    LinearLayoutManager(this@ChoosePaymentDialogFragment.context, RecyclerView.VERTICAL, false)
                binding.rvPaymentMethod.adapter = adapter
            }.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to the view lifecycle, so updates stop when the dialog view is destroyed, and each
        // emission replaces the whole list.
        viewModel.ldUserData.observe(viewLifecycleOwner){
            it?.let { userData ->
                val paymentList = listOf(
                    userData.personalData.paymentCards.personal,
                    userData.personalData.paymentCards.business,
                    userData.companyData?.paymentCards?.company?.apply {
                        companyName = userData.companyData?.name
                        if (userData.companyData?.paymentMethod == "invoice") cardType = "INVOICE"
                    }
                )
                adapter.submitList(paymentList)
            }
        }
    }

    override fun onItemClicked(position: Int) {
        // Closes the dialog through the activity's back handling, then passes the card at the
        // tapped position to the view model.
        activity?.onBackPressed()
        viewModel.setDefaultPaymentCard(adapter.currentList[position])
    }

    override fun onEditClicked(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onRemoveItemClick(position: Int) {
    }

    override fun onShowMoreClicked(position: Int) {
        TODO("Not yet implemented")
    }
}
