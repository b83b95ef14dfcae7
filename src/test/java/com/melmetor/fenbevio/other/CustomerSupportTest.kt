/*
 * Changes the user's name in the backend and checks that the user held by UserRepository picks it
 * up only once CustomerSupportActivity is set up. The repository comes from the Koin container,
 * and the test reads the same mldUser before and after the screen opens.
 */
package com.melmetor.fenbevio.other

import android.os.Bundle
import android.view.View
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.openMapMenu
import com.melmetor.fenbevio.testing.settle
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.menu.customersupport.CustomerSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Customer support, opened from the map's main menu: the screen refreshes the user's data from the backend. */
class CustomerSupportTest : AppTestBase() {

    @Test
    fun customerSupportFromTheMenuRefreshesTheUsersData() {
        signIn("+36201140001")
        val map = openMapMenu()
        // the person's name was changed by customer service in the meantime
        backend.userByPhone("+36201140001")!!.apply { firstName = "Eva"; lastName = "Kiss" }
        // The menu item only starts the support activity; its intent is checked here and reused
        // below.
        map.findViewById<View>(R.id.menu_customer_support)!!.performClick()
        settle()
        val intent = shadowOf(map).nextStartedActivity
        assertEquals(CustomerSupportActivity::class.java.name, intent.component?.className)
        val user = GlobalContext.get().get<UserRepository>().mldUser
        // Opening the menu did not refresh the user: the stored name is still empty.
        assertEquals("", user.value!!.personalData.customerName)

        // Setting up the support activity from that intent loads the changed name into the same
        // mldUser.
        Robolectric.buildActivity(CustomerSupportActivity::class.java, intent).setup()
        idle()
        assertEquals("Eva Kiss", user.value!!.personalData.customerName)
    }

    @Test
    fun customerSupportRestoredAfterTheAppWasClosedRefreshesTheUsersData() {
        signIn("+36201140002")
        backend.userByPhone("+36201140002")!!.apply { firstName = "Eva"; lastName = "Kiss" }
        // setup(Bundle()) passes a saved state, as when the system restores the screen, and the
        // refresh still happens.
        Robolectric.buildActivity(CustomerSupportActivity::class.java).setup(Bundle())
        idle()
        assertEquals("Eva Kiss", GlobalContext.get().get<UserRepository>().mldUser.value?.personalData?.customerName)
    }
}
