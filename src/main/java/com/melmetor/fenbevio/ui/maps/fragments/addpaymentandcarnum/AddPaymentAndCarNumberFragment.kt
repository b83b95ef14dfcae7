/*
 * Lets the user register a payment card, a licence plate and an optional promo code, sharing one
 * MapViewModel with the host so that save results and errors come back through its LiveData. A
 * card is first tokenized with the Braintree CardClient. When the loaded token demands 3-D Secure,
 * the nonce goes through a two-step verification whose final outcome arrives through the
 * ThreeDSecureListener callbacks; otherwise it goes straight to saving. Both paths end in
 * handlePaymentMethodNonceCreated, which saves the nonce with the visible, filled plate and promo
 * fields. Observers then hide the card form once the card is stored, send server errors to fields
 * or toasts, and close the screen once both card and plate are saved.
 */
package com.melmetor.fenbevio.ui.maps.fragments.addpaymentandcarnum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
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
import com.melmetor.fenbevio.databinding.FragmentAddPaymentAndCarNumberBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.ErrorResponseUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The argument key and the origin values that can be passed through it; the chosen origin is
 * reported as "shown_via" when the screen is shown.
 */
const val OPENED_VIA_ARG = "opened_via_arg"
const val MENU = "menu"
const val START_PARKING = "park_here"
const val SIGN_UP = "sign_up"
const val CAMERA_PARKING = "camera_parking"

class AddPaymentAndCarNumberFragment : BaseFragment(), ThreeDSecureListener {

    private lateinit var binding: FragmentAddPaymentAndCarNumberBinding
    private lateinit var braintreeClient: BraintreeClient
    private val viewModel: MapViewModel by sharedViewModel()
    private lateinit var threeDSecureClient: ThreeDSecureClient
    private lateinit var cardClient: CardClient
    /**
     * Copied from the token in submitCard so that the success and failure tracking events can
     * report whether 3-D Secure was required for the card.
     */
    private var cardVerificationRequired = false
    /**
     * Keeps "menu" unless onCreate finds a non-blank origin in the arguments.
     */
    private var openedVia = "menu"

    companion object {
        /**
         * The literal key matches OPENED_VIA_ARG, and the default origin equals START_PARKING, so
         * newInstance() reports "park_here".
         */
        fun newInstance(openedVia: String = "park_here") = AddPaymentAndCarNumberFragment().apply {
            arguments = bundleOf("opened_via_arg" to openedVia)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing, empty or blank argument leaves openedVia at its "menu" default, so the
        // tracking value is never blank.
        val argOpenedVia = arguments?.getString("opened_via_arg")
        if (!argOpenedVia.isNullOrBlank()) {
            openedVia = argOpenedVia
        }
        // The Braintree clients are built once here, before any click handler or listener callback
        // can use them.
        setupBraintree()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentAddPaymentAndCarNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FenbevioTrack.setScreenName(
            "personal_information_screen",
            activity
        )

        FenbevioTrack.trackEvent(
            "show_add_personal_information_screen",
            bundleOf(
                "shown_via" to openedVia
            )
        )

        // The plate field is focused before hiding the keyboard so the hide is aimed at a field
        // that holds focus. The default payment card is reset before leaving the screen.
        binding.btnBack.setOnClickListener {
            FenbevioTrack.trackEvent(
                "exit_personal_information_screen"
            )
            binding.edtAddNewCar.requestFocus()
            hideKeyboard(binding.edtAddNewCar)
            viewModel.resetDefaultPaymentCard()
            activity?.onBackPressed()
        }

        // Tokenizing starts only when the card fields and the plate field (if it is shown) pass
        // validation. The keyboard is hidden whether or not validation passed.
        binding.paymentCardLayout.binding.btnNext.setOnClickListener {
            if (allFieldsValid()) {
                binding.paymentCardLayout.cardBuilder?.let {
                    submitCard(it)
                }
            }
            hideKeyboard(binding.paymentCardLayout.binding.edtCardCvv)
        }

        // This button becomes visible only after a card has been stored (see
        // hideAddPaymentFields), so it saves the plate and promo without a nonce or card type.
        binding.btnSubmitInfo.setOnClickListener {
            if (allFieldsValid()) {
                viewModel.saveUserInfo(
                    null,
                    null,
                    getLicensePlateToSave(),
                    getPromoToSave()
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Used here only for tracking; submitCard reads the current token value itself, and
        // request_3ds_exemption is sent as 1 or 0.
        viewModel.ldBraintreeToken.observe(
            viewLifecycleOwner
        ) {
            FenbevioTrack.trackEvent(
                "get_braintree_token",
                bundleOf(
                    "payment_card_type" to "personal",
                    "card_verification_required" to it?.threeDsRequired,
                    "request_3ds_exemption" to if (it?.requestExemption == true) 1 else 0,
                )
            )
        }

        // Swaps the submit icon for a progress bar while the view model reports loading.
        viewModel.ldLoading.observe(viewLifecycleOwner) {
            binding.pbBtnSubmitInfo.isVisible = it
            binding.ivBtnSubmitInfo.isVisible = !it
        }

        // A card counts as stored only when result is true and cardAdded is "1". For example,
        // result=true with cardAdded="0" keeps the card form visible and marks no account as
        // created.
        viewModel.ldAddPaymentCard.observe(viewLifecycleOwner) {
            it?.let {
                hideAddPaymentFields(it.result && it.cardAdded == "1")
                viewModel.setAccountCreated(it.result && it.cardAdded == "1")
                if (it.result && it.cardAdded == "1") {
                    trackAccountCreated()
                }
                val licencePlate = viewModel.ldAddLicensePlate.value
                if (!licencePlate.isNullOrBlank()) {
                    binding.edtAddNewCar.requestFocus()
                    hideKeyboard(binding.edtAddNewCar)
                }
            }

        }

        // Leaves the screen once a non-blank plate is saved and the card is already stored.
        // Otherwise the plate field stays visible only while no plate is saved, which also lets
        // licensePlateValid skip it.
        viewModel.ldAddLicensePlate.observe(viewLifecycleOwner) {
            if (it.isNotBlank() && viewModel.ldAddPaymentCard.value != null && viewModel.ldAddPaymentCard.value?.result == true && viewModel.ldAddPaymentCard.value?.cardAdded == "1") {
                binding.edtAddNewCar.requestFocus()
                hideKeyboard(binding.edtAddNewCar)
                activity?.onBackPressed()
            } else {
                binding.layoutAddNewCar.isVisible = it.isBlank()
            }
        }

        viewModel.ldAddCarError.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                binding.layoutAddNewCar.error = it
            }
        }

        viewModel.ldAddPromoError.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                binding.layoutAddPromo.error = it
            }
        }

        viewModel.ldAddPaymentError.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                binding.paymentCardLayout.binding.edtCardNumber.error = it
            }
        }

        viewModel.ldAddPromoCode.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                FenbevioTrack.trackEvent(
                    "enter_promo_code"
                )
            }
        }

        // Errors of type "addNewLicensePlate" go to the plate field and every other error becomes
        // a toast. A message that cannot be parsed is shown as a toast as it is. The value is then
        // reset to null, so a redelivered message is not shown twice; the null that follows is
        // ignored by it?.let.
        viewModel.ldErrorMessage.observe(viewLifecycleOwner) {
            it?.let {
                val errorResponse = ErrorResponseUtils.parseErrorResponse(it)
                if (errorResponse != null) {
                    for (error in errorResponse.errors) {
                        if (error.type == "addNewLicensePlate") {
                            viewModel.setAddCarError(error.message)
                        } else {
                            displayError(error.message)
                        }
                    }
                } else {
                    displayError(it)
                }
                viewModel.setErrorMessage(null)
            }
        }

        // Opens the keyboard on the plate field as soon as the observers are in place.
        showKeyboard(binding.edtAddNewCar)
    }

    /**
     * Sends the same payload to both trackers. valid_promo_code is 1 only when the view model
     * holds a non-blank accepted promo code, while promo_code carries whatever text is in the
     * field.
     */
    private fun trackAccountCreated() {
        FenbevioTrack.trackEvent(
            "account_created",
            bundleOf(
                "promo_code" to "${binding.edtAddPromo.text}",
                "valid_promo_code" to if (!viewModel.ldAddPromoCode.value.isNullOrBlank()) 1 else 0
            )
        )
        context?.let {
            FenbevioTrack.trackEventWithAppsFlyer(
                "account_created",
                bundleOf(
                    "promo_code" to "${binding.edtAddPromo.text}",
                    "valid_promo_code" to if (!viewModel.ldAddPromoCode.value.isNullOrBlank()) 1 else 0
                ),
                it
            )
        }
    }

    /**
     * Does nothing, and shows no loading state, until a Braintree token has been loaded into the
     * view model. On success the flow continues either in the listener callbacks (3-D Secure) or
     * directly in handlePaymentMethodNonceCreated; any failure goes to handleError.
     */
    private fun submitCard(cardBuilder: Card) {
        viewModel.ldBraintreeToken.value?.let { braintreeToken ->
            binding.paymentCardLayout.showLoading()
            cardVerificationRequired = braintreeToken.threeDsRequired

            cardClient.tokenize(cardBuilder) { cardNonce, error ->
                cardNonce?.let {
                    if (braintreeToken.threeDsRequired) {
                        // The 3DS outcome arrives through the ThreeDSecureListener callbacks
                        val threeDSecureRequest = ThreeDSecureRequest().apply {
                            // The token's verification amount is sent as text. The request asks
                            // for 3-D Secure version 2 and requests an exemption only when the
                            // token asks for one.
                            amount = "${braintreeToken.verificationAmount}"
                            versionRequested = "2"
                            nonce = cardNonce.string
                            if (braintreeToken.requestExemption) {
                                isExemptionRequested = true
                            }
                        }
                        threeDSecureClient.performVerification(
                            requireActivity(),
                            threeDSecureRequest
                        ) { result, error ->
                            result?.let {
                                // Continuing the verification is only attempted when the lookup
                                // returned a result; a lookup error is passed to handleError.
                                threeDSecureClient.continuePerformVerification(
                                    requireActivity(),
                                    threeDSecureRequest,
                                    result
                                )
                            } ?: handleError(error)
                        }
                    } else {
                        handlePaymentMethodNonceCreated(cardNonce)
                    }
                } ?: handleError(error)
            }
        }
    }

    /**
     * Both checks run every time, but the card check runs first and a failing result
     * short-circuits, so only the card number error shows until it passes.
     */
    private fun allFieldsValid(): Boolean {
        return paymentFieldsValid() && licensePlateValid()
    }

    private fun paymentFieldsValid(): Boolean {
        val cardNumber = binding.paymentCardLayout.binding.edtCardNumber.text
        val cardExpiry = binding.paymentCardLayout.binding.edtCardExpiry.text
        val cardCvv = binding.paymentCardLayout.binding.edtCardCvv.text
        // Parsed as hidden || (number && expiry && cvv). A hidden card form always passes, and a
        // visible one needs all three fields non-blank. Any failure is reported on the card number
        // field only.
        val verdict =
            binding.paymentCardLayout.isVisible == false || !cardNumber.isNullOrBlank() && !cardExpiry.isNullOrBlank() && !cardCvv.isNullOrBlank()
        if (!verdict) binding.paymentCardLayout.binding.edtCardNumber.error =
            getString(R.string.cannot_empty)
        return verdict
    }

    private fun licensePlateValid(): Boolean {
        val licencePlate = binding.edtAddNewCar.text
        // Passes when the plate field is hidden, which happens once a plate has been saved, or
        // when it holds non-blank text.
        val verdict = binding.layoutAddNewCar.isVisible == false || !licencePlate.isNullOrBlank()
        if (!verdict) binding.edtAddNewCar.error = getString(R.string.cannot_empty)
        return verdict
    }

    /**
     * The card form and the submit button are always shown in opposite states.
     */
    private fun hideAddPaymentFields(shouldHide: Boolean) {
        binding.paymentCardLayout.isVisible = !shouldHide
        binding.btnSubmitInfo.isVisible = shouldHide
    }

    private fun getLicensePlateToSave(): String? {
        // Runs licensePlateValid again, so a visible empty plate field gets its error set here and
        // the method returns null.
        return if (licensePlateValid() && binding.layoutAddNewCar.isVisible == true && !binding.edtAddNewCar.text.isNullOrBlank()) binding.edtAddNewCar.text.toString()
        else null
    }

    private fun getPromoToSave(): String? {
        // Returns the promo text only when its field is visible and not blank; otherwise null is
        // sent and no promo is saved.
        return if (binding.layoutAddPromo.isVisible == true && !binding.edtAddPromo.text.isNullOrBlank()) binding.edtAddPromo.text.toString()
        else null
    }

    private fun setupBraintree() {
        // Registering this fragment as the listener is what routes the final 3-D Secure outcome to
        // onThreeDSecureSuccess and onThreeDSecureFailure.
        braintreeClient = BraintreeClient(requireActivity(), viewModel.getClientTokenProvider())
        threeDSecureClient = ThreeDSecureClient(this, braintreeClient)
        threeDSecureClient.setListener(this)
        cardClient = CardClient(braintreeClient)
    }

    /**
     * Continues only when the result carries a tokenized card; a failure with an error goes to
     * handleError.
     */
    private fun handleThreeDSecureResult(result: ThreeDSecureResult?, error: Exception?) {
        if (result != null) {
            result.tokenizedCard?.let {
                handlePaymentMethodNonceCreated(it)
            }
        } else if (error != null) {
            handleError(error)
        }
    }

    private fun handlePaymentMethodNonceCreated(paymentMethodNonce: CardNonce) {
        // Tracks that a 3-D Secure view was shown unless the nonce reports
        // "authentication_unavailable". Non-3DS nonces pass through this same check.
        if (paymentMethodNonce.threeDSecureInfo.status != "authentication_unavailable") {
            FenbevioTrack.trackEvent(
                "show_3d_secure_view"
            )
        }

        // The card is saved with the card type "personal", together with any plate and promo
        // returned by the getters.
        viewModel.saveUserInfo(
            paymentMethodNonce.string,
            "personal",
            getLicensePlateToSave(),
            getPromoToSave()
        )
        FenbevioTrack.trackEvent(
            "card_validation_result",
            bundleOf(
                "success" to 1,
                "card_verification_required" to if (cardVerificationRequired) 1 else 0
            )
        )
        FenbevioTrack.trackEvent(
            "submit_personal_information",
            bundleOf(
                "card_verification_required" to if (cardVerificationRequired) 1 else 0,
                "provided_promo_code" to if (!binding.edtAddPromo.text.isNullOrBlank()) 1 else 0,
            )
        )
    }

    /**
     * A null error is ignored. A cancelled challenge clears the loading state and tracks the 3-D
     * Secure view as opened and closed without setting a field error. Any other error shows the
     * registration-denied text on the card number field and tracks a failed validation with the
     * exception message.
     */
    private fun handleError(error: Exception?) {
        error?.let {
            // A cancelled 3DS challenge is tracked as opened then closed; it hides the loading
            // indicator but sets no field error.
            if (it is UserCanceledException) {
                binding.paymentCardLayout.hideLoading()
                FenbevioTrack.trackEvent(
                    "show_3d_secure_view"
                )
                FenbevioTrack.trackEvent(
                    "close_3d_secure_view"
                )
            } else {
                binding.paymentCardLayout.hideLoading()
                binding.paymentCardLayout.binding.edtCardNumber.error =
                    getString(R.string.payment_card_registration_denied_explain)
                FenbevioTrack.trackEvent(
                    "card_validation_result",
                    bundleOf(
                        "success" to 0,
                        "message" to error.message,
                        "card_verification_required" to if (cardVerificationRequired) 1 else 0
                    )
                )
            }
        }
    }

    private fun displayError(errorMessage: String) {
        // Uses the application context, so the toast is shown through a context that is not tied
        // to this fragment's view.
        Toast.makeText(activity?.applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Called after continuePerformVerification completes, and passes the result on with no error.
     */
    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        handleThreeDSecureResult(threeDSecureResult, null as Exception?)
    }

    /**
     * Passes the failure on with no result, so handleThreeDSecureResult sends it to handleError.
     */
    override fun onThreeDSecureFailure(error: Exception) {
        handleThreeDSecureResult(null, error)
    }

}
