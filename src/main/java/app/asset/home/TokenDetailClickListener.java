/*
 * Row click handler in AssetAdapter for a single token. It opens TokenTransRecordFragment inside
 * FragmentContainerActivity and passes the token's id under the key token_id. The fragment and the
 * token are captured when the row binds, but the activity is fetched at click time, so the
 * fragment must still be attached.
 */
package app.asset.home;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import kotlin.reflect.KClass;
import android.view.View;

import java.util.Objects;

import org.meltanor.walletv3.activity.FragmentContainerActivity;
import org.meltanor.walletv3.app.data.Token;

import app.pages.records.TokenTransRecordFragment;

public final class TokenDetailClickListener implements View.OnClickListener {
    public final AssetL1Fragment fragment;
    public final Token token;

    public TokenDetailClickListener(AssetL1Fragment assetL1Fragment, Token token) {
        this.fragment = assetL1Fragment;
        this.token = token;
    }

    @Override
    public final void onClick(View view) {
        AssetL1Fragment fragment = this.fragment;
        Token token = this.token;
        d.b0.c.l.e(fragment, "this$0");
        d.b0.c.l.e(token, "$token");
        TokenTransRecordFragment.Companion companion = TokenTransRecordFragment.Companion;
        FragmentActivity activity = fragment.requireActivity();
        d.b0.c.l.d(activity, "requireActivity()");
        long id = token.getId();
        // requireNonNull throws if the companion is null. The launch itself goes through
        // FragmentContainerActivity's launcher rather than the companion.
        Objects.requireNonNull(companion);
        d.b0.c.l.e(activity, "activity");
        FragmentContainerActivity.Launcher launcher = FragmentContainerActivity.Companion;
        // The launcher takes the KClass that d.b0.c.z_2.a returns for the fragment class, the same
        // pattern as OpenFragmentAction.
        KClass fragmentClass = d.b0.c.z_2.a(TokenTransRecordFragment.class);
        Bundle bundle = new Bundle();
        // The id is stored as a long under token_id, and the records screen must read the same
        // key.
        bundle.putLong("token_id", id);
        launcher.start(activity, fragmentClass, bundle);
    }
}
