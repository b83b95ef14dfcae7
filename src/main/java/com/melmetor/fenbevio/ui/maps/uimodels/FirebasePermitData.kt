/*
 * Exposes the permit at a Firebase query as LiveData. The listener converts each snapshot into a
 * FirebasePermitModel, or posts null when nothing exists there. setQuery moves the listener
 * between queries, and onActive and onInactive add and remove it as observers come and go.
 */
package com.melmetor.fenbevio.ui.maps.uimodels

import androidx.lifecycle.MediatorLiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class FirebasePermitData : MediatorLiveData<FirebasePermitModel>() {
	private var query: Query? = null
	private val listener = object : ValueEventListener {
		override fun onDataChange(dataSnapshot: DataSnapshot) {
			if (dataSnapshot.exists()) {
				val permit = dataSnapshot.getValue(FirebasePermitModel::class.java)
				postValue(permit)
			} else {
				// An empty location posts null, so observers must handle a null permit.
				postValue(null)
			}
		}

		override fun onCancelled(error: DatabaseError) {}
	}

	/**
	 * Removes the listener from the old query before switching; passing null leaves no source
	 * attached.
	 */
	fun setQuery(query: Query?){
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
