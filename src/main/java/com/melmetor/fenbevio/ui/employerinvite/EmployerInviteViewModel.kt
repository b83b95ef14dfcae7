/*
 * Collects the invite form's answers across the step fragments and sends them in one request
 * through the repository. Each setter stores a single field. submitForm must run only after the
 * company name, full name and email setters, because those three are force-unwrapped. Phone,
 * employee count and spending may stay null. A successful request publishes true on hasSubmitted,
 * and a failed one leaves it unchanged.
 */
package com.melmetor.fenbevio.ui.employerinvite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.HubspotRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmployerInviteViewModel(
    private val hubspotRepository: HubspotRepository
) : BaseViewModel() {

    private var companyName: String? = null
    private var fullName: String? = null
    private var email: String? = null
    private var phone: String? = null
    private var numOfEmployees: String? = null
    private var monthlySpending: String? = null

    private val _hasSubmitted = MutableLiveData<Boolean>()
    val hasSubmitted: LiveData<Boolean>
        get() = _hasSubmitted

    fun setCompanyName(company: String) {
        companyName = company
    }

    fun setFullName(name: String) {
        fullName = name
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun setNumOfEmployees(num: String?) {
        numOfEmployees = num
    }

    fun setMonthlySpending(spending: String?) {
        monthlySpending = spending
    }

    fun submitForm() {
        launchDataLoad {
            val isSuccessful = hubspotRepository.submitEmployerInviteForm(
                name = fullName!!,
                company = companyName!!,
                email = email!!,
                phone = phone,
                employeesNumber = numOfEmployees,
                monthlySpending = monthlySpending
            )

            // LiveData.value may only be set on the main thread, hence the switch after the
            // repository call returns.
            withContext(Dispatchers.Main) {
                if (isSuccessful) _hasSubmitted.value = true;
            }
        }
    }

}
