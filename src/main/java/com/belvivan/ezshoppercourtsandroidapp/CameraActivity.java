/*
 * Asks the camera app for a picture as soon as it starts, then turns the returned bitmap into a
 * one-line Base64 JPEG string and hands it to the bridge's static store. It closes itself whether
 * or not a picture came back.
 */
package com.belvivan.ezshoppercourtsandroidapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import com.belvivan.ezshoppercourtsandroidapp.storage.JavaScriptInterface;

import java.io.ByteArrayOutputStream;

/** Keeps the camera app's picture, JPEG in Base64, for the page. */
public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // The "data" extra is the camera app's small bitmap, compressed at quality 90.
            data.<Bitmap>getParcelableExtra("data").compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // NO_WRAP keeps the Base64 on one line, so the page gets it as one unbroken string.
            JavaScriptInterface.setPic64encode(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        }
        // This runs on success and on cancel alike, so the user always returns to the previous
        // screen.
        finish();
    }
}
