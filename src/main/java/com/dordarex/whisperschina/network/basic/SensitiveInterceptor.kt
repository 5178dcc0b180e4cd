/*
 * An OkHttp interceptor that encrypts request bodies and decrypts response data for a fixed table
 * of endpoints, each matched by URL and HTTP method. For a matched request, the body is encrypted
 * with either AES, using a per-user personal key held in secretKeyStore and fetched through
 * UserService when absent, or RSA, using a public key fetched through LoginService. The encrypted
 * body is then wrapped as a JSON object with a data field. The response body is read once and
 * parsed as a WhispersResultBean with string data; when the endpoint is marked response-sensitive,
 * that data is decrypted, deserialized into the configured type and written back as a new JSON
 * body. A decryption failure, or a business error whose appMessageKey is the decrypt-failed
 * marker, clears the stored key so a later call fetches a fresh one.
 */
package com.dordarex.whisperschina.network.basic

import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.utilities.AesUtil
import com.dordarex.whisperschina.extensions.whisperRSA
import com.dordarex.whisperschina.network.HTTP_BUSINESS_ERROR
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.repository.secretkey.secretKeyStore
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.service.wvcs.model.ECallContact

import java.io.IOException
import java.lang.reflect.Type

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gets its services through Koin, so a Koin context holding UserService and LoginService must be
 * started before the first intercepted call.
 */
class SensitiveInterceptor : Interceptor, KoinComponent {

    /**
     * Read once when the interceptor is built, and every key in sensitiveConfigs is prefixed with
     * it.
     */
    private val baseUrl = RegionVersionConfig.baseUrl
    private val userService: UserService by inject()
    private val loginService: LoginService by inject()
    private val gson = Gson()
    /**
     * Each flag pair picks a path in intercept: isRequestSensitive encrypts the outgoing body,
     * isRsaEncrypt switches that encryption from AES to RSA, and isResponseSensitive decrypts the
     * data into responseDataType.
     */
    private val sensitiveConfigs = mapOf(
        SensitiveURL(
            baseUrl + "/whispers-wvcs/api/v2/app/garage/vehicles/ecall/update"
        ) to SensitiveConfigItem(isRequestSensitive = true, isResponseSensitive = false),
        SensitiveURL(
            baseUrl + "/whispers-wvcs/api/v2/app/garage/vehicles/ecall/list"
        ) to SensitiveConfigItem(
            isRequestSensitive = false,
            isResponseSensitive = true,
            responseDataType = object : TypeToken<List<ECallContact>?>() {}.type
        ),
        SensitiveURL(
            baseUrl + "/whispers-wvcs/api/v3/app/garage/vehicles/cdp"
        ) to SensitiveConfigItem(isRequestSensitive = true, isResponseSensitive = false),
        SensitiveURL(
            baseUrl + "/whispers-cwus/api/v2/app/user", "GET"
        ) to SensitiveConfigItem(
            isRequestSensitive = false,
            isResponseSensitive = true,
            responseDataType = Profile::class.java
        ),
        SensitiveURL(
            baseUrl + "/whispers-cwus/api/v1/app/user/update/profile", "POST"
        ) to SensitiveConfigItem(
            isRequestSensitive = true,
            isResponseSensitive = true,
            responseDataType = Profile::class.java
        ),
        SensitiveURL(
            baseUrl + "/whispers-cwus/api/v1/app/user/update/profile", "PUT"
        ) to SensitiveConfigItem(
            isRequestSensitive = true,
            isResponseSensitive = true,
            responseDataType = Profile::class.java
        ),
        SensitiveURL(
            baseUrl + "/whispers-cwus/api/v1/app/user/update/basic", "POST"
        ) to SensitiveConfigItem(
            isRequestSensitive = true,
            isResponseSensitive = true,
            responseDataType = Profile::class.java
        ),
        SensitiveURL(
            baseUrl + "/whispers-cwus/api/v1/app/user/update/basic", "PUT"
        ) to SensitiveConfigItem(
            isRequestSensitive = true,
            isResponseSensitive = true,
            responseDataType = Profile::class.java
        ),
        SensitiveURL(
            baseUrl + "/whispers-cwus/api/v2/app/user/modifyUser"
        ) to SensitiveConfigItem(
            isRequestSensitive = true,
            isResponseSensitive = true,
            responseDataType = Profile::class.java
        ),
        SensitiveURL(
            baseUrl + "/whispers-wcstc/api/v2/app/sendToCar/sendPoi"
        ) to SensitiveConfigItem(
            isRequestSensitive = true,
            isResponseSensitive = false
        ),
        SensitiveURL(
            baseUrl + "/whispers-cwlogins/api/v1/app/login/sendSMSActivate"
        ) to SensitiveConfigItem(
            isRequestSensitive = true,
            isResponseSensitive = false,
            isRsaEncrypt = true
        ),
        SensitiveURL(
            baseUrl + "/whispers-cwlogins/api/v1/app/login/activateAccount"
        ) to SensitiveConfigItem(
            isRequestSensitive = true,
            isResponseSensitive = false,
            isRsaEncrypt = true
        ),
        SensitiveURL(
            baseUrl + "/whispers-cwlogins/api/v2/app/login/sendResetSMS"
        ) to SensitiveConfigItem(
            isRequestSensitive = true,
            isResponseSensitive = false,
            isRsaEncrypt = true
        ),
        SensitiveURL(
            baseUrl + "/whispers-cwlogins/api/v1/app/login/sendChangeSMS"
        ) to SensitiveConfigItem(
            isRequestSensitive = true,
            isResponseSensitive = false,
            isRsaEncrypt = true
        )
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // The key is built from the full URL string, which includes any query string, together
        // with the upper-cased method.
        val sensitiveConfigKey = SensitiveURL(url, request.method.uppercase())
        // Requests with no table entry are passed on unchanged and their responses are not read.
        val sensitiveConfig = sensitiveConfigs[sensitiveConfigKey] ?: return chain.proceed(request)

        val requestWithData = if (sensitiveConfig.isRequestSensitive) {
            if (sensitiveConfig.isRsaEncrypt) {
                // runBlocking blocks the OkHttp worker thread until the public key fetch finishes;
                // a failed fetch yields an empty key.
                val publicKey = runBlocking { queryPublicKey() }
                buildNewRequestWithRsa(request, publicKey)
            } else {
                // make sure the personal key is available before encrypting
                runBlocking { queryKey() }
                // Throws IOException when no personal key can be obtained, which fails the call
                // before it is sent.
                buildNewRequest(request)
            }
        } else {
            request
        }

        val originalResponse = chain.proceed(requestWithData)

        // read response string
        val responseCode = originalResponse.code
        val responseBody = originalResponse.body!!
        // string() consumes the body, so passingThroughResponse is rebuilt from the same text and
        // content type for every branch that returns it.
        val originalResponseString = responseBody.string()
        val passingThroughResponse =
            originalResponse.newBuilder().body(originalResponseString.toResponseBody(responseBody.contentType())).build()
        // Null when the body is not a result bean with string data, which sends the response
        // through unchanged.
        val bodyResultBean = parseStringToResultBeanWithEncodedData(originalResponseString)
        // Clears the key only for AES-encrypted requests, because an RSA request never used the
        // personal key.
        if (sensitiveConfig.isRequestSensitive && !sensitiveConfig.isRsaEncrypt && responseCode == HTTP_BUSINESS_ERROR && isKeyExpired(bodyResultBean)) {
            removeKey()
        }
        return if (sensitiveConfig.isResponseSensitive) {
            if (bodyResultBean != null) {
                // A non-null appMessageKey marks a response that carries a message instead of
                // encrypted data, so it is passed through as is.
                if (bodyResultBean.appMessageKey == null) {
                    // Fetches the key before decrypting; if none is available, decodeData returns
                    // the data undecrypted and the parse into the configured type decides the
                    // outcome.
                    runBlocking { queryKey() }
                    buildNewResponse(
                        originalResponse,
                        bodyResultBean,
                        sensitiveConfig.responseDataType
                    )
                } else {
                    passingThroughResponse
                }
            } else {
                passingThroughResponse
            }
        } else {
            passingThroughResponse
        }
    }

    /**
     * A missing or unreadable body yields an empty string, and the request is then sent unchanged.
     */
    private fun buildNewRequest(request: Request): Request {
        val bodyString = parseBodyToString(request)
        if (bodyString.isEmpty()) return request

        val personalKey = secretKeyStore.getSecretKeyData()?.personalKey
        val encodeData = if (personalKey != null) {
            AesUtil.encrypt(bodyString, personalKey)
        } else throw IOException("personal key unavailable, request body cannot be encrypted")

        val newRequestBodyString = gson.toJson(
            SensitiveRequestBody(data = encodeData)
        )
        Timber.d("encoded request body $newRequestBodyString")
        val newRequestBody = newRequestBodyString
            .toRequestBody("application/json".toMediaType())
        // The method is kept, while the content type becomes application/json whatever it was
        // before.
        return request.newBuilder()
            .method(request.method, newRequestBody)
            .build()
    }

    private fun buildNewRequestWithRsa(request: Request, publicKey: String): Request {
        val bodyString = parseBodyToString(request)
        if (bodyString.isEmpty()) return request

        // The RSA path needs no personal key, so it can run before the user has one.
        val encryptedData = bodyString.whisperRSA(publicKey)
        Timber.d("buildNewRequest $encryptedData")
        val newRequestBodyString = gson.toJson(
            SensitiveRequestBody(data = encryptedData)
        )
        Timber.d("encoded request body $newRequestBodyString")
        val newRequestBody = newRequestBodyString
            .toRequestBody("application/json".toMediaType())
        return request.newBuilder()
            .method(request.method, newRequestBody)
            .build()
    }

    /**
     * The HTTP status and headers come from the original response; only the body is replaced by
     * the re-serialized bean.
     */
    private fun buildNewResponse(
        response: Response,
        resultBean: WhispersResultBean<String?>,
        responseDataType: Type?
    ): Response {
        var message: String? = null
        var code: Int? = resultBean.code
        // Any AesException empties data, sets code to 40000 and sets appMessageKey to the
        // decrypt-failed marker, after the stored key has been removed.
        val decodeData: Any? = try {
            decodeDataToType(resultBean.data, responseDataType)
        } catch (e: AesException) {
            removeKey()
            message = "common_aes_decrypt_failed"
            code = 40000
            null
        }
        val newResultBean = WhispersResultBean(
            code = code,
            msg = resultBean.msg,
            data = decodeData,
            subCode = resultBean.subCode,
            subMsg = resultBean.subMsg,
            appMessageKey = message
        )
        val newResponse = gson.toJson(newResultBean)
        val newResponseBody = newResponse
            .toResponseBody("application/json".toMediaType())
        return response.newBuilder()
            .body(newResponseBody)
            .build()
    }

    /**
     * Returns the input unchanged when no personal key is stored, so callers may receive
     * ciphertext rather than plaintext.
     */
    private fun decodeData(data: String?): String? {
        data ?: return null

        val userSecretKey = secretKeyStore.getSecretKeyData()
        val personalKey = userSecretKey?.personalKey
            ?: return data

        return AesUtil.decrypt(data, personalKey)
    }

    /**
     * Every parse failure is wrapped in AesException. Undecrypted data that fails to parse as the
     * target type therefore also clears the key in buildNewResponse.
     */
    private fun decodeDataToType(data: String?, resultType: Type?): Any? {
        data ?: return null
        // The fallback is not reached when decodeData returns null for non-null data; it only
        // keeps the original data in that case.
        val decodedData = decodeData(data) ?: return data

        return try {
            gson.getAdapter(TypeToken.get(resultType)).fromJson(decodedData)
        } catch (e: Exception) {
            Timber.w("decode response data error: $e\ndata: $data")
            throw AesException(e)
        }
    }

    private fun parseBodyToString(request: Request): String {
        try {
            val requestBody = request.body ?: return ""
            val buffer = Buffer()
            // Writing the body into an okio Buffer and reading it as UTF-8 yields the exact text
            // that would have been sent.
            requestBody.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: Exception) {
            Timber.d("parseRequestBody error $e")
            return ""
        }
    }

    private fun parseStringToResultBeanWithEncodedData(bodyString: String): WhispersResultBean<String?>? {
        // The data field must be a JSON string; an object or array there makes parsing fail, and
        // the method returns null.
        val resultType = object : TypeToken<WhispersResultBean<String>?>() {}.type
        val resultAdapter = gson.getAdapter(TypeToken.get(resultType))
        @Suppress("UNCHECKED_CAST") val resultBean = try {
            resultAdapter.fromJson(bodyString) as WhispersResultBean<String?>
        } catch (e: Exception) {
            Timber.w("json parse error: $e\nbody content: $bodyString")
            null
        }
        return resultBean
    }

    /**
     * The key is needed only as a side effect on secretKeyStore; callers in intercept ignore the
     * returned value.
     */
    private suspend fun queryKey(): String? {
        return queryUserSecretKey()
    }

    private suspend fun queryPublicKey(): String {

        // A failed call, or a missing publicKey field, makes this return an empty string instead
        // of throwing.
        val resource = loginService.queryPublicKey()
        if (!resource.isSuccess) {
            return ""
        }

        return resource.data?.data?.publicKey ?: ""
    }

    private suspend fun queryUserSecretKey(): String? {
        val secretKeyData = secretKeyStore.getSecretKeyData()
        // A cached personal key avoids a network call, so the server is queried only when the
        // store has none.
        secretKeyData?.personalKey?.let { return it }
        val resource = userService.querySecretKey()
        if (resource.isSuccess) {
            // The server returns the key in encoded form; the store holds it, and personalKey is
            // read back through getSecretKeyData. A failed query leaves the store as it was and
            // returns null.
            secretKeyStore.encodedSecretKey = resource.data?.data
        }
        return secretKeyStore.getSecretKeyData()?.personalKey
    }

    private fun isKeyExpired(resultBean: WhispersResultBean<*>?): Boolean {
        // Compares against the same marker string that buildNewResponse writes on a local decrypt
        // failure.
        return resultBean?.appMessageKey == "common_aes_decrypt_failed"
    }

    private fun removeKey() {
        secretKeyStore.removeUserSecretKey()
    }

}
