/*
 * Turns a Realtime Database query into the rows a chat screen shows, rebuilding the list in child
 * order on each change. A "date" marker item goes before the first message and before each message
 * whose day differs from the one added before it. The listener is attached when a query is set and
 * again whenever the LiveData becomes active.
 */
package com.melmetor.fenbevio.ui.menu.inbox.models

import androidx.lifecycle.MediatorLiveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.melmetor.fenbevio.utils.DateUtils

class FirebaseMessageListLiveData : MediatorLiveData<List<MessageItem>>() {
    private val listener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.exists() && dataSnapshot.hasChildren()) {
                val result = ArrayList<MessageItem>()
                dataSnapshot.children.forEach { item ->
                    item.getValue(MessageItem::class.java)?.also { message ->
                        if(result.isNotEmpty()) {
                            val last = result.last()
                            // The last entry is always a real message, since a marker is followed
                            // at once by one; for example days 1, 1, 2 give marker, m1, m2,
                            // marker, m3.
                            if(!DateUtils.isTimestampInSameDate(last.timestamp, message.timestamp)) {
                                result.add(MessageItem(timestamp = message.timestamp, sendFrom = "date"))
                            }
                        } else {
                            result.add(MessageItem(timestamp = message.timestamp, sendFrom = "date"))
                        }
                        result.add(message)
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

    override fun onActive() {
        super.onActive()
        query?.addValueEventListener(listener)
    }

    override fun onInactive() {
        super.onInactive()
        query?.removeEventListener(listener)
    }
}
