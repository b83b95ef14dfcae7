/*
 * Collects a payment card for the claim-check parking flow and tokenizes it with Braintree. It
 * runs 3-D Secure when the server's token response asks for it, then hands the resulting nonce to
 * the shared view model. Braintree clients are built in onCreate, and the card form's next button
 * drives submitCard. Every path ends in either updatePayment or handleError. The view model's
 * LiveData then drive the screen: a successful card update with cardAdded "1" starts parking, and
 * a confirmed parking response navigates to the map.
 */
package com.melmetor.fenbevio.ui.claimcheck.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.melmetor.fenbevio.databinding.FragmentClaimCheckAddPaymentBinding
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.claimcheck.ClaimCheckViewModel
import com.melmetor.fenbevio.utils.DateUtils.Companion.millisecToReadableHoursMinutes
import com.melmetor.fenbevio.utils.StringUtils.Companion.formatPriceWithCurrencySymbol
import com.melmetor.fenbevio.utils.isTrue
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ClaimCheckAddPaymentFragment : BaseFragment(), ThreeDSecureListener {

    private lateinit var binding: FragmentClaimCheckAddPaymentBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so values set by other claim-check
     * screens, such as ldBraintreeToken, are visible here.
     */
    private val viewModel: ClaimCheckViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentClaimCheckAddPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The 3-D Secure client is constructed with this fragment, so setup happens in onCreate
        // rather than alongside the view wiring in onActivityCreated.
        setupBraintree()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("ask_payment_card_screen")

        viewModel.ldAddPaymentCard.observe(viewLifecycleOwner, { res ->
            res?.let {
                // Only a success whose cardAdded is exactly "1" starts parking; a success with any
                // other cardAdded value leaves the screen unchanged.
                if (res.result && res.cardAdded == "1") {
                    viewModel.startParking()
                } else if (!res.result) {
                    // An empty server message falls back to the generic failure text, and the
                    // title turns orange to mark the failure.
                    binding.tvAddClaimPaymentDetails.text = if (it.message.isEmpty()) {
                        getString(R.string.update_card_failed)
                    } else {
                        it.message
                    }
                    binding.tvAddPaymentTitle.text = getString(R.string.update_card_failed_title)
                    binding.tvAddPaymentTitle.setTextColor(resources.getColor(R.color.colorOrange))
                }
            }
        })

        // Both texts are built as HTML so the bold tags around prices and times render as styling.
        viewModel.ldParkingData.observe(viewLifecycleOwner, { res ->
            binding.tvAddPaymentTitle.text = Html.fromHtml(getAddPaymentCardTitle(res))
            binding.tvAddClaimPaymentDetails.text = Html.fromHtml(getAddPaymentCardDetails(res))
        })

        viewModel.ldConfirmParkingResponse.observe(viewLifecycleOwner, { res ->
            res?.let {
                // A failed confirm response keeps the user on this screen, and this observer shows
                // nothing for it.
                if (it.result) {
                    findNavController().navigate(R.id.action_claimCheckAddPaymentFragment_to_mapActivity2)
                }
            }
        })

        binding.paymentCardLayout.binding.btnNext.setOnClickListener {
            // When the card layout yields no card builder, nothing is submitted, but the keyboard
            // is still hidden.
            binding.paymentCardLayout.cardBuilder?.let {
                submitCard(it)
            }
            hideKeyboard(binding.paymentCardLayout.binding.edtCardCvv)
        }

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Focus opens on the card number field so typing can start at once.
        showKeyboard(binding.paymentCardLayout.binding.edtCardNumber)
    }

    private fun getAddPaymentCardTitle(parkingData: ParkingData): String {
        // Discounted parking advertises the saving in the title; otherwise a plain insert-card
        // title is used.
        if (parkingData.isDiscountParking.isTrue()) {
            val discount = formatPriceWithCurrencySymbol(
                parkingData.discountAmount,
                parkingData.currency
            )
            return String.format(getString(R.string.insert_card_save), discount)
        }

        return getString(R.string.insert_payment_card)
    }

    private fun getAddPaymentCardDetails(parkingData: ParkingData): String {
        if (parkingData.isDiscountParking.isTrue()) {
            // The format arguments are the paid total, the total before discount and the end time,
            // in that order. The bold overstay notice is appended after the formatted string.
            return "${
                String.format(
                    getString(R.string.us_payment_details_with_normal_price),
                    "<b>${formatPriceWithCurrencySymbol(parkingData.totalPrice, parkingData.currency)}</b>",
                    "<b>${formatPriceWithCurrencySymbol(parkingData.totalPriceBeforeDiscount, parkingData.currency)}</b>",
                    "<b>${millisecToReadableHoursMinutes(parkingData.endTimeUtc)}</b>"
                )
            }<b> ${getString(R.string.overstay_charge)}</b>"
        }

        // Without a discount, only the paid total and end time fill the template, followed by the
        // same overstay notice.
        return "${
            String.format(
                getString(R.string.us_payment_details),
                "<b>${formatPriceWithCurrencySymbol(parkingData.totalPrice, parkingData.currency)}</b>",
                "<b>${millisecToReadableHoursMinutes(parkingData.endTimeUtc)}</b>",
            )
        }<b> ${getString(R.string.overstay_charge)}</b>"
    }

    /******* Braintree  *******/

    private lateinit var braintreeClient: BraintreeClient
    private lateinit var threeDSecureClient: ThreeDSecureClient
    private lateinit var cardClient: CardClient

    private fun setupBraintree() {
        // Braintree gets its authorization through the view model's client token provider.
        braintreeClient = BraintreeClient(requireActivity(), viewModel.getClientTokenProvider())
        threeDSecureClient = ThreeDSecureClient(this, braintreeClient)
        // Challenge outcomes come back to this fragment through onThreeDSecureSuccess and
        // onThreeDSecureFailure.
        threeDSecureClient.setListener(this)
        cardClient = CardClient(braintreeClient)
    }

    private fun handleThreeDSecureResult(
        threeDSecureResult: com.braintreepayments.api.ThreeDSecureResult?,
        error: Exception?
    ) {
        // A success without a tokenized card sends nothing to the view model.
        if (threeDSecureResult != null) {
            val tokenizedCard = threeDSecureResult.tokenizedCard
            if (tokenizedCard != null) {
                handlePaymentMethodNonceCreated(tokenizedCard)
            }
        } else if (error != null) {
            handleError(error)
        }
    }

    private fun handlePaymentMethodNonceCreated(cardNonce: CardNonce) {
        // Only the nonce string leaves the fragment; the server's answer returns through
        // ldAddPaymentCard.
        viewModel.updatePayment(cardNonce.string)
    }

    private fun handleError(error: Exception?) {
        // A user cancelling 3-D Secure hides the loading state but shows no toast.
        if (error is UserCanceledException) binding.paymentCardLayout.hideLoading()
        // Any other error hides the loading state and shows a short toast explaining that card
        // registration was denied.
        if (error != null && error !is UserCanceledException) {
            binding.paymentCardLayout.hideLoading()
            Toast.makeText(context, getString(R.string.payment_card_registration_denied_explain), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun submitCard(card: Card) {
        // Without a token response already in the view model, the tap does nothing: no loading is
        // shown and the card is not tokenized.
        viewModel.ldBraintreeToken.value?.let { braintreeTokenResp ->
            binding.paymentCardLayout.showLoading()
            cardClient.tokenize(card) { cardNonce: CardNonce?, error: Exception? ->
                if (cardNonce != null) {
                    // threeDsRequired from the token response decides between verifying the nonce
                    // first and sending it straight to updatePayment.
                    if (braintreeTokenResp.threeDsRequired) {
                        val threeDSecureRequest = ThreeDSecureRequest()
                        // The verification amount comes from the token response, not from the
                        // parking price shown on screen.
                        threeDSecureRequest.amount = braintreeTokenResp.verificationAmount.toString()
                        threeDSecureRequest.versionRequested = ThreeDSecureRequest.VERSION_2
                        threeDSecureRequest.nonce = cardNonce.string
                        // An exemption is requested only when the token response asks for one;
                        // otherwise the request's default is left alone.
                        if (braintreeTokenResp.requestExemption) {
                            threeDSecureRequest.setExemptionRequested(true)
                        }
                        // Lookup errors go to handleError; only a non-null lookup moves on to the
                        // challenge, whose outcome comes back through the listener methods below.
                        threeDSecureClient.performVerification(
                            requireActivity(),
                            threeDSecureRequest
                        ) { threeDSecureLookup, lookupError ->
                            if (threeDSecureLookup != null) {
                                threeDSecureClient.continuePerformVerification(
                                    requireActivity(),
                                    threeDSecureRequest,
                                    threeDSecureLookup
                                )
                            } else {
                                handleError(lookupError)
                            }
                        }
                    } else {
                        handlePaymentMethodNonceCreated(cardNonce)
                    }
                } else {
                    // A tokenize failure goes through the same error handling as 3-D Secure
                    // failures, including the silent path for user cancellation.
                    handleError(error)
                }
            }
        }
    }

    /**
     * Both listener callbacks funnel into handleThreeDSecureResult, so success and failure share
     * one routing point.
     */
    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        handleThreeDSecureResult(threeDSecureResult, null)
    }

    override fun onThreeDSecureFailure(error: Exception) {
        handleThreeDSecureResult(null, error)
    }

    override fun onDestroy() {
        // The keyboard is hidden before super.onDestroy while the binding is still reachable.
        hideKeyboard(binding.paymentCardLayout.binding.edtCardCvv)
        super.onDestroy()
    }
}
