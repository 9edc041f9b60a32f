/*
 * Lets page JavaScript in a WebView read and set app state and start activities. Login and
 * checkout flags, a database cart count and a base64 picture string sit in static fields, so every
 * instance shares them; the login box number and password are per instance. Cart methods work on
 * the array held in LoginActivity.cartItems. Flags are the strings "true" and "false", so script
 * must compare strings.
 */
package com.belvivan.ezshoppercourtsandroidapp.storage;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.belvivan.ezshoppercourtsandroidapp.CameraActivity;
import com.belvivan.ezshoppercourtsandroidapp.LoginActivity;
import com.belvivan.ezshoppercourtsandroidapp.eZShopperPushNotification;

public class JavaScriptInterface {
    Context mContext;
    /**
     * Static, so a flag set through one instance is seen by every other instance.
     */
    private static String LoggedIn = "false";
    private static String gotoCheckout = "false";
    private static int LocalDBCartCount;
    private static String pic64encode = "";
    /**
     * Instance fields, so a newly created interface starts with both empty.
     */
    private String LoginPass = "";
    private String LoginBoxNo = "";


    /** Instantiate the interface and set the context */
    public JavaScriptInterface(Context c) {
        mContext = c;
    }

    /** set a variable value which can then be accessed directly from java script */

    @JavascriptInterface
    public void setVariable(String key,String value) {
        // Unknown keys are silently ignored; "UrlParams" is written straight into LoginActivity's
        // static field rather than kept here.
        switch(key){
            case "LoginPass":LoginPass = value;break;
            case "LoginBoxNo":LoginBoxNo = value;break;
            case "UrlParams":LoginActivity.UrlParams=value;break;
        }
    }
    /** get a variable value   */
    @JavascriptInterface
    public String getVariable(String key) {
        // Any other key, including "UrlParams", yields an empty string, so script cannot tell an
        // unset value from an unsupported key.
        switch(key){
            case "LoginBoxNo":return LoginBoxNo;
            case "LoginPass":return LoginPass;
        } return "";
    }
    @JavascriptInterface
    public void registerPushNotification(){
        // Registration is handed LoginActivity's static webview, not this interface's context.
        new eZShopperPushNotification().sendRegistrationToServer(LoginActivity.webview);
    }

    @JavascriptInterface
    public void gotoLogin(){
        // The activity is started from the stored context passed to the constructor.
        Intent myIntent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(myIntent);
    }
    @JavascriptInterface
    public void gotoCamera(){
        Intent myIntent = new Intent(mContext, CameraActivity.class);
        mContext.startActivity(myIntent);
    }
    @JavascriptInterface
    public void setLoggedIn(){
        LoggedIn = "true";
    }
    @JavascriptInterface
    public void clearLoggedIn(){
        LoggedIn = "false";
    }
    @JavascriptInterface
    public String getLoggedIn(){
        return LoggedIn;
    }

    @JavascriptInterface
    public void setGotoCheckout(){
        gotoCheckout = "true";
    }
    @JavascriptInterface
    public void clearGotoCheckout(){
        gotoCheckout = "false";
    }
    @JavascriptInterface
    public String getGotoCheckout(){
        return gotoCheckout;
    }

    @JavascriptInterface
    public static void clearCart(){
        // remove from the end so shifting indices don't skip items
        for (int i=LoginActivity.cartItems.length() - 1; i >= 0; i--) {
            LoginActivity.cartItems.remove(i);
        }
    }


    @JavascriptInterface
    public static int getCartLength(){
        return LoginActivity.cartItems.length();
    }
    @JavascriptInterface
    public static String getCartItem(int pos){
        return LoginActivity.cartItems.optString(pos);
    }
    @JavascriptInterface
    public static String getCart(){
        return LoginActivity.cartItems.toString();
    }
    @JavascriptInterface
    public void showAlert(String title, String message){
        LoginActivity.createAlert(title,message,mContext);
    }
    @JavascriptInterface
    public static void setLocalDBCartCount(int count){
        LocalDBCartCount = count;
    }
    @JavascriptInterface
    public static int getFullCartCount(){
        // Adds the stored database count to the in-memory cart length, e.g. 3 stored plus 2 in
        // cartItems gives 5.
        return getLocalDBCartCount() + getCartLength();
    }
    @JavascriptInterface
    public static int getLocalDBCartCount(){
        return LocalDBCartCount;
    }

    @JavascriptInterface
    public static String getPic64encode() {
        return pic64encode;
    }

    @JavascriptInterface
    public static void setPic64encode(String pic64encode) {
        // The parameter shadows the static field, so the assignment qualifies the field with the
        // class name.
        JavaScriptInterface.pic64encode = pic64encode;
    }

}
