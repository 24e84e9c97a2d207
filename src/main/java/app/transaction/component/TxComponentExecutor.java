package app.transaction.component;

import app.common.result.Result;
import app.common.result.Result2;

/**
 * The send methods suspend through a continuation parameter and return Object, so they may return
 * a result or a suspension marker. The create methods run synchronously and return a result
 * directly.
 */
public interface TxComponentExecutor {
	Object sendAddLiquidity(TxComponentAddLiquidity component, d.z.d_2<? super Result2<String>> continuation);

	Object sendApprove(LiquidityToken component, d.z.d_2<? super Result<String>> continuation);

	Object sendClaim(WalletAccount component, d.z.d_2<? super Result<String>> continuation);

	Object sendCreatePair(TxComponentCreatePair component, d.z.d_2<? super Result<String>> continuation);

	Object sendRemoveLiquidity(TxComponentRemoveLiquidity component, d.z.d_2<? super Result2<String>> continuation);

	Object sendStake(TxComponentStake component, d.z.d_2<? super Result<String>> continuation);

	Object sendSwap(TxComponentSwap component, d.z.d_2<? super Result2<String>> continuation);

	Object sendTransfer(TxComponentTransfer component, d.z.d_2<? super Result2<String>> continuation);

	Object sendTransferNft(TxComponentTransferNft component, d.z.d_2<? super Result<String>> continuation);

	Object sendWithdraw(TxComponentWithdraw component, d.z.d_2<? super Result2<String>> continuation);

	Object sendWithdrawNft(TxComponentWithdrawNft component, d.z.d_2<? super Result<String>> continuation);

	/**
	 * This create method returns a Result2 like createTransferL1, while createGasEstimate returns
	 * the plain Result type.
	 */
	Result2<String> createApprove(AuthRequest component);

	Result2<String> createTransferL1(TxComponentTransferL1 component);

	Result<String> createGasEstimate(TxComponentGasEstimate component);
}
