/*
 * Static helpers that put fragments into a container view through FragmentManager transactions,
 * each with its own enter, exit, pop-enter and pop-exit animation resources, plus a network check
 * and a context-liveness check. Most fragment methods follow the same order: optionally clear the
 * back stack with cleanUpBackStack, begin a transaction, set animations, add or replace, name the
 * entry BACK_STACK_ROOT_TAG, then commit. Because those entries share one name, cleanUpBackStack
 * can later pop them by it; showFragmentWithTransition instead pushes an unnamed entry with a
 * shared-element transition.
 */
package fenbevio.libs.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.transition.TransitionInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ActivityUtils {

    /**
     * Name given to back stack entries by the methods here, and the name cleanUpBackStack pops by;
     * entries pushed under any other name are not targeted by that pop.
     */
    public static final String BACK_STACK_ROOT_TAG = "root_fragment";

    /**
     * Adds the fragment on top of whatever is already in frameId, with a system fade in and out;
     * an entry is pushed only when addToBackStack is true, so with false the back button cannot
     * undo the add.
     */
    public static void addFragmentInActivity(FragmentManager fragmentManager, Fragment fragment, int frameId, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.add(frameId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(BACK_STACK_ROOT_TAG);
        }
        // After the host has saved its state the transaction is committed allowing state loss,
        // and it may be lost if the host is recreated.
        try {
            if (fragmentManager.isStateSaved()) transaction.commitAllowingStateLoss();
            else transaction.commit();
        } catch (IllegalStateException e) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds rather than replaces, so the previous fragment stays under the new one; the new
     * fragment slides in from the bottom and, on pop, exits back to the bottom. Any clearing is
     * requested before this transaction begins.
     */
    public static void addFragmentPopUpPushDownAnimation(FragmentManager fragmentManager, Fragment fragment, int frameId, boolean clearBackStack) {
        if (clearBackStack) cleanUpBackStack(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom);
        transaction.add(frameId, fragment);
        transaction.addToBackStack(ActivityUtils.BACK_STACK_ROOT_TAG);
        try {
            if (fragmentManager.isStateSaved()) transaction.commitAllowingStateLoss();
            else transaction.commit();
        } catch (IllegalStateException e) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pops the newest entry named BACK_STACK_ROOT_TAG together with everything above it.
     * popBackStack is queued and run later; if it throws IllegalStateException the immediate
     * variant is tried, and a second failure is only printed.
     */
    public static void cleanUpBackStack(FragmentManager fragmentManager) {
        // With an empty back stack there is nothing to pop, so the manager is left untouched.
        if (fragmentManager.getBackStackEntryCount() < 1) return;
        try {
            fragmentManager.popBackStack(ActivityUtils.BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (IllegalStateException e) {
            try {
                fragmentManager.popBackStackImmediate(ActivityUtils.BACK_STACK_ROOT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state; a missing service, a null array or no connected entry gives false.
     */
    public static boolean isInternetConnectionOn(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo ni : netInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Tells whether a context can still be used to load images: null is rejected, an Activity
     * passes only while it is neither finishing nor destroyed, and any other context, such as the
     * application context, passes.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            // Activity.isDestroyed exists only from API 17, so older devices fall back to
            // isChangingConfigurations with isFinishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return !activity.isDestroyed() && !activity.isFinishing();
            }
            return !activity.isChangingConfigurations() && !activity.isFinishing();
        }
        return true;
    }

    /**
     * Replaces the container content, so the current fragment is removed rather than covered.
     * Forward, the new fragment enters from the right and the old exits to the bottom; on back the
     * restored one enters from the bottom and the popped one exits to the bottom.
     */
    public static void replaceFragmentThenPushDownAnimation(FragmentManager fragmentManager, Fragment fragment, int frameId, boolean clearBackStack) {
        if (clearBackStack) cleanUpBackStack(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_bottom, R.anim.enter_from_bottom, R.anim.exit_to_bottom);
        transaction.replace(frameId, fragment);
        transaction.addToBackStack(ActivityUtils.BACK_STACK_ROOT_TAG);
        try {
            if (fragmentManager.isStateSaved()) transaction.commitAllowingStateLoss();
            else transaction.commit();
        } catch (IllegalStateException e) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forward, the new fragment rises from the bottom while the old leaves to the left; back uses
     * the same pair.
     */
    public static void replaceFragmentWithPushUpAnimation(FragmentManager fragmentManager, Fragment fragment, int frameId, boolean clearBackStack) {
        if (clearBackStack) cleanUpBackStack(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_left, R.anim.enter_from_bottom, R.anim.exit_to_left);
        transaction.replace(frameId, fragment);
        transaction.addToBackStack(ActivityUtils.BACK_STACK_ROOT_TAG);
        try {
            if (fragmentManager.isStateSaved()) transaction.commitAllowingStateLoss();
            else transaction.commit();
        } catch (IllegalStateException e) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The new fragment enters from the left and the old exits to the left, with the same pair on
     * back.
     */
    public static void replaceFragmentWithReverseSwipeAnimation(FragmentManager fragmentManager, Fragment fragment, int frameId, boolean clearBackStack) {
        if (clearBackStack) cleanUpBackStack(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_left);
        transaction.replace(frameId, fragment);
        transaction.addToBackStack(ActivityUtils.BACK_STACK_ROOT_TAG);
        try {
            if (fragmentManager.isStateSaved()) transaction.commitAllowingStateLoss();
            else transaction.commit();
        } catch (IllegalStateException e) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forward and back both enter from the right and exit to the left, so a back press moves the
     * same way as a forward step.
     */
    public static void replaceFragmentWithSwipeAnimation(FragmentManager fragmentManager, Fragment fragment, int frameId, boolean clearBackStack) {
        if (clearBackStack) cleanUpBackStack(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_right, R.anim.exit_to_left);
        transaction.replace(frameId, fragment);
        transaction.addToBackStack(ActivityUtils.BACK_STACK_ROOT_TAG);
        try {
            if (fragmentManager.isStateSaved()) transaction.commitAllowingStateLoss();
            else transaction.commit();
        } catch (IllegalStateException e) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    public static void replaceFragmentWithSwipeAnimationNew(FragmentManager fragmentManager, Fragment fragment, int frameId, boolean clearBackStack) {
        if (clearBackStack) cleanUpBackStack(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The pop pair is reversed here: on back the restored fragment enters from the left and
        // the popped one exits to the right, so the motion runs opposite to the forward step.
        transaction.setCustomAnimations(R.anim.enter_from_right,R.anim.exit_to_left,R.anim.enter_from_left,R.anim.exit_to_right);
        transaction.replace(frameId, fragment);
        transaction.addToBackStack(ActivityUtils.BACK_STACK_ROOT_TAG);
        try {
            if (fragmentManager.isStateSaved()) transaction.commitAllowingStateLoss();
            else transaction.commit();
        } catch (IllegalStateException e) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same animations as replaceFragmentWithSwipeAnimation but nothing is pushed on the back
     * stack, so back does not return to the replaced fragment and cleanUpBackStack does not undo
     * this change.
     */
    public static void replaceFragmentWithSwipeWithoutAddToBackstack(FragmentManager fragmentManager, Fragment fragment, int frameId, boolean clearBackStack) {
        if (clearBackStack) cleanUpBackStack(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_right, R.anim.exit_to_left);
        transaction.replace(frameId, fragment);
        try {
            if (fragmentManager.isStateSaved()) transaction.commitAllowingStateLoss();
            else transaction.commit();
        } catch (IllegalStateException e) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception ex) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Transitions are set on both fragments before the replace, so they are in place when the
     * transaction runs and when it is popped; sharedElement must carry transitionName for the
     * shared element to be matched.
     */
    public static void showFragmentWithTransition(Context context, FragmentManager fragmentManager, int frameId, Fragment currentFragment,
                                                  Fragment nextFragment, View sharedElement, String transitionName) {
        // From API 21 the platform transition is inflated from resources; below that, the AutoTransition
        // instances are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            currentFragment.setSharedElementReturnTransition(TransitionInflater.from(context).inflateTransition(R.transition.default_transition));
            currentFragment.setExitTransition(TransitionInflater.from(context).inflateTransition(R.transition.default_transition));
            nextFragment.setSharedElementEnterTransition(TransitionInflater.from(context).inflateTransition(R.transition.default_transition));
            nextFragment.setEnterTransition(TransitionInflater.from(context).inflateTransition(R.transition.default_transition));
        } else {
            currentFragment.setSharedElementReturnTransition(new androidx.transition.AutoTransition());
            currentFragment.setExitTransition(new androidx.transition.AutoTransition());
            nextFragment.setSharedElementEnterTransition(new androidx.transition.AutoTransition());
            nextFragment.setEnterTransition(new androidx.transition.AutoTransition());
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, nextFragment);
        // The entry has no name, so cleanUpBackStack, which pops by BACK_STACK_ROOT_TAG, does not
        // target it directly.
        transaction.addToBackStack(null);
        transaction.addSharedElement(sharedElement, transitionName);
        // Committed with commit only; the state-saved check and the commitAllowingStateLoss
        // fallback used elsewhere in this class are not applied here.
        transaction.commit();
    }
}
