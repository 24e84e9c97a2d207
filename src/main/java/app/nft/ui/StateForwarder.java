/*
 * Relays each received Result as-is to the d0 object given at construction, with one l call for
 * each value.
 */
package app.nft.ui;

import app.wallet.core.utils.result.Result;

public final /* synthetic */ class StateForwarder implements q.s.g0 {
                public final q.s.d0 $this_apply;

                public StateForwarder(q.s.d0 d0Var) {
                    this.$this_apply = d0Var;
                }

                @Override // q.s.g0
                public final void a(Object obj) {
                    q.s.d0 d0Var = this.$this_apply;
                    // Anything other than a Result or null fails this cast with
                    // ClassCastException, leaving d0 untouched.
                    Result iVar = (Result) obj;
                    d.b0.c.l.e(d0Var, "$this_apply");
                    d0Var.l(iVar);
                }
            }
