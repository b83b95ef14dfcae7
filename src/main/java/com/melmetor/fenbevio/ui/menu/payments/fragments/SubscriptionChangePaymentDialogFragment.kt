/*
 * Shows a dialog that lists the user's payment cards so one can be chosen to pay for a
 * subscription. The dialog is built in onCreateDialog, and the list is filled later from the
 * shared view model's user data through getPaymentCardList. Tapping a card passes it to the view
 * model, and the dialog closes itself only when the change-response LiveData reports a successful
 * result.
 */
package com.melmetor.fenbevio.ui.menu.payments.fragments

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
import com.melmetor.fenbevio.databinding.DialogFragmentSupscriptionChangePaymentBinding
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils.PaymentRecyclerViewAdapter
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Deprecated("not used anymore")
class SubscriptionChangePaymentDialogFragment : DialogFragment(), OnItemClickListener {

    private lateinit var binding: DialogFragmentSupscriptionChangePaymentBinding
    private val viewModel by sharedViewModel<PaymentMenuViewModel>()

    /**
     * Built at construction with this fragment as its click listener, so taps come back to
     * onItemClicked.
     */
    private val adapter = PaymentRecyclerViewAdapter(this).apply {
        deletable = false
        selectableItem = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment has no context, so this must only run while attached.
        val builder = context?.let { BaseAlertDialogBuilder(it) }!!

        // Inflated here, not in onCreateView, so the binding already exists when onCreateView
        // returns binding.root.
        binding = DialogFragmentSupscriptionChangePaymentBinding.inflate(
            LayoutInflater.from(
                context
            )
        )

        with(binding) {
            rvSubscriptionPaymentMethod.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rvSubscriptionPaymentMethod.adapter = adapter
        }

        builder.apply {
            setTitle(R.string.choose_payment_method)
            setView(binding.root)
            // The positive button is labelled "cancel" and only dismisses, so no card change is
            // sent from here.
            setPositiveButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        }

        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each new user-data value rebuilds the whole list and replaces the adapter's contents.
        viewModel.ldUserData.observe(viewLifecycleOwner) { data ->
            val paymentCardList = getPaymentCardList(data)
            adapter.submitList(paymentCardList)
        }

        viewModel.ldChangeSubscriptionPaymentResponse.observe(viewLifecycleOwner) { response ->
            response?.let { if (it.result) dismiss() }
        }
    }

    /**
     * Gathers cards in a fixed order: personal, business, then company. A card is added only if it
     * exists and hasCard is true, and each added card has isSelected set on the user-data object
     * itself. For example, a personal card with a card, no business card, and a company card whose
     * hasCard is false give a one-item list.
     */
    private fun getPaymentCardList(userData: UserData): ArrayList<PaymentCard> {
        val paymentCardList = arrayListOf<PaymentCard>()

        userData.personalData.paymentCards.let { payment ->
            payment.personal?.let {
                if (it.hasCard) {
                    it.isSelected = true
                    paymentCardList.add(it)
                }
            }

            payment.business?.let {
                if (it.hasCard) {
                    it.isSelected = true
                    paymentCardList.add(it)
                }
            }

        }

        // Company data and its cards may be absent, and then nothing is added.
        userData.companyData?.paymentCards?.company?.let {
            if (it.hasCard) {
                it.isSelected = true
                paymentCardList.add(it)
            }
        }

        return paymentCardList
    }

    override fun onItemClicked(position: Int) {
        // The position indexes the adapter's current list, which matches the order built by
        // getPaymentCardList.
        viewModel.changeSubscriptionPaymentCard(adapter.currentList[position])
    }

    override fun onRemoveItemClick(position: Int) {

    }

    override fun onShowMoreClicked(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onEditClicked(position: Int) {
        TODO("Not yet implemented")
    }
}
