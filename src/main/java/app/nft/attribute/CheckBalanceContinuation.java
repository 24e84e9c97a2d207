/*
 * State holder for resuming checkBalanceAndCancelList in CancelListNftDialog. q stores the
 * incoming result, marks label, and calls that function again with this object as its last
 * argument and null for the other three.
 */
package app.nft.attribute;

@d.z.j.a.e(
		c = "org.meltanor.walletv3.views.dialogs.CancelListNFTDialog",
		f = "CancelListNFTDialog.kt",
		l = {258, 271},
		m = "checkBalanceAndCancelList"
)
public final class CheckBalanceContinuation extends d.z.j.a.c {
	public Object L$0;
	public Object L$1;
	public Object L$2;
	public Object L$3;
	public Object L$4;
	public Object result;
	// With label 1, the OR in q yields -2147483647, so the low bits are kept alongside the flag.
	public int label;

	@Override
	public final Object q(Object result) {
		this.result = result;
		// Flags the call as a resumption of the suspended function.
		this.label |= Integer.MIN_VALUE;
		return CancelListNftDialog.access$checkBalanceAndCancelList(this.dialog, null, null, null, this);
	}

	public final CancelListNftDialog dialog;

	public CheckBalanceContinuation(
			CancelListNftDialog dialog,
			d.z.d_2<? super CheckBalanceContinuation> completion
	) {
		super((d.z.d_2) completion);
		this.dialog = dialog;
	}
}
