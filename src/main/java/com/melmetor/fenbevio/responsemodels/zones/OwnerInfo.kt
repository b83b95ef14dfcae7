package com.melmetor.fenbevio.responsemodels.zones

/**
 * The "owner_info" block of a zone detail; the app reads none of its keys.
 */
class OwnerInfo
