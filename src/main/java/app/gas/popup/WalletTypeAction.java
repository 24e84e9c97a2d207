/*
 * Function1 used as the action of the create and import wallet rows. Invoking it starts
 * FragmentContainerActivity hosting PwdSetupFragment from the stored activity, with a "type"
 * bundle value chosen by actionId.
 */
package app.gas.popup;

import android.app.Activity;
import android.os.Bundle;

import app.ui.account.PwdSetupFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.meltanor.walletv3.activity.FragmentContainerActivity;

public final class WalletTypeAction extends Lambda implements Function1 {
    public final int actionId;
    public final Object target;

    // action 0 opens the setup with type 1 (create), action 1 with type 2 (import)
    @Override
    public final Object invoke(Object o) {
        // The argument passed to invoke is ignored; only actionId decides the branch.
        int i = actionId;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // target must be an Activity: the constructor accepts any Object, and the cast happens
            // only when the action is invoked.
            Activity activity = (Activity) target;
            FragmentContainerActivity.Companion companion = FragmentContainerActivity.Companion;
            KClass kClass = Reflection.getOrCreateKotlinClass(PwdSetupFragment.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            companion.start(activity, kClass, bundle);
            return Unit.INSTANCE;
        }
        Activity activity = (Activity) target;
        FragmentContainerActivity.Companion companion = FragmentContainerActivity.Companion;
        KClass kClass = Reflection.getOrCreateKotlinClass(PwdSetupFragment.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        companion.start(activity, kClass, bundle);
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares an arity of one, matching Function1.
     */
    public WalletTypeAction(int actionId, Object target) {
        super(1);
        this.actionId = actionId;
        this.target = target;
    }
}
