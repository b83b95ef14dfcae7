package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.responsemodels.invitecompany.InviteCompanyResponse

internal fun PaymentMenuViewModel.handleCompanyInviteData(response: InviteCompanyResponse) {
    // Posts every response as is; there is no result check here.
    mldCompanyInviteData.postValue(response)
}
