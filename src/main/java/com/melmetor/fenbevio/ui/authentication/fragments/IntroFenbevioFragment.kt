/*
 * Shows the first authentication screen: an intro video loops on a TextureView, and two buttons
 * let the user choose login or new-user sign-up. The chosen flow is stored in the activity-scoped
 * AuthenticationViewModel, and the fragment then navigates to phone authentication. Dynamic-link
 * LiveData from the same view model can swap which buttons and intro text appear. Video playback
 * starts only when svIntro's surface becomes available, and the player is released in onDestroy.
 * Dark mode decides whether svIntro or svIntroNight is visible.
 */
package com.melmetor.fenbevio.ui.authentication.fragments

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.base.IOnBackPressed
import com.melmetor.fenbevio.databinding.FragmentIntroFenbevioBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.authentication.AuthenticationViewModel
import com.melmetor.fenbevio.utils.GeneralUtils

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class IntroFenbevioFragment : BaseFragment(), TextureView.SurfaceTextureListener,
    IOnBackPressed {

    private lateinit var binding: FragmentIntroFenbevioBinding
    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so the login flag set
     * here is still visible to the phone authentication screen.
     */
    private val viewModel by sharedViewModel<AuthenticationViewModel>()
    /**
     * Stays null until onSurfaceTextureAvailable runs, and is set back to null after onDestroy
     * releases it.
     */
    private var mediaPlayer: MediaPlayer? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroFenbevioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FenbevioTrack.setScreenName("first_app_open_screen", activity)

        binding.btnLogIn.setOnClickListener {
            FenbevioTrack.trackEvent("tap_login")
            moveToPhoneAuthentication(true)
        }
        binding.btnNewUser.setOnClickListener {
            FenbevioTrack.trackEvent("tap_new_user")
            moveToPhoneAuthentication(false)
        }

        // Only svIntro gets this listener, so playback waits for that view's surface.
        binding.svIntro.surfaceTextureListener = this

        // Null values are ignored; otherwise true is tracked as 1 and false as 0.
        viewModel.ldIsFromDynamicLink.observe(viewLifecycleOwner) {
            if (it != null) {
                FenbevioTrack.trackEvent("show_app_first_view", bundleOf("from_dynamic_link" to if (it) 1 else 0))
            }
        }

        binding.btnNewUserInvitation.setOnClickListener {
            FenbevioTrack.trackEvent("tap_get_started")
            moveToPhoneAuthentication(false)
        }

        viewModel.ldDynamicLinkInfoNetworkResponse.observe(viewLifecycleOwner){
            if (it!=null){
                val type = it.type
                // A company invite hides both regular buttons and shows only the invitation
                // button, which starts the new-user flow.
                if (type=="company_invite"){
                    binding.btnLogIn.visibility = View.INVISIBLE
                    binding.btnNewUser.visibility = View.INVISIBLE
                    binding.btnNewUserInvitation.visibility = View.VISIBLE
                }else if (type=="invite_friends"){
                    binding.tvIntroText.text = getString(R.string.welcome_has_promo_code)
                    binding.btnLogIn.visibility = View.VISIBLE
                    binding.btnNewUser.visibility = View.VISIBLE
                    binding.btnNewUserInvitation.visibility = View.INVISIBLE
                }else{
                    // The cast throws if the host activity is not a BaseActivity; the exception is
                    // caught and printed, and the screen stays as it is.
                    try {
                        (activity as BaseActivity).showUnknownDynamicLink()
                    }catch (e : Exception){
                        e.printStackTrace()
                    }
                }
            }
        }

        initIntro()
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    private fun moveToPhoneAuthentication(isLogin: Boolean) {
        viewModel.setLoginFlow(isLogin)
        // After the first navigate call the destination changes, so a second quick tap is ignored.
        // Without this check, navigating with this action from another destination would throw.
        if (findNavController().currentDestination?.id == R.id.introFenbevioFragment) {
            findNavController().navigate(R.id.action_introFenbevioFragment_to_phoneAuthenticationFragment)
        }
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // The surface can become available more than once, so any previous player is released
        // before a new one is created.
        mediaPlayer?.release()
        // MediaPlayer.create returns null on failure, and the safe calls below then skip playback.
        mediaPlayer = MediaPlayer.create(context, R.raw.intro_loop)
        mediaPlayer?.setSurface(Surface(surfaceTexture))
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun initIntro(){
        val darkMode = GeneralUtils.isDarkMode(requireContext())
        // Only one of the two intro views is visible at a time; the night view is shown when dark
        // mode is on.
        when {
            darkMode -> {
                binding.svIntro.visibility = View.GONE
                binding.svIntroNight.visibility = View.VISIBLE
            }
            !darkMode -> {
                binding.svIntro.visibility = View.VISIBLE
                binding.svIntroNight.visibility = View.GONE
            }
        }
    }

}
