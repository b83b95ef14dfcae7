/*
 * Derives display state from the repository's legal LiveData: the body as Spanned text, and
 * whether the entry is a privacy policy.
 */
package com.melmetor.fenbevio.v2.ui.terms

import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.utils.toSpanned

class LegalsViewModel constructor(private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * A null item or body maps to empty text.
     */
    val showLegalContent: LiveData<Spanned> = Transformations.map(userRepository.mldLegal) { it ->
        (it?.body ?: "").toSpanned()
    }

    /**
     * This is true only when the type matches privacy_policy, ignoring case; a null item or type
     * gives false.
     */
    val showPrivacyInfo: LiveData<Boolean> = Transformations.map(userRepository.mldLegal) { it ->
        "privacy_policy".equals(it?.type ?: "", true)
    }

}
