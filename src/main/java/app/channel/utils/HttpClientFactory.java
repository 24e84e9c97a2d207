/*
 * Builds the OkHttpClient for APK downloads, with 30-second connect, read and write timeouts;
 * UpgradeHelperImpl builds its httpClient$delegate from INSTANCE.
 */
package app.channel.utils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class HttpClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {

  public static final HttpClientFactory INSTANCE = new HttpClientFactory();

  public HttpClientFactory() {
    super(0);
  }


  @Override
  public final OkHttpClient invoke() {
    // The read timeout applies to each read, so a slow but steady download is not cut off after 30
    // seconds overall.
    OkHttpClient.Builder configure = new OkHttpClient.Builder().connectTimeout(30000, TimeUnit.MILLISECONDS).readTimeout(30000, TimeUnit.MILLISECONDS).writeTimeout(30000, TimeUnit.MILLISECONDS);

    return configure.build();
  }

}
