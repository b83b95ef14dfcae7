/*
 * Implements the photo repository on top of the backend API and the S3 TransferUtility. Each
 * backend call sends the default parameters built from the location. A call that is not successful
 * throws ErrorNetworkResponse; otherwise the response body is returned, and it may be null.
 * Downloads sign in with session keys and turn the transfer listener into a suspending call.
 * Uploads sign in through a Cognito identity pool and report completion by adding to a LiveData
 * list. Uploaded objects are keyed by file name, the same names that saveImageToBackend sends.
 */
package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.base.BaseViewModel.ErrorNetworkResponse
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.responsemodels.cognitoimage.GetCognitoCredentialResponse
import com.melmetor.fenbevio.responsemodels.cognitoimage.SaveImageCrowdSourcingResponse
import com.melmetor.fenbevio.responsemodels.parking.claims.CognitoCredential
import com.melmetor.fenbevio.responsemodels.parking.claims.GetCognitoSessionCredentialResponse
import com.melmetor.fenbevio.utils.MyPrint
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AwsPhotoRepositoryImpl(private val fenbevioAPI: FenbevioAPI, private val context: Context) :
    AwsPhotoRepository {
    override suspend fun getCognitoSessionCredential(
        location: Location?,
        zoneIdHash: String
    ): GetCognitoSessionCredentialResponse? {
        // The default request parameters get one more entry, zone_id, holding the hashed zone id
        // the caller passed in.
        val params = NetworkUtils.getDefaultParams(location, context).apply {
            put("zone_id", zoneIdHash)
        }
        val response = fenbevioAPI.getCognitoSessionCredential(params)
        // A non-2xx response throws with the error body's text, which is null when there is no
        // body.
        if (!response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody()?.string())
        }
        return response.body()
    }

    override suspend fun getCognitoCredential(location: Location?): GetCognitoCredentialResponse? {
        val params = NetworkUtils.getDefaultParams(location, context)
        val response = fenbevioAPI.getCognitoCredentials(params)
        if (!response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody()?.string())
        }
        return response.body()
    }

    // Returns the target file once the background transfer has completed.
    override suspend fun download(url: String, cognitoCredential: CognitoCredential): File {
        createTransferUtility(cognitoCredential)
        // The url is both the local path under the cache directory and the object key. The
        // two-argument download takes its bucket from the awsConfiguration given to the builder.
        val outputFile = File(context.cacheDir, url)
        // Shared between the listener and the suspend block, so the callbacks can resume the
        // suspended caller.
        var continuation: Continuation<File>? = null
        val downloadTransferListener = object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                // Only COMPLETED resumes the coroutine. Other states, such as progress or pause,
                // are ignored.
                if (state == TransferState.COMPLETED) {
                    continuation?.resume(outputFile)
                    // Cleared after resuming, so a later callback cannot resume the same
                    // continuation a second time, which would throw IllegalStateException.
                    continuation = null
                }
            }

            override fun onProgressChanged(
                id: Int,
                bytesCurrent: Long,
                bytesTotal: Long
            ) {
            }

            // Delivered to the calling coroutine, so the caller of download receives this
            // exception.
            override fun onError(id: Int, ex: Exception) {
                continuation?.resumeWithException(ErrorNetworkResponse(ex.message))
                continuation = null
            }
        }
        // The continuation is stored before the transfer starts and the listener is attached. Any
        // callback therefore finds it already set.
        return suspendCoroutine { cont ->
            continuation = cont
            createTransferUtility(cognitoCredential).download(url, outputFile).setTransferListener(downloadTransferListener)
        }
    }

    override fun upload(
        file: File,
        getCognitoCredentialResponse: GetCognitoCredentialResponse,
        mldTransferState: MutableLiveData<List<TransferState>>
    ) {
        // Credentials come from the Cognito identity pool named in the response. Regions.fromName
        // throws IllegalArgumentException for a region name it does not know.
        val credentialsProvider = CognitoCachingCredentialsProvider(
            context,
            getCognitoCredentialResponse.identityPoolId,
            Regions.fromName(getCognitoCredentialResponse.region)
        )
        val s3Client = AmazonS3Client(credentialsProvider)
        val transferUtility = TransferUtility.builder()
            .context(context)
            .awsConfiguration(AWSMobileClient.getInstance().configuration)
            .s3Client(s3Client)
            .build()

        val uploadTransferListener = object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                if (state == TransferState.COMPLETED) {
                    // Copies the current list and appends COMPLETED, so each finished upload adds
                    // one entry and observers receive a new list. If the LiveData has no value
                    // yet, null is written back.
                    val newState = mldTransferState.value?.toMutableList()
                    newState?.add(state)
                    mldTransferState.value = newState
                }
            }

            override fun onProgressChanged(
                id: Int,
                bytesCurrent: Long,
                bytesTotal: Long
            ) {
            }

            override fun onError(id: Int, ex: Exception) {
                // Upload errors are only logged; mldTransferState is left unchanged.
                MyPrint.d(ex.message)
            }
        }

        // The first bucket in the response's S3 scope is the upload target. An empty bucket list
        // throws IndexOutOfBoundsException.
        val path = getCognitoCredentialResponse.scope.s3.buckets[0]

        // The object key is the file's name. A later upload with the same name replaces the
        // earlier object.
        val transferObserver = transferUtility.upload(path, file.name, file)

        transferObserver.setTransferListener(uploadTransferListener)
    }

    override suspend fun saveImageToBackend(
        location: Location?,
        pinLocation: LatLng?,
        fileList: List<File>
    ): SaveImageCrowdSourcingResponse? {
        val params = NetworkUtils.getDefaultParams(location, context).apply {
            // Each file adds one indexed key. For example, files a.jpg and b.jpg give
            // images[0][image]=a.jpg and images[1][image]=b.jpg.
            for (i in 0 until fileList.size) {
                put("images[$i][image]", fileList[i].name)
            }
            // lat and lng are sent only when a pin location is given.
            pinLocation?.let {
                put("lat", pinLocation.latitude)
                put("lng", pinLocation.longitude)
            }
        }
        val response = fenbevioAPI.saveImageCrowdSourcing(params)

        if (!response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return response.body()
    }

    /**
     * Builds a TransferUtility signed with fixed session keys (access key, secret key, session
     * token) instead of the caching identity-pool provider that upload uses.
     */
    private fun createTransferUtility(cognitoCredential: CognitoCredential): TransferUtility {
        val sessionCredentials = BasicSessionCredentials(
            cognitoCredential.accessKeyId,
            cognitoCredential.secretKey,
            cognitoCredential.sessionToken
        )

        val s3Client = AmazonS3Client(sessionCredentials)
        return TransferUtility.builder()
            .context(context)
            .awsConfiguration(AWSMobileClient.getInstance().configuration)
            .s3Client(s3Client)
            .build()
    }
}
