/*
 * Screen that presents the business features to employers and offers three routes: open the
 * business pricing page outside the app, go to the first invite step, or go to the join-company
 * screen. The pricing route launches a view intent with request code 4. When a result with that
 * code comes back, the host activity is finished through the base exitWithResult. Base
 * onViewCreated runs first, so back and close are wired before these buttons.
 */
package com.melmetor.fenbevio.ui.employerinvite.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.navigation.fragment.findNavController
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentInviteEmployerIntro2Binding
import com.melmetor.fenbevio.tracking.FenbevioTrack

/**
 *  This screen shows the value proposition of the business features for employers
 */
class EmployerInviteIntro2Fragment : EmployerInviteBaseFragment() {

    private lateinit var binding: FragmentInviteEmployerIntro2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteEmployerIntro2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_automate_receipts_value_prop")
        binding.btnCreateAccount.setOnClickListener {
            FenbevioTrack.trackEvent("tap_create_business_account_now")
            // The address is a fixed site base followed by two string resources appended in order,
            // the pricing path and then a parameter.
            val build = StringBuilder()
                .append("https://www.parking-app.example/")
                .append(getString(R.string.url_business_pricing))
                .append(getString(R.string.url_parameter_app))
                .toString()
            val websiteUri = Uri.parse(build)
            val websiteIntent = Intent(Intent.ACTION_VIEW, websiteUri)
            // Request code 4 is the only code onActivityResult checks.
            startActivityForResult(
                websiteIntent,
                4
            )
        }
        binding.btnInviteEmployer.setOnClickListener {
            FenbevioTrack.trackEvent("tap_invite_employer_on_value_prop")
            // Both navigations use action ids from the navigation graph, so each destination is
            // set there.
            findNavController().navigate(R.id.action_employerInviteIntro2Fragment_to_employerInvite1stFragment)
        }
        binding.btnJoinCompany.setOnClickListener {
            FenbevioTrack.trackEvent("tap_join_company_on_value_prop")
            findNavController().navigate(R.id.action_employerInviteIntro2Fragment_to_employerInviteJoinFragment)
        }
    }

    /**
     * No title view is overridden, so the base default of null leaves the title unset on this
     * screen.
     */
    override val backButton: ImageButton
        get() = binding.btnBack

    override val closeButton: ImageButton
        get() = binding.btnClose

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored, so a cancelled or failed return still exits with RESULT_OK.
        if (requestCode == 4) {
            // User tapped create account, then immediately exit
            exitWithResult()
        }
    }

    override fun trackExitForm() {
        FenbevioTrack.trackEvent("exit_automate_receipts_value_prop")
    }
}
