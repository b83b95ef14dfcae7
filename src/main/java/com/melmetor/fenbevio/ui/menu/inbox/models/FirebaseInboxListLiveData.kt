/*
 * Keeps a live list of inbox entries for a Realtime Database query, rebuilding it from each
 * child's summary node on every change; setting a new query moves the listener from the old query
 * to the new one.
 */
package com.melmetor.fenbevio.ui.menu.inbox.models

import androidx.lifecycle.MediatorLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class FirebaseInboxListLiveData : MediatorLiveData<List<InboxItem>>() {
    private val listener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // An absent or childless result posts null rather than an empty list, so observers
            // must handle null.
            if (dataSnapshot.exists() && dataSnapshot.hasChildren()) {
                val result = ArrayList<InboxItem>()
                dataSnapshot.children.forEach { item ->
                    item.child("summary").getValue(InboxItem::class.java)?.also {
                        // The summary node holds no id, so the parent child's key is copied in.
                        it.key = item.key!!
                    }?.also {
                        result.add(it)
                    }
                }
                postValue(result)
            } else {
                postValue(null)
            }
        }

        override fun onCancelled(error: DatabaseError) {
            Unit
        }
    }

    var query: Query? = null
        set(value) {
            field?.removeEventListener(listener)
            field = value
            value?.addValueEventListener(listener)
        }
}
