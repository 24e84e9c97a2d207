/*
 * Downloads an upgrade APK with a blocking OkHttp call and writes it to a working file in the
 * app's files/files/apks directory. It reports each chunk as a (fraction, path) pair on a shared
 * flow, and when the body is fully read it renames the file to its final name.
 * UpgradeHelperImpl.downloadForeground builds this object with the upgrade data, the flow and the
 * two callbacks. Every outcome goes back through DownloadSuccess, DownloadFailed or DownloadError,
 * each handed to u1 together with Dispatchers.getMain().
 */
package app.channel.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableSharedFlow;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.utils.UpgradeData;
import timber.log.Timber;

@DebugMetadata(c = "org.meltanor.walletv3.utils.UpgradeHelperImpl$downloadForeground$2", f = "UpgradeHelper.kt", l = {}, m = "invokeSuspend")
public final class ApkDownloadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  // Receives (fraction done, file path) pairs; tryEmit is used, so the download loop never waits
  // for a collector.
  public final MutableSharedFlow<Pair<Double, String>> $progressChannel;
  public final Function1<File, Unit> $onSuccess;
  public final Function0<Unit> $onFailure;
  public final UpgradeHelperImpl this$0;
  public final UpgradeData $upgradeData;

  public ApkDownloadCoroutine(
    UpgradeHelperImpl helper,
    UpgradeData upgradeData,
    MutableSharedFlow<Pair<Double, String>> progressChannel,
    Function1<? super File, Unit> onSuccess,
    Function0<Unit> onFailure,
    Continuation<? super ApkDownloadCoroutine> completion
  ) {
    super(2, (Continuation) completion);
    this.this$0 = helper;
    this.$upgradeData = upgradeData;
    this.$progressChannel = progressChannel;
    this.$onSuccess = (Function1<File, Unit>) onSuccess;
    this.$onFailure = onFailure;
  }

  @Override
  public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
    // Builds a fresh instance for the given completion and runs its body at once, with Unit as the
    // resumed value.
    return ((ApkDownloadCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create( Object value,  Continuation<?> completion) {
    // Copies every captured value into the new instance; the scope argument is not kept.
    return (Continuation<Unit>) (Continuation) new ApkDownloadCoroutine(this$0, $upgradeData, $progressChannel, $onSuccess, $onFailure, (Continuation<? super ApkDownloadCoroutine>) completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    r.g.a.k.c4($result);

    String version = $upgradeData.getVersion();
    File filesDir = new File(this$0.context.getFilesDir(), "files");
    File apkDir = new File(filesDir, "apks");
    if (!apkDir.exists()) {
      apkDir.mkdirs();
    }
    // partial download, renamed to the final APK once complete
    File downloadWorkingFile = new File(apkDir,
      this$0.context.getString(R.string.app_name) + "-" + version + ".apk.download");
    // Same directory and base name as the working file but without .download, so the rename below
    // stays in one directory. For app_name "W" and version "2.1" the two files are
    // W-2.1.apk.download and W-2.1.apk.
    File workingPermanentFile = UpgradeHelperImpl.getApkFile(this$0, $upgradeData.getVersion());
    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.url($upgradeData.getDownload());
    Request request = requestBuilder.build();
    // Reads in chunks of up to 4096 bytes; a read may return fewer, so only numRead bytes are
    // written on each pass.
    byte[] buffer = new byte[4096];
    InputStream inputStream = null;
    FileOutputStream fileOutputStream = null;
    try {
      downloadWorkingFile.deleteOnExit();
      workingPermanentFile.deleteOnExit();
      // The call runs inside the try, so network errors reach the catch below and end in
      // onFailure.
      Response response = ((OkHttpClient) this$0.httpClient$delegate.getValue())
        .newCall(request)
        .execute();
      // Any status outside 200–299 reports failure through DownloadFailed and returns early; the
      // finally block still runs, but no stream has been opened yet.
      if (!response.isSuccessful()) {
        CoroutineScope scope = d.a.a.a.w0.m.n1.c.q();
        CoroutineDispatcher defaultDispatcher = m.a.q0.a;
        d.a.a.a.w0.m.n1.c.u1(scope, Dispatchers.getMain(), null, new DownloadFailed($onFailure, null), 2, null);
        return Unit.INSTANCE;
      }

      inputStream = (response.body() == null ? null : response.body().byteStream());
      if (inputStream == null) throw new IOException("response body null");

      fileOutputStream = new FileOutputStream(downloadWorkingFile);
      // contentLength is the denominator of every progress fraction below.
      Long totalBytes = (response.body() == null ? null : response.body().contentLength());
      if (totalBytes == null) throw new IOException("response body null");

      int totalReceived = 0;

      int numRead = inputStream.read(buffer);
      while (numRead != -1) {
        totalReceived += numRead;

        fileOutputStream.write(buffer, 0, numRead);

        MutableSharedFlow<Pair<Double, String>> progressFlow = $progressChannel;
        // Fraction of bytes received so far: with a contentLength of 8192, a first full read gives
        // 4096 / 8192 = 0.5 and a second gives 1.0. The path still names the .download file.
        Pair<Double, String> progress = new Pair<>(new Double((totalReceived * 1.0) / totalBytes), downloadWorkingFile.getAbsolutePath());
        progressFlow.tryEmit(progress);
        numRead = inputStream.read(buffer);
      }

      // Flushed before the rename and before success is reported.
      fileOutputStream.flush();

      downloadWorkingFile.renameTo(workingPermanentFile);

      MutableSharedFlow<Pair<Double, String>> doneFlow = $progressChannel;
      // The last pair carries exactly 1.0 and the path of the renamed file.
      Pair<Double, String> done = new Pair<>(new Double(1.0), workingPermanentFile.getAbsolutePath());
      doneFlow.tryEmit(done);
      CoroutineScope scope = d.a.a.a.w0.m.n1.c.q();
      CoroutineDispatcher defaultDispatcher = m.a.q0.a;
      // Success is reported only after the rename, so onSuccess receives the final .apk file
      // through DownloadSuccess.
      d.a.a.a.w0.m.n1.c.u1(scope, Dispatchers.getMain(), null, new DownloadSuccess($onSuccess, workingPermanentFile, null), 2, null);
    } catch (Throwable e) {
      // Any throwable lands here, including the IOExceptions thrown above for a missing body. It
      // is logged and reported through DownloadError.
      Timber.e(e);
      CoroutineScope scope = d.a.a.a.w0.m.n1.c.q();
      CoroutineDispatcher defaultDispatcher = m.a.q0.a;
      d.a.a.a.w0.m.n1.c.u1(scope, Dispatchers.getMain(), null, new DownloadError($onFailure, null), 2, null);
    } finally {
      // Each stream is closed in its own try, so an error closing one does not skip closing the
      // other; close errors are only logged.
      try {
        if (inputStream != null) inputStream.close();
      } catch (Throwable e) {
        Timber.e(e);
      }

      try {
        if (fileOutputStream != null) fileOutputStream.close();
      } catch (Throwable e) {
        Timber.e(e);
      }
    }

    return Unit.INSTANCE;
  }
}
