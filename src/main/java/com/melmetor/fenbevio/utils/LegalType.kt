/*
 * Declares four legal document constants, whose declaration order sets their ordinal values.
 */
package com.melmetor.fenbevio.utils

enum class LegalType{
    TERMS_AND_CONDITIONS,
    TERMS_AND_CONDITIONS_GENERAL,
    PRIVACY_POLICY,
    PRIVACY_POLICY_GENERAL;
}
