/*
 * Hosts the friend recruitment promo screen. It binds its layout and passes the integer list from
 * the "action_list" intent extra to the view model to load promo content.
 */
package com.melmetor.fenbevio.ui.friendrecruitmentpromo

import android.os.Bundle

import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityFriendRecruitmentPromoBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class FriendRecruitmentPromoActivity : BaseActivity() {
    private lateinit var binding: ActivityFriendRecruitmentPromoBinding
    private val viewModel: FriendRecruitmentPromoViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFriendRecruitmentPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is missing, no content is requested.
        intent.getIntegerArrayListExtra("action_list")
            ?.let { viewModel.getPromoMessageFromActionList(it) }
    }
}
