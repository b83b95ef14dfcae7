/*
 * Pair of callbacks for something that starts and later stops.
 */
package fenbevio.libs.util;

public interface StartStopListener {
    void onStart();

    void onStop();
}
