package app.channel.utils;

/**
 * Supplies the app's version name (getAddress), its version code (getDecimals) and the device id.
 */
public interface DeviceInfoHelper {
    Object getDeviceId(kotlin.coroutines.Continuation<? super String> continuation);

    int getDecimals();

    String getAddress();

    default Object deviceId(kotlin.coroutines.Continuation<? super String> continuation) {
        return getDeviceId(continuation);
    }

    default int versionCode() {
        return getDecimals();
    }

    default String versionName() {
        return getAddress();
    }
}
