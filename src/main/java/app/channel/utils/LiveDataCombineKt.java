/*
 * Merges several LiveData streams of Result2 values into one MediatorLiveData that carries a
 * Result2 of a tuple. The tuple's slot types match the inputs in argument order. Each combine
 * function registers every input as a source of the mediator. How an update becomes a combined
 * value is decided by the observer classes given to addSource. As with any MediatorLiveData, the
 * inputs are only observed while the returned LiveData has an active observer.
 */
package app.channel.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.channel.utils.result.Result2;

public final class LiveDataCombineKt {

    // Each source gets its own observer, which holds the other sources and the combiner.

    public static final <T1, T2> LiveData<Result2<AccountPagePair<T1, T2>>> combine2(LiveData<Result2<T1>> s1, LiveData<Result2<T2>> s2) {
        MediatorLiveData<Result2<AccountPagePair<T1, T2>>> combiner = new MediatorLiveData<>();
        combiner.addSource(s1, new TupleResultObserver((LiveData) s2, (MediatorLiveData) combiner));
        // Passing the same LiveData as both inputs makes this second addSource throw
        // IllegalArgumentException, because that source is already registered with a different
        // observer.
        combiner.addSource(s2, new TupleObserver2((LiveData) s1, (MediatorLiveData) combiner));
        return combiner;
    }

    public static final <T1, T2, T3> LiveData<Result2<ListTriple<T1, T2, T3>>> combine3(LiveData<Result2<T1>> s1, LiveData<Result2<T2>> s2, LiveData<Result2<T3>> s3) {
        MediatorLiveData<Result2<ListTriple<T1, T2, T3>>> combiner = new MediatorLiveData<>();
        combiner.addSource(s1, new CombineFirstSource((LiveData) s2, (LiveData) s3, (MediatorLiveData) combiner));
        combiner.addSource(s2, new CombineSecondSource(s1, s3, (MediatorLiveData) combiner));
        combiner.addSource(s3, new CombineThirdSource((LiveData) s1, (LiveData) s2, (MediatorLiveData) combiner));
        return combiner;
    }

    /**
     * In all three functions each observer receives the remaining sources in ascending argument
     * order; for example, s4's observer gets s1, s2, s3 and s5.
     */
    public static final <T1, T2, T3, T4, T5> LiveData<Result2<Tuple5<T1, T2, T3, T4, T5>>> combine5(LiveData<Result2<T1>> s1, LiveData<Result2<T2>> s2, LiveData<Result2<T3>> s3, LiveData<Result2<T4>> s4, LiveData<Result2<T5>> s5) {
        MediatorLiveData<Result2<Tuple5<T1, T2, T3, T4, T5>>> combiner = new MediatorLiveData<>();
        combiner.addSource(s1, new TupleResult5Observer((LiveData) s2, (LiveData) s3, (LiveData) s4, (LiveData) s5, (MediatorLiveData) combiner));
        combiner.addSource(s2, new TupleQuintObserver<>(s1, s3, s4, s5, combiner));
        combiner.addSource(s3, new TupleResultFiveCombiner(s1, s2, s4, s5, (MediatorLiveData) combiner));
        combiner.addSource(s4, new TupleResultFiveReorderedCombiner(s1, s2, s3, s5, (MediatorLiveData) combiner));
        combiner.addSource(s5, new TupleQuintReorderObserver<>(s1, s2, s3, s4, combiner));
        return combiner;
    }

}
