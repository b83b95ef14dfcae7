/*
 * Declares the photo storage contract: getting Cognito credentials from the backend, downloading
 * and uploading files with them, and sending uploaded file names back to the backend. The
 * credential calls come first, because download needs a CognitoCredential and upload needs a
 * GetCognitoCredentialResponse. Every call except upload suspends.
 */
package com.melmetor.fenbevio.repositories

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.responsemodels.cognitoimage.GetCognitoCredentialResponse
import com.melmetor.fenbevio.responsemodels.cognitoimage.SaveImageCrowdSourcingResponse
import com.melmetor.fenbevio.responsemodels.parking.claims.CognitoCredential
import com.melmetor.fenbevio.responsemodels.parking.claims.GetCognitoSessionCredentialResponse
import java.io.File

interface AwsPhotoRepository {
    suspend fun getCognitoSessionCredential(location: Location?, zoneIdHash: String): GetCognitoSessionCredentialResponse?
    suspend fun getCognitoCredential(location: Location?): GetCognitoCredentialResponse?
    suspend fun download(url: String, cognitoCredential: CognitoCredential): File
    /**
     * Returns at once; the upload's progress reaches the caller only through updates to
     * mldTransferState.
     */
    fun upload(file: File, getCognitoCredentialResponse: GetCognitoCredentialResponse, mldTransferState: MutableLiveData<List<TransferState>>)
    suspend fun saveImageToBackend(
        location: Location?,
        pinLocation: LatLng?,
        fileList: List<File>
    ): SaveImageCrowdSourcingResponse?
}
