/*
 * Full-screen splash view that shows a flipping logo and a progress message while the app loads,
 * and runs two timeouts that pop up GPS-delay and slow-network dialogs. attach() must be called
 * first: it inflates the layout and finds the child views every other method uses. startLoading
 * starts the animation and the network timeout and sets the loading flag; resetAndFadeOut or
 * stopAndHide clear the flag, cancel pending timers and dialogs, then fade out or hide at once. A
 * double tap on the logo, caught by the gesture detector, notifies the SplashListener and fades
 * out.
 */
package com.melmetor.fenbevio;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import fenbevio.libs.util.MyTimeout;
import fenbevio.libs.util.FenbevioResources;

public class SplashScreen extends RelativeLayout {

    /**
     * Set in attach(); told about a double tap before the fade-out starts.
     */
    private SplashListener listener;

    private Animation flipAnimation;

    /**
     * The GPS dialog is rebuilt on each show; the two network dialogs are created once and then
     * reused.
     */
    private AlertDialog gpsDialog, networkErrorDialog, slowNetworkDialog;

    private ImageView logoView;
    private TextView  splashText;

    private MyTimeout gpsTimeout, networkTimeout;
    /**
     * Package-private so LogoTouchListener can feed it the logo's touch events.
     */
    GestureDetectorCompat gestureDetector;

    /**
     * Gates the slow-network dialog: true only between startLoading and resetAndFadeOut or
     * stopAndHide.
     */
    private boolean loading = false;
    /**
     * While true, fadeOutLogo does nothing and the splash stays on screen.
     */
    boolean keepVisible;

    public SplashScreen( Context context) {
        super( context);
    }

    public SplashScreen( Context context, AttributeSet attrs) {
        super( context, attrs);
    }

    public SplashScreen( Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr);
    }

    private int getNavigationBarHeight() {
        Resources resources = getResources();
        // Looks up the system navigation bar height by resource name; gives 0 when the platform
        // has no such dimension.
        int        resId    = resources.getIdentifier( "navigation_bar_height", "dimen", "android");
        if( resId > 0)
         return resources.getDimensionPixelSize( resId);
        return 0;
    }

    private void fadeOutLogo() {
        // Skipped when the view is not visible or is held visible, so a call on a hidden splash
        // does not start the animation again.
        if( getVisibility() == View.VISIBLE && !keepVisible) {
            Animation fadeOut = AnimationUtils.loadAnimation( getContext(), R.anim.fade_out);
            fadeOut.setDuration( 600);

            Animation fadeOutLogo = AnimationUtils.loadAnimation( getContext(), R.anim.fade_out_logo);
            fadeOutLogo.setDuration( 600);

            // Two stages: the logo fades over 600 ms, then SplashFadeOutListener fades the whole
            // splash over another 600 ms and hides it, 1200 ms in all.
            fadeOutLogo.setAnimationListener( new SplashFadeOutListener( this, fadeOut));

            logoView.startAnimation( fadeOutLogo);
        }
    }

    final void hideImmediately() {
        logoView.setImageBitmap( null);
        setVisibility( View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        flipAnimation = AnimationUtils.loadAnimation( getContext(), R.anim.flipping_fake);

        logoView = findViewById( R.id.logo_flip_container);
        splashText = findViewById( R.id.splash_text);
        gestureDetector = new GestureDetectorCompat( getContext(), new SplashGestureListener());
        logoView.setOnClickListener(
                new LogoClickListener( this)
        );
        logoView.setOnTouchListener(
                new LogoTouchListener( this)
        );
        setProgressMessage( getResources().getString( R.string.loading_your_location));
    }

    private void showSplashViews() {
        // Setting the text's own layout params again requests a new layout pass without changing
        // any value.
        LayoutParams splashParams = (LayoutParams) splashText.getLayoutParams();

        splashText.setLayoutParams( splashParams);

        setVisibility( View.VISIBLE);
        logoView.setVisibility( View.VISIBLE);
    }

    final void showGpsDelayDialog() {
        final String title       = FenbevioResources.get( R.string.gps_takes_longer_than_usual);
        final String description = FenbevioResources.get( R.string.hint_double_tap_icon);

        AlertDialog.Builder adb = new AlertDialog.Builder( getContext());
        adb.setTitle( title).setMessage( description).setCancelable( true).setPositiveButton( android.R.string.ok, new GpsDialogOkListener( this));

        // A fresh dialog replaces the field on each call, so cancelGpsDialog acts on the most
        // recent one.
        gpsDialog = adb.create();
        if( gpsDialog != null && !gpsDialog.isShowing()) {
            // show() can throw when the window it would attach to is gone; the error is only
            // printed.
            try {
                gpsDialog.show();
            } catch( Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void cancelGpsTimeout() {
        if( gpsTimeout != null)
         gpsTimeout.cancel();
    }

    public void attach( SplashListener listener) {
        // Inflates splash_screen_layout as children of this view; the listener and views can only
        // be used after this.
        RelativeLayout.inflate( getContext(), R.layout.splash_screen_layout, this);

        this.listener = listener;
        initViews();
    }

    public void cancelPendingUi() {
        cancelGpsTimeout();
        cancelSlowNetworkDialog();
    }

    public void cancelNetworkTimeout() {
        if( networkTimeout != null)
         networkTimeout.cancel();
    }

    public void cancelTimersAndGpsDialog() {
        cancelNetworkTimeout();
        cancelGpsDialog();
    }

    public void cancelGpsDialog() {
        if( gpsDialog != null)
         gpsDialog.cancel();
    }

    public void cancelSlowNetworkDialog() {
        if( slowNetworkDialog != null)
         slowNetworkDialog.cancel();
    }

    public void resetAndFadeOut() {
        loading = false;
        cancelTimersAndGpsDialog();
        // Together with the previous call this cancels the network and GPS timeouts and the GPS
        // and slow-network dialogs; an open network-error dialog is left as it is.
        cancelPendingUi();
        fadeOutLogo();
    }

    public void startGpsTimeout() {
        // Created only while the field is null, and the field is never set back to null here, so
        // later calls do not replace or restart the first timeout.
        if( gpsTimeout == null)
         gpsTimeout = new MyTimeout(
          new GpsTimeoutAction( this), 15000
         );
    }

    public void startNetworkTimeout() {
        // Unlike the GPS timeout this one restarts: the old timer is cancelled and replaced with a
        // new one of 15000.
        cancelNetworkTimeout();

        networkTimeout = new MyTimeout(
         new NetworkTimeoutAction( this), 15000
        );
    }

    public void showNetworkErrorDialog() {
        final String title       = FenbevioResources.get( R.string.general_network_error);
        final String description = FenbevioResources.get( R.string.network_error_msg);

        AlertDialog.Builder adb = new AlertDialog.Builder( getContext());
        adb.setTitle( title).setMessage( description).setCancelable( true).setPositiveButton( android.R.string.ok, new NetworkErrorOkListener( this));

        // The builder above is used only on the first call; later calls reuse the stored dialog
        // and its first listener.
        if( networkErrorDialog == null)
         networkErrorDialog = adb.create();

        if( networkErrorDialog != null && !networkErrorDialog.isShowing()) {
            try {
                networkErrorDialog.show();
            } catch( Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showSlowNetworkDialog() {
        final String title       = FenbevioResources.get( R.string.general_network_error);
        final String description = FenbevioResources.get( R.string.network_error_slow);

        AlertDialog.Builder adb = new AlertDialog.Builder( getContext());
        adb.setTitle( title).setMessage( description).setCancelable( true).setPositiveButton( android.R.string.ok, new SlowNetworkOkListener( this));

        if( slowNetworkDialog == null)
         slowNetworkDialog = adb.create();

        if( slowNetworkDialog != null && !slowNetworkDialog.isShowing()) {
            // Shown only while loading, so a timeout that fires after resetAndFadeOut or
            // stopAndHide shows nothing.
            if( loading) {
                try {
                    slowNetworkDialog.show();
                } catch( Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void startLoading() {
        // flipAnimation and logoView come from initViews, so attach() must come first.
        logoView.startAnimation( flipAnimation);

        showSplashViews();
        startNetworkTimeout();

        // Set last, after the timeout has started; the slow-network dialog checks this flag when
        // the timeout fires.
        loading = true;
    }

    public void stopAndHide() {
        loading = false;

        cancelTimersAndGpsDialog();
        cancelPendingUi();
        // Same cancelling as resetAndFadeOut, but the view disappears at once, without animation
        // and regardless of keepVisible.
        hideImmediately();
    }

    public void setProgressMessage( String text) {
        // Appending "" turns a null argument into the text "null" instead of passing null to
        // setText.
        text += "";
        splashText.setText( text);
    }

    private class SplashGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown( MotionEvent e) {
            // Returning true on the down event makes LogoTouchListener consume the gesture, so the
            // later events, and with them the double tap, keep reaching the detector.
            return true;
        }

        @Override
        public boolean onDoubleTap( MotionEvent e) {
            listener.onSplashDoubleTap();
            resetAndFadeOut();
            return true;
        }

    }

    public interface SplashListener {
        void onSplashDoubleTap();
    }

    /** Fades the whole splash out once the logo has faded, then hides it. */
    static class SplashFadeOutListener implements Animation.AnimationListener {
        private final SplashScreen splash;
        private final Animation fadeOut;

        SplashFadeOutListener( SplashScreen splash, Animation fadeOut) {
            this.splash = splash;
            this.fadeOut = fadeOut;
        }

        @Override public void onAnimationStart( Animation animation) { }

        @Override public void onAnimationRepeat( Animation animation) { }

        @Override
        public void onAnimationEnd( Animation animation) {
            // The listener is attached only when the logo fade ends, so hideImmediately runs after
            // the second, whole-view fade has finished.
            fadeOut.setAnimationListener( new Animation.AnimationListener() {
                @Override public void onAnimationStart( Animation a) { }
                @Override public void onAnimationRepeat( Animation a) { }
                @Override public void onAnimationEnd( Animation a) { splash.hideImmediately(); }
            });
            splash.startAnimation( fadeOut);
        }
    }

    /** Taps are handled by the gesture detector (double tap); a single click does nothing. */
    static class LogoClickListener implements View.OnClickListener {
        LogoClickListener( SplashScreen splash) { }

        @Override public void onClick( View v) { }
    }

    static class LogoTouchListener implements View.OnTouchListener {
        private final SplashScreen splash;

        LogoTouchListener( SplashScreen splash) { this.splash = splash; }

        @Override
        public boolean onTouch( View v, MotionEvent event) {
            // The detector's result is returned; a consumed event keeps the view's own click
            // handling from running.
            return splash.gestureDetector.onTouchEvent( event);
        }
    }

    /**
     * Passed to MyTimeout by startGpsTimeout; shows the GPS-delay dialog when that timeout fires.
     */
    static class GpsTimeoutAction implements Runnable {
        private final SplashScreen splash;

        GpsTimeoutAction( SplashScreen splash) { this.splash = splash; }

        @Override public void run() { splash.showGpsDelayDialog(); }
    }

    /**
     * Passed to MyTimeout by startNetworkTimeout; the dialog it opens only appears while loading
     * is still true.
     */
    static class NetworkTimeoutAction implements Runnable {
        private final SplashScreen splash;

        NetworkTimeoutAction( SplashScreen splash) { this.splash = splash; }

        @Override public void run() { splash.showSlowNetworkDialog(); }
    }

    /** OK on any of the splash dialogs just closes that dialog. */
    static class DismissListener implements DialogInterface.OnClickListener {
        DismissListener( SplashScreen splash) { }

        @Override public void onClick( DialogInterface dialog, int which) { dialog.dismiss(); }
    }

    static class GpsDialogOkListener extends DismissListener {
        GpsDialogOkListener( SplashScreen splash) { super( splash); }
    }

    static class NetworkErrorOkListener extends DismissListener {
        NetworkErrorOkListener( SplashScreen splash) { super( splash); }
    }

    static class SlowNetworkOkListener extends DismissListener {
        SlowNetworkOkListener( SplashScreen splash) { super( splash); }
    }

}
