/*
 * Shows a full-screen dialog that lists the user's valid payment cards so one can be picked for a
 * parking-history entry. The entry's position comes in through the constructor, is kept across
 * recreation in the saved-state bundle, and is passed with the tapped card to the shared view
 * model's saveParkingPayment. The card list is read once from the view model's current user data,
 * when the activity is created.
 */
package com.melmetor.fenbevio.ui.menu.parkinghistory.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.databinding.FragmentPaymentHistoryControlBinding
import com.melmetor.fenbevio.ui.menu.parkinghistory.ParkingHistoryViewModel
import com.melmetor.fenbevio.ui.menu.parkinghistory.UIPaymentTypeModel
import com.melmetor.fenbevio.ui.menu.parkinghistory.adapters.PaymentParkingAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * selectedItemPos is -1 when no position is given, and it is a var so onCreate can restore it
 * after recreation.
 */
class PaymentHistoryControlFragment(private var selectedItemPos: Int = -1) : DialogFragment() {

    private lateinit var binding: FragmentPaymentHistoryControlBinding
    private val viewModel: ParkingHistoryViewModel by sharedViewModel()

    /**
     * A tapped card closes the dialog first and then is saved against selectedItemPos.
     */
    private val adapter: PaymentParkingAdapter = PaymentParkingAdapter {
        dismiss()
        viewModel.saveParkingPayment(selectedItemPos, it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the position written in onSaveInstanceState, and keeps the constructor value if
        // the key is absent.
        savedInstanceState?.let { selectedItemPos = it.getInt(KEY_SELECTED_ITEM_POS, selectedItemPos) }
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentHistoryControlBinding.inflate(inflater, container, false)
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.background.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.enter_from_bottom
            )
        )

        // Clicks that reach the root, rather than being consumed by the list, dismiss the dialog.
        binding.root.setOnClickListener { dismiss() }
        binding.rvPaymentMethod.apply {
            layoutManager = LinearLayoutManager(this@PaymentHistoryControlFragment.context)
            adapter = this@PaymentHistoryControlFragment.adapter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_ITEM_POS, selectedItemPos)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list is submitted once rather than observed, so later user-data changes do not
        // refresh it while the dialog is open.
        adapter.submitList(initPaymentCards())
    }

    /**
     * Builds at most two entries, personal before business, each added only when its card is
     * valid. With no user data the list is empty.
     */
    private fun initPaymentCards(): ArrayList<UIPaymentTypeModel> {
        val userData = viewModel.ldUserDataController.value
        val data = arrayListOf<UIPaymentTypeModel>()

        userData?.personalPayment?.let {
            if (it.validCard) data.add(UIPaymentTypeModel.PersonalItem(it))
        }
        userData?.businessPayment?.let {
            if (it.validCard) data.add(UIPaymentTypeModel.BusinessItem(it))

        }
        return data
    }

    companion object {
        const val TAG = "PaymentHistoryControlFragment"
        private const val KEY_SELECTED_ITEM_POS = "selected_item_pos"
        fun newInstance(pos: Int) =
            PaymentHistoryControlFragment(pos)
    }
}
