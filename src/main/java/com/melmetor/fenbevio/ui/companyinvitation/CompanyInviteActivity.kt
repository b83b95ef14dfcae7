/*
 * Hosts the company invitation flow and picks its first screen from the view model's dynamic link
 * response: a valid link opens the valid-invite fragment, and any other response opens the invalid
 * one. The navigation graph is inflated in onCreate but only attached once a response arrives,
 * after its start destination and the new company name are set. When the view model reports that
 * the invite was answered, the activity clears the link and name and finishes.
 */
package com.melmetor.fenbevio.ui.companyinvitation

import android.os.Bundle

import androidx.navigation.Navigation

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityCompanyInviteBinding
import com.melmetor.fenbevio.utils.MyPrint

import org.koin.androidx.viewmodel.ext.android.viewModel

class CompanyInviteActivity : BaseActivity() {
    private lateinit var binding: ActivityCompanyInviteBinding

    private val viewModel: CompanyInviteViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompanyInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            Navigation.findNavController(this, R.id.nav_host_fragment_company_invite)

        val navGraph =
            navHostFragment.navInflater.inflate(R.navigation.company_invite_nav_graph)

        viewModel.ldDynamicLinkInfoNetworkResponse.observe(this) {
            // Null responses are ignored, so the nav host stays without a graph until a real
            // response arrives.
            it?.let { response ->
                val startDestination = if (response.isValid) {
                    MyPrint.d("CompanyInviteActivity: call valid link")
                    R.id.companyInviteValidFragment
                } else {
                    MyPrint.d("CompanyInviteActivity: call invalid link")
                    R.id.companyInviteInvalidFragment
                }

                // The start destination has to be set before setGraph, because setGraph navigates
                // to the start destination right away.
                navGraph.setStartDestination(startDestination)

                response.details?.companyName?.let { newCompanyName ->
                    viewModel.setNewCompanyName(newCompanyName)
                }

                navHostFragment.setGraph(navGraph)
            }
        }

        viewModel.ldResponded.observe(this) {
            if (it) {
                MyPrint.d("CompanyInviteActivity: handling company invite is complete. Going back to the main screen!!!")
                viewModel.clearDynamicLink()
                viewModel.clearNewCompanyName()
                finish()
            }
        }
    }

    /**
     * The link is cleared when the activity is finally destroyed; it is kept across rotation so
     * that the recreated activity can still set up its graph from it.
     */
    override fun onDestroy() {
        if (!isChangingConfigurations) {
            viewModel.clearDynamicLink()
        }
        super.onDestroy()
    }
}
