/*
 * Stores the tokens from a refresh response; if storing succeeds the token request completes,
 * otherwise it logs an error and asks for log out.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.user.token.TokenResponse

internal fun MapViewModel.handleRefreshTokensResponse(response: TokenResponse) {
  MyPrint.d("refreshTokens response: $response", "TOKEN")

  if (storeTokens(response.tokens)) {
    onTokenRequestComplete()
  } else {
    MyPrint.e("either access token or refresh token is empty -> log out", "TOKEN")
    onLogOutNeed()
  }
}
