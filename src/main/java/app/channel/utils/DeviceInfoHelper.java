package app.channel.utils;

/**
 * Supplies an address, a decimals count and a String through fetchString.
 */
public interface DeviceInfoHelper {
    Object fetchString(d.z.d_2<? super String> continuation);

    int getDecimals();

    String getAddress();
}
