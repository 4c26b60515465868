/*
 * Sends every server call through one suspending helper; get and post only add JSON decoding and
 * encoding around it.
 */
package com.talbevo.android.network

import com.talbevo.android.BuildConfig
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The client of the meet server: JSON over HttpURLConnection, the session kept in a cookie
 * manager. A refused call throws an IOException carrying the server's error.
 */
object SsmApi {
    /** The server's address, a setting: tests point it at the stand-in in stubs/. */
    var baseUrl: String = BuildConfig.SSM_BASE_URL

    /**
     * Keys the data classes lack are skipped on decode, and fields still at their default values
     * are left out of encoded bodies.
     */
    val json = Json { ignoreUnknownKeys = true }

    init {
        // Runs once, before the first call. HttpURLConnection consults this process-wide handler,
        // so a session cookie set at sign-in goes with every later request.
        CookieHandler.setDefault(CookieManager(null, CookiePolicy.ACCEPT_ALL))
    }

    suspend inline fun <reified T> get(path: String): T = json.decodeFromString(call("GET", path, null))

    suspend inline fun <reified B, reified T> post(path: String, body: B): T =
        json.decodeFromString(call("POST", path, json.encodeToString(body)))

    suspend fun call(method: String, path: String, body: String?): String = withContext(Dispatchers.IO) {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = connection.responseCode
        // Codes of 400 and up carry their body on the error stream.
        val text = (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
        if (code >= 400) {
            // The message is the body's error field if the body parses and the field is non-null,
            // otherwise for example "HTTP 502".
            throw IOException(runCatching { json.decodeFromString<SimpleOkResponse>(text).error }.getOrNull() ?: "HTTP $code")
        }
        text
    }
}
