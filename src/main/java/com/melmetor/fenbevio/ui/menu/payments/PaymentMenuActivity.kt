/*
 * Hosts the payment menu screen and decides where the user goes when it closes. onCreate reads the
 * launch extras and, for the two card push actions, sets showMapActivity and possibly
 * showEditCard. It then inflates the layout, asks the view model for parking and payment-method
 * data, and listens for its navigateToMap event. The flags are checked later: closeActivity
 * reopens MapActivity, and onAttachedToWindow shows the edit-card notice.
 */
package com.melmetor.fenbevio.ui.menu.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityPaymentMenuBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.ui.menu.payments.fragments.PaymentHostFragment
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.MyPrint
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentMenuActivity : BaseActivity() {

    /**
     * Set only for the two card push actions; closeActivity clears it, so MapActivity is started
     * at most once.
     */
    var showMapActivity = false
    var showEditCard = false

    private val viewModel by viewModel<PaymentMenuViewModel>()

    private lateinit var binding: ActivityPaymentMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras

        val actionList = extras?.getString("action_list")

        val showCreateCard = extras?.getBoolean("one payment method", false)

        if (actionList == "tap_push_card_about_to_expire") {
            FenbevioTrack.trackEvent("tap_push_card_about_to_expire")
            showMapActivity = true
        }

        if (actionList == "tap_push_card_expired_no_debt") {
            // Only the expired-card push copies the "one payment method" extra; missing extras
            // give false.
            showEditCard = showCreateCard ?: false
            showMapActivity = true
        }

        binding = ActivityPaymentMenuBinding.inflate(layoutInflater)

        setContentView(binding.root)

        viewModel.getParkingData()

        viewModel.getPaymentMethodsData()

        FenbevioTrack.trackEvent("show_payment_view")

        viewModel.navigateToMap.observe(this, EventObserver {
            if (it) {
                backToMap()
            }
        })
    }

    override fun onBackPressed() {
        closeActivity()
        // closeActivity runs first; super.onBackPressed still runs even if closeActivity already
        // called finish.
        super.onBackPressed()
    }

    fun closeActivity() {
        if (showMapActivity) {
            showMapActivity = false
            val intent = Intent(this, MapActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes the existing task's activities, so MapActivity
            // starts as the only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    private fun backToMap() {
        // The result is set before closing, so the caller gets RESULT_OK when no MapActivity
        // relaunch happens.
        setResult(Activity.RESULT_OK)
        closeActivity()
        finish()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (showEditCard) {
            // first() needs at least one attached fragment; as? gives null if it isn't a
            // NavHostFragment, which skips the loop.
            val fragment = supportFragmentManager.fragments.first() as? NavHostFragment

            fragment?.childFragmentManager?.fragments?.forEach {
                MyPrint.d(it.toString())
                if (it is PaymentHostFragment) {
                    it.showEditCardNotification()
                }
            }
        }
    }
}
