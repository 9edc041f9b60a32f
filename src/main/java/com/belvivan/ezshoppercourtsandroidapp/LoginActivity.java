/*
 * Opens the shop's page in a WebView with JavaScript on and exposes the bridge to it as the script
 * object "Android". The view, the URL suffix and the cart are static, so the bridge and other
 * screens reach them without an instance. createAlert lets code off the main thread show dialogs.
 */
package com.belvivan.ezshoppercourtsandroidapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.belvivan.ezshoppercourtsandroidapp.storage.JavaScriptInterface;

import org.json.JSONArray;

/** The start: the shop's pages, with the bridge for their script. */
public class LoginActivity extends Activity {
    public static final String SHOP_URL = "http://localhost:8080/";
    /**
     * This is read only in onCreate, so a new value applies the next time this screen is created.
     */
    public static String UrlParams = "";
    /**
     * This is replaced on every onCreate, so it always points at the newest screen's view.
     */
    public static WebView webview;
    public static JSONArray cartItems = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview = new WebView(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new JavaScriptInterface(this), "Android");
        webview.loadUrl(SHOP_URL + UrlParams);
        setContentView(webview);
    }

    /** Shows a dialog on the UI thread, for the bridge's thread. */
    public static void createAlert(String title, String message, Context c) {
        // The post moves the dialog onto the main looper, because dialogs may only be built and
        // shown there.
        new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(c).setTitle(title)
                .setMessage(message).setPositiveButton(android.R.string.ok, null).show());
    }
}
