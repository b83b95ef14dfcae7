/*
 * A view model that loads the current parking data when it is created, fetches a parking claim by
 * hash and downloads that claim's photos with temporary Cognito credentials, and exposes each
 * result through a read-only LiveData backed by a mutable one. Control runs from getParkingClaim
 * to downloadImages to one downloadImage per photo, and every downloaded File is appended to the
 * shared list in mldFileList. It also updates the payment card with a nonce, confirms valet
 * parking from the loaded parking data, and supplies Braintree client tokens. Each repository call
 * runs inside launchDataLoad, and results are posted after switching to the main dispatcher.
 */
package com.melmetor.fenbevio.ui.claimcheck

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.AwsPhotoRepository
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.parking.ConfirmValetParkingResponse
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.claims.Claim
import com.melmetor.fenbevio.responsemodels.parking.claims.CognitoCredential
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("don't use anymore")
class ClaimCheckViewModel(
    internal val locationRepository: LocationRepository,
    private val parkingRepository: ParkingRepository,
    internal val awsPhotoRepository: AwsPhotoRepository,
    private val userRepository: UserRepository
) : BraintreeBaseViewModel() {
    internal val mldClaimCheck = MutableLiveData<Claim>()
    val ldClaimCheck: LiveData<Claim> = mldClaimCheck

    internal val mldFileList: MutableLiveData<ArrayList<File>> = MutableLiveData<ArrayList<File>>().default(ArrayList())
    val ldFileList: LiveData<ArrayList<File>> = mldFileList

    private val mldSelectedFile = MutableLiveData<File>()
    val ldSelectedFile: LiveData<File> = mldSelectedFile

    internal val mldParkingData = MutableLiveData<ParkingData>()
    val ldParkingData: LiveData<ParkingData> = mldParkingData

    internal val mldBraintreeToken = MutableLiveData<BraintreeTokenResp>()
    val ldBraintreeToken: LiveData<BraintreeTokenResp> = mldBraintreeToken

    internal val mldAddPaymentCard: MutableLiveData<AddPaymentCard> by lazy {
        MutableLiveData<AddPaymentCard>().apply {
            value = null
        }
    }
    val ldAddPaymentCard: LiveData<AddPaymentCard> = mldAddPaymentCard

    internal val mldConfirmParkingResponse = MutableLiveData<ConfirmValetParkingResponse>()
    val ldConfirmParkingResponse: LiveData<ConfirmValetParkingResponse> = mldConfirmParkingResponse

    init {
        // Loading at construction is what gives startParking its input; until this load posts a
        // value, startParking does nothing.
        getParkingData()
    }

    private fun getParkingData() {
        launchDataLoad {
            // The user location is read when the call is made and passed on even if it is still
            // null.
            val data = parkingRepository.getParkingData(locationRepository.mldUserLocation.value)
            withContext(Dispatchers.Main) {
                data?.let { mldParkingData.postValue(it) }
            }
        }
    }

    fun getParkingClaim(parkingIdHash: String) {
        launchDataLoad {
            val response = parkingRepository.getParkingClaim(locationRepository.mldUserLocation.value, parkingIdHash)
            withContext(Dispatchers.Main) {
                response?.let {
                    // Only a response with result true is posted; a null response or a false
                    // result leaves ldClaimCheck unchanged. A null claim is still posted, but then
                    // no images are downloaded.
                    if (it.result) {
                        mldClaimCheck.postValue(it.claim)
                        it.claim?.let { claim -> downloadImages(claim) }
                    }
                }
            }
        }
    }

    internal fun downloadImages(claim: Claim) {
        launchDataLoad {
            // Without a zone id, no credential is requested and no photos are downloaded.
            claim.zoneData?.zoneId?.let { zoneId ->
                val response = awsPhotoRepository.getCognitoSessionCredential(locationRepository.mldUserLocation.value, zoneId)
                withContext(Dispatchers.Main) {
                    response?.let {
                        if (it.result) {
                            // Each photo starts its own load, so files are appended in the order
                            // the downloads finish, not in photo order.
                            claim.photos?.forEach { item ->
                                downloadImage(item?.imageUrl, it.cognitoCredential)
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun downloadImage(imageUrl: String?, cognitoCredential: CognitoCredential?) {
        launchDataLoad {
            imageUrl?.let { imageUrlIt ->
                val localFileList = mldFileList.value
                // A null credential returns from the let block, so this photo is skipped without a
                // download.
                val file = awsPhotoRepository.download(imageUrlIt, cognitoCredential ?: return@let)
                withContext(Dispatchers.Main) {
                    // The same list instance is changed and posted again; if the value is null,
                    // nothing is added and null is posted.
                    localFileList?.add(file)
                    mldFileList.postValue(localFileList)
                }
            }
        }
    }

    fun setSelected(position: Int) {
        // A position outside the list throws IndexOutOfBoundsException; if the list is null, null
        // is posted.
        mldSelectedFile.postValue(ldFileList.value?.get(position))
    }

    fun updatePayment(nonce: String) {
        launchDataLoad {
            val model = userRepository.updatePaymentCardV1(nonce)

            withContext(Dispatchers.Main) {
                // The model's message is passed to setErrorMessage whether the update succeeded or
                // not, and a null model passes null.
                setErrorMessage(model?.message)
                mldAddPaymentCard.postValue(model)
            }
        }
    }

    fun startParking() {
        launchDataLoad {
            // If parking data has not loaded yet, no confirmation request is sent.
            mldParkingData.value?.let { parkingData ->
                val response = parkingRepository.confirmValetParking(
                    locationRepository.mldUserLocation.value,
                    parkingData.parkingId,
                    parkingData.endTimeUtc,
                    "personal",
                    null
                )

                withContext(Dispatchers.Main) {
                    response?.let { mldConfirmParkingResponse.postValue(it) }
                }
            }
        }
    }

    /**
     * Only fetches a client token when accountId is positive; otherwise onResult gets an error.
     */
    override fun fetchClientToken(onResult: (clientToken: String?, exception: Exception?) -> Unit) {
        launchDataLoad {
            val accountId = userRepository.accountId
            if (accountId > 0) {
                val token = userRepository.fetchBraintreeToken(accountId)
                withContext(Dispatchers.Main) {
                    // If the token fetch returns null, onResult gets a null token with no
                    // exception, and null is posted.
                    onResult(token?.brainTreeToken, null)
                    mldBraintreeToken.postValue(token)
                }
            } else {
                withContext(Dispatchers.Main) {
                    onResult(null, IllegalStateException("No account id available"))
                }
            }
        }
    }
}
