// Stand-in for the one member of androidx.navigation:navigation-runtime-ktx that the app calls
// (no registry here serves that artifact in the 2.3 line): Activity.findNavController(viewId).
package androidx.navigation

import android.app.Activity
import androidx.annotation.IdRes

fun Activity.findNavController(@IdRes viewId: Int): NavController = Navigation.findNavController(this, viewId)
