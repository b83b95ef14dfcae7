package com.melmetor.fenbevio.v2.responsemodels.user.data

/**
 * One entry of UserInfo.companies; the app reads none of its keys.
 */
class Company
