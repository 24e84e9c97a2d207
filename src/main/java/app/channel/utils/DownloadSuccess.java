/*
 * Passes the downloaded APK file to the onSuccess callback. ApkDownloadCoroutine creates it only
 * after the working file has been renamed, then hands it to u1 together with
 * Dispatchers.getMain().
 */
package app.channel.utils;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "org.meltanor.walletv3.utils.UpgradeHelperImpl$downloadForeground$2$1", f = "UpgradeHelper.kt", l = {}, m = "invokeSuspend")
public final class DownloadSuccess extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final Function1<File, Unit> $onSuccess;
  // The renamed .apk file, not the .download working file.
  public final File $file;

  public DownloadSuccess(Function1<? super File, Unit> onSuccess, File file, Continuation<? super DownloadSuccess> completion) {
    super(2, (Continuation) completion);
    this.$onSuccess = (Function1<File, Unit>) onSuccess;
    this.$file = file;
  }

  @Override
  public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
    return ((DownloadSuccess) (Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create( Object value,  Continuation<?> completion) {
    // Each create call yields a new instance holding the same callback and file.
    return (Continuation<Unit>) (Continuation) new DownloadSuccess($onSuccess, $file, (Continuation<? super DownloadSuccess>) completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    r.g.a.k.c4($result);
    // Its only effect is to pass the file to onSuccess once and complete with Unit.
    $onSuccess.invoke(this.$file);
    return Unit.INSTANCE;
  }
}
