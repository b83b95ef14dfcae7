/*
 * Exposes a valet parking record from a Firebase query as LiveData. Each child except user_id is
 * converted to ValetParking and posted, and null is posted when there are no children. The
 * listener follows setQuery changes and observer activity.
 */
package com.melmetor.fenbevio.ui.maps.uimodels

import androidx.lifecycle.MediatorLiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class FirebaseValetParking : MediatorLiveData<ValetParking>() {
	private var query: Query? = null

	private val listener = object : ValueEventListener {
		override fun onDataChange(dataSnapshot: DataSnapshot) {
			if (dataSnapshot.exists() && dataSnapshot.hasChildren()) {
				// Each non-user_id child is posted in turn; because postValue keeps only the
				// latest pending value, observers may see only the last one.
				for (child in dataSnapshot.children) {
					if (child.key != "user_id") {
						val valetParking = child.getValue(ValetParking::class.java)
						postValue(valetParking)
					}
				}
			} else {
				postValue(null)
			}
		}

		override fun onCancelled(error: DatabaseError) {}
	}

	fun setQuery(userParkingReference: Query?) {
		query?.removeEventListener(listener)
		query = userParkingReference
		query?.addValueEventListener(listener)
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
