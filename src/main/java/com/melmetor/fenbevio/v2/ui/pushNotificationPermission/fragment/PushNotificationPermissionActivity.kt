/*
 * Hosts the push notification permission screen by setting the activity layout and placing a
 * PushNotificationPermissionFragment in fragmentContainer.
 */
package com.melmetor.fenbevio.v2.ui.pushNotificationPermission.fragment

import android.os.Bundle
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity

class PushNotificationPermissionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_notification_permission)
        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = PushNotificationPermissionFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit()
        }
    }
}
