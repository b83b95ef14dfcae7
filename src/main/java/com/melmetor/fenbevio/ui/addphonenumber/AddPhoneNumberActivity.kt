/*
 * Hosts the add-phone-number navigation graph. getNavHostFragmentId tells BaseActivity which
 * container inside activity_add_phone_number holds the graph.
 */
package com.melmetor.fenbevio.ui.addphonenumber

import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity

/**
 * Adds a phone number to a signed-in account: the number, country picker and SMS code screens
 * come from the navigation graph of R.id.nav_host_fragment_add_phone_number.
 */
class AddPhoneNumberActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_phone_number)
    }

    /**
     * Must name the nav host inside the layout set in onCreate.
     */
    override fun getNavHostFragmentId(): Int = R.id.nav_host_fragment_add_phone_number
}
