/*
 * Passes every Result it receives, unchanged and including null, to the d0 object it was built
 * with, calling l once per value.
 */
package app.nft.ui;

import app.wallet.core.utils.result.Result;

public final /* synthetic */ class ResultForwarder implements q.s.g0 {
                public final q.s.d0 $this_apply;

                public ResultForwarder(q.s.d0 d0Var) {
                    this.$this_apply = d0Var;
                }

                @Override // q.s.g0
                public final void a(Object obj) {
                    q.s.d0 d0Var = this.$this_apply;
                    // The cast only checks the type; a non-Result value throws ClassCastException
                    // before d0 is reached.
                    Result result = (Result) obj;
                    d.b0.c.l.e(d0Var, "$this_apply");
                    d0Var.l(result);
                }
            }
