/*
 * Holds two flags telling whether new terms or a new privacy policy are available.
 */
package com.melmetor.fenbevio.v2.ui.maps.uimodels

data class TermsAndPrivacyInfoUiModel(val hasNewTerms: Boolean, val hasNewPrivacy: Boolean)
