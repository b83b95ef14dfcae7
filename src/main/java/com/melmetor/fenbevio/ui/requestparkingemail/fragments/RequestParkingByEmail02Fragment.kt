/*
 * Reuses the whole flow of RequestParkingByEmailFragment with another layout: it inflates its own
 * binding, hands the close and send views to setViews, and points the thank-you step at this
 * graph's action.
 */
package com.melmetor.fenbevio.ui.requestparkingemail.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentRequestParkingByEmail02Binding

/**
 * The new-UI layout of [RequestParkingByEmailFragment] (request_parking_02_nav_graph).
 */
class RequestParkingByEmail02Fragment : RequestParkingByEmailFragment() {

    /**
     * Replaces the base action, which belongs to the other navigation graph and is not available
     * from this one.
     */
    override val thankYouActionId: Int =
        R.id.action_requestParkingByEmail02Fragment_to_requestParkingEmailThankYouFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRequestParkingByEmail02Binding.inflate(inflater, container, false)
        // Must run here, before the base onViewCreated wires listeners to these lateinit views.
        setViews(binding.btnClose, binding.btnSendEmailToProvider)
        return binding.root
    }
}
