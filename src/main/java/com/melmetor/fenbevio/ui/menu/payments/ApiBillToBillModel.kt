/*
 * Exposes the ApiBill-to-UserBill conversion as a function value that can be passed around.
 */
package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.v2.common.data.api.model.ApiBill
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserBill

/**
 * The function reference can go straight into collection calls, e.g.
 * apiBills.map(ApiBillToBillModel).
 */
internal val ApiBillToBillModel: (ApiBill) -> UserBill = ApiBill::toBillModel
