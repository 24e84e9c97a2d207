package app.channel.utils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class HttpClientFactory extends Lambda implements Function0<OkHttpClient> {

  public static final HttpClientFactory INSTANCE = new HttpClientFactory();

  public HttpClientFactory() {
    super(0);
  }


  @Override
  public final OkHttpClient invoke() {
    OkHttpClient.Builder configure = new OkHttpClient.Builder().a(30000, TimeUnit.MILLISECONDS).b(30000, TimeUnit.MILLISECONDS).c(30000, TimeUnit.MILLISECONDS);

    return new OkHttpClient(configure);
  }

}
