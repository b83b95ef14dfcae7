/*
 * Runs a bottom panel that switches among sibling panels found by id in the root view: parking
 * start and stop confirmation, active parking, navigation, valet check-in and valet pick-up. Each
 * public show method calls changeViewState, which records the state, shows or hides a shared
 * background view and dispatches to a private show*View method. That method makes one panel
 * visible, hides the others and often animates the swap with a horizontal slide or a slide up.
 * show() must run first, because populate() fills the panel fields and they are null until then.
 * The forceSlideUp flag links show() to the next transition.
 */
package fenbevio.libs.parkingcontrols;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenbevio.libs.util.FenbevioResources;

public class BottomBar extends RelativeLayout {

    /**
     * States the bar can be in; HIDDEN is also set directly by hide(), without going through
     * changeViewState.
     */
    public enum BottomBarState {
        WAITING_CHECK_IN,
        CONFIRM_START,
        CONFIRM_STOP_NAVIGATION,
        CONFIRM_STOP,
        ACTIVE_PARKING,
        NAVIGATING,
        HIDDEN,
        CONFIRM_PICKUP,
        WAITING_PICK_UP,
        CONFIRM_CANCEL_PICK_UP
    }

    /**
     * Shared backdrop looked up by populate(); changeViewState shows it for some states and hides
     * it for others.
     */
    private View background;
    /**
     * Null until the first changeViewState or hide call. After an animated hide it only becomes
     * HIDDEN when the slide-down animation ends.
     */
    private BottomBarState currentState;
    /**
     * Set by showValetActiveParking and read by hideCheckedInNote: when true the checked-in note
     * fades out over 3 seconds, otherwise it is removed at once.
     */
    private boolean shouldShowCheckedInNote = false;
    /**
     * Set true by show() only when the bar was hidden, and reset by every slideUp call. While
     * true, the next panel change slides up instead of sideways, so the first panel rises with the
     * bar.
     */
    private boolean forceSlideUp = false;

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The state is stored before dispatching. The background is made visible for
     * CONFIRM_CANCEL_PICK_UP, ACTIVE_PARKING and WAITING_CHECK_IN, hidden for CONFIRM_START,
     * NAVIGATING, WAITING_PICK_UP and HIDDEN, and left as it was for CONFIRM_PICKUP,
     * CONFIRM_STOP_NAVIGATION and CONFIRM_STOP.
     */
    private void changeViewState(BottomBarState newState) {
        currentState = newState;
        switch (currentState) {
            case CONFIRM_START:
                background.setVisibility(View.GONE);
                showConfirmStartParkingView();
                break;
            case CONFIRM_PICKUP:
                showConfirmPickUpView();
                break;
            case CONFIRM_CANCEL_PICK_UP:
                background.setVisibility(View.VISIBLE);
                showConfirmCancelPickupView();
                break;
            case CONFIRM_STOP_NAVIGATION:
                showConfirmStopNavigationView();
                break;
            case CONFIRM_STOP:
                showConfirmStopView();
                break;
            case ACTIVE_PARKING:
                background.setVisibility(View.VISIBLE);
                showActiveParkingView();
                break;
            case NAVIGATING:
                background.setVisibility(View.GONE);
                showNavigatingView();
                break;
            case WAITING_CHECK_IN:
                background.setVisibility(View.VISIBLE);
                showWaitingCheckInView();
                break;
            case WAITING_PICK_UP:
                background.setVisibility(View.GONE);
                showWaitingPickUpView();
                break;
            case HIDDEN:
                background.setVisibility(View.GONE);
                // hide sets currentState to HIDDEN again; if the bar is visible, that happens only
                // after the slide-down animation ends.
                hide(true);
                break;
        }
    }

    /**
     * The fade runs only when the note exists, is not already gone and the valet flag asks for it.
     * Any other existing note is hidden immediately with no animation.
     */
    private void hideCheckedInNote() {
        final View layoutCheckedInNote = getRootView().findViewById(R.id.layout_parking_checked_in_note);
        if (layoutCheckedInNote != null && layoutCheckedInNote.getVisibility() != View.GONE && shouldShowCheckedInNote) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            animation.setDuration(3000);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A view animation does not change the view's real visibility, so GONE is set
                    // here to keep the note hidden after the fade finishes.
                    layoutCheckedInNote.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layoutCheckedInNote.startAnimation(animation);
        } else if (layoutCheckedInNote != null) {
            layoutCheckedInNote.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the container is currently visible; it is marked GONE first and the short
     * fade is then started on it.
     */
    private void hideCustomNote() {
        final View customNoteContainer = getRootView().findViewById(R.id.custom_note_container);
        if(customNoteContainer.getVisibility() == View.VISIBLE) {
            customNoteContainer.setVisibility(View.GONE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            animation.setDuration(250);
            customNoteContainer.startAnimation(animation);
        }
    }

    /**
     * Stored by setTimePicker and handed to activeParkingView during populate(), so a picker set
     * later reaches the panel only on the next show() call.
     */
    private TimePicker timePicker;
    private ConfirmStartParkingView confirmStartParkingView;
    private ConfirmStopParkingView confirmStopParkingView;
    private ConfirmStopNavigationView confirmStopNavigationView;
    private ActiveParkingView activeParkingView;
    private WaitingCheckInView waitingCheckInView;
    private NavigatingView navigatingView;
    private WaitingPickUpView waitingPickUpView;
    private ConfirmPickUpView confirmPickUpView;
    private ConfirmCancelPickUpView confirmCancelPickUpView;

    /**
     * Panels are searched from the root view, not inside this layout, so they can live anywhere in
     * the window. This runs on every show() call and refreshes all references.
     */
    private void populate() {
        confirmStartParkingView = (ConfirmStartParkingView) getRootView().findViewById(R.id.confirm_new);
        confirmStopParkingView = (ConfirmStopParkingView) getRootView().findViewById(R.id.confirm_stop_layout);
        confirmStopNavigationView = (ConfirmStopNavigationView) getRootView().findViewById(
                R.id.confirm_stop_navigation_layout);
        activeParkingView = (ActiveParkingView) getRootView().findViewById(R.id.active_parking_view);
        waitingCheckInView = (WaitingCheckInView) getRootView().findViewById(R.id.waiting_check_in_layout);
        navigatingView = (NavigatingView) getRootView().findViewById(R.id.navigating_view);
        waitingPickUpView = (WaitingPickUpView) getRootView().findViewById(R.id.waiting_pick_up_layout);
        confirmPickUpView = (ConfirmPickUpView) getRootView().findViewById(R.id.confirm_pick_up_layout);
        confirmCancelPickUpView = (ConfirmCancelPickUpView) getRootView().findViewById(R.id.confirm_cancel_pick_up_layout);

        background = getRootView().findViewById(R.id.bottom_bar_background);

        if (timePicker != null) {
            activeParkingView.setTimePicker(timePicker);
        }
    }

    /**
     * Chooses the transition from whichever panel is visible now, and the order of checks matters.
     * A visible stop confirmation wins even if the active panel is also visible. For example, when
     * the stop confirmation is showing and forceSlideUp is false, the active panel slides back in
     * from the left, which reverses showConfirmStop.
     */
    private void showActiveParkingView() {
        if (confirmStopParkingView.getVisibility() == View.VISIBLE) {
            if (!forceSlideUp) {
                slideToRight(confirmStopParkingView, activeParkingView);
            } else {
                slideUp(confirmStopParkingView, activeParkingView);
            }
        } else if (activeParkingView.getVisibility() != View.VISIBLE && confirmStartParkingView.getVisibility() == View.VISIBLE) {
            slideUp(confirmStartParkingView, activeParkingView);
        } else if (activeParkingView.getVisibility() != View.VISIBLE && waitingCheckInView.getVisibility() == View.VISIBLE) {
            slideToLeft(waitingCheckInView, activeParkingView);
        } else if (activeParkingView.getVisibility() != View.VISIBLE && confirmPickUpView.getVisibility() == View.VISIBLE) {
            if (!forceSlideUp) {
                slideToRight(confirmPickUpView, activeParkingView);
            } else {
                slideUp(confirmPickUpView, activeParkingView);
            }
        } else if (activeParkingView.getVisibility() != View.VISIBLE && confirmCancelPickUpView.getVisibility() == View.VISIBLE) {
            if (!forceSlideUp) {
                slideToRight(confirmCancelPickUpView, activeParkingView);
            } else {
                slideUp(confirmCancelPickUpView, activeParkingView);
            }
        } else {
            // Fallback when no known panel is being replaced: a forced entry slides the active
            // panel up alone with no leaving view. Otherwise the pick-up confirmation, which
            // reaches here only if the active panel is already visible, slides out to the right.
            if (forceSlideUp) {
                slideUp(null, activeParkingView);
            } else {
                if (confirmPickUpView.getVisibility() == View.VISIBLE) {
                    slideToRight(confirmPickUpView, activeParkingView);
                } else {
                    activeParkingView.setVisibility(View.VISIBLE);
                }
            }
            // Only the fallback hides these two panels directly; in the other branches the leaving
            // panel is hidden by the slide animation's listener.
            confirmStopParkingView.setVisibility(View.GONE);
            confirmStartParkingView.setVisibility(View.GONE);
        }
        // These panels are hidden on every path, after the chosen transition has been started.
        // endNavigation is called even when no navigation was running.
        navigatingView.setVisibility(View.GONE);
        navigatingView.endNavigation();
        waitingCheckInView.setVisibility(View.GONE);
        waitingPickUpView.setVisibility(View.GONE);
        confirmPickUpView.setVisibility(View.GONE);
        confirmCancelPickUpView.setVisibility(View.GONE);
        confirmStopNavigationView.setVisibility(View.GONE);

        // Runs last, so the valet flag set by showValetActiveParking decides between a fade and an
        // instant hide.
        hideCheckedInNote();
    }

    /**
     * Every other panel is hidden first; waiting pick-up is then used as the leaving view of a
     * left slide while the cancel confirmation enters from the right.
     */
    private void showConfirmCancelPickupView() {
        navigatingView.setVisibility(View.GONE);
        activeParkingView.setVisibility(View.GONE);
        confirmStopParkingView.setVisibility(View.GONE);
        confirmStartParkingView.setVisibility(View.GONE);
        waitingCheckInView.setVisibility(View.GONE);
        waitingPickUpView.setVisibility(View.GONE);
        confirmPickUpView.setVisibility(View.GONE);
        slideToLeft(waitingPickUpView, confirmCancelPickUpView);

        confirmStopNavigationView.setVisibility(View.GONE);
    }

    /**
     * Active parking is marked GONE first and then passed as the leaving view, so the pick-up
     * confirmation slides in from the right.
     */
    private void showConfirmPickUpView() {
        navigatingView.setVisibility(View.GONE);
        activeParkingView.setVisibility(View.GONE);
        confirmStopParkingView.setVisibility(View.GONE);
        confirmStartParkingView.setVisibility(View.GONE);
        waitingCheckInView.setVisibility(View.GONE);
        waitingPickUpView.setVisibility(View.GONE);
        slideToLeft(activeParkingView, confirmPickUpView);
        confirmCancelPickUpView.setVisibility(View.GONE);

        confirmStopNavigationView.setVisibility(View.GONE);
    }

    /**
     * Slides the start confirmation up with the stop confirmation as the leaving view, and also
     * sets the start confirmation visible right away. endTimer stops the active panel's timer
     * here.
     */
    private void showConfirmStartParkingView() {
        slideUp(confirmStopParkingView, confirmStartParkingView);
        activeParkingView.setVisibility(View.GONE);
        activeParkingView.endTimer();
        confirmStopParkingView.setVisibility(View.GONE);
        navigatingView.setVisibility(View.GONE);
        navigatingView.endNavigation();

        waitingCheckInView.setVisibility(View.GONE);
        confirmStartParkingView.setVisibility(View.VISIBLE);
        waitingPickUpView.setVisibility(View.GONE);
        confirmPickUpView.setVisibility(View.GONE);
        confirmCancelPickUpView.setVisibility(View.GONE);
        confirmStopNavigationView.setVisibility(View.GONE);
    }

    /**
     * No animation: every other panel is hidden, navigation is ended and the stop-navigation
     * confirmation is shown directly.
     */
    private void showConfirmStopNavigationView() {
        activeParkingView.setVisibility(View.GONE);
        confirmStopParkingView.setVisibility(View.GONE);
        confirmStartParkingView.setVisibility(View.GONE);
        navigatingView.setVisibility(View.GONE);
        navigatingView.endNavigation();
        waitingCheckInView.setVisibility(View.GONE);
        waitingPickUpView.setVisibility(View.GONE);
        confirmPickUpView.setVisibility(View.GONE);
        confirmCancelPickUpView.setVisibility(View.GONE);

        confirmStopNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Active parking leaves to the left while the stop confirmation enters from the right. Unlike
     * the start-confirmation and check-in methods, this one does not call endTimer.
     */
    private void showConfirmStopView() {
        slideToLeft(activeParkingView, confirmStopParkingView);
        confirmStartParkingView.setVisibility(View.GONE);
        navigatingView.setVisibility(View.GONE);
        navigatingView.endNavigation();
        waitingCheckInView.setVisibility(View.GONE);
        waitingPickUpView.setVisibility(View.GONE);
        confirmPickUpView.setVisibility(View.GONE);
        confirmCancelPickUpView.setVisibility(View.GONE);
        confirmStopNavigationView.setVisibility(View.GONE);
    }

    /**
     * Shown without animation; instruction text and icon reach the panel later through
     * changeNavigationInstruction.
     */
    private void showNavigatingView() {
        navigatingView.setVisibility(View.VISIBLE);
        activeParkingView.setVisibility(View.GONE);
        confirmStopParkingView.setVisibility(View.GONE);
        confirmStartParkingView.setVisibility(View.GONE);
        waitingCheckInView.setVisibility(View.GONE);
        waitingPickUpView.setVisibility(View.GONE);
        confirmPickUpView.setVisibility(View.GONE);
        confirmCancelPickUpView.setVisibility(View.GONE);
        confirmStopNavigationView.setVisibility(View.GONE);
    }

    /**
     * Unlike the other show methods, this leaves the waiting pick-up, pick-up confirmation and
     * cancel pick-up panels as they are. showWaitingCheckIn animates the sub-layouts inside this
     * panel before calling here.
     */
    private void showWaitingCheckInView() {
        waitingCheckInView.setVisibility(View.VISIBLE);
        activeParkingView.setVisibility(View.GONE);
        activeParkingView.endTimer();
        confirmStopParkingView.setVisibility(View.GONE);
        navigatingView.setVisibility(View.GONE);
        navigatingView.endNavigation();
        confirmStartParkingView.setVisibility(View.GONE);
        confirmStopNavigationView.setVisibility(View.GONE);
    }

    /**
     * Slides up only when coming from one of the two pick-up confirmations and the waiting panel
     * is not yet visible. The waiting panel is then made visible on every path.
     */
    private void showWaitingPickUpView() {
        if (confirmPickUpView.getVisibility() == View.VISIBLE && waitingPickUpView.getVisibility() != View.VISIBLE) {
            slideUp(confirmPickUpView, waitingPickUpView);
        } else if (confirmCancelPickUpView.getVisibility() == View.VISIBLE && waitingPickUpView.getVisibility() != View.VISIBLE) {
            slideUp(confirmCancelPickUpView, waitingPickUpView);
        }
        waitingPickUpView.setVisibility(View.VISIBLE);
        navigatingView.setVisibility(View.GONE);
        activeParkingView.setVisibility(View.GONE);
        confirmStopParkingView.setVisibility(View.GONE);
        confirmStartParkingView.setVisibility(View.GONE);
        waitingCheckInView.setVisibility(View.GONE);
        confirmPickUpView.setVisibility(View.GONE);
        confirmCancelPickUpView.setVisibility(View.GONE);
        confirmStopNavigationView.setVisibility(View.GONE);
    }

    /**
     * Both animations take 600 ms with a 1.1 overshoot. The leaving animation is started from the
     * entering animation's onAnimationStart so both move together. With a bar 1080 px wide, the
     * new view moves from x=+1080 to 0 and the old one from 0 to -1080, then becomes GONE.
     * disappearView may be null.
     */
    private void slideToLeft(final View disappearView, final View appearView) {
        TranslateAnimation animateDisappear;
        TranslateAnimation animateAppear;

        // Distances come from this bar's width, not the panels' widths; at width 0, before layout,
        // the views do not move.
        animateDisappear = new TranslateAnimation(0, -getWidth(), 0, 0);
        animateDisappear.setInterpolator(new OvershootInterpolator(1.1f));

        animateAppear = new TranslateAnimation(getWidth(), 0, 0, 0);
        animateAppear.setInterpolator(new OvershootInterpolator(1.1f));
        animateAppear.setDuration(600);
        animateDisappear.setDuration(600);

        animateDisappear.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (disappearView != null) {
                    disappearView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animateAppear.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                appearView.setVisibility(View.VISIBLE);
                if (disappearView != null) {
                    disappearView.startAnimation(animateDisappear);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        appearView.startAnimation(animateAppear);
    }

    /**
     * Mirror of slideToLeft: the new view comes from -width and the old one leaves toward +width.
     */
    private void slideToRight(final View disappearView, final View appearView) {
        TranslateAnimation animateDisappear;
        TranslateAnimation animateAppear;

        animateDisappear = new TranslateAnimation(0, getWidth(), 0, 0);
        animateDisappear.setInterpolator(new OvershootInterpolator(1.1f));

        animateAppear = new TranslateAnimation(-getWidth(), 0, 0, 0);
        animateAppear.setInterpolator(new OvershootInterpolator(1.1f));
        animateAppear.setDuration(600);
        animateDisappear.setDuration(600);

        // Fill before and after keep the entering view at its start offset until the animation
        // runs and at its end position afterwards.
        animateAppear.setFillBefore(true);
        animateAppear.setFillAfter(true);

        animateDisappear.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (disappearView != null) {
                    disappearView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        animateAppear.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                appearView.setVisibility(View.VISIBLE);
                if (disappearView != null) {
                    disappearView.startAnimation(animateDisappear);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        appearView.startAnimation(animateAppear);
    }

    /**
     * Clears forceSlideUp on every call, so a forced vertical entry applies to one transition
     * only. The leaving view is hidden at once when the animation starts and is not animated
     * itself.
     */
    private void slideUp(final View disappearView, final View appearView) {
        forceSlideUp = false;

        // Rises by the entering view's own height; for example, a 200 px tall panel starts 200 px
        // below its place. Bar width is used when no entering view is given.
        TranslateAnimation animation = new TranslateAnimation(0, 0, appearView != null ? appearView.getHeight() : getWidth(), 0);
        animation.setInterpolator(new OvershootInterpolator(1.1f));
        animation.setDuration(600);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                appearView.setVisibility(View.VISIBLE);
                if (disappearView != null) {
                    disappearView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        appearView.startAnimation(animation);
    }

    /**
     * Ignored until populate() has found the navigating panel, so instructions arriving before
     * show() are dropped.
     */
    public void changeNavigationInstruction(Spanned styledText, String plainText, float pixelSize, int iconResourceId) {
        if (navigatingView == null) {
            return;
        }

        navigatingView.setInstructionText(styledText, plainText, pixelSize);
        navigatingView.setManeuverImage(iconResourceId);
    }

    public BottomBarState getCurrentState() {
        return currentState;
    }

    /**
     * Animates only when the bar is visible and animation is requested; an already hidden bar
     * keeps its state. The discount view and custom note are reset on every call, even when the
     * bar was already hidden.
     */
    public void hide(boolean shouldAnimate) {
        if (isVisible() && shouldAnimate) {
            Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    BottomBar.this.setVisibility(View.GONE);
                    currentState = BottomBarState.HIDDEN;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Loads the slide_down animation; the bar becomes GONE and HIDDEN only in
            // onAnimationEnd, so getCurrentState reports the earlier state while it runs.
            startAnimation(hideAnimation);
        } else if (isVisible() && !shouldAnimate) {
            this.setVisibility(View.GONE);
            currentState = BottomBarState.HIDDEN;
        }

        // Null before the first populate(), hence the check.
        if(confirmStartParkingView != null) {
            confirmStartParkingView.handleDiscountView(false, null);
        }
        hideCustomNote();
    }

    public boolean isVisible() {
        return this.getVisibility() == VISIBLE;
    }

    public void setTimePicker(TimePicker timePicker) {
        this.timePicker = timePicker;
    }

    /**
     * populate() runs on every call, even when already visible. forceSlideUp is set only when the
     * bar was hidden, so the panel chosen next slides up together with the bar.
     */
    public void show() {
        populate();
        if (!isVisible()) {
            forceSlideUp = true;
            Animation showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
            this.setVisibility(View.VISIBLE);
            startAnimation(showAnimation);
        }
    }

    /**
     * The state change runs first to start the transition; the panel is then switched to normal
     * mode and a countdown to timeToEnd is started.
     */
    public void showActiveParking(long timeToEnd, ParkingControlsProxy proxy) {
        changeViewState(BottomBarState.ACTIVE_PARKING);

        activeParkingView.changeToNormalParking();
        activeParkingView.startCountDownTimer(timeToEnd, proxy);
    }

    public void showConfirmCancelPickup() {
        changeViewState(BottomBarState.CONFIRM_CANCEL_PICK_UP);
    }

    public void showConfirmPickup() {
        changeViewState(BottomBarState.CONFIRM_PICKUP);
    }

    /**
     * Show ConfirmStartParkingView
     */
    public void showConfirmStartParking() {
        // Avoids replaying the slide-up and timer reset when the start confirmation is already the
        // current state.
        if (getCurrentState() != BottomBarState.CONFIRM_START)
            changeViewState(BottomBarState.CONFIRM_START);
    }

    public void showConfirmStop() {
        changeViewState(BottomBarState.CONFIRM_STOP);
    }

    public void showNavigating() {
        changeViewState(BottomBarState.NAVIGATING);
    }

    public void showStopNavigation() {
        changeViewState(BottomBarState.CONFIRM_STOP_NAVIGATION);
    }

    /**
     * The flag must be stored before changeViewState, because showActiveParkingView calls
     * hideCheckedInNote, which reads it. Valet mode counts up and shows the pick-up time.
     */
    public void showValetActiveParking(boolean shouldShowCheckedInNote, long timeToEnd, long pickUpTime, ParkingControlsProxy proxy) {
        this.shouldShowCheckedInNote = shouldShowCheckedInNote;
        changeViewState(BottomBarState.ACTIVE_PARKING);

        activeParkingView.changeToValetParking();
        activeParkingView.setPickUpTime(pickUpTime);
        activeParkingView.startCountUpTimer(timeToEnd, proxy);

        // The notice is set only for a non-empty value that is not the literal text "null".
        if (proxy.getParkingZone() != null && proxy.getParkingZone().y() != null && !proxy.getParkingZone().y().isEmpty()
                && !proxy.getParkingZone().y().equals("null")) {
            activeParkingView.setActiveValetParkingNotice(proxy.getParkingZone().y());
        }

        // Called on every valet activation, with a null second argument.
        proxy.enableStartParkingButton(true, null);
    }

    /**
     * State 0 fills the meet-valet layout's texts; any other value fills the dismiss-valet texts,
     * which use differently named TextViews. The sub-layout animation starts before
     * changeViewState shows the whole panel. waitingCheckInView is null until populate() has run.
     */
    public void showWaitingCheckIn(int state) {
        if (state == 0) {
            final View meetLayout = waitingCheckInView.findViewById(R.id.meet_your_valet_layout);
            final View cancelLayout = waitingCheckInView.findViewById(R.id.cancel_meet_valet_layout);

            TextView title = (TextView) waitingCheckInView.findViewById(R.id.tv_confirm_pick_up_title_0);
            TextView text = (TextView) waitingCheckInView.findViewById(R.id.tv_pick_up_message_0);

            title.setText(FenbevioResources.get(R.string.meet_valet_header));
            text.setText(FenbevioResources.get(R.string.meet_valet_text));

            // Coming from a visible start confirmation, or entering right after show(), the meet
            // layout slides up alone; otherwise it returns from the right while the cancel layout
            // leaves.
            if (!forceSlideUp) {
                if (confirmStartParkingView != null && confirmStartParkingView.getVisibility() == View.VISIBLE) {
                    slideUp(null, meetLayout);
                } else {
                    slideToRight(cancelLayout, meetLayout);
                }
            } else {
                slideUp(null, meetLayout);
            }
        } else {
            final View meetLayout = waitingCheckInView.findViewById(R.id.meet_your_valet_layout);
            final View cancelLayout = waitingCheckInView.findViewById(R.id.cancel_meet_valet_layout);

            TextView title = (TextView) waitingCheckInView.findViewById(R.id.tv_confirm_pick_up_title);
            TextView text = (TextView) waitingCheckInView.findViewById(R.id.tv_pick_up_message);

            title.setText(FenbevioResources.get(R.string.dismiss_valet_header));
            text.setText(FenbevioResources.get(R.string.dismss_valet_text));

            // Dismissing swaps the other way: the meet layout leaves to the left and the cancel
            // layout enters from the right.
            slideToLeft(meetLayout, cancelLayout);
        }

        // Runs after the sub-layout animation has been started, so the outer panel's visibility
        // change happens in the same pass.
        changeViewState(BottomBarState.WAITING_CHECK_IN);
    }

    public void showWaitingPickup(String carNum) {
        // The car number is set before the state change, so the panel already has it when it
        // slides in.
        waitingPickUpView.setCarNum(carNum);
        changeViewState(BottomBarState.WAITING_PICK_UP);
    }

    /**
     * In valet mode only the pick-up time is refreshed from the model's UTC end time. Otherwise
     * the current timer is ended and a new countdown to timeToEnd is started. In both cases the
     * model is then marked active.
     */
    public void updateDuration(long timeToEnd, ParkingControlsProxy proxy) {
        if (proxy.getModel().isActiveValetParking()) {
            activeParkingView.setPickUpTime(proxy.getModel().getEndTimeUTC());
        } else {
            activeParkingView.endTimer();
            activeParkingView.startCountDownTimer(timeToEnd, proxy);
        }
        proxy.getModel().setActive(true);
    }
}
