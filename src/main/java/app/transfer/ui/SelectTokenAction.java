/*
 * Callback run with a chosen Token. It makes TransferL1Fragment's view model load that token and
 * returns Unit, so it fits a Kotlin (Token) -> Unit parameter.
 */
package app.transfer.ui;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.pages.transactions.transfer.TransferL1ViewModel;

public final class SelectTokenAction extends Lambda<kotlin.Unit> implements Function1<Token, Unit> {

  public final TransferL1Fragment fragment;

  public SelectTokenAction(TransferL1Fragment transferFragment) {
    super(1);
    this.fragment = transferFragment;
  }

  @Override
  public Unit invoke(Token token) {
    // A null token is rejected before the view model is even looked up.
    Intrinsics.checkNotNullParameter(token, "token");
    TransferL1Fragment fragment = this.fragment;
    TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
    TransferL1ViewModel viewModel = fragment.getViewModel();
    // If getViewModel returns null, requireNonNull throws NullPointerException and nothing is
    // loaded.
    Objects.requireNonNull(viewModel);
    Intrinsics.checkNotNullParameter(token, "token");
    // This callback only forwards the token; what loading does is decided inside
    // TransferL1ViewModel.
    viewModel.load(token);
    return Unit.INSTANCE;
  }
}
