/*
 * Helpers that animate Android views with XML animator resources, with view Animations (alpha and
 * translate), or with ObjectAnimators on the X property, and one that renders a view into a
 * Bitmap. Most helpers pair the animation with a visibility change: showing ones set VISIBLE at or
 * before the start, hiding ones set GONE either right away or from a listener at the end. The
 * slideTogether pair moves two views at once and leaves visibility to CustomAnimationListener,
 * whose latest instance is kept in a static field.
 */
package fenbevio.libs.util;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class AnimationUtils {

    /**
     * Overwritten by each slideTogether call, so it refers only to the latest pair's listener;
     * each AnimatorSet keeps its own reference to the listener it was given.
     */
    private static CustomAnimationListener customAnimationListener;

    /**
     * The resource must inflate to an AnimatorSet, or the cast throws ClassCastException.
     */
    private static void animate(Context context, final Object objTarget, int animFile) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, animFile);
        set.setTarget(objTarget);
        set.start();
    }

    /**
     * The context must be an Activity, since its WindowManager supplies the screen size. The view
     * is laid out at 0,0 across the full screen and drawn into a new ARGB_8888 bitmap of its
     * measured size, which is returned to the caller.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static void fadeOutWithDelay(View view, int duration, int delay) {
        Animation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(duration);
        // Fill-after keeps the view at alpha 0 once the fade ends, while its visibility stays as
        // it was.
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setStartOffset(delay);
        view.setAnimation(fadeAnimation);
    }

    /**
     * Visibility changes once the animator has ended.
     */
    public static void hideTopToBottom(Context context, final Object objTarget) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.hide_top_to_bottom);
        set.setTarget(objTarget);
        // Only a View gets the end listener; any other target is animated but no visibility is
        // changed.
        if (objTarget instanceof View) {
            final View layout = (View) objTarget;
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    layout.setVisibility(View.GONE);
                }
            });
        }
        set.start();
    }

    public static void showBottomToTop(Context context, Object objTarget) {
        animate(context, objTarget, R.animator.show_bottom_to_top);
        if (objTarget instanceof View) {
            View layout = (View) objTarget;
            // Set after the animator starts, so the view is visible from the first frame rather
            // than after the animation.
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the view down by twice its parent's height over 500 ms; for a parent 1000 px tall the
     * view travels to +2000 px. listener receives this animation's events.
     */
    public static void simpleSlideDownWithCallback(final View view, Animation.AnimationListener listener) {
        Animation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 2f);
        slideUp.setAnimationListener(listener);
        slideUp.setDuration(500);
        slideUp.setFillAfter(false);
        view.startAnimation(slideUp);
        // GONE is set straight after the animation starts, not when it ends.
        view.setVisibility(View.GONE);
    }

    /**
     * Same slide as simpleSlideDownWithCallback, without a listener.
     */
    public static void simpleSlideDownWithKeyboard(final View view) {
        Animation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 2f);
        slideUp.setDuration(500);
        slideUp.setFillAfter(false);
        view.startAnimation(slideUp);
        view.setVisibility(View.GONE);
    }

    /**
     * Starts one parent width to the right and ends in place over 350 ms; the view is made visible
     * right after starting.
     */
    public static void simpleSlideInRightToLeft(View view) {
        Animation slideLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        slideLeft.setDuration(350);
        view.startAnimation(slideLeft);
        view.setVisibility(View.VISIBLE);
    }

    public static void simpleSlideOutLeftToRight(View view) {
        // Moves from its place to one parent width right over 350 ms; visibility becomes GONE
        // right away.
        Animation slideRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        slideRight.setDuration(350);
        view.startAnimation(slideRight);
        view.setVisibility(View.GONE);
    }

    /**
     * Made visible first so the slide is drawn; it rises from one parent height below to its place
     * in 300 ms and fill-after holds the end position.
     */
    public static void simpleSlideUp(View view) {
        view.setVisibility(View.VISIBLE);
        Animation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        slideUp.setDuration(300);
        slideUp.setFillAfter(true);
        view.startAnimation(slideUp);
    }

    /**
     * Both views move left together over 350 ms, with the distance taken from out's width: with
     * out 1080 px wide, out goes from X 0 to -1080 and in from 1080 to 0.
     */
    public static void slideTogetherLeftToRight(View in, View out) {
        customAnimationListener = new CustomAnimationListener(in, out);

        ObjectAnimator animatorOut = android.animation.ObjectAnimator.ofFloat(out, android.view.View.X, 0, -out.getWidth());
        ObjectAnimator animatorIn = android.animation.ObjectAnimator.ofFloat(in, android.view.View.X, out.getWidth(), 0);

        java.util.ArrayList<android.animation.ObjectAnimator> animatorsList = new ArrayList<>();
        animatorsList.add(animatorOut);
        animatorsList.add(animatorIn);

        // playTogether takes an array, so the two-entry list is copied into one of matching size.
        ObjectAnimator[] objectAnimators = animatorsList.toArray(new ObjectAnimator[animatorsList.size()]);

        AnimatorSet set = new AnimatorSet(); // Needed to play both at the same time
        set.addListener(customAnimationListener);
        set.playTogether(objectAnimators);
        set.setDuration(350);
        set.start();
    }

    /**
     * The reverse of slideTogetherLeftToRight: out moves right from X 0 to its width and in comes
     * from minus that width to 0, again in 350 ms.
     */
    public static void slideTogetherRightToLeft(View in, View out) {
        customAnimationListener = new CustomAnimationListener(in, out);

        ObjectAnimator animatorOut = android.animation.ObjectAnimator.ofFloat(out, android.view.View.X, 0, out.getWidth());
        ObjectAnimator animatorIn = android.animation.ObjectAnimator.ofFloat(in, android.view.View.X, -out.getWidth(), 0);

        java.util.ArrayList<android.animation.ObjectAnimator> animatorsList = new ArrayList<>();
        animatorsList.add(animatorOut);
        animatorsList.add(animatorIn);

        ObjectAnimator[] objectAnimators = animatorsList.toArray(new ObjectAnimator[animatorsList.size()]);

        AnimatorSet set = new AnimatorSet(); // Needed to play both at the same time
        set.playTogether(objectAnimators);
        set.setDuration(350);
        set.addListener(customAnimationListener);
        set.start();
    }

    /**
     * Shows the incoming view when the set starts and hides the outgoing one when it ends;
     * Animator.cancel also calls onAnimationEnd, so a cancelled slide still hides outView.
     */
    static class CustomAnimationListener implements Animator.AnimatorListener {

        private View inView;
        private View outView;

        public CustomAnimationListener(View in, View out) {
            this.inView = in;
            this.outView = out;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            inView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            outView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
