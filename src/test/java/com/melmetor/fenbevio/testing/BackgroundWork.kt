/*
 * Two WorkManager helpers for tests of scheduled work: startWorkManagerAfresh must run before the
 * test enqueues anything, and runScheduledWork then starts what was enqueued under a tag and waits
 * for it.
 */
package com.melmetor.fenbevio.testing

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric makes a new Application for each test but keeps static state between the tests of a run, so the
 * WorkManager that androidx.startup started for the first test (with that test's Application, its preferences and
 * database) would serve all later ones. Starts WorkManager afresh for this test's Application, as each process
 * start on a device does. Call it first in a test that schedules work.
 */
fun AppTestBase.startWorkManagerAfresh() {
    // Both static instances are cleared because WorkManager.initialize throws if an instance
    // already exists.
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
    WorkManager.initialize(app, Configuration.Builder().build())
}

/**
 * Does what the system's JobScheduler does on a device when the job WorkManager scheduled for this work comes due
 * (Robolectric keeps scheduled jobs but never runs them): WorkManager starts every enqueued work request with this
 * tag (a tag the app set, or the worker's class name). Then lets the work run to its end.
 */
fun AppTestBase.runScheduledWork(tag: String) {
    val workManager = WorkManager.getInstance(app)
    // get() blocks on the future; only requests still ENQUEUED are started, while running or
    // finished ones are skipped.
    val due = workManager.getWorkInfosByTag(tag).get().filter { it.state == WorkInfo.State.ENQUEUED }
    // Fails the test with a clear message when nothing under the tag is waiting.
    check(due.isNotEmpty()) { "no work tagged $tag is scheduled" }
    due.forEach { (workManager as WorkManagerImpl).startWork(it.id.toString()) }
    // 40 rounds, about two seconds, give the workers and their network calls time to finish.
    idle(40)
}
