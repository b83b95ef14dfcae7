/*
 * Takes card details from a PaymentCardLayout, tokenizes them with Braintree's CardClient, and
 * sends the nonce to the shared B2bAddCardViewModel, either directly or after 3D Secure
 * verification. The Braintree clients are built in onCreate, so they exist before the view and
 * before any submit. Outcomes come back through the view model's LiveData. A confirmed add
 * navigates to the success screen, while a failure flagged for 3DS resubmits the same card with a
 * challenge forced. 3D Secure outcomes arrive through the ThreeDSecureListener callbacks. The
 * issuingBank and automated3dsAttempt fields are set on each nonce and read again by the tracking
 * in handleError.
 */
package com.melmetor.fenbevio.v2.ui.b2bpayment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.CardClient
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.ThreeDSecureClient
import com.braintreepayments.api.ThreeDSecureListener
import com.braintreepayments.api.ThreeDSecureRequest
import com.braintreepayments.api.ThreeDSecureResult
import com.braintreepayments.api.UserCanceledException
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPaymentCardInputBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.PaymentCardLayout
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.StringUtils

class B2bAddCardInputFragment : BaseFragment(), ThreeDSecureListener {

    private lateinit var binding : FragmentPaymentCardInputBinding
    private lateinit var braintreeClient: BraintreeClient
    private lateinit var threeDSecureClient: ThreeDSecureClient
    private lateinit var cardClient: CardClient

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in the same
     * activity see the same LiveData and stored values.
     */
    private val viewModel: B2bAddCardViewModel by sharedViewModel()

    /**
     * Hashed issuing bank of the most recent nonce, also pushed to the view model; handleError
     * reads it for every tracking event.
     */
    private var issuingBank = ""

    /**
     * True while the current nonce came from a 3DS retry; only handleError reads it, for the
     * automated_3ds_attempt parameter.
     */
    private var automated3dsAttempt = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentCardInputBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Braintree setup needs requireActivity() and the view model's token provider, both
        // available here, and runs once per fragment instance rather than once per view.
        setupBraintree()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val edittext = binding.paymentCardLayout.binding.edtCardNumber
        showKeyboard(edittext)
        // Next stays disabled until the card layout reports a submittable state through the
        // listener below.
        binding.btnNext.isEnabled = false
        binding.paymentCardLayout.submitCardListener = (object: PaymentCardLayout.PaymentCardListener{
            override fun onSubmittableStateChange(isSubmittable: Boolean) {
                binding.btnNext.isEnabled = isSubmittable
                binding.btnNext.elevation = if (isSubmittable) 10f else 0f
                // Once the card is complete and the promo code field is visible, focus and
                // keyboard move to that field.
                if(isSubmittable){
                    if(binding.promoCodeLayout.isVisible)
                        showKeyboard(binding.edtPromoCodeRegistration)

                }
            }
        })

        binding.btnNext.setOnClickListener {
            submitCard()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Success needs both result true and cardAdded "1". A null value, or result true with any
        // other cardAdded, matches neither branch.
        viewModel.ldAddPaymentCard.observe(viewLifecycleOwner) {
            if (it?.result == true && it.cardAdded == "1"){
                finalizingSetUp()
            } else if (it?.result == false) {
                if (it.retryWith3ds) {
                    retryWith3ds()
                } else {
                    showErrorAddPaymentCard()
                    hideLoading()
                }
            }
        }
        // Only used for analytics; when the token info is null the events report 0, 0 and version
        // "2".
        viewModel.ldBraintreeToken.observe(viewLifecycleOwner){
            FenbevioTrack.trackEvent(
                "get_braintree_token",
                bundleOf(
                    "payment_card_type" to "personal",
                    "card_verification_required" to if(it != null && it.threeDsRequired) 1 else 0,
                    "request_3ds_exemption" to if(it != null && it.requestExemption) 1 else 0,
                    "requested_3ds_version" to  if(it != null && it.request3dsVersion1) "1" else "2"
                )
            )

        }

        viewModel.ldErrorMessage.observe(viewLifecycleOwner) {
            // A non-blank message containing "retry_with_3ds" triggers a resubmit with 3DS instead
            // of the error dialog.
            if ( it.isNullOrBlank().not() ) {
                if (it!!.contains("retry_with_3ds"))
                    retryWith3ds()
                else
                    showErrorAddPaymentCard()
            }
            hideLoading()
            // Resetting to null consumes the message. The null emission re-enters this observer,
            // only calls hideLoading, and the null check stops it from resetting again.
            if (it != null) viewModel.setErrorMessage(null)
        }
    }

    /**
     * Resubmits whatever card is currently in the layout, with the retry flag set so a previous
     * add result is cleared and a 3DS challenge is requested.
     */
    private fun retryWith3ds(){
        submitCard(true)
    }

    private fun submitCard(retryWith3ds: Boolean = false) {
        showLoading()
        // If the layout has no cardBuilder, nothing is tokenized and neither callback path runs.
        binding.paymentCardLayout.cardBuilder?.run {
            // Either a nonce or an error is handled; if both are null, nothing happens.
            cardClient.tokenize(this) { cardNonce: CardNonce?, error: Exception? ->
                if (cardNonce != null) {
                    handlePaymentMethodNonceCreated(cardNonce, retryWith3ds)
                } else if (error != null) {
                    handleError(error)
                }
            }
        }
    }

    private fun showLoading(){
        // Clearing the check icon leaves the button empty while the progress bar shows.
        binding.btnNext.setImageResource(0)
        binding.pbLoading.visibility = View.VISIBLE
    }

    private fun hideLoading(){
        binding.btnNext.setImageResource(R.drawable.ic_check_white)
        binding.pbLoading.visibility = View.GONE
    }

    override fun onDestroy() {
        hideKeyboard(binding.paymentCardLayout.binding.edtCardCvv)
        super.onDestroy()
    }

    /**
     * A null or empty message falls back to the default explanation string. The positive button
     * only records a tracking event; the dialog closes on tap.
     */
    private fun showErrorAddPaymentCard(message: String? = null) {
        BaseAlertDialogBuilder(requireContext())
            .setTitle(R.string.payment_card_denied)
            .setMessage(
                if( message.isNullOrEmpty()) getString(R.string.payment_card_registration_denied_explain)
                else message
            )
            .setPositiveButton(R.string.change) { _, _ ->
                FenbevioTrack.trackEvent("tap_change_card_info_on_error")
            }
            .create()
            .show()
    }


    /**
     * Reached only from the ldAddPaymentCard observer when the card was confirmed as added.
     */
    private fun finalizingSetUp(){
        hideLoading()
        (FenbevioTrack.trackEvent("b2buser_added_personal_card"))
        findNavController().navigate(R.id.action_paymentCardInputFragment_to_b2bAddCardSuccess)
    }

    private fun setupBraintree(){
        braintreeClient =
            BraintreeClient(requireActivity(), viewModel.getClientTokenProvider())
        // The 3DS client is bound to this fragment, and its final results are delivered to the
        // listener set on the next line.
        threeDSecureClient = ThreeDSecureClient(this, braintreeClient)
        threeDSecureClient.setListener(this)
        cardClient = CardClient(braintreeClient)
    }

    /**
     * A result without a tokenizedCard is ignored. A verified card is passed on with the retry
     * flag false, so it goes straight to updatePayment without clearing.
     */
    private fun handleThreeDSecureResult(threeDSecureResult: ThreeDSecureResult?, error: Exception?) {
        when {
            threeDSecureResult != null -> threeDSecureResult.tokenizedCard?.run {
                handlePaymentMethodNonceCreated(threeDSecureResult.tokenizedCard!!)
            }
            error != null -> handleError(error)
        }
    }

    /**
     * Routes a nonce by its 3DS state and the token info. A verified nonce is sent as-is.
     * Otherwise, with threeDsRequired false and no retry, it is sent with the extra true flag.
     * Every other case starts 3D Secure verification.
     */
    private fun handlePaymentMethodNonceCreated(cardNonce: CardNonce, retryWith3ds: Boolean = false) {
        val info = viewModel.ldBraintreeToken.value
        automated3dsAttempt = retryWith3ds
        // The raw issuing bank name is hashed with the salt and key from the token info. If that
        // info is null, nulls are passed to getBankHash.
        issuingBank =  StringUtils.getBankHash(
            info?.binEncryptionSalt,
            info?.binEncryptionKey,
            cardNonce.binData.issuingBank
        )
        viewModel.setIssuingBank(issuingBank)

        when {
            cardNonce.threeDSecureInfo.wasVerified() -> {
                // On a retry, the earlier add-payment result is cleared before the verified nonce
                // is sent again.
                if (retryWith3ds) viewModel.clearAddPayment()
                viewModel.updatePayment(cardNonce.string)
            }
            else -> {
                // If the token info is null, this whole branch is skipped: nothing is tracked,
                // sent or verified.
                info?.run {
                    FenbevioTrack.trackEvent(
                        "submit_card_info",
                        bundleOf(
                            "card_verification_required" to if(this.threeDsRequired) 1 else 0,
                            "request_3ds_exemption" to if(this.requestExemption) 1 else 0,
                            "requested_3ds_version" to  if(this.request3dsVersion1) "1" else "2",
                            "automated_3ds_attempt" to  if( retryWith3ds) 1 else 0,
                            "issuing_bank" to issuingBank
                        )
                    )

                    // Example: threeDsRequired false on a first attempt sends the nonce directly.
                    // The same card on a retry goes to 3DS with a challenge requested.
                    if (!this.threeDsRequired && !retryWith3ds) {
                        viewModel.updatePayment((cardNonce.string), true)
                    }

                    else {
                        if (retryWith3ds) viewModel.clearAddPayment()
                        val threeDSecureRequest = ThreeDSecureRequest().apply {
                            // The verification amount from the token info is passed to the request
                            // as a string.
                            amount = this@run.verificationAmount.toString()
                            versionRequested = if(this@run.request3dsVersion1) ThreeDSecureRequest.VERSION_1 else ThreeDSecureRequest.VERSION_2
                            nonce = cardNonce.string
                            if(this@run.requestExemption)
                                this.isExemptionRequested = true
                            // A retry always asks the issuer for a challenge, even when an
                            // exemption is also requested.
                            if (retryWith3ds){
                                MyPrint.d("(2099): add challenge requested", "PAYMENT")
                                this.isChallengeRequested = true
                            }

                        }
                        // Only the lookup step is handled here; the final result or error arrives
                        // through onThreeDSecureSuccess or onThreeDSecureFailure. A lookup error
                        // is passed to handleError.
                        threeDSecureClient.performVerification(requireActivity(), threeDSecureRequest) { lookupResult, error ->
                            if (lookupResult != null) {
                                threeDSecureClient.continuePerformVerification(requireActivity(), threeDSecureRequest, lookupResult)
                            } else if (error != null) {
                                handleError(error)
                            }
                        }
                        // Recorded as soon as verification starts, before the lookup result
                        // arrives.
                        FenbevioTrack.trackEvent("show_3d_secure_view")
                    }
                }
            }
        }
    }

    /**
     * A cancellation from the 3DS screen only hides loading and records two events, with no
     * dialog. Any other error shows the denial dialog and records the error message.
     */
    private fun handleError(error: Exception) {
        when (error) {
            is UserCanceledException -> {
                hideLoading()
                val info = viewModel.ldBraintreeToken.value
                FenbevioTrack.trackEvent(
                    "close_3d_secure_view",
                    bundleOf(
                        "card_verification_required" to if(info != null && info.threeDsRequired) 1 else 0,
                        "request_3ds_exemption" to if(info != null && info.requestExemption) 1 else 0,
                        "requested_3ds_version" to  if(info != null && info.request3dsVersion1) "1" else "2",
                        "automated_3ds_attempt" to  if(automated3dsAttempt) 1 else 0,
                        "issuing_bank" to issuingBank
                    )
                )
                FenbevioTrack.trackEvent(
                    "card_validation_result",
                    bundleOf(
                        "success" to 0,
                        "card_verification_required" to if(info != null && info.threeDsRequired) 1 else 0,
                        "request_3ds_exemption" to if(info != null && info.requestExemption) 1 else 0,
                        "requested_3ds_version" to if(info != null && info.request3dsVersion1) "1" else "2",
                        "automated_3ds_attempt" to  if(automated3dsAttempt) 1 else 0,
                        "issuing_bank" to issuingBank
                    )
                )
            }
            else -> {
               // The default explanation is passed explicitly, so error.message is not shown to
               // the user; it is only sent to tracking.
               showErrorAddPaymentCard(getString(R.string.payment_card_registration_denied_explain))
                val info = viewModel.ldBraintreeToken.value
                FenbevioTrack.trackEvent(
                    "error_on_adding_card",
                    bundleOf(
                        "error_message" to error.message.toString(),
                        "request_3ds_exemption" to if(info != null && info.requestExemption) 1 else 0,
                        "requested_3ds_version" to  if(info != null && info.request3dsVersion1) "1" else "2",
                        "issuing_bank" to issuingBank
                    )
                )
                FenbevioTrack.trackEvent(
                    "card_validation_result",
                    bundleOf(
                        "success" to 0,
                        "message" to error.message.toString(),
                        "card_verification_required" to if(info != null && info.threeDsRequired) 1 else 0,
                        "request_3ds_exemption" to if(info != null && info.requestExemption) 1 else 0,
                        "requested_3ds_version" to  if(info != null && info.request3dsVersion1) "1" else "2",
                        "automated_3ds_attempt" to  if(automated3dsAttempt) 1 else 0,
                        "issuing_bank" to issuingBank
                    )
                )
                hideLoading()
            }
        }
    }

    /**
     * Final 3D Secure result after continuePerformVerification; the verified card re-enters
     * handlePaymentMethodNonceCreated.
     */
    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        handleThreeDSecureResult(threeDSecureResult, null)
    }

    /**
     * Failures from the 3DS flow, including user cancellation, share the tokenization error path.
     */
    override fun onThreeDSecureFailure(error: Exception) {
        handleError(error)
    }

}
