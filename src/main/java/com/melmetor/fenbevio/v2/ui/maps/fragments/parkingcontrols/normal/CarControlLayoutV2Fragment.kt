/*
 * Shows the user's cars in a bottom sheet over the map, backed by the MapViewModel shared with the
 * activity. Each time ldUser emits, the rows are rebuilt with CarControlLayoutFragment.carRows and
 * handed to a CarRecyclerViewAdapter, which reports taps back here through OnItemClickListener. A
 * tap either makes the car the default or, for a row with an empty first value, opens the vehicles
 * menu; both cases close the sheet. Remove and show-more act on the list without closing it. A
 * switch stores one boolean flag in the FenbevioAppLog preferences.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.parkingcontrols.normal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentCarControlLayoutV2Binding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.CarControlLayoutFragment
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils.CarRecyclerViewAdapter
import com.melmetor.fenbevio.v2.base.BaseBottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Bottom-sheet car picker of the V2 start-parking controls; same rows as CarControlLayoutFragment.
 */
class CarControlLayoutV2Fragment : BaseBottomSheetDialogFragment(), OnItemClickListener {

    companion object {
        fun newInstance() = CarControlLayoutV2Fragment()
    }

    private val mapViewModel: MapViewModel by sharedViewModel()
    private lateinit var binding: FragmentCarControlLayoutV2Binding
    /**
     * Created with the fragment, so the same adapter is attached again when the sheet's view is
     * recreated.
     */
    private val adapter = CarRecyclerViewAdapter(CarControlLayoutFragment.carDiff, this)

    override fun getDialogTag(): String {
        return "car_control_layout"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCarControlLayoutV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCar.layoutManager = LinearLayoutManager(context)
        binding.rvCar.adapter = adapter
        // A null context gives null prefs; the switch then starts off and its changes are not
        // stored.
        val prefs = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        // Read with false as the default, so the switch is off until the user turns it on. The key
        // is used exactly as written in both places.
        binding.swAskChooseCar.isChecked = prefs?.getBoolean("ask_cho\u222bose_car", false) ?: false
        binding.swAskChooseCar.setOnCheckedChangeListener { _, isChecked ->
            prefs?.edit()?.putBoolean("ask_cho\u222bose_car", isChecked)?.apply()
        }
        // The emitted user is not read here; carRows is given only mapViewModel.
        mapViewModel.ldUser.observe(viewLifecycleOwner) {
            adapter.submitList(CarControlLayoutFragment.carRows(mapViewModel))
        }
    }

    override fun onItemClicked(position: Int) {
        // getOrNull turns a stale or -1 position into a no-op.
        val car = adapter.currentList.getOrNull(position) ?: return
        // A row whose first value is the empty string is never set as the default; it opens the
        // vehicles menu instead.
        if (car.first.isEmpty()) {
            findNavController().navigate(R.id.action_mapFragment_to_vehiclesMenuActivity)
        } else {
            mapViewModel.setDefaultCar(car)
        }
        // Dismissed in both branches, after the navigation or setDefaultCar call.
        dismiss()
    }

    override fun onRemoveItemClick(position: Int) {
        val car = adapter.currentList.getOrNull(position) ?: return
        // car.second is what both the check and the removal take. Removal happens only when
        // canRemoveLicensePlateV1 allows it, and the sheet stays open.
        if (mapViewModel.canRemoveLicensePlateV1(car.second)) mapViewModel.removeLicensePlateV1(car.second)
    }

    override fun onShowMoreClicked(position: Int) {
        // Handled entirely by the adapter, and the sheet stays open.
        adapter.hideAllBut(position)
    }

    override fun onEditClicked(position: Int) {}
}
