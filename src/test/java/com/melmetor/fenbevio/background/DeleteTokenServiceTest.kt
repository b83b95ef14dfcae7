/*
 * Starts the deletion service the way the system would, then polls the Firebase instance id until
 * it changes.
 */
package com.melmetor.fenbevio.background

import android.content.Intent
import com.google.firebase.iid.FirebaseInstanceId
import com.melmetor.fenbevio.DeleteTokenService
import com.melmetor.fenbevio.testing.AppTestBase
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The token deletion service resets the Firebase instance id, which revokes the push tokens issued to it. */
class DeleteTokenServiceTest : AppTestBase() {

    @Test
    fun theTokenDeletionServiceResetsTheInstanceId() {
        val before = FirebaseInstanceId.getInstance().id
        Robolectric.buildService(DeleteTokenService::class.java, Intent(app, DeleteTokenService::class.java)).create().startCommand(0, 1)
        // The service works on its own worker thread: wait (at most 20 s) until it is done.
        var rounds = 0
        // The loop stops on the first round the id differs, or after 400 rounds. The assert fails
        // only if the id never changed.
        while (FirebaseInstanceId.getInstance().id == before && rounds++ < 400) idle(1)
        assertNotEquals(before, FirebaseInstanceId.getInstance().id)
    }
}
