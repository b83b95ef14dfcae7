/*
 * Hosts the legal-text screen by inflating its view-binding layout as content, with a
 * LegalsViewModel scoped to this activity.
 */
package com.melmetor.fenbevio.v2.ui.terms

import android.os.Bundle
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityLegalsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LegalsActivity : BaseActivity() {

    private lateinit var binding: ActivityLegalsBinding
    /**
     * Koin resolves this lazily on first access and keeps it in this activity's ViewModel store.
     */
    private val viewModel by viewModel<LegalsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    
}
