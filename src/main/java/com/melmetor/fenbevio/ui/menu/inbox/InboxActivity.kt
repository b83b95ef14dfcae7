/*
 * Hosts the inbox flow in a navigation host and picks its graph from the launching intent. If the
 * intent carries a zone hash extra, the hash goes to the view model and the chat graph opens
 * directly. Without one, the inbox graph is shown and each new zone value from the view model
 * navigates to the chat.
 */
package com.melmetor.fenbevio.ui.menu.inbox

import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityInboxBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class InboxActivity: BaseActivity() {
    private val viewModel by viewModel<InboxViewModel>()
    private lateinit var binding: ActivityInboxBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize mode shrinks the layout while the soft keyboard is open, so the bottom of the
        // screen stays reachable.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        when (val zoneIdHash = intent.getStringExtra("zone_id_hash")) {
            null -> {
                findNavController(R.id.nav_host_fragment_inbox).setGraph(R.navigation.inbox_nav_graph)
                // After recreation the zone already picked is delivered again; only a zone picked
                // afterwards opens the chat.
                var restored = savedInstanceState != null && viewModel.ldZoneData.value != null
                viewModel.ldZoneData.observe(this) {
                    if (restored) restored = false
                    else findNavController(R.id.nav_host_fragment_inbox).navigate(R.id.action_inboxFragment_to_chatFragment)
                }
            }
            else -> {
                viewModel.setZoneId(zoneIdHash)
                findNavController(R.id.nav_host_fragment_inbox).setGraph(R.navigation.chat_nav_graph)
            }
        }
        // These observers do nothing themselves; they only keep both live data sources active
        // while the activity is started.
        viewModel.getLdSeen().observe(this) {}
        viewModel.ldServiceParkingList.observe(this) {}
    }
}
