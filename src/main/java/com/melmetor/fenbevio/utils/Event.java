/*
 * Wraps a value posted through LiveData so that repeated deliveries, for example to an observer
 * that attaches again, act on it only once. The first getContentIfNotHandled call flips
 * hasBeenHandled and returns the content, and peekContent reads the content without consuming it.
 */
package com.melmetor.fenbevio.utils;

/**
 * Single-shot wrapper for LiveData content: getContentIfNotHandled hands the content out once.
 * Written in Java so Kotlin callers can use both getContentIfNotHandled() and contentIfNotHandled.
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public boolean getHasBeenHandled() {
        return hasBeenHandled;
    }

    /**
     * Returns the content once; later calls return null.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        // Set even when content is null, so a null content reads as null on every call.
        hasBeenHandled = true;
        return content;
    }

    /**
     * Returns the content, even if it has already been handled.
     */
    public T peekContent() {
        return content;
    }
}
