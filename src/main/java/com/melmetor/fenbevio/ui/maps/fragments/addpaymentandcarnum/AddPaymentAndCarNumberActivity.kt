/*
 * Hosts the add-payment-and-car-number screen by inflating its view-binding layout and setting its
 * root as the activity content; it does no other setup.
 */
package com.melmetor.fenbevio.ui.maps.fragments.addpaymentandcarnum

import android.os.Bundle
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityAddPaymentAndCarBinding

class AddPaymentAndCarNumberActivity : BaseActivity() {
    private lateinit var binding: ActivityAddPaymentAndCarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddPaymentAndCarBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
