/*
 * Holds the instruction screen's extras as plain vars and two LiveData values: whether the kind is
 * arrival, and the loaded steps. markAsArrival or markAsDeparture should come before
 * loadInstructions, which reads the zone's departure or arrival list from ZoneRepository.
 */
package com.melmetor.fenbevio.ui.instructions.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.v2.responsemodels.location.LocationInstruction

/**
 * State of the arrival/departure instructions screens. The host activity copies its extras in
 * and marks the kind; the fragment then loads the zone's steps for that kind.
 */
class InstructionsViewModel(
    private val zoneRepository: ZoneRepository,
    private val locationRepository: LocationRepository
) : BaseViewModel() {

    var chatEnable = false
    var zoneId: String = ""
    var manuallyOpen = false
    var parkingId: Int = -1
    /**
     * Both ids stay at -1 until the host copies its extras in.
     */
    var instructionType: Int = -1

    private val mldIsArrival = MutableLiveData<Boolean>()
    val isArrival: LiveData<Boolean> = mldIsArrival

    private val mldSteps = MutableLiveData<List<LocationInstruction>>()
    val steps: LiveData<List<LocationInstruction>> = mldSteps

    fun markAsArrival() {
        mldIsArrival.value = true
    }

    fun markAsDeparture() {
        mldIsArrival.value = false
    }

    /**
     * Reads the instructions of the nearby locations the zone repository already holds; a zone id
     * that is not a number gives no steps.
     */
    fun loadInstructions() {
        // A blank or non-numeric zone id such as "abc" gives an empty list, while "42" loads
        // steps.
        if (zoneId.toIntOrNull() == null) {
            mldSteps.value = listOf()
            return
        }
        // Only an explicit departure mark reads departure steps; an arrival mark, or no mark yet,
        // reads arrival steps.
        mldSteps.value = if (mldIsArrival.value == false) {
            zoneRepository.getZoneDepartureInstructions(zoneId)
        } else {
            zoneRepository.getZoneArrivalInstructions(zoneId)
        }
    }
}
