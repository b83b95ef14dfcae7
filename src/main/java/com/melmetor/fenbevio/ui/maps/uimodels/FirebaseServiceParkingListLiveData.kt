/*
 * Keeps a LiveData list of ServiceParking entries decoded from a Firebase query's children. It
 * posts the list on every change and posts null when the location has no children.
 * setCurrentParkingData appends one entry locally, and setQuery swaps the query the listener
 * watches.
 */
package com.melmetor.fenbevio.ui.maps.uimodels

import androidx.lifecycle.MediatorLiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking

class FirebaseServiceParkingListLiveData : MediatorLiveData<List<ServiceParking>>() {
	private var query: Query? = null
	private val listener = object : ValueEventListener {
		override fun onDataChange(dataSnapshot: DataSnapshot) {
			if (dataSnapshot.exists() && dataSnapshot.hasChildren()) {
				val filteredChildren = mutableListOf<ServiceParking>()
				for (child in dataSnapshot.children) {
					// A child that fails to convert throws DatabaseException and is dropped, so
					// one bad child does not lose the rest; the list may still end up empty.
					val value = try {
						child.getValue(ServiceParking::class.java)
					} catch (e: DatabaseException) {
						null
					}
					if (value != null) {
						filteredChildren.add(value)
					}

				}
				postValue(filteredChildren)
			} else {
				postValue(null)
			}
		}

		override fun onCancelled(error: DatabaseError) {}
	}

	/**
	 * Sets value synchronously, so it must run on the main thread. It compares only against the
	 * last entry: with ids [A, B], adding B is ignored and adding C gives [A, B, C], while adding
	 * A is still appended.
	 */
	fun setCurrentParkingData(serviceParking: ServiceParking) {
		val currentValue = value
		if (currentValue.isNullOrEmpty()) {
			value = arrayListOf(serviceParking)
		} else {
			if (currentValue.last().id != serviceParking.id) {
				val modifiedList = currentValue.toMutableList()
				modifiedList.add(serviceParking)
				value = modifiedList
			}
		}
	}

	fun setQuery(query: Query?) {
		this.query?.removeEventListener(listener)
		this.query = query
		this.query?.addValueEventListener(listener)
	}

	override fun onActive() {
		super.onActive()
		query?.addValueEventListener(listener)
	}

	override fun onInactive() {
		super.onInactive()
		query?.removeEventListener(listener)
	}
}
