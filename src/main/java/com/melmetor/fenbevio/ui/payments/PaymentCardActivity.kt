/*
 * Shows the payment card layout and, on first creation only, opens PaymentCardDialogFragment for
 * the payment type taken from the launching intent's extras. If that extra is absent, no dialog is
 * shown.
 */
package com.melmetor.fenbevio.ui.payments

import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity

class PaymentCardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.payment_card_activity)

        // Skipped on recreation, since the fragment manager restores a dialog that was already
        // shown.
        if (savedInstanceState == null) {
          val  paymentType: String? = intent.extras?.getString("payment_type")
                paymentType?.let { _paymentType ->
                    PaymentCardDialogFragment.newInstance(_paymentType)
                        .show(supportFragmentManager, "parking_control_stack")
                }
        }
    }
}
