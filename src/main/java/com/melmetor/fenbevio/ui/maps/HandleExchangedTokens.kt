/*
 * Logs the exchanged token response, stores its tokens, and completes the token request only if
 * storing succeeds; otherwise it triggers logout.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.user.token.TokenResponse

internal fun MapViewModel.handleExchangedTokens(tokenResponse: TokenResponse) {
    MyPrint.d("exchangeTokens response: $tokenResponse", "TOKEN")
    if (storeTokens(tokenResponse.tokens)) {
        onTokenRequestComplete()
    } else {
        MyPrint.e("either access token or refresh token is empty -> log out", "TOKEN")
        onLogOutNeed()
    }
}
