// Stands for R8's merged kotlinx.coroutines (BuildersKt, CoroutineScopeKt, Job) and kotlinx.serialization (JsonKt, SerializersKt) holder, minified d.a.a.a.w0.m.n1.c.
package d.a.a.a.w0.m.n1;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KType;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModule;

public final class c {
    private c() {
    }

    /** runBlocking$default: mask bit 1 leaves the context at EmptyCoroutineContext. */
    public static <T> T R1(CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block, int mask, Object unused) {
        try {
            return BuildersKt.runBlocking((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
        } catch (InterruptedException e) {
            // Rethrown unchanged, as Kotlin callers see it (Java would need a throws clause).
            ResultKt.throwOnFailure(ResultKt.createFailure(e));
            throw new AssertionError(e);
        }
    }

    /** Job.cancel$default: mask bit 1 leaves the cause at null. */
    public static void U(Job job, CancellationException cause, int mask, Object unused) {
        job.cancel((mask & 1) != 0 ? null : cause);
    }

    public static KSerializer<Object> b2(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }

    /** Json$default: mask bit 1 starts from Json.Default. */
    public static Json m(Json from, Function1<? super JsonBuilder, Unit> builderAction, int mask) {
        return JsonKt.Json((mask & 1) != 0 ? Json.Default : from, builderAction);
    }

    public static CoroutineScope q() {
        return CoroutineScopeKt.MainScope();
    }

    /**
     * launch$default: mask bit 1 leaves the context at EmptyCoroutineContext, bit 2 the start at
     * DEFAULT (the decompiled callers pass 0 or null for it, hence Object).
     */
    public static Job u1(CoroutineScope scope, CoroutineContext context, Object start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask, Object unused) {
        // A start that is not a CoroutineStart becomes DEFAULT even with bit 2 clear, where the
        // real launch$default would fail casting it.
        return BuildersKt.launch(scope,
                (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) == 0 && start instanceof CoroutineStart ? (CoroutineStart) start : CoroutineStart.DEFAULT,
                block);
    }
}
