/*
 * Collects card details in a dialog, tokenizes them with Braintree's CardClient, runs 3D Secure
 * verification when the view model's token asks for it, and passes the resulting nonce to
 * PaymentCardViewModel. onCreate reads the arguments set by newInstance and builds the Braintree
 * clients. onCreateDialog then inflates the binding that onCreateView returns and the observers
 * use, so the dialog has to be created first. The token observer records whether verification is
 * required, and the add-card observer closes the dialog. The dialog is made non-cancelable while a
 * card is processed and is made cancelable again when a nonce arrives, on a non-cancel error, or
 * when the add result is null.
 */
package com.melmetor.fenbevio.ui.payments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.Card
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.ThreeDSecureClient
import com.braintreepayments.api.ThreeDSecureListener
import com.braintreepayments.api.ThreeDSecureRequest
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.UserCanceledException
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.FragmentAddPaymentCardBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.utils.hideKeyboard
import com.melmetor.fenbevio.utils.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("not used")
class PaymentCardDialogFragment : DialogFragment(), ThreeDSecureListener {
    /***---
    properties
     ---***/
    private val paymentViewModel: PaymentCardViewModel by viewModel()
    /**
     * Assigned in onCreateDialog; onCreateView, the observers and the error handlers all read it,
     * so using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAddPaymentCardBinding
    private lateinit var alertDialog: AlertDialog
    /**
     * These three clients are created once in setupBraintree during onCreate; cardClient and
     * threeDSecureClient share this braintreeClient.
     */
    private lateinit var braintreeClient: BraintreeClient
    private lateinit var threeDSecureClient: ThreeDSecureClient
    private lateinit var cardClient: CardClient

    private var editing: Boolean = false
    /**
     * Copied from each token the observer receives and used only to report 1 or 0 in tracking
     * events; submitCard reads the token's threeDsRequired directly.
     */
    private var cardVerificationRequired: Boolean = false

    /***---
    Lifecyle
     ---***/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or missing arguments bundle falls back to "personal".
        paymentViewModel.setPaymentType(
            this.arguments?.getString("payment_type") ?: "personal"
        )
        editing = this.arguments?.getBoolean("editing_payment", false) ?: false
        // Runs in onCreate, after the fragment is attached, so the requireActivity calls in
        // createBraintreeClient find an activity.
        setupBraintree()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = BaseAlertDialogBuilder(this.context!!)
        binding = FragmentAddPaymentCardBinding.inflate(LayoutInflater.from(this.context))
        dialogBuilder.setView(binding.root)
        binding.paymentCardLayout.binding.btnNext.setOnClickListener {
            // When cardBuilder is null nothing is submitted, but the keyboard is still hidden.
            binding.paymentCardLayout.cardBuilder?.let(::submitCard)
            this.hideKeyboard()
        }
        // Any payment type other than these two leaves the dialog without a title.
        when (paymentViewModel.ldPaymentType.value) {
            "personal" -> {
                dialogBuilder.setTitle(R.string.add_personal_card)
            }
            "business" -> {
                dialogBuilder.setTitle(R.string.add_business_card)
            }
            else -> {}
        }
        // Kept in a field so the observers and handlers can toggle cancelability and dismiss it.
        alertDialog = dialogBuilder.create()
        this.showKeyboard(binding.paymentCardLayout.binding.edtCardNumber)
        return alertDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root already given to the dialog builder, which depends on onCreateDialog
        // having run.
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        paymentViewModel.ldBraintreeToken.observe(viewLifecycleOwner) {
            cardVerificationRequired = it.threeDsRequired
            // Each flag is sent as 1 or 0 rather than a boolean.
            FenbevioTrack.trackEvent("get_braintree_token", bundleOf(
                "payment_card_type" to paymentViewModel.ldPaymentType.value,
                "card_verification_required" to when {
                    cardVerificationRequired -> 1
                    else -> 0
                },
                "request_3ds_exemption" to when (it != null && it.requestExemption) {
                    true -> 1
                    false -> 0
                }
            ))
        }
        // A null result only makes the dialog cancelable again and leaves it open with loading
        // shown; a non-null result hides loading, shows its message in a toast and dismisses the
        // dialog.
        paymentViewModel.ldAddPaymentCard.observe(viewLifecycleOwner) {
            if (it == null) {
                alertDialog.setCancelable(true)
                return@observe
            }
            binding.paymentCardLayout.hideLoading()
            Toast.makeText(this.context, it.message, Toast.LENGTH_SHORT).show()
            this.alertDialog.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        this.hideKeyboard()
        super.onDismiss(dialog)
    }

    /***---
    Actions
     ---***/
    private fun submitCard(domainCard: Card) {
        // Blocks cancelling while the card is processed; if no token has been observed yet, the
        // method returns here before tokenizing.
        this.alertDialog.setCancelable(false)
        val braintreeToken = paymentViewModel.ldBraintreeToken.value ?: return
        binding.paymentCardLayout.showLoading()
        // The callback receives either a nonce or an error, and each branch below handles one of
        // them.
        cardClient.tokenize(domainCard) { cardNonce, error ->
            cardNonce?.let {
                if (braintreeToken.threeDsRequired) {
                    val request = ThreeDSecureRequest().apply {
                        // The verification amount from the token is converted to a string for the
                        // request.
                        amount = braintreeToken.verificationAmount.toString()
                        versionRequested = "2"
                        nonce = cardNonce.string
                        // if 3D Secure exemption flow is enabled, exemptionRequested should be set to true
                        if (braintreeToken.requestExemption) {
                            isExemptionRequested = true
                        }
                    }
                    threeDSecureClient.performVerification(
                        this.requireActivity(),
                        request
                    ) { threeDSecureResult: ThreeDSecureResult?, error: Exception? ->
                        threeDSecureResult?.let {
                            // The verification callback only hands the result on to
                            // continuePerformVerification; the final outcome arrives through
                            // onThreeDSecureSuccess or onThreeDSecureFailure, because this
                            // fragment is set as the listener in setupBraintree. An error passed
                            // to this callback goes to handleError.
                            threeDSecureClient.continuePerformVerification(
                                this.requireActivity(),
                                request,
                                threeDSecureResult
                            )
                        } ?: handleError(error)
                    }
                } else {
                    // Without 3D Secure, the tokenized nonce goes straight to the view model.
                    handlePaymentMethodNonceCreated(cardNonce)
                }
            } ?: kotlin.run {
                // A null error here does nothing, so loading stays visible.
                handleError(error)
            }
        }
    }



    /***---
    Tools
     ---***/
    private fun setupBraintree() {
        braintreeClient = createBraintreeClient()

        threeDSecureClient = ThreeDSecureClient(this, braintreeClient)
        threeDSecureClient.setListener(this)
        cardClient = CardClient(braintreeClient)
    }

    private fun createBraintreeClient(): BraintreeClient {
        // Uses a fixed client token when the view model has one; otherwise the client gets a token
        // provider.
        return paymentViewModel.getClientToken()?.let {
            BraintreeClient(this.requireActivity(), it)
        } ?: BraintreeClient(
            this.requireActivity(),
            paymentViewModel.getClientTokenProvider()
        )
    }

    private fun handleThreeDSecureResult(
        threeDSecureResult: ThreeDSecureResult?,
        error: Exception?
    ) {
        // A successful result whose tokenizedCard is null is ignored, and an error goes to
        // handleError.
        if (threeDSecureResult != null) {
            threeDSecureResult.tokenizedCard?.let {
                handlePaymentMethodNonceCreated(it)
            }
        } else if (error != null) {
            handleError(error)
        }
    }

    private fun handlePaymentMethodNonceCreated(cardNonce: CardNonce) {
        this@PaymentCardDialogFragment.alertDialog.setCancelable(true)
        // For example, a nonce whose status is "authentication_unavailable" records no
        // show_3d_secure_view event, and any other status records one.
        if (cardNonce.threeDSecureInfo.status != "authentication_unavailable") {
            FenbevioTrack.trackEvent("show_3d_secure_view")
        }
        // The outcome of the update arrives later through the ldAddPaymentCard observer, which
        // dismisses the dialog.
        paymentViewModel.updatePayment(cardNonce.string)
        FenbevioTrack.trackEvent("submit_personal_information", bundleOf(
            "card_verification_required" to when {
                cardVerificationRequired -> 1
                else -> 0
            }
        ))
    }

    private fun handleError(error: Exception?) {
        error?.let {
            // A user cancel hides loading and records a show and close pair of events, with no
            // toast; the dialog is not made cancelable again.
            if (it is UserCanceledException) {
                binding.paymentCardLayout.hideLoading()
                FenbevioTrack.trackEvent("show_3d_secure_view")
                FenbevioTrack.trackEvent("close_3d_secure_view")
            } else {
                // Any other error makes the dialog cancelable, shows the denial message and
                // records a failed validation along with the exception message.
                alertDialog.setCancelable(true)
                binding.paymentCardLayout.hideLoading()
                Toast.makeText(this@PaymentCardDialogFragment.context, getString(R.string.payment_card_registration_denied_explain), Toast.LENGTH_SHORT).show()
                FenbevioTrack.trackEvent("card_validation_result", bundleOf(
                    "success" to 0,
                    "message" to it.message,
                    "card_verification_required" to when {
                        cardVerificationRequired -> 1
                        else -> 0
                    }
                ))
            }
        }
    }

    /***---
    Override
     ---***/
    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        // Both listener callbacks funnel into handleThreeDSecureResult, which completes the flow
        // started by continuePerformVerification.
        handleThreeDSecureResult(threeDSecureResult, null)
    }

    override fun onThreeDSecureFailure(error: Exception) {
        handleThreeDSecureResult(null, error)
    }

    /***---
    companion
     ---***/
    companion object {
        /**
         * Stores the arguments under the keys that onCreate reads back; editing defaults to false.
         */
        fun newInstance(paymentType: String, editing: Boolean = false): PaymentCardDialogFragment {
            val editingPaymentDialog = PaymentCardDialogFragment()
            editingPaymentDialog.arguments = bundleOf(
                "payment_type" to paymentType, "editing_payment" to editing
            )
            return editingPaymentDialog
        }
    }
}
