package com.melmetor.fenbevio.testing

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl

/**
 * Does what the system's JobScheduler does on a device when the job WorkManager scheduled for this work comes due
 * (Robolectric keeps scheduled jobs but never runs them): WorkManager starts every enqueued work request with this
 * tag (a tag the app set, or the worker's class name). Then lets the work run to its end.
 */
fun AppTestBase.runScheduledWork(tag: String) {
    val workManager = WorkManager.getInstance(app)
    val due = workManager.getWorkInfosByTag(tag).get().filter { it.state == WorkInfo.State.ENQUEUED }
    check(due.isNotEmpty()) { "no work tagged $tag is scheduled" }
    due.forEach { (workManager as WorkManagerImpl).startWork(it.id.toString()) }
    idle(40)
}
