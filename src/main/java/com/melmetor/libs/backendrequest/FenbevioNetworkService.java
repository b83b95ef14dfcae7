/*
 * Retrofit endpoint that POSTs a form-encoded body to a full URL given on each call, sending the
 * entries of both maps as form fields; the reply is returned raw.
 */
package com.melmetor.libs.backendrequest;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FenbevioNetworkService {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> requestJSON(@Url String url,
                        @FieldMap Map<String, String> encryptedHeaders,
                        @FieldMap Map<String, String> unencryptedHeaders);

}
