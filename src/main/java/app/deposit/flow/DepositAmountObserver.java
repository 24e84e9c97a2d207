/*
 * Receives each value from the observed source, casts it to BigInteger and posts it as a
 * Result2.Success on the captured live data; a value of any other type throws ClassCastException.
 */
package app.deposit.flow;

import app.channel.utils.result.Result2;

import java.math.BigInteger;

public final class DepositAmountObserver implements q.s.g0 {
        public final q.s.d0 liveData;

        public DepositAmountObserver(q.s.d0 mutableLiveData) {
            this.liveData = mutableLiveData;
        }

        @Override
        public final void a(Object obj) {
            q.s.f0 mutableLiveData = this.liveData;
            d.b0.c.l.e(mutableLiveData, "$this_apply");
            mutableLiveData.l(new Result2.Success<>((BigInteger) obj));
        }
    }
