package com.velsalin.fireworklibrary

import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.velsalin.fireworklibrary.utils.Util
import java.security.MessageDigest
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope

// Opens the server's OAuth authorization page (PKCE); the app hands the returned code to FwSDK.userLoginAuthorization.
internal class FwSDKUserLoginClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        val verifier = Base64.encodeToString(bytes, flags)
        FwSDK.codeVerifier = verifier
        val challenge = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)), flags
        )
        val uri = Uri.parse(Util.host + "/oauth/authorize").buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", FwSDK.clientId)
            .appendQueryParameter("redirect_uri", FwSDK.redirectUri)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
        FwSDK.applicationContext.startActivity(
            Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
