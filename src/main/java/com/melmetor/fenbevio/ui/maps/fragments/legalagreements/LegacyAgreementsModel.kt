/*
 * Holds the user's terms and privacy policy responses, either of which may be absent.
 */
package com.melmetor.fenbevio.ui.maps.fragments.legalagreements

import com.melmetor.fenbevio.responsemodels.users.PrivacyPolicy
import com.melmetor.fenbevio.responsemodels.users.Terms

data class LegacyAgreementsModel(
    var terms: Terms?,
    var privacyPolicy: PrivacyPolicy?
)
