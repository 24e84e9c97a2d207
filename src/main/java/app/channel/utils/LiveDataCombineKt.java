package app.channel.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.channel.utils.result.Result2;

/**
 * Merges several LiveData sources into one MediatorLiveData that carries a tuple of their values.
 */
public final class LiveDataCombineKt {

    // Each source gets its own observer, which holds the other sources and the combiner.

    public static final <T1, T2> LiveData<Result2<AccountPagePair<T1, T2>>> combine2(LiveData<Result2<T1>> s1, LiveData<Result2<T2>> s2) {
        // MediatorLiveData observes its sources only while it has an active observer of its own.
        MediatorLiveData<Result2<AccountPagePair<T1, T2>>> combiner = new MediatorLiveData<>();
        // addSource throws IllegalArgumentException if the same LiveData is added again with a
        // different observer. Passing one instance as both s1 and s2 therefore fails.
        combiner.addSource(s1, new Combine2FirstObserver(s2, combiner));
        combiner.addSource(s2, new Combine2SecondObserver(s1, combiner));
        return combiner;
    }

    public static final <T1, T2, T3> LiveData<Result2<ListTriple<T1, T2, T3>>> combine3(LiveData<Result2<T1>> s1, LiveData<Result2<T2>> s2, LiveData<Result2<T3>> s3) {
        MediatorLiveData<Result2<ListTriple<T1, T2, T3>>> combiner = new MediatorLiveData<>();
        combiner.addSource(s1, new Combine3FirstObserver(s2, s3, combiner));
        combiner.addSource(s2, new Combine3SecondObserver(s1, s3, combiner));
        combiner.addSource(s3, new Combine3ThirdObserver(s1, s2, combiner));
        return combiner;
    }

    /**
     * Every one of the five sources must be a distinct LiveData, for the same addSource reason.
     */
    public static final <T1, T2, T3, T4, T5> LiveData<Result2<Tuple5<T1, T2, T3, T4, T5>>> combine5(LiveData<Result2<T1>> s1, LiveData<Result2<T2>> s2, LiveData<Result2<T3>> s3, LiveData<Result2<T4>> s4, LiveData<Result2<T5>> s5) {
        MediatorLiveData<Result2<Tuple5<T1, T2, T3, T4, T5>>> combiner = new MediatorLiveData<>();
        combiner.addSource(s1, new Combine5FirstObserver(s2, s3, s4, s5, combiner));
        combiner.addSource(s2, new Combine5SecondObserver(s1, s3, s4, s5, combiner));
        combiner.addSource(s3, new Combine5ThirdObserver(s1, s2, s4, s5, combiner));
        combiner.addSource(s4, new Combine5FourthObserver(s1, s2, s3, s5, combiner));
        combiner.addSource(s5, new Combine5FifthObserver(s1, s2, s3, s4, combiner));
        return combiner;
    }

}
