/*
 * Collects payment card details during registration and tokenizes them with Braintree. When the
 * token settings or a server retry demand it, it runs a 3-D Secure verification before passing the
 * card nonce to the shared RegistrationViewModel. Control runs from the next button through
 * submitCard, the tokenize callback and handlePaymentMethodNonceCreated. That handler either sends
 * the nonce to updatePayment or starts a verification, whose outcome comes back through the
 * ThreeDSecureListener callbacks into the same handler. Replies arrive as LiveData and lead to a
 * forced-challenge resubmit, a promo code save, or finalizingSetUp, which opens the postal address
 * step or finishes the activity with RESULT_OK.
 */
package com.melmetor.fenbevio.ui.registration.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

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
import com.melmetor.fenbevio.databinding.FragmentPaymentRegistrationBinding
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.customviews.PaymentCardLayout
import com.melmetor.fenbevio.ui.registration.RegistrationViewModel
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.utils.checkIfFragmentAttachedToActivity
import com.melmetor.fenbevio.utils.setSafeOnClickListener

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The fragment is its own 3-D Secure listener: setupBraintree hands it to ThreeDSecureClient as
 * both host and listener, so verification outcomes come back through onThreeDSecureSuccess and
 * onThreeDSecureFailure at the bottom.
 */
class PaymentRegistrationFragment : BaseFragment(), ThreeDSecureListener {

    private lateinit var binding: FragmentPaymentRegistrationBinding
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so ldShownVia,
     * ldAccountCreated, ldBraintreeToken and the other LiveData here are the same instances the
     * other registration screens use.
     */
    private val viewModel: RegistrationViewModel by sharedViewModel()

    /**
     * Created once in setupBraintree during onCreate, before any click can reach submitCard. The
     * card and 3-D Secure clients both wrap this instance, which gets its client token from the
     * view model's provider.
     */
    private lateinit var braintreeClient: BraintreeClient
    private lateinit var threeDSecureClient: ThreeDSecureClient
    private lateinit var cardClient: CardClient
    /**
     * Hashed issuer of the most recently tokenized card. It stays empty until
     * handlePaymentMethodNonceCreated runs, and handleError reuses it so failure events carry the
     * same value.
     */
    private var issuingBank = ""
    /**
     * True only while the current nonce came from the forced-challenge retry. It is overwritten on
     * every call of handlePaymentMethodNonceCreated and read only by the analytics in handleError.
     */
    private var automated3dsAttempt = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The clients are built here, once per fragment instance, so they already exist when the
        // view and its submit button are created.
        setupBraintree()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showKeyboard(binding.paymentCardLayout.binding.edtCardNumber)
        // Starts disabled. Only the card layout's submittable callback below turns it on, so the
        // click handler installed by enableSubmitButton cannot fire for an incomplete card.
        binding.btnNext.isEnabled = false
        // When the account already exists, the promo button is made INVISIBLE rather than GONE, so
        // it keeps its space in the layout.
        binding.btnShowPromoCodeField.visibility =
            if (viewModel.ldAccountCreated.value == true) View.INVISIBLE else View.VISIBLE
        binding.btnShowPromoCodeField.setOnClickListener {
            showPromoCodeField()
        }
        // Elevation follows the enabled state: 10 when submittable, 0 otherwise. If the promo
        // field is already open, focus moves to it as soon as the card becomes complete.
        binding.paymentCardLayout.submitCardListener = (object : PaymentCardLayout.PaymentCardListener {
            override fun onSubmittableStateChange(submittable: Boolean) {
                binding.btnNext.isEnabled = submittable
                binding.btnNext.elevation = if (submittable) 10f else 0f
                if (submittable && binding.promoCodeLayout.visibility == View.VISIBLE) {
                    showKeyboard(binding.edtPromoCodeRegistration)
                }
            }
        })
        // Installs the handler that calls submitCard. showLoading later swaps it for a logging
        // no-op, and hideLoading puts it back.
        enableSubmitButton()
        binding.btnClose.setOnClickListener {
            // From camera_parking the whole host activity is finished. From any other entry point,
            // close acts as a back press.
            if (viewModel.ldShownVia.value == "camera_parking"){
                activity?.finish()
            }else {
                activity?.onBackPressed()
            }
        }
        binding.btnSkip.setOnClickListener {
            // Skip leaves by back navigation without sending anything to the view model.
            FenbevioTrack.trackEvent("skip_enter_card_info")
            activity?.onBackPressed()
        }
    }

    /**
     * with3dsRequired is true only on the path from retryWith3ds. It is passed on so
     * handlePaymentMethodNonceCreated forces a challenge. If the card layout yields no builder, no
     * tokenize request is made.
     */
    private fun submitCard(with3dsRequired : Boolean = false) {
        // Loading goes on first, which replaces the click handler with a logging no-op, so a
        // second tap while the request runs does not tokenize again.
        showLoading()
        val cardBuilder = binding.paymentCardLayout.cardBuilder
        cardBuilder?.let {
            // Tokenize reports through a single callback. A nonce goes on with the retry flag;
            // otherwise the error goes to handleError, which tracks it and restores the button.
            cardClient.tokenize(cardBuilder) { cardNonce, error ->
                if (cardNonce != null) {
                    handlePaymentMethodNonceCreated(cardNonce, with3dsRequired)
                } else {
                    handleError(error)
                }
            }
        }
    }

    /**
     * Observers are registered with viewLifecycleOwner, so they are removed when the view is
     * destroyed and added again if it is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.trackEvent("show_enter_card_info_view", bundleOf().also {
            it.putString("shown_via", viewModel.ldShownVia.value.toString())
            it.putInt("from_dynamic_link", if (viewModel.ldIsFromDynamicLink.value == true) 1 else 0)
        })
        // This observer only sends analytics. The token itself is read later from
        // ldBraintreeToken.value when a nonce arrives. A null reply reports 0 for both flags and
        // version 2.
        viewModel.ldBraintreeToken.observe(viewLifecycleOwner) {
            FenbevioTrack.trackEvent("get_braintree_token", bundleOf().also { bundle ->
                bundle.putString("payment_card_type", "personal")
                bundle.putInt("card_verification_required", if (it?.threeDsRequired == true) 1 else 0)
                bundle.putInt("request_3ds_exemption", if (it?.requestExemption == true) 1 else 0)
                bundle.putString(
                    "requested_3ds_version",
                    if (it?.request3dsVersion1 == true) "1" else "2"
                )
            })
        }

        // Handles the reply to updatePayment. Success needs result true and cardAdded exactly "1".
        // A true result with any other cardAdded value matches neither branch.
        viewModel.ldAddPaymentCard.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.result && it.cardAdded == "1") {
                    if (viewModel.ldShownVia.value == "sign_up") {
                        FenbevioTrack.trackEvent("account_created")
                    }
                    FenbevioTrack.trackEvent("card_added_successfully")
                    context?.let {context ->  FenbevioTrack.trackEventWithAppsFlyer("card_added_successfully", context = context)}
                    // A typed promo code is saved first, and finalizingSetUp then runs from the
                    // promo code observer. With a blank field, setup completes straight away.
                    if (!binding.edtPromoCodeRegistration.text.isNullOrBlank()) {
                        viewModel.savePromoCode(binding.edtPromoCodeRegistration.text.toString())
                    } else {
                        finalizingSetUp()
                    }
                } else if (!it.result) {
                    // The server asked for verification: the card is tokenized again with a forced
                    // challenge. submitCard shows loading again, so the screen stays busy across
                    // the retry.
                    if (it.retryWith3ds){
                        retryWith3ds()
                    }else {
                        showErrorAddPaymentCard()
                        hideLoading()
                    }
                }
            }
        }

        // Any reply, success or failure, ends loading. On failure the dialog offers continuing
        // without the code or going back to the promo code screen.
        viewModel.ldPromoCodeResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                hideLoading()
                if (it.result) {
                    Toast.makeText(
                        context?.applicationContext,
                        it.promoCode?.description,
                        Toast.LENGTH_SHORT
                    ).show()
                    FenbevioTrack.trackEvent(
                        "enter_promo_code",
                        bundleOf().also { bundle ->
                            bundle.putString(
                                "promo_code",
                                it.promoCode?.code.toString()
                            )
                        })
                    finalizingSetUp()
                } else {
                    showErrorAddPromoCode(it)
                }
            }
        }

        // Any non-null deep-link validation result hides the manual promo button. Only a true
        // result shows the detail text, and only when dynamic link info is held.
        viewModel.ldDeepLinkPromoCodeValid.observe(viewLifecycleOwner) {
            if (it != null){
                binding.btnShowPromoCodeField.visibility = View.INVISIBLE
                if (it){
                    binding.tvAdditionalDetail.visibility = View.VISIBLE
                    val dynamicLinkInfoNetworkResponse = viewModel.ldDynamicLinkInfoNetworkResponse.value
                    dynamicLinkInfoNetworkResponse?.let { dynamicLinkResponse ->
                        val msg = getString(R.string.dynamic_link_add_promo_code_success_title)
                        // For discountType "abs", the value is formatted as a price with its
                        // currency. Otherwise value and type are joined by a space, so a value of
                        // 10 with type "x" gives "10 x". The result fills the resource string's
                        // format slot.
                        val textToShow = if (dynamicLinkResponse.details?.discountType == "abs"){
                            String.format(msg,StringUtils.formatShortPriceWithCurrencyCodeRight(dynamicLinkResponse.details.discountValue.toString(), dynamicLinkResponse.details.currency))
                        }
                        else{
                            String.format(msg,"${dynamicLinkResponse.details?.discountValue} ${dynamicLinkResponse.details?.discountType}")
                        }
                        binding.tvAdditionalDetail.text = textToShow
                    }
                }
            }
        }

        // Chooses the header buttons whenever user data changes. camera_parking always gets close
        // plus a check icon. An existing account reached from anywhere other than sign_up gets
        // close, with the check icon only for park_here. Every other case, including sign_up, gets
        // skip.
        viewModel.ldUserDataController.observe(viewLifecycleOwner){
            val isLDShownViaCamera = "camera_parking" == viewModel.ldShownVia.value
            if(isLDShownViaCamera){
                accountCreatedUi()
                binding.btnNext.setImageResource(R.drawable.ic_check_white)
            }
            else if (viewModel.ldAccountCreated.value == true && viewModel.ldShownVia.value != "sign_up") {
                MyPrint.d("UI/PaymentRegistration: account is created and not in signing up","PAYMENT","LOGIN_REGISTRATION")
                accountCreatedUi()
                if (viewModel.ldShownVia.value == "park_here") {
                    binding.btnNext.setImageResource(R.drawable.ic_check_white)
                }
            } else{
                MyPrint.d("UI/PaymentRegistration: display the payment registration","PAYMENT","LOGIN_REGISTRATION")
                registrationUI()
            }
        }

        // A message containing retry_with_3ds triggers the forced-challenge resubmit; any other
        // non-blank text shows the denial dialog. Non-null values are then reset to null, so the
        // same message is not handled again when the observer reattaches.
        viewModel.ldErrorMessage.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                if (it.contains("retry_with_3ds")){
                    retryWith3ds()
                }else {
                    showErrorAddPaymentCard()
                    hideLoading()
                }
            }
            if (it != null) viewModel.setErrorMessage(null)
        }
    }

    /**
     * Reads the card form again, so tokenizing yields a new nonce. The true flag makes
     * handlePaymentMethodNonceCreated request a challenge.
     */
    private fun retryWith3ds() {
        submitCard(true)
    }

    /**
     * Sign-up shows skip and hides close; accountCreatedUi does the reverse. isInvisible keeps the
     * hidden button's space.
     */
    private fun registrationUI(){
        binding.btnSkip.isVisible = true
        binding.btnClose.isInvisible = true
    }
    private fun accountCreatedUi() {
        binding.btnSkip.isInvisible = true
        binding.btnClose.isVisible = true
    }

    /**
     * Continue drops the code and completes setup. Try again clears the stored promo result and
     * navigates to the promo code screen to enter the code again.
     */
    private fun showErrorAddPromoCode(it: AddPromoCodeResponseResult) {
        FenbevioTrack.trackEvent(
            "error_on_adding_promo_code",
            bundleOf().also { bundle ->
                bundle.putString("error_message", it.errorMessage)
            })
        BaseAlertDialogBuilder(requireContext())
            .setTitle(R.string.invalid_promo_code)
            .setMessage(R.string.invalid_promo_code_registration_explain)
            .setPositiveButton(R.string.continue_btn) { _, _ ->
                FenbevioTrack.trackEvent("ignore_promo_code_error")
                finalizingSetUp()
            }
            .setNegativeButton(getString(R.string.pm_try_again)) { _, _ ->
                viewModel.clearAddPromoCodeResult()
                FenbevioTrack.trackEvent("tap_enter_promo_code_again_on_error")
                findNavController().navigate(R.id.action_paymentRegistrationFragment_to_promoCodeRegistrationFragment)
            }
            .create()
            .show()
    }

    /**
     * A null or empty customMessage both fall back to the generic denial text. The button only
     * logs an event, leaving the user on the card form to change the details.
     */
    private fun showErrorAddPaymentCard(customMessage: String? = null) {
        BaseAlertDialogBuilder(requireContext())
            .setTitle(R.string.payment_card_denied)
            .setMessage(
                customMessage?.let {
                    if (it.isEmpty())
                        getString(R.string.payment_card_registration_denied_explain)
                    else it
                } ?: getString(R.string.payment_card_registration_denied_explain)
            )
            .setPositiveButton(R.string.change) { _, _ ->
                FenbevioTrack.trackEvent("tap_change_card_info_on_error")
            }
            .create()
            .show()
    }

    /**
     * Calls completeSetUp first, then chooses between the postal address step and finishing. The
     * prompt applies when the country requires a postal code or its code is "it" in any case, and
     * only during sign_up with a blank postal code. For example, country code "IT", no postal code
     * and sign_up navigates on, while the same user from park_here finishes with RESULT_OK.
     */
    private fun finalizingSetUp() {
        viewModel.completeSetUp()
        val countryData = viewModel.ldUser.value?.countryData
        val needPostalAddress = countryData?.postalCodeRequired == true
        val promptForPostalCode =
            needPostalAddress || countryData?.userCountryCode?.lowercase() == "it"
        if (promptForPostalCode) {
            val address = viewModel.ldUser.value?.personalData?.postalCode
            val shouldPrompt = address.isNullOrBlank() && viewModel.ldShownVia.value == "sign_up"
            if (shouldPrompt){
                // Loading ends here only because this screen stays in the back stack while the
                // next one opens.
                hideLoading()
                findNavController().navigate(R.id.action_paymentRegistrationFragment_to_postalAddressRegistrationFragment)
                return
            }
        }
        // RESULT_OK tells whoever launched the host activity that setup succeeded, and finish
        // closes that activity.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * The keyboard moves to the promo field only if the card is already submittable. Otherwise
     * onSubmittableStateChange does it later.
     */
    private fun showPromoCodeField() {
        FenbevioTrack.trackEvent("tap_got_promo_code")
        binding.btnShowPromoCodeField.visibility = View.INVISIBLE
        binding.promoCodeLayout.visibility = View.VISIBLE
        if (binding.btnNext.isEnabled) {
            showKeyboard(binding.edtPromoCodeRegistration)
        }
    }

    private fun showLoading() {
        // Resource 0 clears the icon, so the progress bar shows in its place.
        binding.btnNext.setImageResource(0)
        binding.pbLoading.visibility = View.VISIBLE
        disableSubmitButton()
    }

    private fun hideLoading() {
        // The restored icon depends on the entry point: park_here and camera_parking get a check,
        // all others a forward arrow.
        val resource = if (viewModel.ldShownVia.value == "park_here" ||
            "camera_parking" == viewModel.ldShownVia.value) R.drawable.ic_check_white else R.drawable.ic_arrow_forward_white_24dp
        binding.btnNext.setImageResource(resource)
        binding.pbLoading.visibility = View.GONE
        enableSubmitButton()
    }

    private fun enableSubmitButton() {
        MyPrint.d("enable the submit button after loading", "UI")
        binding.btnNext.setSafeOnClickListener {
            MyPrint.d("Submit button is pressed", "UI")
            submitCard()
        }
    }

    /**
     * Replaces the click handler rather than removing it, so taps during loading are logged
     * instead of submitting.
     */
    private fun disableSubmitButton() {
        MyPrint.d("disable the submit button during loading", "UI")
        binding.btnNext.setSafeOnClickListener {
            MyPrint.w("Submit button was disabled", "UI")
        }
    }

    override fun onDestroy() {
        hideKeyboard(binding.paymentCardLayout.binding.edtCardCvv)
        super.onDestroy()
    }

    /**
     * requireActivity needs an attached activity, which onCreate guarantees. The 3-D Secure client
     * is bound to this fragment and reports back to it as listener.
     */
    private fun setupBraintree() {
        braintreeClient =
            BraintreeClient(requireActivity(), viewModel.getClientTokenProvider())
            threeDSecureClient = ThreeDSecureClient(this, braintreeClient)
            threeDSecureClient.setListener(this)
            cardClient = CardClient(braintreeClient)
    }

    /**
     * A success with a tokenized card re-enters the nonce handler without the retry flag, and the
     * verified nonce then goes to updatePayment. A success without a card does nothing. An error
     * is handled only when no result is given.
     */
    private fun handleThreeDSecureResult(
        threeDSecureResult: ThreeDSecureResult?,
        error: Exception?
    ) {
        if (threeDSecureResult != null) {
            val cardNonce = threeDSecureResult.tokenizedCard
            if (cardNonce != null) {
                handlePaymentMethodNonceCreated(cardNonce)
            }
        } else if (error != null) {
            handleError(error)
        }
    }

    /**
     * It records the hashed issuer, then takes one of three paths. A nonce already verified by 3-D
     * Secure is sent with updatePayment. An unverified nonce, with verification not required and
     * no forced retry, is sent with isFirstAttempt true. Every other unverified case builds a
     * verification request from the token settings.
     */
    private fun handlePaymentMethodNonceCreated(cardNonce: CardNonce,withAutomatedFallbackChangeParameters : Boolean = false) {
        val braintreeTokenResp = viewModel.ldBraintreeToken.value
        // Set on every call, so a nonce coming back from verification through
        // handleThreeDSecureResult resets the flag to false.
        automated3dsAttempt = withAutomatedFallbackChangeParameters
        // Hashed with the salt and key from the token reply, then stored in the view model and
        // kept for the analytics in handleError.
        issuingBank = StringUtils.getBankHash(
            salt = braintreeTokenResp?.binEncryptionSalt,
            key = braintreeTokenResp?.binEncryptionKey,
            string = cardNonce.binData.issuingBank
        )
        viewModel.setIssuingBank(issuingBank)
        // On the forced-retry path, clearAddPayment runs before updatePayment. A first submit
        // sends without clearing.
        if (cardNonce.threeDSecureInfo.wasVerified()) {
            if (withAutomatedFallbackChangeParameters){
                viewModel.clearAddPayment()
            }
            viewModel.updatePayment(cardNonce.string)
        } else {
            braintreeTokenResp?.run {
                FenbevioTrack.trackEvent(
                    "submit_card_info",
                    bundleOf().also { bundle ->
                        bundle.putInt("card_verification_required", if (threeDsRequired) 1 else 0)
                        bundle.putInt("request_3ds_exemption", if (requestExemption) 1 else 0)
                        bundle.putString(
                            "requested_3ds_version",
                            if (request3dsVersion1) "1" else "2"
                        )
                        bundle.putInt("automated_3ds_attempt", if (withAutomatedFallbackChangeParameters) 1 else 0)
                        bundle.putString("issuing_bank", issuingBank)
                    })
                // For example, with threeDsRequired false a first submit sends the nonce directly.
                // If the reply then asks for retryWith3ds, the second pass arrives with the flag
                // true and goes to verification with a challenge.
                if (!threeDsRequired && !withAutomatedFallbackChangeParameters) {
                    viewModel.updatePayment(cardNonce.string, isFirstAttempt = true)
                } else {
                    if (withAutomatedFallbackChangeParameters){
                        viewModel.clearAddPayment()
                    }
                    val request = ThreeDSecureRequest().apply {
                        // verificationAmount from the token reply becomes the amount string. The
                        // version is "1" only when request3dsVersion1 is set, otherwise "2".
                        amount = verificationAmount.toString()
                        versionRequested =
                            if (request3dsVersion1) "1" else "2"
                        nonce = cardNonce.string
                        if (requestExemption) {
                            isExemptionRequested = true
                        }
                        if (withAutomatedFallbackChangeParameters) {
                            MyPrint.d("(2099): add challenge requested", "PAYMENT")
                            isChallengeRequested = true
                        }
                    }
                    // the receiver here is the attached FragmentActivity
                    checkIfFragmentAttachedToActivity({
                        // performVerification returns lookup data. continuePerformVerification
                        // then runs the challenge if one is needed, and its final result reaches
                        // the listener methods rather than this callback.
                        threeDSecureClient.performVerification(this, request) { address, error ->
                            if (address != null) {
                                threeDSecureClient.continuePerformVerification(
                                    this,
                                    request,
                                    address
                                )
                            } else {
                                handleError(error)
                            }
                        }
                    },{
                        // Without an attached activity, no verification starts and loading ends so
                        // the button works again.
                        MyPrint.e("activity is null", "PAYMENT")
                        hideLoading()
                    })
                    // Tracked as soon as verification is started, and also when the activity was
                    // missing.
                    FenbevioTrack.trackEvent("show_3d_secure_view")
                }
            }
        }
    }

    /**
     * A null error is ignored. A user cancel only ends loading and logs the close and failure
     * events. Any other error shows the denial dialog, logs its message and ends loading. With no
     * token reply held, the flags report 0 and version 2.
     */
    private fun handleError(error: Exception?) {
        error?.let {
            if (it is UserCanceledException) {
                hideLoading()
                val braintreeToken = viewModel.ldBraintreeToken.value
                FenbevioTrack.trackEvent(
                    "close_3d_secure_view",
                    bundleOf().also { bundle ->
                        bundle.putInt(
                            "card_verification_required",
                            if (braintreeToken != null && braintreeToken.threeDsRequired) 1 else 0
                        )
                        bundle.putInt(
                            "request_3ds_exemption",
                            if (braintreeToken != null && braintreeToken.requestExemption) 1 else 0
                        )
                        bundle.putString(
                            "requested_3ds_version",
                            if (braintreeToken != null && braintreeToken.request3dsVersion1) "1" else "2"
                        )
                        bundle.putInt(
                            "automated_3ds_attempt",
                            if (automated3dsAttempt) 1 else 0
                        )
                        bundle.putString("issuing_bank", issuingBank)
                    })
                FenbevioTrack.trackEvent(
                    "card_validation_result",
                    bundleOf().also { bundle ->
                        bundle.putInt("success", 0)
                        bundle.putInt(
                            "card_verification_required",
                            if (braintreeToken != null && braintreeToken.threeDsRequired) 1 else 0
                        )
                        bundle.putInt(
                            "request_3ds_exemption",
                            if (braintreeToken != null && braintreeToken.requestExemption) 1 else 0
                        )
                        bundle.putString(
                            "requested_3ds_version",
                            if (braintreeToken != null && braintreeToken.request3dsVersion1) "1" else "2"
                        )
                        bundle.putInt(
                            "automated_3ds_attempt",
                            if (automated3dsAttempt) 1 else 0
                        )
                        bundle.putString("issuing_bank", issuingBank)
                    })
            } else {
                // The generic text passed here is the same one the dialog falls back to when no
                // message is given.
                showErrorAddPaymentCard(getString(R.string.payment_card_registration_denied_explain))
                val braintreeToken = viewModel.ldBraintreeToken.value
                FenbevioTrack.trackEvent(
                    "error_on_adding_card",
                    bundleOf().also { bundle ->
                        bundle.putString("error_message", it.message.toString())
                        bundle.putInt(
                            "request_3ds_exemption",
                            if (braintreeToken != null && braintreeToken.requestExemption) 1 else 0
                        )
                        bundle.putString(
                            "requested_3ds_version",
                            if (braintreeToken != null && braintreeToken.request3dsVersion1) "1" else "2"
                        )
                        bundle.putString("issuing_bank", issuingBank)
                    })
                FenbevioTrack.trackEvent(
                    "card_validation_result",
                    bundleOf().also { bundle ->
                        bundle.putInt("success", 0)
                        bundle.putString("message", it.message.toString())
                        bundle.putInt(
                            "card_verification_required",
                            if (braintreeToken != null && braintreeToken.threeDsRequired) 1 else 0
                        )
                        bundle.putInt(
                            "request_3ds_exemption",
                            if (braintreeToken != null && braintreeToken.requestExemption) 1 else 0
                        )
                        bundle.putString(
                            "requested_3ds_version",
                            if (braintreeToken != null && braintreeToken.request3dsVersion1) "1" else "2"
                        )
                        bundle.putInt(
                            "automated_3ds_attempt",
                            if (automated3dsAttempt) 1 else 0
                        )
                        bundle.putString("issuing_bank", issuingBank)
                    })
                hideLoading()
            }
        }
    }

    /**
     * Entry point for a completed continuePerformVerification. The result is routed into the
     * shared handler as if it came from tokenizing.
     */
    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        handleThreeDSecureResult(threeDSecureResult, null)
    }

    /**
     * Verification failures share handleError with tokenize failures, so a user cancel is treated
     * the same way from either path.
     */
    override fun onThreeDSecureFailure(error: Exception) {
        handleThreeDSecureResult(null, error)
    }
}
