/*
 * Gives screen view models shared coroutine launchers that run a suspend block on the IO
 * dispatcher and turn its failures into LiveData the UI observes: error text, the raised exception
 * and a logout event. launchDataLoad raises the loader flags on the main thread before the work
 * and lowers them in a finally block, so observers see true and then false whether the block
 * succeeds or fails. launchDataLoadNoProgress leaves the loaders untouched, and
 * launchRemoteConfigLoad sets up and fetches Firebase Remote Config before it hands it to the
 * caller. Error text is set with postValue, so it can be changed from any thread.
 */
package com.melmetor.fenbevio.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MyPrint
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException

abstract class BaseViewModel : ViewModel() {

    /**
     * error message
     */
    private val mldErrorMessage = MutableLiveData<String?>()
    val ldErrorMessage = mldErrorMessage as LiveData<String?>

    /**
     * common exception
     */
    private val mldException = MutableLiveData<Exception>()
    val ldException = mldException as LiveData<Exception>

    /**
     * общее состояние лоадера
     */
    private val mldLoading = MutableLiveData<Boolean>()
    val ldLoading = mldLoading as LiveData<Boolean>

    /**
     * состояние лоадера действий с парковкой
     */
    private val mldParkingActionLoading = MutableLiveData<Boolean>()
    val ldParkingActionLoading = mldParkingActionLoading as LiveData<Boolean>

    /**
    * Событие - нужен логаут
    */
    private val _eventLogOutNeed = MutableLiveData<Event<Boolean>>()
    /**
     * Set to true by onLogOutNeed whenever launchDataLoad catches a token or user-data failure.
     */
    val eventLogOutNeed: LiveData<Event<Boolean>> = _eventLogOutNeed

    /**
     * Returns the launched Job. onErrorBlock runs on the IO thread inside the catch, while
     * onFinishBlock runs on the main thread after the loaders are lowered.
     */
    protected fun launchDataLoad(
        isParkingAction: Boolean = false,
        onFinishBlock : () -> Unit = {},
        onErrorBlock: () -> Unit = {},
        block: suspend () -> Unit,
    ) = viewModelScope.launch {
        // viewModelScope starts on the main dispatcher, so these direct value writes come before
        // the switch to IO.
        mldLoading.value = true
        mldParkingActionLoading.value = isParkingAction
        withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: InvalidTokenException) {
                // This catch and the next one come before the broader catches, so these failures
                // post no error text and no exception, only the logout event.
                MyPrint.e("Invalid token exception: access or refresh token is null -> logout !!!", "TOKEN")
                onLogOutNeed()
                onErrorBlock()
            } catch (e: IllegalUserDataException) {
                MyPrint.e("User data is invalid or null -> logout !!!", "COMMON")
                onLogOutNeed()
                onErrorBlock()
            } catch (e: HttpException) {
                MyPrint.e("Error: ${e.message}", "COMMON")
                mldException.postValue(e)
                setErrorMessage(e.message)
                e.printStackTrace()
                onErrorBlock()
            } catch (e: ErrorNetworkResponse) {
                // ErrorNetworkResponse extends Throwable rather than Exception, so the final catch
                // would not handle it. errorString wins over errorBody, and if both are null no
                // message is set. ldException is not posted here.
                withContext(Dispatchers.Main) {
                    val errorString = e.errorString
                    val errorBody = e.errorBody
                    if (errorString != null) {
                        setErrorMessage(errorString)
                    } else if (errorBody != null) {
                        setErrorMessage(errorBody.string())
                    }
                }
                e.printStackTrace()
                onErrorBlock()
            } catch (e: UnknownHostException) {
                MyPrint.e("Error: ${e.message}", "COMMON")
                mldException.postValue(e)
                setErrorMessage(e.message)
                e.printStackTrace()
                onErrorBlock()
            } catch (e: SocketTimeoutException) {
                MyPrint.e("Error: ${e.message}", "COMMON")
                mldException.postValue(e)
                setErrorMessage(e.message)
                e.printStackTrace()
                onErrorBlock()
            } catch (e: Exception) {
                // This is the fallback for other Exceptions: only the exception is posted, and the
                // error text stays unchanged.
                MyPrint.e("Error: ${e.message}", "COMMON")
                mldException.postValue(e)
                e.printStackTrace()
                onErrorBlock()
            } finally {
                // When isParkingAction is false, the parking flag was already set to false at the
                // start, so it needs no reset here.
                withContext(Dispatchers.Main) {
                    mldLoading.value = false
                    if (isParkingAction) {
                        mldParkingActionLoading.value = false
                    }
                    onFinishBlock()
                }
            }
        }
    }


    /**
     * Only the errorString of an ErrorNetworkResponse is shown; network and HTTP errors are only
     * logged. Loader state is never touched.
     */
    protected fun launchDataLoadNoProgress(
        block: suspend () -> Unit,
    ) = viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                block()
            }
        } catch (error: ErrorNetworkResponse) {
            val errorString = error.errorString
            if (errorString != null) {
                setErrorMessage(errorString)
            }
            error.printStackTrace()
        } catch (e: IOException) {
            MyPrint.e("Error: ${e.message}", "COMMON")
            e.printStackTrace()
        } catch (e: HttpException) {
            MyPrint.e("Error: ${e.message}", "COMMON")
            e.printStackTrace()
        }
    }

    protected fun launchRemoteConfigLoad(
        block: suspend (FirebaseRemoteConfig) -> Unit,
    ) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val remoteConfig = Firebase.remoteConfig
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
            try {
                // The steps are awaited in order: settings, then defaults, then fetch and
                // activate. If any step fails, the method returns without calling block.
                remoteConfig.setConfigSettingsAsync(configSettings).await()
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).await()
                remoteConfig.fetchAndActivate().await()
            } catch (e: Exception) {
                MyPrint.e("Error: ${e.message}", "COMMON")
                e.printStackTrace()
                return@withContext
            }
            // The block runs on the IO thread.
            block(remoteConfig)
        }
    }


    /**
     * Nothing here lowers the flag again. It must be called on the main thread because it uses
     * value rather than postValue.
     */
    protected fun setLoadingManually() {
        mldLoading.value = true
    }

    fun setErrorMessage(message: String?) {
        mldErrorMessage.postValue(message)
    }

    fun clearErrorMessage() {
        // Posting null lets observers hide the message.
        setErrorMessage(null)
    }

    class InvalidTokenException : IOException()
    class IllegalUserDataException : IOException()

    /**
     * Ошибка в ответе: error string / body
     */
    class ErrorNetworkResponse(
        val errorString: String? = null,
        val errorBody: ResponseBody? = null,
        val tag: String? = null,
    ) : Throwable() {
        /**
         * These constructors leave errorString null, so launchDataLoad shows the body's text
         * instead.
         */
        constructor(errorBody: ResponseBody?) : this(null, errorBody, null)
        constructor(errorBody: ResponseBody?, tag: String?) : this(null, errorBody, tag)
    }

    fun onLogOutNeed() {
        _eventLogOutNeed.postValue(Event(true))
    }

}
