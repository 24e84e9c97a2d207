package com.king.zxing;

import android.content.Intent;

/**
 * Stands in for zxing-lite's CameraScan (see CaptureActivity beside it): only the result reader
 * that the scan contracts call.
 */
public interface CameraScan {
    /** The scanned text that CaptureActivity put into its result, or null. */
    static String parseScanResult(Intent data) {
        return data != null ? data.getStringExtra(CaptureActivity.SCAN_RESULT) : null;
    }
}
