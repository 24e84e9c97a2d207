package com.king.zxing;

import android.content.Intent;

/**
 * Stand-in for zxing-lite's CameraScan (see CaptureActivity beside it): only the result parsing
 * that the scan contracts call. The scanned text is the intent's extra under SCAN_RESULT.
 */
public abstract class CameraScan {
    public static final String SCAN_RESULT = CaptureActivity.SCAN_RESULT;

    public static String parseScanResult(Intent data) {
        return data != null ? data.getStringExtra(SCAN_RESULT) : null;
    }
}
