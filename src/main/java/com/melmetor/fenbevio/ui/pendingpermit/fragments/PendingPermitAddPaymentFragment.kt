/*
 * Collects a payment card, turns it into a Braintree nonce, runs 3D Secure when the token config
 * asks for it, and hands the nonce to the shared PermitViewModel. Control runs from the Next
 * button to submitCard, then through CardClient.tokenize. It then goes either straight to
 * handlePaymentMethodNonceCreated or through the ThreeDSecureClient listener callbacks. The view
 * model's LiveData then drives the rest: a stored card triggers confirmBuyPermit, and an accepted
 * permit navigates away. The Braintree clients are built in onCreate, so they must exist before
 * any click can reach submitCard.
 */
package com.melmetor.fenbevio.ui.pendingpermit.fragments

import android.os.Bundle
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
import com.melmetor.fenbevio.databinding.FragmentPendingPermitAddPaymentBinding
import com.melmetor.fenbevio.responsemodels.permits.Permit
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.pendingpermit.PermitViewModel
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@Deprecated(message = "not used")
class PendingPermitAddPaymentFragment : BaseFragment(), ThreeDSecureListener {
    /**
     * Assigned in onCreateView; any access before that, or to a binding from another view, uses
     * whatever was last inflated.
     */
    private lateinit var binding:FragmentPendingPermitAddPaymentBinding

    /**
     * Koin's sharedViewModel scopes this to the host activity, so LiveData values are shared with
     * the other fragments of that activity.
     */
    private val viewModel by sharedViewModel<PermitViewModel>()

    private lateinit var braintreeClient: BraintreeClient

    private lateinit var threeDSecureClient: ThreeDSecureClient
    private lateinit var cardClient:CardClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPendingPermitAddPaymentBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the lateinit clients below are ready by the time the
        // click listener can call submitCard.
        setupBraintree()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        FenbevioTrack.trackEvent("show_payment_card_screen")


        // If cardBuilder is null, nothing is submitted, but the keyboard is still hidden.
        binding.paymentCardLayout.binding.btnNext.setOnClickListener {
            binding.paymentCardLayout.cardBuilder?.let {
                submitCard(it)
            }
            hideKeyboard(binding.paymentCardLayout.binding.edtCardCvv)
        }

        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // The token is loaded only while observed; submitCard reads it.
        viewModel.ldBraintreeToken.observe(viewLifecycleOwner){}

        viewModel.ldAddPaymentCard.observe(viewLifecycleOwner){
            // Only a successful result whose cardAdded is the string "1" moves on to buying. A
            // successful result with any other cardAdded value changes nothing. A null value is
            // ignored.
            if(it!=null&&it.result&&it.cardAdded=="1"){
                // The outcome of this call comes back through ldAcceptPermitResponse below.
                viewModel.confirmBuyPermit()
            }else if(it!=null&&!it.result){
                binding.tvAddPermitPaymentDetails.text = getString(R.string.update_card_failed)
                binding.tvAddPaymentTitle.text = getString(R.string.update_card_failed_title)
                binding.tvAddPaymentTitle.setTextColor(resources.getColor(R.color.colorOrange))
            }
        }

        viewModel.ldAcceptPermitResponse.observe(viewLifecycleOwner){
            // A false result leaves the screen as it is.
            if(it.result){
                findNavController().navigate(R.id.action_pendingPermitAddPaymentFragment_to_mapActivity3)
                // Finishing the activity after navigating keeps the user from coming back to this
                // payment flow.
                activity?.finish()
            }
        }

        viewModel.ldErrorMessage.observe(viewLifecycleOwner){
            it?:return@observe
            Toast.makeText(context,it,Toast.LENGTH_SHORT).show()
            // Stops the spinner and reopens the keyboard so the card can be retried.
            binding.paymentCardLayout.hideLoading()
            showKeyboard(binding.paymentCardLayout.binding.edtCardNumber)
        }



        viewModel.ldPendingPermitList.observe(viewLifecycleOwner){
            // Only the first pending permit is described. A null list sets the text to null.
            binding.tvAddPermitPaymentDetails.text  = it?.get(0)?.getDescription()
        }


        showKeyboard(binding.paymentCardLayout.binding.edtCardNumber)

    }

    private fun submitCard(card:Card){
               // Without a loaded token config, the method returns before the loading state is
               // shown.
               val config =viewModel.ldBraintreeToken.value ?:return
               // This loading state is cleared by handleError or by the ldErrorMessage observer.
               binding.paymentCardLayout.showLoading()
               cardClient.tokenize(card) { cardNonce, error ->
                   if (cardNonce != null) {
                       if (config.threeDsRequired) {
                           // Card needs 3D Secure verification before the nonce can be used
                           val threeDSecureRequest = ThreeDSecureRequest()
                           // The amount is passed as the text form of the Double, for example
                           // "1.0".
                           threeDSecureRequest.setAmount(config.verificationAmount.toString())
                           // Requests 3D Secure version 2.
                           threeDSecureRequest.versionRequested = "2"
                           threeDSecureRequest.nonce = cardNonce.string
                           threeDSecureClient.performVerification(
                               requireActivity(), threeDSecureRequest
                           ) { threeDSecureResult, tdsError ->
                               if (threeDSecureResult != null) {
                                   // Hands the lookup result back to the client so it can run the
                                   // challenge. The outcome arrives through onThreeDSecureSuccess
                                   // or onThreeDSecureFailure, not through this callback, and a
                                   // failed lookup is reported through handleError.
                                   threeDSecureClient.continuePerformVerification(
                                       requireActivity(), threeDSecureRequest, threeDSecureResult
                                   )
                               } else {
                                   handleError(tdsError)
                               }
                           }
                       } else {
                           // No verification is needed, so the tokenized nonce is sent as it is.
                           handlePaymentMethodNonceCreated(cardNonce)
                       }
                   } else {
                       handleError(error)
                   }
               }
    }

    override fun onDestroy() {
        hideKeyboard(binding.paymentCardLayout.binding.edtCardCvv)
        super.onDestroy()
    }

    private fun Permit.getDescription():String{

        // The long notice is used only when chargingPrice is non-zero and differs from
        // permitPrice. For example, permitPrice 10.0 with chargingPrice 4.5 fills the charging
        // price, priceStarting, validTo, the permit price and validTo, in that order. A
        // chargingPrice of 0.0 or 10.0 falls to the short notice.
        return if(this.permitPrice!=this.chargingPrice&&this.chargingPrice!=0.0){
            getString(R.string.add_payment_for_subscription_notice).format(
                StringUtils.formatPriceWithCurrencySymbol(
                    this.chargingPrice.toString(),this.currency),
                DateUtils.getShortMonthYearAndDayFromFullPattern(this.priceStarting),
                DateUtils.getShortMonthYearAndDayFromFullPattern(this.validTo),
                StringUtils.formatPriceWithCurrencySymbol(this.permitPrice.toString(),this.currency),
                DateUtils.getShortMonthYearAndDayFromFullPattern(this.validTo))
        }else{
            // Fills only the permit price and its start date.
            getString(R.string.add_payment_for_subscription_notice_short).format(
                StringUtils.formatPriceWithCurrencySymbol(
                    this.permitPrice.toString(),this.currency),
                DateUtils.getShortMonthYearAndDayFromFullPattern(this.priceStarting))
        }

    }

    private fun setupBraintree() {
        // The BraintreeClient has to exist first because both clients below are built on it.
        braintreeClient = createBraintreeClient()
        threeDSecureClient = ThreeDSecureClient(this, braintreeClient)
        // Registers this fragment so verification results arrive in onThreeDSecureSuccess and
        // onThreeDSecureFailure.
        threeDSecureClient.setListener(this)
        cardClient = CardClient(braintreeClient)
    }

    private fun createBraintreeClient(): BraintreeClient {
        // Prefers a fixed client token and falls back to the view model's token provider when none
        // is set.
        return if (viewModel.getClientToken() != null) {
            BraintreeClient(requireActivity(), viewModel.getClientToken()!!)
        } else {
            BraintreeClient(requireActivity(), viewModel.getClientTokenProvider())
        }
    }

    private fun handleThreeDSecureResult(threeDSecureResult: ThreeDSecureResult?, error: Exception?) {
        if (threeDSecureResult != null) {
            // If the result carries no tokenized card, nothing is forwarded.
            threeDSecureResult.tokenizedCard?.let { handlePaymentMethodNonceCreated(it) }
        } else if (error != null) {
            handleError(error)
        }
    }

    private fun handlePaymentMethodNonceCreated(cardNonce: CardNonce) {
        // The server's answer arrives through the ldAddPaymentCard observer, which then confirms
        // the purchase.
        viewModel.updatePayment(nonce = cardNonce.string)
    }

    private fun handleError(error: Exception?) {
        // A user cancel is not an error to show, so the loading state is hidden and no toast
        // appears. A null error is ignored too.
        if(error is UserCanceledException) binding.paymentCardLayout.hideLoading()
        // Any other non-null error stops the loading state and shows its localized message.
        if(error!=null&&error !is UserCanceledException){
            binding.paymentCardLayout.hideLoading()
            Toast.makeText(context,error.localizedMessage,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both listener callbacks funnel into handleThreeDSecureResult, so success and failure share
     * one handling path.
     */
    override fun onThreeDSecureSuccess(threeDSecureResult: ThreeDSecureResult) {
        handleThreeDSecureResult(threeDSecureResult, null)
    }

    override fun onThreeDSecureFailure(error: Exception) {
        handleThreeDSecureResult(null, error)
    }
}
