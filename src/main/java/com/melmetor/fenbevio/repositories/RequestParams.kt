/*
 * Gives mutable maps an indexed-set operator, so params["key"] = value stores the pair only when
 * value is non-null.
 */
package com.melmetor.fenbevio.repositories

/**
 * Lets the repositories put nullable values into request params (HashMap<String, Any> from
 * NetworkUtils.getDefaultParams): a null value leaves the key out, as getDefaultParams does for its
 * own optional values (Retrofit rejects null form fields).
 */
internal operator fun MutableMap<String, Any>.set(key: String, value: Any?) {
    if (value != null) put(key, value)
}
