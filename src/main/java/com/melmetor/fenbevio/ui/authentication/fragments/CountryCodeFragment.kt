/*
 * Binds the shared AuthenticationViewModel's country list to a RecyclerView and sends the search
 * text to viewModel.filter. A tapped row's position is stored as the selected country before
 * popping back to the previous screen; the back button pops without a selection. The view model
 * outlives this fragment, so the filter is reset when the view goes.
 */
package com.melmetor.fenbevio.ui.authentication.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.databinding.FragmentCountryCodeBinding
import com.melmetor.fenbevio.ui.OnItemClickListener
import com.melmetor.fenbevio.ui.authentication.AuthenticationViewModel
import com.melmetor.fenbevio.ui.authentication.recyclerview.CountryCodeListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Country picker of the sign-in flow: the search text filters the list, a tap selects the country
 * and goes back to the phone number screen.
 */
class CountryCodeFragment : BaseFragment() {
    private lateinit var binding: FragmentCountryCodeBinding

    /**
     * sharedViewModel hands back the activity's instance, so the phone number screen reached by
     * the pop reads the selection made here.
     */
    private val viewModel: AuthenticationViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCountryCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CountryCodeListAdapter(object : OnItemClickListener {
            override fun onItemClicked(position: Int) {
                // Negative positions such as RecyclerView's NO_POSITION (-1) select nothing and
                // keep the picker open.
                if (position < 0) return
                // The position counts rows of the list as displayed, which is the filtered one
                // while a search is typed.
                viewModel.setSelectedCountryCode(position)
                hideKeyboard(binding.edtSearchCountry)
                findNavController().popBackStack()
            }

            override fun onRemoveItemClick(position: Int) {}

            override fun onShowMoreClicked(position: Int) {}

            override fun onEditClicked(position: Int) {}
        })
        binding.rvCountryCode.layoutManager = LinearLayoutManager(context)
        binding.rvCountryCode.adapter = adapter
        viewModel.ldCountryCodeList.observe(viewLifecycleOwner) {
            // toList passes a new list instance, since ListAdapter.submitList skips the list it
            // already holds; null empties the rows.
            adapter.submitList(it?.toList())
        }

        // Each keystroke refilters; null text is treated as empty.
        binding.edtSearchCountry.doOnTextChanged { text, _, _, _ ->
            viewModel.filter(text ?: "")
        }
        // Emptying the field fires the text listener, which resets the filter too.
        binding.btnClear.setOnClickListener { binding.edtSearchCountry.setText("") }
        binding.btnBack.setOnClickListener {
            // The keyboard is closed before the pop, while the field is still attached.
            hideKeyboard(binding.edtSearchCountry)
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        // The full list is shown again the next time the picker opens.
        viewModel.filter("")
        super.onDestroyView()
    }
}
