/*
 * Exposes one message record read from a Realtime Database query, and posts null when nothing is
 * stored there; setting a new query detaches the listener from the old one first.
 */
package com.melmetor.fenbevio.ui.menu.inbox.models

import androidx.lifecycle.MediatorLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class FirebaseInboxLiveData : MediatorLiveData<MessageItem?>() {

    private val listener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.exists()) {
                val item = dataSnapshot.getValue(MessageItem::class.java)
                // postValue delivers on the main thread later, so rapid updates may collapse into
                // the latest.
                postValue(item)
            } else {
                postValue(null)
            }
        }

        override fun onCancelled(error: DatabaseError) {
            // no-op
        }

    }

    var query: Query? = null
        set(value) {
            field?.removeEventListener(listener)
            field = value
            value?.addValueEventListener(listener)
        }
}
