/*
 * Hosts the registration navigation flow. It copies launch extras into the view model, starts the
 * nav graph at the requested destination, and saves the promo code from a valid invite link.
 * Pressing back before an account is created asks for confirmation, and skipping finishes the
 * activity.
 */
package com.melmetor.fenbevio.ui.registration

import android.content.DialogInterface
import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.databinding.ActivityRegistrationBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationActivity : BaseActivity() {

    private val viewModel: RegistrationViewModel by viewModel()

    private lateinit var binding: ActivityRegistrationBinding

    /**
     * Going back only records the event; the dialog closes and the user stays in the flow.
     */
    private val onContinueClick = DialogInterface.OnClickListener { _, _ ->
        FenbevioTrack.trackEvent("back_to_account_setup")
    }

    private val onSkipClick = DialogInterface.OnClickListener { _, _ ->
        FenbevioTrack.trackEvent("confirm_skip_account_setup")
        // Leaves registration without an account being created.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavGraph()

        //Set promo code if coming from Deeplink
        viewModel.ldDynamicLinkInfoNetworkResponse.observe(this){ response ->
            if(response != null && response.type == "invite_friends" && response.isValid){
                // An invite response without details saves an empty promo code.
                viewModel.savePromoCodeDeepLink(response.details?.promoCode ?: "")
            }
        }
    }

    private fun initNavGraph(){
        // -1 means no start destination is requested, and it also results when the intent has no
        // extras at all.
        val registrationId = intent.extras?.getInt("registration_id", -1) ?: -1
        // The defaults apply only when extras exist but lack the key; with no extras these are
        // null, and the let blocks below leave the view model unchanged.
        val shownVia = intent.extras?.getString("shown_via", "sign_up")
        val paymentType = intent.extras?.getString("payment_type", "personal")


        shownVia?.let {
            viewModel.shownVia(it)
        }

        paymentType?.let {
            viewModel.setPaymentType(it)
        }




        if(registrationId != -1){
            startDestinationInNavGraph(
                registrationId,
                R.id.nav_host_fragment_registration,
                R.navigation.registration_nav_graph
            )
        }
    }

    override  fun onBackPressed(){
        // Only an explicit true skips the dialog; a null value, meaning nothing has been posted
        // yet, is handled the same as false.
        if(viewModel.ldAccountCreated.value == true) super.onBackPressed()
        else{
            BaseAlertDialogBuilder(this)
                .setTitle(getString(R.string.are_you_sure))
                .setMessage(getString(R.string.skip_registration_explain))
                .setPositiveButton(getString(R.string.go_back), onContinueClick)
                .setNegativeButton(getString(R.string.skip_anyway), onSkipClick)
                .create()
                .show()
        }
    }

}
