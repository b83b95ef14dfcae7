/*
 * Backs the inbox and chat screen by turning repository LiveData and Firebase Realtime Database
 * queries into observable streams. User data from UserRepository drives the inbox channel query
 * and the service parking query. Together with the zone set through setZoneId, it also drives the
 * chat room query. Each inbox update requests the zones still missing, and the displayed list is
 * rebuilt from both inbox and zone lists. Sending a message needs user and zone data loaded: it
 * writes to the chat room, requests a notification, writes two summary nodes and clears the typed
 * text.
 */
package com.melmetor.fenbevio.ui.menu.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.ui.maps.uimodels.FirebaseServiceParkingListLiveData
import com.melmetor.fenbevio.ui.menu.inbox.models.FirebaseInboxListLiveData
import com.melmetor.fenbevio.ui.menu.inbox.models.FirebaseMessageListLiveData
import com.melmetor.fenbevio.ui.menu.inbox.models.InboxItem
import com.melmetor.fenbevio.ui.menu.inbox.models.MessageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InboxViewModel(
    userRepository: UserRepository,
    private val zoneRepository: ZoneRepository,
    internal val locationRepository: LocationRepository,
    private val parkingRepository: ParkingRepository
) : BaseViewModel() {

    /**
     * Shared with UserRepository, so user data refreshed there, including by the init block below,
     * reaches every source registered on ldUserData here.
     */
    private val mldUserData = userRepository.mldUser
    val ldUserData: LiveData<UserData> = mldUserData

    private val mldDefaultCar = userRepository.mldDefaultCar
    val ldDefaultCar: LiveData<Pair<String, String>> = mldDefaultCar

    private val mldZoneData: MutableLiveData<Zone> = MutableLiveData()
    val ldZoneData: LiveData<Zone> = mldZoneData

    /**
     * Re-points the inbox query each time user data emits; the query is null while the user or its
     * userIdHash is missing.
     */
    private val mldInboxList: FirebaseInboxListLiveData =
        FirebaseInboxListLiveData().apply {
            addSource(ldUserData) {
                query = getUserReference(ldUserData.value)
            }
        }

    /**
     * Starts as an empty list that is posted rather than set, so the value lands on a later
     * main-thread pass; each inbox update asks for zones not yet in this list.
     */
    private val mldZoneListData: MediatorLiveData<List<Zone>> =
        MediatorLiveData<List<Zone>>().apply {
            postValue(arrayListOf())
            addSource(mldInboxList) {
                requestZoneListData(mldInboxList.value)
            }
        }

    /**
     * Registered on both sources so that a change in either the inbox or the zone list rebuilds
     * the displayed items.
     */
    private val mldDisplayedInboxList: MediatorLiveData<List<InboxItem>> =
        MediatorLiveData<List<InboxItem>>().apply {
            addSource(mldZoneListData) {
                postValue(getCombinedInboxList())
            }
            addSource(mldInboxList) {
                postValue(getCombinedInboxList())
            }
        }

    val ldDisplayedInboxList: LiveData<List<InboxItem>> = mldDisplayedInboxList

    /**
     * The chat query depends on both user and zone, so it is recomputed from whichever one
     * changes; it stays null until both ids exist.
     */
    private val mldMessageList =
        FirebaseMessageListLiveData().apply {
            addSource(ldUserData) {
                query = getChatReference(ldUserData.value, ldZoneData.value)
            }
            addSource(ldZoneData) {
                query = getChatReference(ldUserData.value, ldZoneData.value)
            }
        }

    val ldMessageList: LiveData<List<MessageItem>> = mldMessageList

    private val mldTypingText = MutableLiveData<CharSequence>().default("")
    val ldTypingText: LiveData<CharSequence> = mldTypingText

    private val mldServiceParkingList =
        FirebaseServiceParkingListLiveData().apply {
            addSource(ldUserData) {
                setQuery(getUserServiceParkingReference(ldUserData.value))
            }
        }

    val ldServiceParkingList: LiveData<List<ServiceParking>> = mldServiceParkingList

    /**
     * MediatorLiveData listens to its sources only while it is observed, so messages are marked
     * seen only while something observes getLdSeen.
     */
    private val medSeen =
        MediatorLiveData<Boolean>().apply {
            addSource(ldZoneData) {
                setMessageSeen()
            }
            addSource(ldUserData) {
                setMessageSeen()
            }
        }

    /**
     * Points at the user's node under parkings/users, or returns null when there is no userId.
     */
    private fun getUserServiceParkingReference(userData: UserData?): Query? {
        val userId = userData?.personalData?.userId
        return if (userId != null) {
            FirebaseDatabase.getInstance()
                .reference
                .child("parkings")
                .child("users")
                .child(userId)
        } else null
    }

    private fun getUserReference(user: UserData?): DatabaseReference? {
        val userIdHash = user?.personalData?.userIdHash ?: return null
        return FirebaseDatabase.getInstance()
            .reference
            .child("communications")
            .child("inbox")
            .child("channels")
            .child("fenbevio")
            .child(userIdHash)
    }

    /**
     * Refreshes user data with the last known location; the result reaches this model through the
     * shared mldUser.
     */
    init {
        launchDataLoad {
            userRepository.refreshUserData(locationRepository.mldUserLocation.value)
        }
    }

    /**
     * Chat room keys join both ids, so userId "42" and zone id "7" give user_42_zone_7; the name
     * is built first but used only when both ids are non-null.
     */
    private fun getChatReference(user: UserData?, zone: Zone?): DatabaseReference? {
        val userId = user?.personalData?.userId
        val zoneId = zone?.id
        val chatName = "user_${userId}_zone_${zoneId}"
        return if (userId != null && zoneId != null) {
            FirebaseDatabase.getInstance()
                .reference
                .child("communications")
                .child("chat_rooms")
                .child(chatName)
        } else null
    }

    /**
     * Loads zone info off the main thread, then posts it, which re-targets the chat query and,
     * while observed, marks the chat seen.
     */
    fun setZoneId(zoneId: String) {
        launchDataLoad {
            val data = zoneRepository.getZoneInfo(zoneId, locationRepository.mldUserLocation.value)
            withContext(Dispatchers.Main) {
                mldZoneData.postValue(data)
            }
        }
    }

    /**
     * The typing text is cleared even when pushMessage returns null because user or zone data is
     * not loaded yet.
     */
    fun sendNewMessage() {
        val message = ldTypingText.value.toString().trim()
        if (message.isBlank()) return
        pushMessage(message)?.let {
            launchDataLoad {
                parkingRepository.sendNotification(it)
            }
            updateFenbevioSummary(it)
            updateZoneSummary(it)
        }
        setTypingText("")
    }

    fun setTypingText(text: CharSequence) {
        mldTypingText.postValue(text)
    }

    /**
     * Returns null without user or zone data; otherwise the message is pushed under a new child
     * key of the current chat room.
     */
    private fun pushMessage(message: String): MessageItem? {
        val user = ldUserData.value ?: return null
        val zoneData = ldZoneData.value ?: return null
        // With a missing or empty parking list, the parking id falls back to -1.
        val providedServiceId = ldServiceParkingList.value?.lastOrNull()?.id
        // String ids are parsed with toInt, so zone id "7" gives zoneId and receiverId 7; the car
        // number falls back to the first private car when no default car is set.
        return MessageItem(
            message = message,
            parkingId = providedServiceId ?: -1,
            zoneId = zoneData.id?.toInt() ?: -1,
            fenbevioId = user.personalData.userId.toInt(),
            senderId = user.personalData.userId.toInt(),
            timestamp = System.currentTimeMillis(),
            receiverId = zoneData.id?.toInt() ?: -1,
            zoneName = zoneData.name ?: "",
            carNum = ldDefaultCar.value?.second ?: user.cars.privateCars.entries.first().value,
            sendFrom = "fenbevio"
        ).also {
            getChatReference(ldUserData.value, ldZoneData.value)?.push()?.setValue(it)
        }
    }

    /**
     * Writes the message as the zone side's summary under zone/zoneId/userId and flags it unseen
     * for the zone.
     */
    private fun updateZoneSummary(messageItem: MessageItem) {
        FirebaseDatabase.getInstance()
            .reference
            .child("communications")
            .child("inbox")
            .child("zone")
            .child(ldZoneData.value?.id ?: "")
            .child(ldUserData.value?.personalData?.userId ?: "")
            .child("summary")
            .also {
                // setValue replaces the whole summary node, so seen is added afterwards; done the
                // other way round, the flag would be overwritten.
                it.setValue(messageItem)
                it.updateChildren(mapOf("seen" to false))
            }
    }

    /**
     * Mirrors updateZoneSummary under fenbevio/userId/zoneId with the key order swapped, and flags
     * the sender's own copy as seen.
     */
    private fun updateFenbevioSummary(messageItem: MessageItem) {
        FirebaseDatabase.getInstance()
            .reference
            .child("communications")
            .child("inbox")
            .child("fenbevio")
            .child(ldUserData.value?.personalData?.userId ?: "")
            .child(ldZoneData.value?.id ?: "")
            .child("summary")
            .also {
                it.setValue(messageItem)
                it.updateChildren(mapOf("seen" to true))
            }
    }

    /**
     * Mutates the inbox items in place: an item whose key matches a zone's zoneIdHash and that has
     * no images takes that zone's provider images, and the same list is returned.
     */
    private fun getCombinedInboxList(): List<InboxItem> {
        val inboxItems = mldInboxList.value.orEmpty()
        inboxItems.forEach { inboxItem ->
            mldZoneListData.value!!
                .forEach { zone ->
                    if (inboxItem.key == zone?.zoneIdHash
                        && inboxItem.imageList.isNullOrEmpty()
                        && zone.providerImages.isNullOrEmpty().not()
                    ) {
                        inboxItem.imageList = zone.providerImages
                    }
                }
        }
        return inboxItems
    }

    /**
     * Collects the keys of inbox items whose zoneIdHash is not yet in the zone list; keys a and b
     * with only a known give [b]. Those zones are then requested with the user's location.
     */
    private fun requestZoneListData(inboxList: List<InboxItem>?) {
        val requestList = arrayListOf<String>()
        inboxList?.forEach { inboxItem ->
            var noElement = true
            mldZoneListData.value!!
                .forEach {
                    if (it?.zoneIdHash == inboxItem.key) {
                        noElement = false
                    }
                }
            if (noElement) requestList.add(inboxItem.key)
        }
        launchDataLoad {
            val zoneList = zoneRepository.getZoneListData(requestList, locationRepository.mldUserLocation.value)
            withContext(Dispatchers.Main) {
            }
        }
    }

    /**
     * Gives the parkingId of the newest chat message, or -1 when the list is null or empty; the
     * inner return exits the getter itself.
     */
    val parkingId: Int get() {
        return ldMessageList.value?.let {
            if (it.isEmpty()) return -1
            else it.last().parkingId
        } ?: -1
    }

    /**
     * Sets the user's summary seen flag for the open zone once both ids are non-blank.
     */
    private fun setMessageSeen() {
        val userId = ldUserData.value?.personalData?.userId
        val zoneId = ldZoneData.value?.id
        if (!userId.isNullOrBlank() && !zoneId.isNullOrBlank()) {
            val userZoneSeenRef = FirebaseDatabase.getInstance()
                .reference
                .child("communications")
                .child("inbox")
                .child("fenbevio")
                .child(userId)
                .child(zoneId)
                .child("summary")
                .child("seen")
            userZoneSeenRef.setValue(true)
        }
    }

    fun getLdSeen(): LiveData<Boolean> = medSeen
}
