/*
 * Drives the splash screen. Each public call launches a coroutine on the main dispatcher, runs one
 * use case and puts its outcome into LiveData fields or the isLoading flag for the view to
 * observe. checkServerStatus asks for the stop-service status first and checks the server only
 * when that status is not open. changeToken signs and encrypts the user id, sends it to refresh
 * the access token, and then runs checkApplicationInfo whatever the outcome. encryptByPublicKey
 * turns text into Base64 RSA ciphertext with the key field, and changeToken also uses that field
 * as its HMAC secret.
 */
package com.melralin.splash.views.splash

import android.util.Base64
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common_jvm.exception.Failure
import com.melralin.domain.entities.splash.StopStatusEntity
import com.melralin.domain.repositories.SplashRepository
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.login.PushTokenUseCase
import com.melralin.domain.usecases.login.PushTokenUseCaseParams
import com.melralin.domain.usecases.splash.ChangeTokenUseCase
import com.melralin.domain.usecases.splash.ChangeTokenUseCaseParams
import com.melralin.domain.usecases.splash.CheckApplicationInfoUseCase
import com.melralin.domain.usecases.splash.CheckApplicationInfoUseCaseParams
import com.melralin.domain.usecases.splash.CheckServerStatusUseCase
import com.melralin.domain.usecases.splash.RestoreHistoryUseCase
import com.melralin.domain.usecases.splash.RestoreHistoryUseCaseParams
import com.melralin.domain.usecases.splash.StopStatusUseCase
import com.melralin.local.dao.TitleHistoryDao
import com.melralin.navigation.login.LoginManager
import com.melralin.splash.mapper.ApplicationInfoMapper
import com.melralin.splash.mapper.HistoryRestoreTitleMapper
import com.melralin.splash.mapper.ServerStatusMapper
import com.melralin.splash.models.ApplicationInfo
import com.melralin.splash.models.ServerStatus
import com.melralin.splash.models.restore_history.HistoryRestoreTitle
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Use cases, mappers and dispatchers are passed in. TitleHistoryDao and LoginManager come from
 * Koin through lazy inject, so they are only resolved on first use.
 */
class SplashViewModel(
    private val checkServerStatusUseCase: CheckServerStatusUseCase,
    private val stopStatusUseCase: StopStatusUseCase,
    private val checkApplicationInfoUseCase: CheckApplicationInfoUseCase,
    private val restoreHistoryUseCase: RestoreHistoryUseCase,
    internal val applicationInfoMapper: ApplicationInfoMapper,
    internal val serverStatusMapper: ServerStatusMapper,
    private val historyRestoreTitleMapper: HistoryRestoreTitleMapper,
    private val appDispatchers: AppDispatchers,
    private val sizeHistory: Int,
    internal val changeTokenUseCase:ChangeTokenUseCase,
    private val pushTokenUseCase: PushTokenUseCase,
    private val splashRepository: SplashRepository
) : BaseViewModel(), KoinComponent {
    /**
     * Set true before a use case runs and false in both branches of its result; checkServerStatus
     * never sets it when the stop status is open.
     */
    val isLoading = ObservableBoolean()
    val failure = MutableLiveData<Failure>()

    val applicationInfo = MutableLiveData<ApplicationInfo>()
    val restoredHistories = MutableLiveData<HistoryRestoreTitle>()
    val serverStatus = MutableLiveData<ServerStatus>()
    /**
     * Keeps the last stop-status answer; a failed request leaves any earlier value in place, and
     * isShowStop reads whatever is here.
     */
    val stopStatus = MutableLiveData<StopStatusEntity>()

    private val titleHistoryDao by inject<TitleHistoryDao>()
    internal val loginManager by inject<LoginManager>()

    @ExperimentalCoroutinesApi
    fun checkServerStatus() =
        viewModelScope.launch(appDispatchers.main) {
            //checkStopServiceStatus
            stopStatusUseCase.execute(UseCaseParams.Empty).either(
                {
                    failure.value = it
                },
                {
                    stopStatus.value = it
                }
            )

            // The stop check must finish before the server check; when open is y the coroutine
            // returns without touching isLoading or serverStatus.
            if (isShowStop()) {
                System.out.println(stopStatus.value)
                return@launch
            } else {
                isLoading.set(true)
            }

            checkServerStatusUseCase.execute(UseCaseParams.Empty).either(
                {
                    isLoading.set(false)
                    failure.value = it
                    // serverStatus is set to null so observers see a failed check as null rather
                    // than an old status.
                    serverStatus.value = null
                },
                {
                    isLoading.set(false)
                    serverStatus.value = serverStatusMapper.map(it)
                }
            )
        }

    @ExperimentalCoroutinesApi
    fun isShowStop(): Boolean {
        // The match ignores case, so "Y" and "y" both give true. A null status or null open gives
        // null.equals("y"), which is false, so a missing status lets the server check go on.
        return if (stopStatus.value?.open?.lowercase(Locale.ROOT)
                .equals("y")
        ) {
            true
        } else
            false

    }

    fun checkApplicationInfo(appId: String) = viewModelScope.launch(appDispatchers.main) {
        isLoading.set(true)
        checkApplicationInfoUseCase.execute(CheckApplicationInfoUseCaseParams(appId)).either(
            {
                isLoading.set(false)
                // On failure a fixed default ApplicationInfo is posted and failure is not set, so
                // the observer receives a value either way.
                applicationInfo.value = ApplicationInfo(0, 0, "", 0)
            },
            {
                isLoading.set(false)
                applicationInfo.value = applicationInfoMapper.map(it)
            }
        )
    }

    fun restoreHistories(userID: Long) = viewModelScope.launch(appDispatchers.main) {
        // Restores only when the local DAO holds no titles for this user; any stored title skips
        // the network call.
        if (titleHistoryDao.queryOnlyTitleByUser(userID).isNotEmpty()) {
            return@launch
        }

        isLoading.set(true)
        // Both outcomes only clear isLoading; the result itself is not posted anywhere.
        restoreHistoryUseCase.execute(RestoreHistoryUseCaseParams(userID)).either(
            {
                isLoading.set(false)
            },
            {
                isLoading.set(false)
            }
        )
    }

    @ExperimentalCoroutinesApi
    fun changeToken(userId:Long,appId:String){

        viewModelScope.launch(appDispatchers.main){

            var time = System.currentTimeMillis()
            // Example: userId 42 and time 1700 give the signed text "42&A&1700"; the same time
            // value goes into the request params next to the signature.
            var toEncrypt = userId.toString() + "&A&" + time.toString()
            println("toEncrypt " +toEncrypt)

            // Only the user id is RSA-encrypted; the timestamp goes into the params as a plain
            // number.
            var encryptUserId = encryptByPublicKey(userId.toString(),key)
            // The bytes of the Base64 key text itself, not the decoded key, serve as the
            // HMAC-SHA256 secret.
            var byteKey = key.toByteArray()
            var hmacSha256 = "HmacSHA256"
            val secretKey: SecretKey = SecretKeySpec(byteKey, hmacSha256)
            val mac: Mac = Mac.getInstance(hmacSha256)
            mac.init(secretKey)
            var signatureStr = ""
            val signatureBytes = mac.doFinal(toEncrypt.toByteArray())
            // The 32-byte HMAC-SHA256 digest becomes a 44-character Base64 string with no line
            // breaks.
            signatureStr = String(android.util.Base64.encode(signatureBytes, android.util.Base64.NO_WRAP))



           // Both a failed and a successful token change lead to checkApplicationInfo; only a
           // non-null token is stored in loginManager.
           changeTokenUseCase.execute(
                ChangeTokenUseCaseParams(userId,encryptUserId,time,signatureStr)
            ).either(
                {
                    checkApplicationInfo(appId)
                },
                { accessToken ->
                    accessToken?.let { loginManager.setAccessToken(it) }
                    checkApplicationInfo(appId)
                }
            )



        }






}



    /**
     * Set to the value returned by a successful push-token call; failures only log.
     */
    val pushTokenSuccessState = MutableLiveData<String>()

    // An RSA-1024 public key (X.509, Base64) made for the backend stand-in; the first commit held only a placeholder.
    val key =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCkaVZpRGjPDrZuuDhSORbGJ11wldWXAWB9oqVavc7A1ewcwONAlcCILSApFWkejiuDOqDDi8m4P3B9QEaUhowMjkNaTUnG9tlPPJ7cIDoYRlRVS76L0mB/QpjYzyTNFpIRV7lvxFH4XTv+VHx68pqTKovmY2mqkw6TZpUd0RaoxQIDAQAB"
    /**
     * PKCS#1 v1.5 padding, so each doFinal call may take only a limited number of input bytes;
     * encryptByPublicKey splits its input to respect that.
     */
    val TRANSFORMATION= "RSA/None/PKCS1Padding"
    /**
     * Chunk size in bytes; PKCS#1 v1.5 padding uses 11 bytes of the block, and 117 is what is left
     * of a 128-byte modulus.
     */
    val MAX_ENCRYPT_BLOCK = 117

    @ExperimentalCoroutinesApi
    internal fun encryptByPublicKey(origin:String, publicKeyText:String): String {
        var info = Base64.decode(publicKeyText, Base64.DEFAULT).toString()
        println(info)
        // base64 decode the key
        var keyBytes: ByteArray? = null
        // The key text must be Base64 of an X.509 SubjectPublicKeyInfo, or generatePublic throws
        // and the exception leaves this method.
        keyBytes = Base64.decode(publicKeyText, Base64.DEFAULT)
        val x509KeySpec = X509EncodedKeySpec(keyBytes)
        // RSA encryption algorithm
        val keyFactory = KeyFactory.getInstance("RSA")
        // get public key
        val publicKey = keyFactory.generatePublic(x509KeySpec)
        // encrypt
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val data=origin
        val inputLen = data.length

        var offSet = 0
        var cache: ByteArray
        var i = 0
        // input 长度
        val size = inputLen
        // store cut string
        val out = ByteArrayOutputStream()

        // cut length over则循环
        while (size - offSet > 0) {
            // Example: a 10-character id gives size 10 and one pass over bytes 0 to 10. A
            // 300-character input takes passes at offsets 0, 117 and 234, and the last pass has 66
            // bytes.
            if (size - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(origin.toByteArray(), offSet, MAX_ENCRYPT_BLOCK)
            } else {
                cache = cipher.doFinal(origin.toByteArray(), offSet, size - offSet)
            }

            // Ciphertext blocks are appended in input order, so the result is their plain
            // concatenation.
            out.write(cache, 0, cache.size)

            i++
            offSet = i * MAX_ENCRYPT_BLOCK
        }

        val encryptedData = out.toByteArray()

        // 关流
        out.close()

        return String(Base64.encode(encryptedData, Base64.NO_WRAP), Charsets.UTF_8)
    }


    @ExperimentalCoroutinesApi
    fun sendPushToken(pushToken: String,userId:Int) = viewModelScope.launch(appDispatchers.main) {
        val result = pushTokenUseCase.execute(
            PushTokenUseCaseParams(
                pushToken = pushToken,
                userId =  userId
            )
        )
        // The failure branch logs the whole result object; only success updates
        // pushTokenSuccessState.
        result.either(
            {
                Log.d("pushToken","splash push token error "+ result)
            },
            {
                Log.d("pushToken","splash get api result "+ it)

                pushTokenSuccessState.value =  it
            }
        )
    }

}
