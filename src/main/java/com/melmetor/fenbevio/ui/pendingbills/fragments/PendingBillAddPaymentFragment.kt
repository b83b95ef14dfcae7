/*
 * Collects a replacement card for unpaid bills, tokenizes it with Braintree, runs 3D Secure when
 * needed, and passes the resulting nonce to the shared view model. The Next button calls
 * submitCard, whose tokenize callback leads to handlePaymentMethodNonceCreated. That method either
 * calls viewModel.updatePayment directly or starts verification, whose outcome returns through the
 * listener callbacks and handleThreeDSecureResult to the same method. The view model's live data
 * then drive the screen: success navigates on, while a reply asking for 3D Secure resubmits the
 * same card with a forced challenge. The last token data, the hashed issuing bank and the retry
 * flag are shared across these steps and reported in analytics.
 */
package com.melmetor.fenbevio.ui.pendingbills.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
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
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.FragmentPendingBillAddPaymentBinding
import com.melmetor.fenbevio.responsemodels.users.pendingbills.PendingBill
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.pendingbills.PayBillViewModel
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.v2.common.data.api.model.ApiBill
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Registered as the ThreeDSecureListener, so the final 3D Secure outcome arrives through
 * onThreeDSecureSuccess or onThreeDSecureFailure at the end of the class.
 */
class PendingBillAddPaymentFragment : BaseFragment(), IOnBackPressed, ThreeDSecureListener {

    private lateinit var binding: FragmentPendingBillAddPaymentBinding

    /**
     * Koin's sharedViewModel scopes this to the host activity, so token data, bills and payment
     * results are shared with the other fragments on that activity.
     */
    private val viewModel: PayBillViewModel by sharedViewModel()

    /**
     * Records whether the nonce being handled came from an automated 3D Secure retry. It is
     * overwritten on every call to handlePaymentMethodNonceCreated and read only by handleError's
     * analytics.
     */
    private var automated3dsAttempt: Boolean = false

    private lateinit var braintreeClient: BraintreeClient
    private lateinit var threeDSecureClient: ThreeDSecureClient
    private lateinit var cardClient: CardClient

    /**
     * The hashed issuing bank of the last handled nonce. It stays empty until a card is tokenized
     * and is sent with the analytics events.
     */
    private var issuingBank : String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPendingBillAddPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Braintree clients are built in onCreate, so they exist before the view and before
        // any click. createBraintreeClient reads the view model's client token at that moment.
        setupBraintree()
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.setScreenName("payment_failed_add_card", activity)
        FenbevioTrack.trackEvent(
            "show_enter_card_info_view",
            bundleOf("shown_via" to "payment_issue")
        )
        // This only logs analytics each time token data is emitted. A null response or missing
        // flags are logged as 0, and as version "2".
        viewModel.ldBraintreeToken.observe(viewLifecycleOwner) { resp ->
            FenbevioTrack.trackEvent(
                "get_braintree_token",
                bundleOf(
                    "payment_card_type" to "personal",
                    "card_verification_required" to if (resp?.threeDsRequired == true) 1 else 0,
                    "request_3ds_exemption" to if (resp?.requestExemption == true) 1 else 0,
                    "requested_3ds_version" to if (resp?.request3dsVersion1 == true) "1" else "2"
                )
            )
        }
        binding.btnNext.setOnClickListener {
            // If the layout has no complete card builder, nothing is submitted, but the keyboard
            // is still hidden.
            binding.paymentCardLayout.cardBuilder?.let { it1 -> submitCard(it1) }
            hideKeyboard(binding.paymentCardLayout.binding.edtCardCvv)
        }
        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent("payment_failed_add_card_close")
            // This check keeps requireActivity from throwing when the fragment is detached.
            if(activity != null)
                requireActivity().onBackPressed()
        }

        // Success needs both result == true and cardAdded exactly "1". When result is true but
        // cardAdded differs, neither branch changes the screen.
        viewModel.ldAddPaymentCard.observe(viewLifecycleOwner) { it ->
            if (it != null && it.result && it.cardAdded == "1") {
                FenbevioTrack.trackEvent("card_added_successfully")
                context?.let { FenbevioTrack.trackEventWithAppsFlyer("card_added_successfully", null, it) }
                findNavController().navigate(R.id.action_pendingBillPaymentFragment_to_pendingBillThankYou)
            } else {
                if (it != null && !it.result) {
                    // The server asked for 3D Secure, so the same card is tokenized again with a
                    // forced challenge. The return skips the failure texts.
                    if (it.retryWith3ds) {
                        retryWith3ds()
                        return@observe
                    }

                    binding.tvAddBillPaymentDetails.text =
                        getString(R.string.update_card_failed)
                    binding.tvAddPaymentTitle.text =
                        getString(R.string.update_card_failed_title)
                    binding.tvAddPaymentTitle.setTextColor(
                        resources.getColor(
                            R.color.colorOrange
                        )
                    )
                }
            }

        }

        viewModel.ldErrorMessage.observe(viewLifecycleOwner) {

            // Any non-blank message containing "retry_with_3ds" triggers the retry; other text
            // shows the failure texts. A null or blank message changes no text.
            if (it.isNullOrBlank().not()) {
                if(it.orEmpty().contains("retry_with_3ds")) {
                    retryWith3ds()
                } else {
                    binding.tvAddBillPaymentDetails.text =
                        getString(R.string.update_card_failed)
                    binding.tvAddPaymentTitle.text =
                        getString(R.string.update_card_failed_title)
                    binding.tvAddPaymentTitle.setTextColor(
                        resources.getColor(
                            R.color.colorOrange
                        )
                    )
                }
            }
            // This runs for every emission, including the retry case, where it follows the
            // showLoading call that retryWith3ds makes through submitCard.
            hideLoading()
            showKeyboard(binding.paymentCardLayout.binding.edtCardNumber)
        }

        viewModel.ldUserPendingBills.observe(viewLifecycleOwner) {
            // The details text is replaced by the bill totals. A null list sets the text to null.
            binding.tvAddBillPaymentDetails.text =
                it?.let { it1 -> getDescriptionV1(it1) }

        }

        showKeyboard(binding.paymentCardLayout.binding.edtCardNumber)
    }

    /**
     * Shows the progress indicator, then tokenizes the card asynchronously. A nonce continues the
     * flow with the with3ds flag passed on, and a failure goes to handleError.
     */
    private fun submitCard(card: Card, with3ds: Boolean = false) {
        showLoading()
        cardClient.tokenize(card) { cardNonce, error ->
            if (cardNonce != null) {
                handlePaymentMethodNonceCreated(cardNonce, with3ds)
            } else {
                handleError(error)
            }
        }
    }

    override fun onDestroy() {
        hideKeyboard(binding.paymentCardLayout.binding.edtCardCvv)
        super.onDestroy()
    }

    /**
     * Resubmits whatever card the layout currently builds. If the builder is null, nothing happens
     * and no loading is shown.
     */
    private fun retryWith3ds() {
        binding.paymentCardLayout.cardBuilder?.let {
            submitCard(it, true)
        }
    }

    /**
     * Builds the description from currency and amount pairs; a null currency becomes "", and a
     * null amount throws. The summed pairs are sorted by currency code and joined with "; ", so
     * sums for USD and EUR appear EUR first, then USD. The joined text fills the placeholder in
     * update_card_description.
     */
    private fun getDescriptionV1(pendingBillList: List<ApiBill>): String {
        val descriptionFormat: String = getString(R.string.update_card_description)
        val totalPrice: List<Pair<String, Double>> =
            PaymentUtils.sumTotalPriceWithCurrency(
                pendingBillList.filterNotNull()
                    .map { it.currency.orEmpty() to it.amount!! }
            )
                .sortedBy { (currency, _) ->  currency }
        val formattedPrice = totalPrice.joinToString("; ") { (currency, price) ->
            StringUtils.formatPriceWithCurrencyTwoDigits(
                price,
                currency
            )
        }
        return String.format(descriptionFormat, formattedPrice)
    }

    @Deprecated("")
    private fun getDescription(pendingBillList: ArrayList<PendingBill>): String {
        val descriptionFormat: String = getString(R.string.update_card_description)
        val totalPrice: List<Pair<String, Double>> =
            PaymentUtils.sumTotalPriceWithCurrency(pendingBillList.filterNotNull()
                .map { it.currency.orEmpty() to it.totalAmount!! })
                .sortedBy { (currency, _) ->  currency }
        val formattedPrice = totalPrice.joinToString("; ") { (currency, price) ->
            StringUtils.formatPriceWithCurrencyTwoDigits(
                price,
                currency
            )
        }
        return String.format(descriptionFormat, formattedPrice)
    }

    /**
     * While loading, the Next button shows no icon and the progress bar is visible. hideLoading
     * restores the check icon.
     */
    private fun showLoading() {
        binding.btnNext.setImageResource(0)
        binding.pbLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.btnNext.setImageResource(R.drawable.ic_check_white)
        binding.pbLoading.visibility = View.GONE
    }

    private fun setupBraintree() {
        // The BraintreeClient must exist first because both other clients wrap it. The listener is
        // set so verification results reach this fragment.
        braintreeClient = createBraintreeClient()
        threeDSecureClient = ThreeDSecureClient(this, braintreeClient)
        threeDSecureClient.setListener(this)
        cardClient = CardClient(braintreeClient)
    }

    private fun createBraintreeClient(): BraintreeClient {
        val clientToken = viewModel.getClientToken()
        // A ready client token is preferred; otherwise the view model's provider is used.
        return clientToken?.let { BraintreeClient(requireActivity(), it) }
            ?: BraintreeClient(requireActivity(), viewModel.getClientTokenProvider())
    }

    private fun handleThreeDSecureResult(threeDSecureResult: ThreeDSecureResult?, error: Exception?) {
        // If the result carries no tokenized card, nothing further happens and loading stays
        // visible.
        if (threeDSecureResult != null) {
            threeDSecureResult.tokenizedCard?.let { cardNonce ->
                if (!cardNonce.threeDSecureInfo.wasVerified() &&
                    viewModel.ldBraintreeToken.value?.threeDsRequired == true) {
                    handleError(Exception("3D Secure verification was not completed"))
                } else {
                    handlePaymentMethodNonceCreated(cardNonce)
                }
            }
        } else {
            error?.let { handleError(it) }
        }
    }

    private fun handlePaymentMethodNonceCreated(cardNonce: CardNonce, retryWith3ds: Boolean = false) {
        // Skips all work once the fragment is detached, since the steps below need the activity
        // and the view model.
        if (isAdded && activity != null) {
            val tokenData = viewModel.ldBraintreeToken.value
            automated3dsAttempt = retryWith3ds
            val salt = tokenData?.binEncryptionSalt
            val saltKey = tokenData?.binEncryptionKey
            val issuingBank = cardNonce.binData.issuingBank
            // The bank name is hashed with the salt and key from the token data before it is
            // stored here and in the view model. It is set before branching, so every later
            // analytics event carries it.
            this.issuingBank = StringUtils.getBankHash(salt, saltKey, issuingBank)
            viewModel.setIssuingBank(this.issuingBank)

            // Three outcomes follow. A verified nonce is sent at once. An unverified nonce is sent
            // with the second argument true only when 3D Secure is not required and this is not a
            // retry. Every other case starts verification. For example, a first attempt with
            // threeDsRequired false is sent directly; if the server then asks for a retry, the new
            // unverified nonce goes to verification with a challenge requested.
            if (cardNonce.threeDSecureInfo.wasVerified()) {
                // 3D Secure authentication was performed
                if(retryWith3ds) {
                    // On a retry, the previous add-payment result is cleared before the new
                    // request.
                    viewModel.clearAddPayment()
                }

                viewModel.updatePayment(cardNonce.string)
            } else {
                // 3D Secure authentication was not performed
                viewModel.ldBraintreeToken.value?.let { tokenData ->
                    FenbevioTrack.trackEvent(
                        "submit_card_info",
                        bundleOf(
                            "card_verification_required" to if (tokenData.threeDsRequired) 1 else 0,
                            "request_3ds_exemption" to if (tokenData.requestExemption) 1 else 0,
                            "requested_3ds_version" to if (tokenData.request3dsVersion1) "1" else "2",
                            "automated_3ds_attempt" to if(retryWith3ds) 1 else 0,
                            "issuing_bank" to this.issuingBank
                        )
                    )
                    if (!tokenData.threeDsRequired && !retryWith3ds) {
                        viewModel.updatePayment(cardNonce.string, true)
                    } else {
                        if(retryWith3ds) {
                            // The earlier add-payment result is cleared here too before the
                            // retry's verification starts.
                            viewModel.clearAddPayment()
                        }

                        // Perform 3D Secure authentication
                        val threeDSecureRequest = ThreeDSecureRequest()
                        // The amount comes from the token data, and version "2" is always
                        // requested, whatever request3dsVersion1 says.
                        threeDSecureRequest.amount = tokenData.verificationAmount.toString()
                        threeDSecureRequest.versionRequested = "2"
                        threeDSecureRequest.nonce = cardNonce.string

                        if (tokenData.requestExemption) {
                            threeDSecureRequest.setExemptionRequested(true)
                        }

                        if(retryWith3ds) {
                            MyPrint.d("(2099): add challenge requested", "PAYMENT")
                            // An automated retry always asks the issuer for a challenge, not a
                            // frictionless pass.
                            threeDSecureRequest.isChallengeRequested = true
                        }

                        // Any exception from reading the status is ignored, and it only decides
                        // whether the show event is logged.
                        try {
                            if(cardNonce.threeDSecureInfo.status != "authentication_unavailable") {
                                FenbevioTrack.trackEvent("show_3d_secure_view")
                            }
                     } catch (ex: Exception) {

                         }

                        // The first callback only prepares the lookup. continuePerformVerification
                        // shows the challenge, and the final outcome arrives through
                        // onThreeDSecureSuccess or onThreeDSecureFailure. A null result here
                        // reports the returned error.
                        threeDSecureClient.performVerification(requireActivity(), threeDSecureRequest) { threeDSecureResult, error ->

                            threeDSecureResult?.let {
                                threeDSecureClient.continuePerformVerification(
                                    requireActivity(),
                                    threeDSecureRequest,
                                    it
                                )
                            } ?: handleError(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null error is ignored, so the loading state stays as it was. A user cancellation resets
     * the title but keeps the details text and shows no toast. Any other error also shows the
     * failure details and a toast.
     */
    private fun handleError(error: java.lang.Exception?) {
        error?.let {
            if (it is UserCanceledException) {
                hideLoading()
                binding.tvAddPaymentTitle.text = getString(R.string.update_card_failed_title)
                binding.tvAddPaymentTitle.setTextColor(resources.getColor(R.color.colorOrange))

                val tokenData = viewModel.ldBraintreeToken.value

                FenbevioTrack.trackEvent(
                    "close_3d_secure_view",
                    bundleOf(
                        "card_verification_required" to if (tokenData?.threeDsRequired == true) 1 else 0,
                        "request_3ds_exemption" to if (tokenData?.requestExemption == true) 1 else 0,
                        "requested_3ds_version" to if (tokenData?.request3dsVersion1 == true) "1" else "2",
                        "issuing_bank" to issuingBank
                    )
                )

                // Both branches report a failed validation with the retry flag and bank hash from
                // the last handled nonce. Before any nonce, these are false and empty.
                FenbevioTrack.trackEvent(
                    "card_validation_result",
                    bundleOf(
                        "success" to 0,
                        "card_verification_required" to if (tokenData?.threeDsRequired == true) 1 else 0,
                        "request_3ds_exemption" to if (tokenData?.requestExemption == true) 1 else 0,
                        "requested_3ds_version" to if (tokenData?.request3dsVersion1 == true) "1" else "2",
                        "automated_3ds_attempt" to if(automated3dsAttempt) 1 else 0,
                        "issuing_bank" to issuingBank
                    )
                )
            } else {
                hideLoading()
                binding.tvAddBillPaymentDetails.text = getString(R.string.update_card_failed)
                binding.tvAddPaymentTitle.text = getString(R.string.update_card_failed_title)
                binding.tvAddPaymentTitle.setTextColor(resources.getColor(R.color.colorOrange))
                val tokenData = viewModel.ldBraintreeToken.value
                Toast.makeText(context, getString(R.string.payment_card_registration_denied_explain), Toast.LENGTH_SHORT).show()
                // The exception message is logged as text, so a null message is logged as "null".
                FenbevioTrack.trackEvent(
                    "error_on_adding_card",
                    bundleOf("error_message" to it.message.toString())
                )
                FenbevioTrack.trackEvent(
                    "card_validation_result",
                    bundleOf(
                        "success" to 0,
                        "card_verification_required" to if (tokenData?.threeDsRequired == true) 1 else 0,
                        "request_3ds_exemption" to if (tokenData?.requestExemption == true) 1 else 0,
                        "requested_3ds_version" to if (tokenData?.request3dsVersion1 == true) "1" else "2",
                        "automated_3ds_attempt" to if(automated3dsAttempt) 1 else 0,
                        "issuing_bank" to issuingBank
                    )
                )
            }
        }
    }

    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        // A completed verification is checked by handleThreeDSecureResult before the nonce is
        // sent.
        handleThreeDSecureResult(threeDSecureResult, null)
    }

    override fun onThreeDSecureFailure(error: java.lang.Exception) {
        // A failure is routed through the same method with a null result, so it goes to
        // handleError.
        handleThreeDSecureResult(null, error)
    }
}
