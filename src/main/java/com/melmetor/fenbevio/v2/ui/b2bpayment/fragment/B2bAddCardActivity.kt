/*
 * Hosts the add-card navigation graph and turns the two one-shot events of B2bAddCardViewModel
 * into the activity result. Close gives RESULT_CANCELED, success gives RESULT_OK, and either one
 * finishes the activity. The fragments in the graph reach this same view model instance through
 * sharedViewModel, which is how their events arrive here.
 */
package com.melmetor.fenbevio.v2.ui.b2bpayment.fragment

import android.app.Activity
import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.utils.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks a business user to add a personal card after a parking (ReceiptFragment, request 5). The
 * card screens come from the navigation graph of R.id.nav_host_fragment_b2b_add_card and share
 * this activity's B2bAddCardViewModel; the activity closes when they report close or success.
 */
class B2bAddCardActivity : BaseActivity() {

    private val viewModel: B2bAddCardViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_b2b_add_card)

        // Observed with the activity as owner, so the events are handled only while the activity
        // is at least started.
        viewModel.navigateToViewAfterClose.observe(this, EventObserver {
            setResult(Activity.RESULT_CANCELED)
            finish()
        })
        viewModel.navigateToViewAfterSuccess.observe(this, EventObserver {
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    /**
     * The id of the navigation host inside activity_b2b_add_card.
     */
    override fun getNavHostFragmentId(): Int = R.id.nav_host_fragment_b2b_add_card
}
