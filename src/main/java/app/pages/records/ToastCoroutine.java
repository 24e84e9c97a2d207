/*
 * Coroutine body that shows a short toast with a fixed message, using the view model's context.
 * create builds a new instance bound to a given completion, and invoke shows the toast directly
 * and returns Unit without suspending.
 */
package app.pages.records;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.meltanor.walletv3.pages.records.TokenL2AssetViewModel;

@DebugMetadata(c = "org.meltanor.walletv3.pages.records.TokenL2AssetViewModel$toast$2", f = "TokenL2AssetViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToastCoroutine extends SuspendLambda implements Function2 {

    public final TokenL2AssetViewModel model;

    public final String message;

    @Override
    public final Object invokeSuspend(final Object it) {
        r.g.a.k.c4(it);
        // Duration 0 is Toast.LENGTH_SHORT; the context comes from the view model, not from a
        // view.
        Toast.makeText(this.model.context, (CharSequence) this.message, 0).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // Each start gets a fresh instance carrying the same model and message, so one lambda
        // object can be launched more than once.
        return new ToastCoroutine(this.model, this.message, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final Continuation completion = (Continuation) continuation;
        if (completion != null) {
            completion.getContext();
        }
        final Unit unit = Unit.INSTANCE;
        r.g.a.k.c4(unit);
        Toast.makeText(this.model.context, (CharSequence) this.message, 0).show();
        return unit;
    }

    public ToastCoroutine(TokenL2AssetViewModel model, String message, Continuation completion) {
        super(2, (Continuation) completion);
        this.model = model;
        this.message = message;
    }
}
