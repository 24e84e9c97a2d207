/*
 * Copies each observed Result2 into the MediatorLiveData it was built with, using setValue and no
 * changes.
 */
package app.nft.ui;

import app.channel.utils.result.Result2;

public final /* synthetic */ class TabResultObserver implements androidx.lifecycle.Observer<Object> {
            public final androidx.lifecycle.MediatorLiveData $this_apply;

            public TabResultObserver(androidx.lifecycle.MediatorLiveData d0Var) {
                this.$this_apply = d0Var;
            }

            @Override
            public final void onChanged(Object obj) {
                androidx.lifecycle.MediatorLiveData d0Var = this.$this_apply;
                Result2 iVar = (Result2) obj;
                d.b0.c.l.e(d0Var, "$this_apply");
                // setValue throws when called off the main thread, so this observer must be
                // invoked on it.
                d0Var.setValue(iVar);
            }
        }
