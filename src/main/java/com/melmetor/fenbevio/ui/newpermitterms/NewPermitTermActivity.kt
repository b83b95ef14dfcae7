/*
 * Inflates its layout through view binding, then asks its view model to prepare data. The
 * fragments in the graph read from that same view model.
 */
package com.melmetor.fenbevio.ui.newpermitterms

import android.os.Bundle
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityNewPermitTermBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts new_permit_term_nav_graph (layout activity_new_permit_term); its fragments share this
 * activity's view model, which loads the first permit of the cached user that carries new terms.
 */
class NewPermitTermActivity : BaseActivity() {

    private lateinit var binding: ActivityNewPermitTermBinding

    private val viewModel: NewPermitTermViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPermitTermBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView on every creation, configuration changes included, when the
        // retained view model gets the call again.
        viewModel.prepareData()
    }
}
