/*
 * Runs the login screen under Robolectric and drives the bridge that the page would see as
 * "Android". Each test checks one thing: loading the page, shared variables and flags, the cart,
 * dialogs, the camera, or the push token.
 */
package com.belvivan.ezshoppercourtsandroidapp;

import static com.belvivan.ezshoppercourtsandroidapp.LoginActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import com.belvivan.ezshoppercourtsandroidapp.storage.JavaScriptInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
    JavaScriptInterface js = (JavaScriptInterface) shadowOf(webview).getJavascriptInterface("Android");

    /**
     * Builds and runs the activity that the login screen last started, so its effects happen.
     */
    Activity started() {
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) shadowOf(next).getIntentClass(), next).setup().get();
    }

    @Test
    public void start() {
        assertTrue(webview.getSettings().getJavaScriptEnabled());
        js.setVariable("UrlParams", "?box=7");
        // The URL is checked only after the started screen runs, since that is where the new
        // suffix gets loaded.
        js.gotoLogin();
        started();
        assertEquals(SHOP_URL + "?box=7", shadowOf(webview).getLastLoadedUrl());
    }

    @Test
    public void details() {
        js.setVariable("LoginPass", "pw");
        js.setVariable("LoginBoxNo", "42");
        js.setLoggedIn();
        js.setGotoCheckout();
        // A second bridge sees and clears the first one's values, so this state is shared, not per
        // instance.
        JavaScriptInterface next = new JavaScriptInterface(login);
        // An unknown name such as "X" is expected to add nothing to the string.
        assertEquals("pw42", js.getVariable("LoginPass") + js.getVariable("LoginBoxNo") + js.getVariable("X"));
        assertEquals("truetrue", next.getVariable("LoginPass") + next.getLoggedIn() + next.getGotoCheckout());
        next.clearLoggedIn();
        next.clearGotoCheckout();
        assertEquals("falsefalse", js.getLoggedIn() + js.getGotoCheckout());
    }

    @Test
    public void cart() {
        cartItems.put("a").put("b");
        js.setLocalDBCartCount(3);
        // The expected 5 is the stored count 3 plus the 2 items. getCartItem(2), past the end, is
        // expected to add nothing.
        assertEquals("[\"a\",\"b\"]b5", js.getCart() + js.getCartItem(1) + js.getCartItem(2) + js.getFullCartCount());
        js.clearCart();
        assertEquals(0, js.getCartLength());
    }

    @Test
    public void showAlert() {
        js.showAlert("T", "M");
        // The dialog is posted to the main looper, so it exists only after the looper runs.
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("TM", "" + dialog.getTitle() + dialog.getMessage());
    }

    @Test
    public void camera() {
        js.gotoCamera();
        CameraActivity camera = (CameraActivity) started();
        Intent picture = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), RESULT_OK, picture);
        assertTrue(js.getPic64encode().startsWith("/9j/")); // FF D8 FF: JPEG
        assertTrue(camera.isFinishing());
    }

    @Test
    public void registerPush() {
        js.registerPushNotification();
        ShadowLooper.idleMainLooper();
        // The 36-character pattern matches this stub's UUID token.
        assertTrue(shadowOf(webview).getLastLoadedUrl().matches("javascript:registerPushToken\\('[-0-9a-f]{36}'\\)"));
    }
}
