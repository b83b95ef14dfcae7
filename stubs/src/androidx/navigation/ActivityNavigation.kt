// Stand-in for the one member of androidx.navigation:navigation-runtime-ktx that the app calls
// (no registry here serves that artifact in the 2.3 line): Activity.findNavController(viewId).
package androidx.navigation

import android.app.Activity
import androidx.annotation.IdRes

/**
 * backQueue gives a copy; edits never reach the controller's stack.
 */
fun Activity.findNavController(@IdRes viewId: Int): NavController = Navigation.findNavController(this, viewId)

// Stand-in for NavController.backQueue, public from navigation 2.4 on (the 2.3 line is the newest served here):
// the same back stack, as the 2.3 controller hands it out.
val NavController.backQueue: ArrayDeque<NavBackStackEntry>
    get() = ArrayDeque(backStack)
