/*
 * Signs a user in, takes the crowd-sourcing view model from Koin, writes a photo under the model's
 * file name and adds it. It then uploads it through TransferUtility, checks that the transfer
 * completed and that the stored copy matches byte for byte, and finally reports the photo to the
 * backend and checks the request and the reply message. addImage must come before startUpload, and
 * the upload before saveImageToBackEnd.
 */
package com.melmetor.fenbevio.other

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.crowdsourcingcamera.CrowdSourcingViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.io.File

/**
 * Crowd-sourcing camera: no activity hosts its fragments, so the photo upload goes through the screen's own view
 * model (as the fragments obtain it from Koin) to the S3 stand-in, and the photos are then reported to the backend.
 */
class CrowdSourcingTest : AppTestBase() {

    @Test
    fun takenPhotosAreUploadedAndReported() {
        signIn("+36201150001")
        // Taken from Koin, the same way the screen's fragments obtain it.
        val vm = GlobalContext.get().get<CrowdSourcingViewModel>()
        idle()
        // The file is named by vm.fileName, so the name used for the upload and the report comes
        // from the model itself.
        val photo = File(app.cacheDir, vm.fileName).apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        vm.addImage(photo)
        vm.startUpload(); idle()

        // One transfer state per added image, so a single photo gives a one-element list.
        assertEquals(listOf(TransferState.COMPLETED), vm.ldTransferStateList.value)
        // The uploaded copy is read back from the TransferUtility store under the
        // "crowdsourcing-standin" folder, named after the photo file.
        assertEquals(photo.readBytes().toList(), File(TransferUtility.standInStore(app), "crowdsourcing-standin/${photo.name}").readBytes().toList())

        vm.saveImageToBackEnd(); idle()
        // The last request sent to the backend lists the reported photos by file name.
        assertEquals(listOf(photo.name), backend.outbox.last()["crowdsourcing_images"])
        assertEquals("Thank you! 1 photo(s) received.", vm.ldSaveImageCrowdSourcingResponse.value?.message)
    }
}
