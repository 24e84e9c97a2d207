/*
 * Coroutine body that fills the NFT mint page from one MintPageData. It sets the creator text from
 * the profile name, shows the gas amount and symbol from the view model's gas balance, and
 * attaches click handlers for the gas fee, the collection picker and the add-collection button.
 * Each run installs new listeners bound to the current data, so handlers from an earlier render
 * are replaced. Every view field must be assigned before it runs, or it throws.
 */
package app.nft.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.repository.TokenBalance;
import app.ui.liquidity.AmountFormatter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.data.nft.UserProfile;
import org.meltanor.walletv3.database.Account;

/* compiled from: NFTMintFragment.kt */
@DebugMetadata(c = "org.meltanor.walletv3.pages.nft.NFTMintFragment$renderPage$1", f = "NFTMintFragment.kt", l = {}, m = "invokeSuspend")
public final class RenderPageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The page data and the fragment are captured at construction and passed unchanged to each
    // fresh instance made by invoke or create.
    public final MintPageData data;
    public final NFTMintFragment fragment;

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A fresh instance is created and its body run immediately. The body never suspends and
        // always returns Unit, so the call completes before it returns.
        RenderPageContinuation continuation2 = new RenderPageContinuation(this.data, this.fragment, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        continuation2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r.g.a.k.c4(obj);
        // The account is kept aside for the add-collection listener built at the end.
        Account account = this.data.account;
        EditText access$getEtCreator$p = this.fragment.etCreator;
        if (access$getEtCreator$p != null) {
            UserProfile profile = this.data.profile;
            // The creator field falls back to an empty string when the profile or its name is
            // null, which clears text from an earlier render.
            String name = "";
            if (profile != null) {
                String profileName = profile.getName();
                if (profileName != null) {
                    name = profileName;
                }
            }
            access$getEtCreator$p.setText(name);
            // A null gas balance leaves the gas text untouched and makes its click do nothing
            // through EmptyClickListener2.
            TokenBalance i2 = this.fragment.getViewModel().getGasBalance(this.data);
            if (i2 != null) {
                NFTMintFragment nFTMintFragment = this.fragment;
                TextView access$getTvGas$p = nFTMintFragment.tvGas;
                if (access$getTvGas$p != null) {
                    // The balance amount is formatted through
                    // AmountFormatter.formatDecimalDefaults and shown next to the balance token's
                    // symbol.
                    access$getTvGas$p.setText(AmountFormatter.formatDecimalDefaults(i2.getAmount(), 6, null, 2));
                    TextView access$getTvGasSymbol$p = nFTMintFragment.tvGasSymbol;
                    if (access$getTvGasSymbol$p != null) {
                        access$getTvGasSymbol$p.setText(i2.token.getSymbol());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvGasSymbol");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvGas");
                    throw null;
                }
            }
            if (i2 != null) {
                TextView access$getTvGas$p2 = this.fragment.tvGas;
                if (access$getTvGas$p2 != null) {
                    // The fee listener captures both the page data and this specific balance, so a
                    // later render must replace it to pick up new values.
                    access$getTvGas$p2.setOnClickListener(new FeeConfirmClickListener(this.fragment, this.data, i2));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvGas");
                    throw null;
                }
            } else {
                TextView access$getTvGas$p3 = this.fragment.tvGas;
                if (access$getTvGas$p3 != null) {
                    access$getTvGas$p3.setOnClickListener(EmptyClickListener2.INSTANCE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvGas");
                    throw null;
                }
            }
            TextView access$getTvCollection$p = this.fragment.tvCollection;
            if (access$getTvCollection$p != null) {
                // The collection picker receives the whole page data, while the add-collection
                // button receives only the account.
                access$getTvCollection$p.setOnClickListener(new CollectionPickerClickListener(this.fragment, this.data));
                ImageView access$getIvAddCollection$p = this.fragment.ivAddCollection;
                if (access$getIvAddCollection$p != null) {
                    access$getIvAddCollection$p.setOnClickListener(new CreateClickListener(this.fragment, account));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivAddCollection");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvCollection");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("etCreator");
        throw null;
    }

    // The arity of 2 matches the two-argument invoke called as the coroutine body.
    public RenderPageContinuation(MintPageData mintPageData, NFTMintFragment nFTMintFragment, Continuation<? super RenderPageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.data = mintPageData;
        this.fragment = nFTMintFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create builds a new instance with the same captured data and fragment, bound to the
        // given continuation.
        return (Continuation) new RenderPageContinuation(this.data, this.fragment, (Continuation) continuation);
    }
}
