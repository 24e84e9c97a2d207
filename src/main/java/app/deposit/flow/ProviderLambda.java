/*
 * Function0 that returns the fragment given to its constructor. DepositNftFragment passes itself,
 * so ViewModelStoreLambda reads that fragment's own ViewModelStore.
 */
package app.deposit.flow;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderLambda extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_activityViewModels;

    public ProviderLambda(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_activityViewModels;
    }
}
