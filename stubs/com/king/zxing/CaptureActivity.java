package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stands in for zxing-lite's camera scan screen ({@code com.github.jenly1314:zxing-lite}), whose
 * CameraX preview needs a camera: no camera opens here. The code a scan would read is the system
 * property {@code walletv3.scanCode} (a test or the start sets it); when it is set, the screen hands
 * it on as zxing-lite does, with RESULT_OK and the text under {@link #SCAN_RESULT}.
 */
public class CaptureActivity extends AppCompatActivity {
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_CODE_PROPERTY = "walletv3.scanCode";

    public int getLayoutId() {
        return 0;
    }

    public void initUI() {
        String code = System.getProperty(SCAN_CODE_PROPERTY);
        if (code != null) {
            onScanResultCallback(code);
        }
    }

    public boolean onScanResultCallback(String text) {
        setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }
}
