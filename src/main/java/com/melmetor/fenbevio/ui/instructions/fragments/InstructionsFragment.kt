/*
 * Shows a paged walkthrough of location instruction steps in a ViewPager2 and logs analytics
 * events whose names switch between arrival and departure wording. The shared view model's mode
 * drives everything: each isArrival emission calls loadInstructions, and each resulting steps
 * emission builds one InstructionStepFragment per step and installs a new adapter. Next, Back,
 * both close buttons and the system back press either move the pager one page or finish the host
 * activity. The page-change callback then relabels the buttons, swaps the close-button style and
 * logs whether the user moved forward or back.
 */
package com.melmetor.fenbevio.ui.instructions.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.FragmentInstructionsBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.menu.payments.fragments.FragmentListAdapter
import com.melmetor.fenbevio.v2.responsemodels.location.LocationInstruction
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InstructionsFragment : BaseFragment(), IOnBackPressed {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so it shares mode, parking
     * and zone data with whatever else uses that activity.
     */
    private val viewModel: InstructionsViewModel by sharedViewModel()
    private lateinit var binding: FragmentInstructionsBinding

    /**
     * Defaults to arrival until the view model emits, and picks the event names in every handler
     * below.
     */
    private var isArrival: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each new mode value reloads instructions, which leads to a new steps emission and a
        // rebuilt adapter further down.
        viewModel.isArrival.observe(
            viewLifecycleOwner, {
                isArrival = it
                viewModel.loadInstructions()
            }
        )

        binding.btnNext.setOnClickListener {
            with(binding.viewPager) {
                adapter?.let {
                    // On the last page Next acts as Done and closes. With 3 pages, currentItem 2
                    // equals itemCount - 1 and exits, while 0 or 1 advances. With no pages, 0
                    // matches neither branch, so nothing happens.
                    if (currentItem == it.itemCount - 1) {
                        FenbevioTrack.trackEvent(
                            if (isArrival) "tap_close_arrival_instructions" else "tap_close_departure_instructions",
                            bundleOf("parking_id" to viewModel.parkingId)
                        )
                        exit()
                    } else if (currentItem < it.itemCount - 1) {
                        goNextStep(currentItem)
                    }
                }
            }
        }

        binding.btnBack.setOnClickListener {
            with(binding.viewPager) {
                // Does nothing on the first page, where updateUi also hides this button.
                if (currentItem > 0) {
                    goPreviousStep(currentItem)
                }
            }
        }

        binding.btnClose.setOnClickListener {
            if (isArrival) FenbevioTrack.trackEvent("exit_arrival_instructions") else FenbevioTrack.trackEvent("exit_departure_instructions")
            exit()
        }

        binding.btnCloseCircle.setOnClickListener {
            if (isArrival) FenbevioTrack.trackEvent("exit_arrival_instructions") else FenbevioTrack.trackEvent("exit_departure_instructions")
            exit()
        }

        with(binding.viewPager) {
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {

                    // Starts at 0 so the initial selection of page 0 logs neither a next nor a
                    // back event.
                    private var prevPos = 0

                    override fun onPageSelected(position: Int) {
                        FenbevioTrack.trackEvent(
                            if (isArrival) "show_arrival_instructions_view" else "show_departure_instructions_view",
                            bundleOf(
                                "parking_id" to viewModel.parkingId,
                                "chat_enabled" to if (viewModel.chatEnable) 1 else 0
                            )
                        )
                        updateUi(position)
                        // Swipes also reach this callback, so next and back events are logged for
                        // swipes as well as button taps.
                        if (prevPos < position) {
                            if (isArrival) FenbevioTrack.trackEvent("tap_next_arrival_instructions") else FenbevioTrack.trackEvent("tap_next_departure_instructions")
                        } else if (prevPos > position) {
                            if (isArrival) FenbevioTrack.trackEvent("tap_back_arrival_instructions") else FenbevioTrack.trackEvent("tap_back_departure_instructions")
                        }
                        prevPos = position
                        super.onPageSelected(position)
                    }
                }
            )
        }

        viewModel.steps.observe(
            viewLifecycleOwner,
            { steps ->
                val stepsFragments = steps.sortedBy { it.step }.map { initInstructionStep(it, viewModel.chatEnable) }
                setUpAdapter(stepsFragments)
            }
        )
    }

    private fun initInstructionStep(instruction: LocationInstruction, isChatEnabled: Boolean = false) =
        InstructionStepFragment.newInstance(
            instruction,
            isChatEnabled,
            object : InstructionStepFragment.InstructionStepListener {
                override fun onCalled(number: String) {
                    if (isArrival) FenbevioTrack.trackEvent("tap_phone_on_instructions") else FenbevioTrack.trackEvent("tap_phone_on_departure_instructions")
                    call(number)
                }

                override fun onChatted() {
                    FenbevioTrack.trackEvent("tap_open_chat", bundleOf("parking_id" to viewModel.parkingId))
                    // Opens the inbox through the fragment's nav controller and passes the view
                    // model's zone id under zone_id_hash.
                    this@InstructionsFragment.findNavController().navigate(R.id.action_instructionsFragment_to_inboxActivity2, bundleOf("zone_id_hash" to viewModel.zoneId))
                }
            }
        )

    /**
     * Finishes the whole host activity instead of popping a back stack entry. It does nothing if
     * the fragment is detached.
     */
    private fun exit() = activity?.finish()

    private fun setUpAdapter(steps: List<InstructionStepFragment>) {
        with(binding.viewPager) {
            adapter = FragmentListAdapter(this@InstructionsFragment, steps)
        }
        // The empty configuration lambda leaves tabs without text, so the indicator only reflects
        // page count and position.
        TabLayoutMediator(
            binding.indicator,
            binding.viewPager
        ) { _, _ -> }
            .attach()
    }

    private fun call(number: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    }

    /**
     * Returns true when it consumed the press by moving back one page. On the first page it logs
     * the exit and returns false, leaving the press to the caller.
     */
    override fun onBackPressed(): Boolean {
        with(binding.viewPager) {
            return if (currentItem > 0) {
                goPreviousStep(currentItem)
                true
            } else {
                if (isArrival) FenbevioTrack.trackEvent("exit_arrival_instructions") else FenbevioTrack.trackEvent("exit_departure_instructions")
                false
            }
        }
    }

    private fun updateUi(stepPos: Int) {
        with(binding.viewPager) {
            val adapter = adapter as FragmentListAdapter
            val fragments = adapter.fragmentList
            // Branch order matters: with a single page, position 0 is also the last page, but the
            // first branch wins, so the button reads Close and the indicator is hidden. With 3
            // pages: 0 shows next, 1 shows next, 2 shows done.
            when (stepPos) {
                0 -> {
                    binding.btnBack.visibility = View.GONE
                    if (fragments.size == 1) {
                        binding.btnNext.text = getString(R.string.close)
                        binding.indicator.visibility = View.GONE
                    } else {
                        binding.btnNext.text = getString(R.string.instructions_next)
                    }
                }
                fragments.size - 1 -> {
                    binding.btnBack.visibility = View.VISIBLE
                    binding.btnNext.text = getString(R.string.button_done)
                }
                else -> {
                    binding.btnBack.visibility = View.VISIBLE
                    binding.btnNext.text = getString(R.string.button_next)
                }
            }

            // Every page comes from initInstructionStep, so this cast holds. Steps without media
            // get the plain close button, and the rest get the circular one.
            val fragment = fragments[stepPos] as InstructionStepFragment
            if (fragment.isNoMediaStep()) {
                binding.btnClose.visibility = View.VISIBLE
                binding.btnCloseCircle.visibility = View.GONE
            } else {
                binding.btnClose.visibility = View.GONE
                binding.btnCloseCircle.visibility = View.VISIBLE
            }
        }
    }

    private fun goNextStep(curPos: Int) {
        with(binding.viewPager) {
            // Smooth scrolling still fires onPageSelected, which relabels the buttons and logs the
            // move.
            setCurrentItem(curPos + 1, true)
        }
    }

    private fun goPreviousStep(curPos: Int) {
        with(binding.viewPager) {
            setCurrentItem(curPos - 1, true)
        }
    }
}
