/*
 * Zero-argument lambda that sends the user from a TokenListFragment to one of six fixed web
 * addresses, picked by kind. It returns Unit after handing the address on.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import app.settings.TokenListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.webview.MeltaNorWebActivity;

/**
 * Kinds 0 and 1 open a page inside MeltaNorWebActivity, while kinds 2 to 5 go through
 * TokenListFragment.openUrl. owner must be a TokenListFragment.
 */
public final class HelpLinkAction extends Lambda implements Function0 {
    /**
     * Picks the destination. Only 0 to 5 are handled.
     */
    public final int kind;
    public final Object owner;

    public HelpLinkAction(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TokenListFragment tokenListFragment = (TokenListFragment) this.owner;
                MeltaNorWebActivity.Companion companion = MeltaNorWebActivity.Companion;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this must run while it is attached to an activity.
                FragmentActivity activity = tokenListFragment.requireActivity();
                Intrinsics.d(activity, "requireActivity()");
                companion.launch(activity, "https://wiki.exampledex.example/");
                return Unit.INSTANCE;
            }
            case 1: {
                TokenListFragment tokenListFragment = (TokenListFragment) this.owner;
                MeltaNorWebActivity.Companion companion = MeltaNorWebActivity.Companion;
                FragmentActivity activity = tokenListFragment.requireActivity();
                Intrinsics.d(activity, "requireActivity()");
                companion.launch(activity, "https://forum.exampledex.example/");
                return Unit.INSTANCE;
            }
            case 2:
                // openUrl is static and takes the fragment itself as its first argument, so no
                // activity is looked up here.
                TokenListFragment.openUrl((TokenListFragment) this.owner, "https://discord.com/channels/000000000000000001/000000000000000002");
                return Unit.INSTANCE;
            case 3:
                TokenListFragment.openUrl((TokenListFragment) this.owner, "https://t.me/ExampleHub");
                return Unit.INSTANCE;
            case 4:
                TokenListFragment.openUrl((TokenListFragment) this.owner, "https://twitter.com/ExampleHub");
                return Unit.INSTANCE;
            case 5:
                TokenListFragment.openUrl((TokenListFragment) this.owner, "https://reddit.com/r/ExampleDex");
                return Unit.INSTANCE;
            default:
                // Kinds outside 0 to 5 reach this line and throw a NullPointerException.
                throw null;
        }
    }
}
