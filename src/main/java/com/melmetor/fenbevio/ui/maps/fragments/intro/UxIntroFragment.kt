/*
 * Shows a one-screen onboarding overlay in one of two modes, chosen by the type string that
 * newInstance stores in the fragment arguments. When the view is created, it reads that type and
 * tells the activity-scoped MapViewModel which intro was opened. It then sets the hint text and
 * chooses which illustration is visible, and the swipe mode also starts the hand animation.
 * Tapping any of three views closes the overlay through the activity's back press.
 */
package com.melmetor.fenbevio.ui.maps.fragments.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentUxIntroBinding
import com.melmetor.fenbevio.ui.maps.MapViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * This is the argument key, followed by its two accepted values. Any other value matches no
 * branch, so no view-model call is made and the views keep their layout defaults.
 */
const val UX_INTRO_FRAGMENT_TYPE = "ux_intro_fragment_type"
const val SWIPE_INTRO = "swipe_intro"
const val ROUTE_INTRO = "route_intro"

class UxIntroFragment : BaseFragment() {
    companion object {
        /**
         * Storing the type in arguments lets the mode survive fragment recreation, because the
         * framework restores arguments.
         */
        fun newInstance(uxType: String) =
            UxIntroFragment().apply {
                arguments = bundleOf(
                    UX_INTRO_FRAGMENT_TYPE to uxType
                )
            }
    }

    /**
     * Koin's sharedViewModel returns the activity's MapViewModel, so the intro-opened calls reach
     * the instance that other fragments of the same activity share.
     */
    private val viewModel: MapViewModel by sharedViewModel()

    /**
     * This is assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUxIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentUxIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when arguments are missing or hold no type, and null then matches none of
        // the branches below.
        val typeOfIntro = arguments?.getString(UX_INTRO_FRAGMENT_TYPE)
        if (typeOfIntro == SWIPE_INTRO) {
            viewModel.onSwipeIntroOpened()
        }
        if (typeOfIntro == ROUTE_INTRO) {
            viewModel.onRouteIntroOpened()
        }
        // initUi uses binding, which onCreateView has already set by this point.
        initUi(typeOfIntro)
    }

    private fun initUi(typeOfIntro: String?) {
        binding.ivSwipeIntroClose.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.ivCardSwipeArea.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.ivCircleWhite.setOnClickListener {
            activity?.onBackPressed()
        }

        // Each branch sets the visibility of both the hand and the white circle, so each mode
        // shows exactly one of them.
        when (typeOfIntro) {
            SWIPE_INTRO -> {
                binding.ivHandSwipe.isVisible = true
                binding.ivCircleWhite.isVisible = false
                binding.tvIntroSwipeHint.text = getString(R.string.recommendation_swipe_onboarding)
                animateHandImg()
            }
            ROUTE_INTRO -> {
                binding.tvIntroSwipeHint.text =
                    getString(R.string.recommendation_routing_onboarding)
                binding.ivHandSwipe.isVisible = false
                binding.ivCircleWhite.isVisible = true
            }
        }
    }
    /**
     * Only the swipe mode starts this animation.
     */
    private fun animateHandImg() {
        // Load the animation from the XML file and pass it to the ImageView's startAnimation() method
        val animation = AnimationUtils.loadAnimation(context, R.anim.hand_img_swipe)
        binding.ivHandSwipe.startAnimation(animation)
    }
}
