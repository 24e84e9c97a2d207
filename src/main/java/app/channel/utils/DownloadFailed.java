/*
 * Runs the onFailure callback when the server answers with a status outside 200–299.
 * ApkDownloadCoroutine creates it just before returning early and hands it over with
 * Dispatchers.getMain(). Its body matches DownloadError, so both failure paths end in the same
 * callback.
 */
package app.channel.utils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "org.meltanor.walletv3.utils.UpgradeHelperImpl$downloadForeground$2$2", f = "UpgradeHelper.kt", l = {}, m = "invokeSuspend")
public final class DownloadFailed extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final Function0<Unit> $onFailure;

  public DownloadFailed(Function0<Unit> onFailure, Continuation<? super DownloadFailed> completion) {
    super(2, (Continuation) completion);
    this.$onFailure = onFailure;
  }

  @Override
  public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
    return ((DownloadFailed) (Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create( Object value,  Continuation<?> completion) {
    // Each create call yields a new instance that holds the same callback.
    return (Continuation<Unit>) (Continuation) new DownloadFailed($onFailure, (Continuation<? super DownloadFailed>) completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    r.g.a.k.c4($result);
    // Its only effect is to invoke onFailure once and complete with Unit.
    $onFailure.invoke();
    return Unit.INSTANCE;
  }
}
