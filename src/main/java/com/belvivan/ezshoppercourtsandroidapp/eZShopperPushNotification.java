/*
 * Fetches this device's push token and passes it to the page's registerPushToken function.
 */
package com.belvivan.ezshoppercourtsandroidapp;

import android.webkit.WebView;

import com.google.firebase.iid.FirebaseInstanceId;

/** Hands this device's push token to the shop's server, through the page. */
public class eZShopperPushNotification {
    public void sendRegistrationToServer(WebView webview) {
        String token = FirebaseInstanceId.getInstance().getToken();
        // loadUrl must run on the WebView's own thread, so the call is posted there.
        webview.post(() -> webview.loadUrl("javascript:registerPushToken('" + token + "')"));
    }
}
