package app.nft.ui;

import app.wallet.core.utils.result.Result;

/**
 * Passes each emitted Result straight to the target, unchanged.
 */
public final /* synthetic */ class TabResultObserver implements q.s.g0 {
            public final q.s.d0 $this_apply;

            public TabResultObserver(q.s.d0 d0Var) {
                this.$this_apply = d0Var;
            }

            @Override // q.s.g0
            public final void a(Object obj) {
                q.s.d0 d0Var = this.$this_apply;
                Result iVar = (Result) obj;
                d.b0.c.l.e(d0Var, "$this_apply");
                d0Var.l(iVar);
            }
        }
