/*
 * Shows the user's cars in a list and keeps it rebuilt from the shared MapViewModel's user
 * whenever that changes. The same click handler serves both list taps and the add button. A row
 * with an empty id means "add car" and opens the vehicles menu; any other row is set as the
 * default car. A switch saves a private boolean preference as soon as it is toggled.
 */
package com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCarControlLayoutBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.ui.maps.fragments.parkingcontrols.parkingutils.CarRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Car picker panel of the start-parking controls: lists the user's cars (id to licence plate) and
 * an "add new car" row; a tap makes the car the default one and closes the panel.
 */
class CarControlLayoutFragment : BaseFragment(), OnItemClickListener {

    companion object {
        fun newInstance() = CarControlLayoutFragment()

        /**
         * Rows count as the same item when their ids match, so a changed plate on the same id
         * rebinds that row instead of replacing it. The single add row is told apart by its empty
         * id.
         */
        internal val carDiff = object : DiffUtil.ItemCallback<Pair<String, String>>() {
            override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>) = oldItem.first == newItem.first
            override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>) = oldItem == newItem
        }

        /** The user's cars as (id, licence plate), followed by the "add new car" row (empty id). */
        internal fun carRows(mapViewModel: MapViewModel): List<Pair<String, String>> {
            val cars = mapViewModel.ldUser.value?.cars
            // Private cars come first, then company cars, then the add row. For example, one
            // private and one company car give three rows with the add row at index 2. With no
            // user or no cars, only the add row remains.
            return (cars?.privateCars?.toList() ?: emptyList()) + (cars?.companyCars?.toList() ?: emptyList()) + Pair("", "")
        }
    }

    private val mapViewModel: MapViewModel by sharedViewModel()
    private lateinit var binding: FragmentCarControlLayoutBinding
    /**
     * Created once per fragment instance, so it outlives view recreation and keeps its last
     * submitted list.
     */
    private val adapter = CarRecyclerViewAdapter(carDiff, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCarControlLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCar.layoutManager = LinearLayoutManager(context)
        binding.rvCar.adapter = adapter
        val prefs = context?.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        // Defaults to false when the key is absent or there is no context; prefs is null then, and
        // toggling saves nothing.
        binding.swAskChooseCar.isChecked = prefs?.getBoolean("ask_cho\u222bose_car", false) ?: false
        binding.swAskChooseCar.setOnCheckedChangeListener { _, isChecked ->
            prefs?.edit()?.putBoolean("ask_cho\u222bose_car", isChecked)?.apply()
        }
        // The last index is always the add row, because carRows appends it last. Before the first
        // list arrives, lastIndex is -1, getOrNull returns null and the tap does nothing.
        binding.btnAddCar.setOnClickListener { onItemClicked(adapter.currentList.lastIndex) }
        // Observed with the view's lifecycle, so updates stop once the view is destroyed. Each
        // user change submits a full new list, which the diff callback reduces to changed rows.
        mapViewModel.ldUser.observe(viewLifecycleOwner) { adapter.submitList(carRows(mapViewModel)) }
    }

    override fun onItemClicked(position: Int) {
        // Positions can be stale or -1 by the time a callback runs, so out-of-range taps are
        // ignored.
        val car = adapter.currentList.getOrNull(position) ?: return
        if (car.first.isEmpty()) {
            findNavController().navigate(R.id.action_mapFragment_to_vehiclesMenuActivity)
        } else {
            mapViewModel.setDefaultCar(car)
            // Closes the panel through the activity's fragment manager, not the navigation
            // controller used for the add row.
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onRemoveItemClick(position: Int) {
        val car = adapter.currentList.getOrNull(position) ?: return
        // Removal goes by licence plate, not id, and only when the view model allows it.
        if (mapViewModel.canRemoveLicensePlateV1(car.second)) mapViewModel.removeLicensePlateV1(car.second)
    }

    override fun onShowMoreClicked(position: Int) {
        // Collapses every row except the tapped one, handled inside the adapter.
        adapter.hideAllBut(position)
    }

    override fun onEditClicked(position: Int) {}
}
