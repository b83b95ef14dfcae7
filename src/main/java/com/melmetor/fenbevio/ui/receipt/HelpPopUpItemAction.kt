/*
 * Maps a help pop-up entry's index to receipt activity actions; indexes 0 to 2 each return to the
 * map first, and any other index does nothing.
 */
package com.melmetor.fenbevio.ui.receipt

import android.content.Intent
import com.melmetor.fenbevio.ui.menu.customersupport.CustomerSupportActivity

internal class HelpPopUpItemAction(private val index: Int, private val activity: ReceiptActivity) : () -> Unit {

    override fun invoke() {
        if (index == 0) {
            activity.navigateToMap()
            // 51 is the request code for the support screen's result.
            activity.startActivityForResult(
                Intent(activity, CustomerSupportActivity::class.java),
                51
            )
        }
        if (index == 1) {
            // Only this choice hides the sheet through the view model first.
            activity.viewModel.hideSheet()
            activity.navigateToMap()
            activity.composeEmailToEmployer()
        }
        if (index == 2)
            activity.navigateToMap()
    }
}
