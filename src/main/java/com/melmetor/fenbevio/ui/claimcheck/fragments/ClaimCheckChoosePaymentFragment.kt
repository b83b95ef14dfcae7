/*
 * Declares an empty claim-check fragment with no screen logic of its own.
 */
package com.melmetor.fenbevio.ui.claimcheck.fragments

import com.melmetor.fenbevio.base.BaseFragment

class ClaimCheckChoosePaymentFragment : BaseFragment()
