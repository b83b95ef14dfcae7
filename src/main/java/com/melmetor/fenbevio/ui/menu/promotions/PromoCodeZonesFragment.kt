/*
 * Shows promo code zones in a vertically snapping list, using a view model shared with the host
 * activity. The observers cache the user location and hand it to the adapter only when a non-empty
 * zone list arrives. A location that changes later reaches the adapter only with the next zone
 * emission. Tapping a row opens a details dialog, but only once the promo code list holds a value.
 */
package com.melmetor.fenbevio.ui.menu.promotions

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentPromoCodeZonesLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PromoCodeZonesFragment : BaseFragment() {

    private lateinit var binding: FragmentPromoCodeZonesLayoutBinding
    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when setUpUI builds the
     * adapter.
     */
    private lateinit var currentContext: Context

    /**
     * Holds the last non-null location from the view model. Null updates keep the previous value.
     */
    private var userLocation: Location? = null

    private val promoViewModel: PromotionsViewModel by sharedViewModel()

    companion object {
        @JvmStatic
        fun newInstance() = PromoCodeZonesFragment()
    }

    //region ===================== Lifecycle ======================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPromoCodeZonesLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        currentContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setActionListeners()
        setUpLiveDataListener()
    }
    //endregion

    //region ===================== UI Functions =====================
    private fun setUpLiveDataListener() {
        promoViewModel.ldUserLocation.observe(viewLifecycleOwner) {
            it?.let {
                userLocation = it
            }
        }
        promoViewModel.ldSelectedPromoZones.observe(viewLifecycleOwner) { zoneList ->
            if (zoneList.isNullOrEmpty())
                // A null or empty emission leaves the rows already shown in place.
                return@observe

            adapter.submitList(zoneList)
            userLocation?.let {
                adapter.setUserLocation(it)
            }
            // Rebinds every row, so rows already on screen also use the location passed just
            // above.
            adapter.notifyDataSetChanged()
        }
    }

    private fun setUpUI() {
        binding.rvPromoCodeZone.layoutManager = LinearLayoutManager(currentContext)
        binding.rvPromoCodeZone.adapter = adapter

        val snapHelper: SnapHelper = LinearSnapHelper()
        // After a fling, the item nearest the centre settles into place.
        snapHelper.attachToRecyclerView(binding.rvPromoCodeZone)
    }

    private fun setActionListeners() {
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }
    //endregion

    //region ===================== Navigation Handling Functions =====================
    private fun showPromoCodeDetailsDialog() {
        activity?.let {
            val ft: FragmentTransaction = it.supportFragmentManager.beginTransaction()
            // Any dialog left under the same tag is removed in this same transaction, so only one
            // copy is shown.
            val prev = it.supportFragmentManager.findFragmentByTag("promo_code_details_dialog")

            if (prev != null) {
                ft.remove(prev)
            }
            // Back now pops this transaction and closes the dialog.
            ft.addToBackStack(null)
            val dialog = PromoCodeDetailsDialog()
            dialog.show(ft, "promo_code_details_dialog")
        }
    }
    //endregion

    //region ===================== Adapter =====================
    //Promo Code Zone Adapter
    private val adapter: PromoCodeZonesAdapter by lazy {
        // Built on first access in setUpUI, after currentContext is set. It receives whatever
        // location is cached then, which is usually null because the observers are registered
        // afterwards.
        PromoCodeZonesAdapter(listListener, currentContext, userLocation)
    }

    //Promo Code Zone Item Click Listener
    private val listListener = object : OnItemClickListener {
        override fun onItemClicked(position: Int) {
            // The clicked position is ignored. The dialog opens only when the promo code list has
            // a value.
            promoViewModel.ldPromoCodeList.value?.let {
                showPromoCodeDetailsDialog()
            }
        }

        override fun onShowMoreClicked(position: Int) {}

        override fun onEditClicked(position: Int) {}

        override fun onRemoveItemClick(position: Int) {}
    }
    //endregion

}
