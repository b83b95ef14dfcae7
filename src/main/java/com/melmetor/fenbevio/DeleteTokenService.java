/*
 * Wipes this app's Firebase instance identity and then asks for a new registration token, on
 * IntentService's worker thread rather than the main thread; an IOException from either call is
 * only printed.
 */
package com.melmetor.fenbevio;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public class DeleteTokenService extends IntentService {
    public static final String SERVICE_NAME = "DeleteTokenService";

    public DeleteTokenService() {
        super(SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Resets Instance ID and revokes all tokens.
            FirebaseInstanceId.getInstance().deleteInstanceId();
            FirebaseInstanceId.getInstance().getToken();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
