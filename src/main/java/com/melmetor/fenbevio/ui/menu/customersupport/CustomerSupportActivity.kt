/*
 * Shows the customer support screen from an inflated view binding and forces its view model to be
 * created, which starts a refresh of the user's data.
 */
package com.melmetor.fenbevio.ui.menu.customersupport

import android.os.Bundle
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityCustomerSupportBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerSupportActivity: BaseActivity() {
    /**
     * The delegate is lazy, so the view model is only built when this property is first read.
     */
    private val viewModel by viewModel<CustomerSupportViewModel>()
    private lateinit var binding: ActivityCustomerSupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomerSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Requesting the view model starts its user data refresh.
        viewModel
    }
}
