/*
 * Shows the main menu panel and binds its layout to the activity-shared MapViewModel and a
 * fragment-scoped PromotionsViewModel. The view is inflated and bound in onCreateView, while the
 * LiveData observers are attached later in onActivityCreated, so binding already exists when they
 * fire. A closeMenu event from MapViewModel closes the menu through the activity's back press, and
 * only the first such event is acted on. The other observers switch the visibility of tags, the
 * business entry and the account-creation group.
 */
package com.melmetor.fenbevio.v2.ui.menu

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentMainMenuBinding
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.menu.promotions.PromotionsViewModel
import com.melmetor.fenbevio.utils.EventObserver
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainMenuFragment : BaseFragment() {
    companion object {
        fun newInstance(): MainMenuFragment = MainMenuFragment()
    }

    private lateinit var binding: FragmentMainMenuBinding
    /**
     * Scoped to the host activity, so its state and events are shared with other screens that use
     * MapViewModel, unlike promoViewModel, which belongs to this fragment.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()
    private val promoViewModel: PromotionsViewModel by viewModel()
    /**
     * Cleared on the first closeMenu event and never set back, so later closeMenu events on this
     * instance do nothing.
     */
    private var isOpening: Boolean = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main_menu, container, false)
        binding = FragmentMainMenuBinding.bind(view)
        with(binding) {
            viewmodel = mapViewModel
            // Lets the layout's data-binding expressions observe LiveData and update the views
            // while this fragment is alive.
            lifecycleOwner = this@MainMenuFragment
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
    }

    private fun setUpListeners() {
        binding.menuPanel.setSafeOnClickListener { }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpLiveObserver()
    }

    private fun setUpLiveObserver() = with(mapViewModel) {
        closeMenu.observe(viewLifecycleOwner, EventObserver {
            if (isOpening) {
                isOpening = false
                // Posted to the main looper instead of called inline, so the back press runs after
                // this observer callback has returned.
                Handler(Looper.getMainLooper()).post {
                    activity?.onBackPressed()
                }
                // Checks the icon as it stands at close time, so the card is marked seen only if
                // the user could see the icon.
                if (binding.newPaymentIcon.visibility == VISIBLE) {
                    mapViewModel.markB2bAddingCardSeen()
                }
            }
        })
        setUpTags()
    }

    private fun setUpTags() {
        with(mapViewModel) {
            hideBusinessMenuNewTag.observe(viewLifecycleOwner) { hideTag ->
                if (hideTag)
                    binding.newIcon.visibility = GONE
            }
            businessParkingHide.observe(viewLifecycleOwner) { hide ->
                binding.menuBusiness.run {
                    // Switches only between VISIBLE and GONE when the state differs; an INVISIBLE
                    // view matches neither branch and stays as it is.
                    when {
                        isVisible && hide -> {
                            visibility = GONE
                        }
                        isGone && !hide -> {
                            visibility = VISIBLE
                        }
                    }
                }
            }

        }

        with(promoViewModel) {
            getNewDiscountAvailable().observe(viewLifecycleOwner) { discountOn ->
                MyPrint.d("MapActivity: newDiscountAvailable = $discountOn", "STATE")
                // INVISIBLE rather than GONE keeps the tag's layout space when no discount is
                // available.
                binding.newDiscount.visibility = if (discountOn) {
                    MyPrint.d("New discount tag: visible", "UI")
                    VISIBLE
                } else {
                    MyPrint.d("New discount tag: invisible", "UI")
                    INVISIBLE
                }
            }
        }
        // A true value hides the whole account-creation group, and false shows it.
        mapViewModel.ldAccountCreated.observe(viewLifecycleOwner) { creatingAccountsSuspended ->
            binding.groupCreateAccount.visibility = if (creatingAccountsSuspended) GONE else VISIBLE
        }
    }
}
