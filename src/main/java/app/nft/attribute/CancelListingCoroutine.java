/*
 * Runs the password step of cancelling a listing on a coroutine. It shows the dialog's mask view,
 * then hands the account's password to the dialog's ApproveHelper along with two callbacks.
 * PasswordResultCallback receives the verification result, and MaskHideCallback sets the mask back
 * to GONE. The body never suspends: it does its work and returns Unit in a single call.
 */
package app.nft.attribute;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.gas.popup.ApproveHelper;
import org.meltanor.walletv3.database.Account;
import app.repository.TokenBalance;

@DebugMetadata(c = "org.meltanor.walletv3.views.dialogs.CancelListNFTDialog$setupViews$3$2$1", f = "CancelListNFTDialog.kt", l = {}, m = "invokeSuspend")
public final class CancelListingCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CancelListNftDialog2 this$0;
    public final View $view;
    public final Account $account;
    public final TokenBalance $fee;

    // The arity of 2 passed to super matches Function2's two parameters, the scope and the
    // continuation.
    public CancelListingCoroutine(CancelListNftDialog2 cancelListNftDialog2, View view, Account account, TokenBalance tokenBalance, Continuation<? super CancelListingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = cancelListNftDialog2;
        this.$view = view;
        this.$account = account;
        this.$fee = tokenBalance;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance from the same captured dialog, view, account and fee; the scope
        // argument is not kept.
        return (Continuation<Unit>) (Continuation) new CancelListingCoroutine(this.this$0, this.$view, this.$account, this.$fee, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Each call creates a new instance and runs its body with Unit as the resume value, so no
        // state carries over between invocations.
        return ((CancelListingCoroutine) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r.g.a.k.c4(obj);
        // vMask is unset until the dialog's view is bound; in that case the branch below throws
        // UninitializedPropertyAccessException rather than returning.
        View vMask = this.this$0.vMask;
        if (vMask != null) {
            // 0 is View.VISIBLE; the mask stays visible until MaskHideCallback sets it to GONE.
            vMask.setVisibility(0);
            ApproveHelper authPopupHelper = this.this$0.getAuthPopupHelper();
            FragmentActivity requireActivity = this.this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            CancelListNftDialog2 cancelListNftDialog2 = this.this$0;
            Account account = this.$account;
            TokenBalance tokenBalance = this.$fee;
            // The password comes from the account itself. The dialog, account and fee are passed
            // on into PasswordResultCallback, so the cancel work has them once a true result
            // arrives.
            authPopupHelper.authenticate(requireActivity, this.$account.getPassword(), new PasswordResultCallback(cancelListNftDialog2, account, tokenBalance), new MaskHideCallback(cancelListNftDialog2));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vMask");
        throw null;
    }
}
