/*
 * Base for the employer-invite screens, where subclasses supply back and close buttons and an
 * optional title view, and onViewCreated wires live data before listeners. Back goes to the
 * activity's back handling, and close tracks the exit and then finishes the activity with
 * RESULT_OK. onBackPressed returns false unless a subclass overrides it.
 */
package com.melmetor.fenbevio.ui.employerinvite.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed

abstract class EmployerInviteBaseFragment : BaseFragment(), IOnBackPressed {

    /**
     * Defaults to 0 for screens that do not override it; the value only feeds the title format.
     */
    open val currentStep: Int
        get() = 0

    open val titleView: TextView?
        get() = null

    abstract val backButton: ImageButton?
    abstract val closeButton: ImageButton?
    open val nextButton: ImageButton?
        get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLiveData()
        setUpListeners()
    }

    open fun setUpListeners() {
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        closeButton?.setOnClickListener {
            trackExitForm()
            exitWithResult()
        }
        // The title is set here, so a subclass that overrides setUpListeners must call super to
        // get it.
        titleView?.text = stepTitle
    }

    open fun setUpLiveData() { }

    /**
     * Tracks the user leaving the form through the close button
     */
    abstract fun trackExitForm()

    private val stepTitle: String
        get() {
            val strOrder = getString(R.string.steps_order)
            // The total is fixed at 3, so step 4 formats as (4, 3) and the default step formats as
            // (0, 3).
            return String.format(strOrder, currentStep, 3)
        }

    fun exit() {
        activity?.finish()
    }

    fun exitWithResult() {
        // The result is set before finishing so that the launching activity receives RESULT_OK.
        activity?.setResult(Activity.RESULT_OK)
        exit()
    }

    /**
     * Check if the fragment is ready to go to the next one
     */
    open val isReadyToNext: Boolean
        get() = true

    override fun onBackPressed(): Boolean {
        return false
    }
}
