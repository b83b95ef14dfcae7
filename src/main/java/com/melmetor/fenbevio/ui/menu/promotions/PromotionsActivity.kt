/*
 * Hosts the promotions screens and owns the activity-scoped view model that its fragments share.
 * It loads promo codes and records the "from_menu" flag on first creation only.
 */
package com.melmetor.fenbevio.ui.menu.promotions

import android.os.Bundle
import com.melmetor.fenbevio.base.BaseActivity
import com.melmetor.fenbevio.databinding.ActivityPromotionsLayoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromotionsActivity : BaseActivity() {

    private val promoViewModel: PromotionsViewModel by viewModel()

    private lateinit var binding: ActivityPromotionsLayoutBinding

    //region ====================== Lifecycle Functions =============================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionsLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A recreated activity keeps the surviving view model, so this skips reloading and
        // resetting the flag.
        if (savedInstanceState == null) {
            promoViewModel.getPromoCodeList()

            val bundle = intent.extras
            bundle?.let {
                // getBoolean returns false when the key is absent.
                promoViewModel.setCallFromMenu(it.getBoolean("from_menu"))
            }
        }
    }
    //endregion
}
