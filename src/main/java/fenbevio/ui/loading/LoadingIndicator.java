/*
 * A single process-wide flag. It is static and volatile, so a write on any thread is seen by reads
 * on others, and it starts false.
 */
package fenbevio.ui.loading;

/**
 * Whether the stop-parking reminder is on show; StopParkingReminderNotification clears it once the
 * reminder for the current parking has been posted.
 */
public class LoadingIndicator {

    private static volatile boolean visible;

    public static void setVisible(boolean isVisible) {
        visible = isVisible;
    }

    public static boolean isVisible() {
        return visible;
    }
}
