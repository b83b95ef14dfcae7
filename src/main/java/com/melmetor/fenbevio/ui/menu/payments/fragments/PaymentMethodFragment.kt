/*
 * Shows the user's payment methods in a vertical list and turns taps on its rows into actions. The
 * list and its state come from a view model shared with the host activity. Observers registered
 * after the view exists feed new lists into the adapter and route error messages either to
 * card-input navigation or to a toast. They also switch the mobile subscription row on or off.
 * Adding or editing a card and inviting an employer open activities for a result, and
 * onActivityResult answers an OK result with a confirmation dialog or the exit callback.
 */
package com.melmetor.fenbevio.ui.menu.payments.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPaymentMethodsBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.employerinvite.EmployerInviteActivity
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel
import com.melmetor.fenbevio.ui.registration.RegistrationActivity
import com.melmetor.fenbevio.utils.MobileSubs
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.PaymentMethodUiModel
import com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.parkingutils.PaymentMethodsAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentMethodFragment : BaseFragment(), OnItemClickListener {

    /**
     * Set only through newInstance, and called only when the employer invite activity returns
     * RESULT_OK.
     */
    private var onExit: (() -> Unit)? = null

    /**
     * Mirrors ldLoading, so a tap on the mobile row cannot start a second subscription request
     * while one is in progress.
     */
    private var isLoading = false

    private lateinit var binding: FragmentPaymentMethodsBinding
    /**
     * Koin scopes this view model to the host activity, so other fragments of that activity see
     * the same state.
     */
    private val viewModel: PaymentMenuViewModel by sharedViewModel()

    /**
     * The adapter gets this fragment as its listener, so its row callbacks come back to the
     * on...Clicked methods below.
     */
    private val adapter = PaymentMethodsAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPaymentMethod.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvPaymentMethod.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so binding and viewLifecycleOwner are ready when the observers
        // attach.
        subscribeObservers()
    }

    private fun subscribeObservers() {

        viewModel.paymentMethodsList.observe(viewLifecycleOwner, {
            adapter.submitList(it)
            // The mobile subscription state is reset each time a new list is pushed into the
            // adapter.
            viewModel.clearMobileSubsState()
        })

        viewModel.ldErrorMessage.observe(viewLifecycleOwner, { s ->
            s?.let {
                // A message containing CHARGE_FAILED opens card input instead of a toast. Both
                // paths then set the message to null, which the s?.let skips, so a re-attached
                // observer does not show the same error again.
                if (it.contains("CHARGE_FAILED")) {
                    viewModel.navigateToCardInput()
                } else Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                viewModel.setErrorMessage(null)
            }
        })

        // Tapping the empty background rebinds every row.
        binding.root.setOnClickListener {
            adapter.notifyDataSetChanged()
        }

        viewModel.ldLoading.observe(viewLifecycleOwner, { isLoading = it })

        viewModel.mobileSubsState.observe(viewLifecycleOwner, {
            // ENABLED shows the success dialog before marking the mobile row as added. Any other
            // value, including the cleared state, is ignored.
            when (it) {
                MobileSubs.DISABLED -> setMobileSubscriptionView(false)

                MobileSubs.ENABLED -> {
                    showInfoAutoDismissDialog(getString(R.string.payment_phone_bill_success))
                    setMobileSubscriptionView(true)
                }
                else -> {
                }
            }
        })
    }

    private fun setMobileSubscriptionView(isAdded: Boolean = false) {
        // Both observer branches pass through here, so the state is cleared after each one is
        // handled and is not applied twice.
        adapter.displayMobileSubscription(isAdded)
        viewModel.clearMobileSubsState()
    }

    override fun onPause() {
        super.onPause()
        adapter.notifyDataSetChanged()
    }

    override fun onItemClicked(position: Int) {
        // The position indexes adapter.currentList and must lie inside it. A CardItem tap does
        // nothing here apart from the rebind below.
        when (val item = adapter.currentList[position]) {
            is PaymentMethodUiModel.CardItem -> {
            }
            is PaymentMethodUiModel.InvoiceItem -> {
                val message =
                    String.format(
                        getString(R.string.already_company_user_msg),
                        "employers.example"
                    )

                BaseAlertDialogBuilder(requireContext())
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { _, _ ->

                    }
                    .create()
                    .show()
            }
            is PaymentMethodUiModel.MobileItem -> {
                // Only a mobile item whose payment is not marked valid starts a subscription, and
                // never while loading.
                if (!item.payment.validCard) {
                    if (!isLoading) viewModel.addMobileSubscriptionPayment()
                }
            }
            is PaymentMethodUiModel.AddCardItem -> onAddCard()
            is PaymentMethodUiModel.AddInvoiceItem -> showInviteCompany()
        }

        // Whatever type the row was, it is rebound after the tap.
        adapter.notifyItemChanged(position)
    }

    private fun onAddCard() {
        val intent = Intent(context, RegistrationActivity::class.java)
        intent.putExtra(
            "registration_id",
            R.id.paymentRegistrationFragment
        )
        intent.putExtra("shown_via", "menu")
        intent.putExtra("payment_type", "personal")
        // The result comes back to onActivityResult under REQUEST_CARD_PAYMENT_ADD.
        startActivityForResult(intent, REQUEST_CARD_PAYMENT_ADD)
    }

    private fun showInviteCompany() {
        FenbevioTrack.trackEvent("tap_setup_business_account", bundleOf("invite_via" to "menu"))
        val intent = Intent(activity, EmployerInviteActivity::class.java)
        // Request code 52 matches the branch in onActivityResult that calls onExit.
        startActivityForResult(intent, 52)
    }

    override fun onShowMoreClicked(position: Int) {
        // Tracks the tap as a personal payment card event after the adapter updates its rows.
        adapter.hideAllBut(position)

        val bundle = bundleOf("payment_card_type" to "personal")
        FenbevioTrack.trackEvent("tap_existing_payment_card", bundle)
    }

    // called from RecyclerViewAdapter
    override fun onEditClicked(position: Int) {
        val bundle = bundleOf("payment_card_type" to "personal")
        FenbevioTrack.trackEvent("tap_edit_payment_card", bundle)

        // The position is not read. Each edit opens the same registration screen as onAddCard,
        // only with the update request code.
        val nIntent = Intent(context, RegistrationActivity::class.java)
        nIntent.putExtra(
            "registration_id",
            R.id.paymentRegistrationFragment
        )
        nIntent.putExtra("shown_via", "menu")
        nIntent.putExtra("payment_type", "personal")
        startActivityForResult(nIntent, REQUEST_CARD_PAYMENT_UPDATE)
    }

    override fun onRemoveItemClick(position: Int) {
        val bundle = bundleOf("payment_card_type" to "personal")
        FenbevioTrack.trackEvent("tap_remove_payment_card", bundle)

        // The cast requires the row to be a CardItem. Any other type throws ClassCastException.
        val item = adapter.currentList[position] as PaymentMethodUiModel.CardItem
        viewModel.removePaymentCard(item.payment)
    }

    fun showEditCardNotification() {
        // The post defers the edit call to a later turn of the main looper instead of running it
        // inside the caller.
        MyPrint.d("PaymentMethodFragment.showEditCardNotification")
        // opens the editor for the first card in the list
        Handler().post { onEditClicked(0) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or other non-OK results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                52 -> {
                    onExit?.invoke()
                }
                REQUEST_CARD_PAYMENT_ADD -> {
                    showInfoAutoDismissDialog(getString(R.string.user_added_card))
                }
                REQUEST_CARD_PAYMENT_UPDATE -> {
                    showInfoAutoDismissDialog(getString(R.string.user_updated_card))
                }
            }
        }
    }

    companion object {
        const val REQUEST_CARD_PAYMENT_ADD = 1001
        const val REQUEST_CARD_PAYMENT_UPDATE = 1002
        fun newInstance(
            fragmentName: String,
            onExitAction: (() -> Unit)? = null
        ): PaymentMethodFragment {
            // The callback is copied only when one is given, and fragmentName is a field inherited
            // from BaseFragment.
            val fragment = PaymentMethodFragment()
            onExitAction?.let {
                fragment.onExit = it
            }
            fragment.fragmentName = fragmentName
            return fragment
        }
    }
}
