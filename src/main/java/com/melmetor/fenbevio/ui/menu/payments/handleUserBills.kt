package com.melmetor.fenbevio.ui.menu.payments

import com.melmetor.fenbevio.responsemodels.users.bills.Bill
import com.melmetor.fenbevio.responsemodels.users.bills.GetAllBillResponse

internal fun PaymentMenuViewModel.handleUserBills(
    result: GetAllBillResponse?, list: ArrayList<Bill>?
) {
    // A null response leaves the list untouched.
    val response = result ?: return

    if (response.result) {
        // 移除末尾的占位账单（billId为空）
        list?.takeIf { it.isNotEmpty() }?.let {
            if (it.last().billId == null) {
                it.removeAt(it.lastIndex)
            }
        }

        val bills = response.bills
        if (bills.isNullOrEmpty()) {
            // An empty page appends a noMoreBill marker in place of the placeholder.
            list?.add(Bill().apply { noMoreBill = true })
            mldNoMoreBill.postValue(true)
        } else {
            list?.addAll(bills)
            // Appending an empty Bill leaves a trailing placeholder, which the next page's
            // response removes again.
            list?.add(Bill())
        }

        mldBillList.postValue(list)
    }
}
