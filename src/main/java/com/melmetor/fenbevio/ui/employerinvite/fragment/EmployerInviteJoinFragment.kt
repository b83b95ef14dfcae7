/*
 * Displays the join-company information step of the employer invite flow. It inflates its layout
 * with view binding, supplies the base fragment with its back and close buttons and an
 * exit-tracking hook, and logs an event when the view appears.
 */
package com.melmetor.fenbevio.ui.employerinvite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import com.melmetor.fenbevio.databinding.FragmentInviteEmployerJoinBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack

class EmployerInviteJoinFragment : EmployerInviteBaseFragment() {

    /**
     * Set in onCreateView, and backButton and closeButton read it, so they only work once the view
     * exists.
     */
    private lateinit var binding: FragmentInviteEmployerJoinBinding

    override val backButton: ImageButton get() = binding.btnBack

    override val closeButton: ImageButton get() = binding.btnClose

    override fun trackExitForm() {
        FenbevioTrack.trackEvent("exit_join_company_info")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInviteEmployerJoinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FenbevioTrack.trackEvent("show_join_company_info")
    }
}
