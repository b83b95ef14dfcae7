/*
 * Serves as a base for fragments shown over the map. It pushes child fragments into the map's
 * navigation host and fills zone summary views. addViewToParkingControl and
 * showDialogInParkingControl differ in the direction value given to addFragment, 4 versus 2. The
 * first also sets the zone swipe visibility to 1 on the shared MapViewModel. displayZoneInfo
 * writes the zone name, joins the service string and providerName with " | ", then loads a logo
 * with Glide.
 */
package com.melmetor.fenbevio.v2.base

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.base.BaseFragment
import com.melmetor.fenbevio.responsemodels.zones.ProviderImage
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.maps.MapViewModel
import com.melmetor.fenbevio.utils.StringUtils
import com.melmetor.fenbevio.utils.ZoneUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

// Shows fragments inside the map's navigation host and adds them to the
// parking-control-stack back stack.
abstract class ParkingControlBaseFragment : BaseFragment() {

    /**
     * sharedViewModel returns the instance scoped to the hosting activity, so the visibility
     * change is seen by anything else observing that activity's MapViewModel.
     */
    private val mapViewModel: MapViewModel by sharedViewModel()

    protected fun addViewToParkingControl(fragment: BaseFragment) {
        addFragment(
            fragment,
            R.id.nav_host_fragment_map,
            true,
            "parking_control_stack",
            4
        )
        mapViewModel.setZoneSwipeVisibility(1)
    }

    protected fun showDialogInParkingControl(fragment: BaseFragment) {
        addFragment(
            fragment,
            R.id.nav_host_fragment_map,
            true,
            "parking_control_stack",
            2
        )
    }

    protected fun displayZoneInfo(
        zone: Zone,
        tvZoneName: TextView,
        tvZoneService: TextView,
        ivLogo: ImageView
    ) {
        tvZoneName.text = zone.name
        tvZoneService.text = StringUtils.generateStringWithDelimiter(
            " | ", *arrayOf(
                ZoneUtils.generateZoneServiceString(requireContext(), zone),
                zone.providerName
            )
        )
        displayZoneLogo(zone, ivLogo)
    }

    private fun displayZoneLogo(zone: Zone, ivLogo: ImageView) {
        // Show the placeholder if neither providerImages nor
        // providerLogoUrl is set.
        if (zone.providerImages.isNullOrEmpty() && zone.providerLogoUrl.isNullOrEmpty()) {
            Glide.with(this).load(R.drawable.ic_parking_company_missing)
                .error(R.drawable.ic_parking_company_missing)
                .fallback(R.drawable.ic_parking_company_missing).into(ivLogo)
            return
        }

        // Once providerImages has entries, providerLogoUrl is ignored. If no entry has sizeType
        // "one_one", nothing is loaded and ivLogo keeps its previous image.
        if (!zone.providerImages.isNullOrEmpty()) {
            for (providerImage: ProviderImage in zone.providerImages) {
                // The first entry with sizeType "one_one" wins, and break stops any later match
                // from starting a second load.
                if (providerImage.sizeType == "one_one") {
                    Glide.with(this).load(providerImage.logoUrl)
                        .error(R.drawable.ic_parking_company_missing)
                        .fallback(R.drawable.ic_parking_company_missing).into(ivLogo)
                    break
                }
            }
            return
        }

        // This point is reached only when providerImages is null or empty and providerLogoUrl is
        // non-empty. The placeholder replaces the image if the load fails.
        Glide.with(requireContext()).load(zone.providerLogoUrl).centerInside()
            .error(R.drawable.ic_parking_company_missing)
            .fallback(R.drawable.ic_parking_company_missing).into(ivLogo)
    }
}
