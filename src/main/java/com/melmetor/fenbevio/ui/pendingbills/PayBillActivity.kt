/*
 * Runs the pending-bill flow inside a navigation host: creation logs a push-tap event when the
 * extras ask for it, saves a reminder, loads pending bills and then picks the first screen. Back
 * presses go to the visible fragment, and leaving the flow replaces the whole task with
 * MapActivity.
 */
package com.melmetor.fenbevio.ui.pendingbills

import android.content.Intent
import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.ActivityPayBillBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.MapActivity
import com.melmetor.fenbevio.utils.DateUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayBillActivity : BaseActivity() {

    private lateinit var binding: ActivityPayBillBinding

    private val viewModel: PayBillViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBillBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.extras?.let { extras ->
            if (extras.getString("action_list") ==
                "tap_push_card_expired"
            ) {
                FenbevioTrack.trackEvent("tap_push_card_expired")
            }
        }

        // This runs on every creation, recreation included, so the reminder is saved again each
        // time.
        val reminderTime = DateUtils.getTomorrowMidnight()
        viewModel.savePendingBillReminder(reminderTime)
        viewModel.getUserPendingBills()

        startDestination()
    }

    private fun startDestination() {
        // Only skip_intro set to true opens the payment screen; a missing key, or no extras at
        // all, opens the intro.
        intent?.extras?.let { extras ->
            val skipIntro = extras.getBoolean("skip_intro", false)
            if (skipIntro) {
                startDestinationInNavGraph(
                    R.id.pendingBillPaymentFragment,
                    R.id.nav_host_fragment_pay_bill,
                    R.navigation.pay_bill_nav_graph
                )
            } else {
                startDestinationInNavGraph(
                    R.id.pendingBillIntroFragment,
                    R.id.nav_host_fragment_pay_bill,
                    R.navigation.pay_bill_nav_graph
                )
            }
        } ?: run {
            startDestinationInNavGraph(
                R.id.pendingBillIntroFragment,
                R.id.nav_host_fragment_pay_bill,
                R.navigation.pay_bill_nav_graph
            )
        }
    }

    fun startMapActivity() {
        val intent = Intent(this, MapActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK empties the current task, so back cannot return into this
            // flow.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_pay_bill)
        if (navFragment != null) {
            // Only the first child is asked: false means it did not handle back, so the flow exits
            // to MapActivity, while true runs the default back. A child without IOnBackPressed
            // gets nothing, so back is ignored.
            navFragment.childFragmentManager.fragments[0].let { fragment ->
                (fragment as? IOnBackPressed)?.let { backFragment ->
                    if (!backFragment.onBackPressed()) {
                        startMapActivity()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        } else {
            startMapActivity()
        }
    }

}
