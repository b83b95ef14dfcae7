package com.melmetor.fenbevio.utils

import androidx.lifecycle.Observer

/**
 * An observer of [Event]s that only calls its callback when the content has not been handled by someone else.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        // Calls the callback at most once per event, and never for a null event.
        event?.getContentIfNotHandled()?.let { value -> onEventUnhandledContent(value) }
    }
}
