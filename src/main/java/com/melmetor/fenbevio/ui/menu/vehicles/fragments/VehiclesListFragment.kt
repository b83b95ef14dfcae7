/*
 * Shows the user's cars in a vertical list, along with a switch whose state is kept in shared
 * preferences and a sticker-ordering section shown only for Italy. Data comes from a
 * VehiclesViewModel shared with the host activity, through LiveData observers registered in
 * onActivityCreated. Car lists go to the adapter, and user data either opens the sticker order
 * screen or sets up the sticker section. Taps come back through OnItemClickListener. Every
 * navigation first checks that the current destination is this fragment, so an action is only
 * fired from the destination that defines it.
 */
package com.melmetor.fenbevio.ui.menu.vehicles.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseAlertDialogBuilder
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentMenuVehiclesBinding
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.menu.vehicles.VehiclesViewModel
import com.melmetor.fenbevio.ui.menu.vehicles.adapters.VehiclesListAdapter
import com.melmetor.fenbevio.ui.payments.PaymentCardDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VehiclesListFragment: BaseFragment(), OnItemClickListener {
    private lateinit var binding: FragmentMenuVehiclesBinding
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments in the
     * same activity see the same state.
     */
    private val viewModel: VehiclesViewModel by sharedViewModel()
    /**
     * Created on first access and kept for the fragment's life, with this fragment passed in as
     * the click listener.
     */
    private val adapter: VehiclesListAdapter by lazy { VehiclesListAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so touching it before onCreateView runs throws.
        binding = FragmentMenuVehiclesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvAddNewCar.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvAddNewCar.adapter = adapter
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnClose.setOnClickListener {
            // The result is set before finishing so the calling activity receives RESULT_OK; the
            // back button only pops.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        // The switch is restored before its listener is attached, so restoring does not write back
        // to preferences or fire tracking. A missing key reads as false.
        val pres = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        pres?.let {
            binding.swAskChooseCar.isChecked = it.getBoolean("ask_cho\u222bose_car", false)
        }
        binding.swAskChooseCar.setOnCheckedChangeListener { buttonView, isChecked ->
            context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
                ?.edit()?.putBoolean("ask_cho\u222bose_car", isChecked)?.apply()
            // Only switching it on is tracked.
            if (isChecked) FenbevioTrack.trackEvent("set_always_ask_licence_plate_on")
        }
        // Tapping the background forces every row to rebind.
        binding.root.setOnClickListener {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.getStickerCities()
        // Each emission replaces the list and rebinds its last row. The settings block shows only
        // for more than two entries: three items show it, two hide it, and null counts as zero.
        viewModel.ldUserCars.observe(viewLifecycleOwner){  items->
            items?.let {
                adapter.submitList(it)
                adapter.notifyItemChanged(it.lastIndex)
            }
            // Hiding also unchecks the switch, which fires the listener above and stores false.
            checkShowSetting((items?.size ?: 0) > 2)
        }
        viewModel.ldHasChosenPayment.observe(viewLifecycleOwner) { hasChonsenPayment ->
            if (hasChonsenPayment) showConfirmStickerOrder()
        }
        viewModel.ldErrorMessage.observe(viewLifecycleOwner){ error->
            error?.let {
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.ldAddCarError.observe(viewLifecycleOwner){ msg->
            msg.getContentIfNotHandled()?.let {
                // getContentIfNotHandled hands out each message once, so the dialog is not shown
                // again when the observer re-attaches. Blank messages are ignored, and a missing
                // context exits the observer.
                if(it.isNotBlank()) BaseAlertDialogBuilder(context?: return@observe).setMessage(it).setPositiveButton(R.string.ok, null).create().show()
            }
        }
        viewModel.userDataController.observe(viewLifecycleOwner) {
            if (it != null) {
                // Once user data is present, a pending retry goes straight to the order screen;
                // otherwise the sticker section is prepared.
                if (viewModel.shouldRetryOrderSticker() ) {
                    showConfirmStickerOrder()
                } else {
                    prepareOrderStickerView()
                }
            }
        }
    }

    private fun checkShowSetting(show: Boolean){
        if(!show){
            binding.tvSetting.visibility = View.GONE
            binding.settingBackground.visibility = View.GONE
            binding.tvAskChooseCar.visibility = View.GONE
            binding.swAskChooseCar.visibility = View.GONE
            binding.dividerSetting.visibility = View.GONE
            binding.ivAlarm.visibility = View.GONE
            binding.swAskChooseCar.isChecked = false
        }else{
            binding.tvSetting.visibility = View.VISIBLE
            binding.settingBackground.visibility = View.VISIBLE
            binding.tvAskChooseCar.visibility = View.VISIBLE
            binding.swAskChooseCar.visibility = View.VISIBLE
            binding.dividerSetting.visibility = View.VISIBLE
            binding.ivAlarm.visibility = View.VISIBLE
        }
    }

    private fun prepareOrderStickerView() {
        // A null country code leaves the sticker section unchanged.
        val selectedCountryCode = viewModel.getCountryCode()
        /**
         * Plate stickers are only available in Italy
         */
        selectedCountryCode?.let {
            // The match ignores case, so "it" also shows the section.
            if ("IT".equals(it, true)) {
                showStickerLayout()
                // Re-registered on every user-data emission, each time replacing the previous
                // listener.
                binding.btnOrderSticker.setOnClickListener {
                    FenbevioTrack.trackEvent("tap_order_sticker")
                    showConfirmStickerOrder()
                }
            } else {
                hideStickerLayout()
            }
        }

    }

    private fun hideStickerLayout() {
        binding.tvStickers.visibility = View.GONE
        binding.btnOrderSticker.visibility = View.GONE
        binding.ivOrderSticker.visibility = View.GONE
        binding.tvOrderSticker.visibility = View.GONE
        binding.dividerSticker.visibility = View.GONE
    }

    private fun showStickerLayout() {
        binding.tvStickers.visibility = View.VISIBLE
        binding.btnOrderSticker.visibility = View.VISIBLE
        binding.ivOrderSticker.visibility = View.VISIBLE
        binding.tvOrderSticker.visibility = View.VISIBLE
        binding.dividerSticker.visibility = View.VISIBLE
    }

    @Deprecated("will be removed")
    private fun orderSticker() {
        // Without a valid payment the personal card dialog opens; otherwise the order confirmation
        // opens.
        if (!viewModel.hasValidPayment()) {
            showAddPersonalCardDialog()
        } else {
            showConfirmStickerOrder()
        }
    }

    @Deprecated("not used")
    private fun showAddPersonalCardDialog() {
        activity?.supportFragmentManager?.let {
            PaymentCardDialogFragment.newInstance("personal")
                .show(it, "parking_control_stack")
        }
    }

    private fun showChoosePaymentMethodDialog() {
        val currentDestination = findNavController().currentDestination
        // Navigating with an action the current destination does not define throws, so a second
        // trigger after leaving this screen is skipped.
        if(currentDestination!=null&&currentDestination.id == R.id.vehiclesListFragment) {
            findNavController().navigate(R.id.action_vehiclesListFragment_to_choosePaymentDialogFragment)
        }
    }

    private fun showAddAddressDialog() {
        val currentDestination = findNavController().currentDestination
        if(currentDestination!=null&&currentDestination.id == R.id.vehiclesListFragment){
            findNavController().navigate(R.id.action_vehiclesListFragment_to_addAddressDialogFragment)
        }
    }

    private fun showConfirmStickerOrder() {
        val currentDestination = findNavController().currentDestination
        if(currentDestination!=null&&currentDestination.id == R.id.vehiclesListFragment) {
            findNavController().navigate(R.id.action_vehiclesListFragment_to_orderStickerFragment)
        }
    }

    override fun onItemClicked(position: Int) {
        // Other rows are collapsed before the tapped row is inspected.
        adapter.hideAllBut(position)
        // The "-1" entry is the add-new-car row
        if(adapter.currentList[position].first=="-1"){
            val currentDestination = findNavController().currentDestination
            if(currentDestination!=null&&currentDestination.id == R.id.vehiclesListFragment){
                FenbevioTrack.trackEvent("tap_add_car")
                // The bundle marks the registration flow as opened from the menu.
                findNavController().navigate(R.id.action_vehiclesListFragment_to_registrationActivity4, bundleOf("shown_via" to "menu"))
            }
        }
    }
    private fun removeCar(position: Int) {
        // A position with no car number does nothing.
        viewModel.getCarNumber(position)?.let {carToDelete->
            if (!viewModel.removeLicensePlateV1(carToDelete){viewModel.deActivateCameraParking(carToDelete)} ){
                viewModel.setErrorMessage(getString(R.string.company_car_alert))
            }
        }
    }
    override fun onShowMoreClicked(position: Int) {
        adapter.hideAllBut(position)
        // Only collapses the other rows and records the tap.
        FenbevioTrack.trackEvent("tap_edit_car")
    }
    /**
     * Editing has no handler.
     */
    override fun onEditClicked(position: Int) {}

    override fun onRemoveItemClick(position: Int) {
        // The tap is tracked even when no context is available and nothing else happens.
        FenbevioTrack.trackEvent("tap_delete_car")
            context?.let {
            // Parked cars cannot be removed; the user gets a dialog instead.
            if (viewModel.isCarParked(position)) {
                BaseAlertDialogBuilder(it)
                    .setMessage(getString(R.string.cannot_remove_car))
                    .setPositiveButton(R.string.ok, null).create().show()
            } else {
                removeCar(position)
            }
        }
    }
}
