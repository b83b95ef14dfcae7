/*
 * Holds the state for a photo-capture screen: the captured files, the selected file, the flash
 * mode, the upload transfer states and the backend save result. Construction requests Cognito
 * credentials from the photo repository. addImage and removeImage edit the file list in place.
 * startUpload hands each file and those credentials to the repository, and saveImageToBackEnd then
 * sends the list with the user and pin locations. startUpload does nothing until the credential
 * request has returned a non-null response.
 */
package com.melmetor.fenbevio.ui.crowdsourcingcamera

import androidx.camera.core.ImageCapture
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.AwsPhotoRepository
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.responsemodels.cognitoimage.GetCognitoCredentialResponse
import com.melmetor.fenbevio.responsemodels.cognitoimage.SaveImageCrowdSourcingResponse
import com.melmetor.fenbevio.ui.maps.default
import java.io.File
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CrowdSourcingViewModel(
    private val locationRepository: LocationRepository,
    private val photoRepository: AwsPhotoRepository
): BaseViewModel() {

    /** File capture List **/
    private val mldImageList = MutableLiveData<ArrayList<File>>().default(ArrayList())
    /**
     * Newest file first, because addImage inserts at index 0; the same ArrayList is mutated and
     * then set again so that observers are notified.
     */
    val ldImageList : LiveData<ArrayList<File>> = mldImageList

    private val mldSelectedFile = MutableLiveData<File>()
    val ldSelectedFile: LiveData<File> = mldSelectedFile


    /** Data for saving the image **/
    var fileName: String = initRandomName()


    /** Live data from Cognito credentials api **/
    internal val mldCognitoCredentialResponse =  MutableLiveData<GetCognitoCredentialResponse>()
    internal val mldSaveImageCrowdSourcingResponse = MutableLiveData<SaveImageCrowdSourcingResponse>()
    val ldSaveImageCrowdSourcingResponse: LiveData<SaveImageCrowdSourcingResponse> = mldSaveImageCrowdSourcingResponse


    /** Flags **/
    private val mldMaxImage = MutableLiveData<Int>().default(4)
    val ldMaxImage : LiveData<Int> = mldMaxImage


    /** Transfer list **/
    private val mldTransferStateList = MutableLiveData<List<TransferState>>().default(ArrayList())
    val ldTransferStateList: LiveData<List<TransferState>> = mldTransferStateList

    private val mldFlashMode = MutableLiveData<Int>().default(ImageCapture.FLASH_MODE_AUTO)
    val ldFlashMode: LiveData<Int> = mldFlashMode

    init {
        // Runs once per ViewModel; a null response leaves the credential unset, and no request is
        // retried here.
        getCognitoCredential()
    }

    private fun initRandomName(): String {
        return UUID.randomUUID().toString() + "_" + System.currentTimeMillis() + ".jpg"
    }

    private fun getCognitoCredential() {
        launchDataLoad {
            // The user location is read at call time and may still be null.
            val response = this.photoRepository.getCognitoCredential(locationRepository.mldUserLocation.value)

            // LiveData.value must be assigned on the main thread.
            withContext(Dispatchers.Main) {
                if (response != null) {
                    mldCognitoCredentialResponse.value = response
                }
            }
        }
    }

    fun addImage(file: File) {
        val tempImageList = mldImageList.value
        tempImageList?.add(0, file)
        mldImageList.value = tempImageList

        fileName = initRandomName()
    }

    fun removeImage(position: Int) {
        val tempImageList = mldImageList.value
        // position must be in 0 until size, or removeAt throws.
        tempImageList?.removeAt(position)
        mldImageList.value = tempImageList
    }

    fun selectImage(position: Int) {
        // postValue lets this be called off the main thread; an out-of-range position throws from
        // get.
        mldSelectedFile.postValue(ldImageList.value?.get(position))
    }

    fun startUpload() {
        val response = mldCognitoCredentialResponse.value ?: return
        val imageList = this.ldImageList.value

        if (imageList.isNullOrEmpty()) return

        // Loading is set by hand because the uploads run outside launchDataLoad; each upload
        // reports into mldTransferStateList.
        setLoadingManually()
        for (file in imageList) {
            photoRepository.upload(file, response, mldTransferStateList)
        }
    }

    fun saveImageToBackEnd() {
        launchDataLoad {
            // Returns from the launched block only, skipping the save call.
            val imageList = this.ldImageList.value ?: return@launchDataLoad

            val userLocation = locationRepository.mldUserLocation.value
            val pinLatLng = locationRepository.mldPinLatLng.value

            val response = photoRepository.saveImageToBackend(userLocation, pinLatLng, imageList)

            withContext(Dispatchers.Main) {
                mldSaveImageCrowdSourcingResponse.value = response
            }
        }
    }

    fun toggleFlash() {
        // Cycles AUTO to ON to OFF and back to AUTO; any other value leaves the mode unchanged.
        when(mldFlashMode.value) {
            ImageCapture.FLASH_MODE_AUTO -> mldFlashMode.value = ImageCapture.FLASH_MODE_ON
            ImageCapture.FLASH_MODE_ON-> mldFlashMode.value = ImageCapture.FLASH_MODE_OFF
            ImageCapture.FLASH_MODE_OFF-> mldFlashMode.value = ImageCapture.FLASH_MODE_AUTO
        }
    }
}
