/*
 * Shows a short toast with a fixed string resource, using the context held by a
 * TokenL1AssetViewModel. g makes a fresh instance that carries the same view model and resource
 * id. k builds such an instance through g and runs q on it with d.v_2.a. q first passes its
 * argument to r.g.a.k.c4, then shows the toast and returns d.v_2.a.
 */
package app.pages.records;

import android.widget.Toast;

import org.meltanor.walletv3.pages.records.TokenL1AssetViewModel;

@d.z.j.a.e(c = "org.meltanor.walletv3.pages.records.TokenL1AssetViewModel$toast$1", f = "TokenL1AssetViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: TokenL1AssetViewModel.kt */
public final class NetworkErrorToast extends d.z.j.a.h implements d.b0.b.p_2 {
    public final TokenL1AssetViewModel this$0;
    public final int $messageResId;

    public NetworkErrorToast(TokenL1AssetViewModel tokenL1AssetViewModel, int i, d.z.d_2<? super NetworkErrorToast> dVar) {
        super(2, dVar);
        this.this$0 = tokenL1AssetViewModel;
        this.$messageResId = i;
    }

    @Override
    public final d.z.d_2<d.v_2> g(Object obj, d.z.d_2<?> dVar) {
        return (d.z.d_2<d.v_2>) (d.z.d_2) new NetworkErrorToast(this.this$0, this.$messageResId, (d.z.d_2) dVar);
    }

    @Override
    public Object k(Object obj, Object obj2) {
        return ((NetworkErrorToast) (d.z.d_2) g((m.a.g0) obj, (d.z.d_2) obj2)).q(d.v_2.a);
    }

    @Override
    public final Object q(Object obj) {
        r.g.a.k.c4(obj);
        // Duration 0 is Toast.LENGTH_SHORT. The view model's context field must be set by the time
        // q runs, because the toast is built from it.
        Toast.makeText(this.this$0.context, this.$messageResId, 0).show();
        return d.v_2.a;
    }
}
