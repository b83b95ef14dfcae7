package com.melmetor.fenbevio.ui.menu.payments

import android.net.Uri

/**
 * postValue lets this be called from any thread; only the latest posted uri reaches observers.
 */
fun PaymentMenuViewModel.publishInvoicePdf(uri: Uri) {
    _pdfInvoiceUri.postValue(uri)
}
