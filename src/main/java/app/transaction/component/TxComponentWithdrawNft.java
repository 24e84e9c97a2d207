/*
 * Holds the inputs of one NFT withdrawal as a single value that cannot change: the account, an int
 * seqId, a BigInteger globalId, the token URI, the destination address, and the fee with its fee
 * token. The constructor assigns its arguments directly, with no d.b0.c.l.e calls. equals,
 * hashCode and toString walk the same seven fields in declaration order.
 */
package app.transaction.component;

import app.util.CommonUtils;

import java.math.BigInteger;

import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

public final class TxComponentWithdrawNft {
	public final Account account;
	public final int seqId;
	public final BigInteger globalId;
	public final String tokenUri;
	public final String toAddress;
	public final Token feeToken;
	public final BigInteger fee;

	// The trailing marker only distinguishes this constructor's signature and is not used.
	public TxComponentWithdrawNft(Account account, int seqId, BigInteger globalId, String tokenUri, String toAddress, Token feeToken, BigInteger fee, kotlin.jvm.internal.DefaultConstructorMarker marker) {
		// Values are stored exactly as passed, and later hashCode calls dereference account,
		// globalId, fee and the others directly.
		this.account = account;
		this.seqId = seqId;
		this.globalId = globalId;
		this.tokenUri = tokenUri;
		this.toAddress = toAddress;
		this.feeToken = feeToken;
		this.fee = fee;
	}

	@Override
	public boolean equals(Object other) {
		// seqId is compared as a primitive with !=. The remaining fields go through d.b0.c.l.a in
		// declaration order, and the first mismatch returns false.
		if(this == other) {
			return true;
		} else if(!(other instanceof TxComponentWithdrawNft)) {
			return false;
		} else {
			TxComponentWithdrawNft that = (TxComponentWithdrawNft)other;
			if(!d.b0.c.l.a(this.account, that.account)) {
				return false;
			} else if(this.seqId != that.seqId) {
				return false;
			} else if(!d.b0.c.l.a(this.globalId, that.globalId)) {
				return false;
			} else if(!d.b0.c.l.a(this.tokenUri, that.tokenUri)) {
				return false;
			} else if(!d.b0.c.l.a(this.toAddress, that.toAddress)) {
				return false;
			} else if(!d.b0.c.l.a(this.feeToken, that.feeToken)) {
				return false;
			} else if(!d.b0.c.l.a(this.fee, that.fee)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		// seqId is added after account's hash is multiplied by 31, and the sum is multiplied
		// again. For example, an account hash of 1 and a seqId of 7 give (31 + 7) * 31 = 1178. fee
		// is added unscaled last.
		int result = (this.account.hashCode() * 31 + this.seqId) * 31;
		result = CommonUtils.hashBigIntegerScaled(this.globalId, result, 31);
		result = CommonUtils.hashScaled(this.tokenUri, result, 31);
		result = CommonUtils.hashScaled(this.toAddress, result, 31);
		result = CommonUtils.tokenHashScaled(this.feeToken, result, 31);
		return this.fee.hashCode() + result;
	}

	@Override
	public String toString() {
		// seqId prints through Integer.toUnsignedString, so a negative int such as -2 appears as
		// 4294967294.
		StringBuilder builder = CommonUtils.newBuilderString("TxComponentWithdrawNft(account=");
		builder.append(this.account);
		builder.append(", seqId=");
		builder.append(Integer.toUnsignedString(this.seqId));
		builder.append(", globalId=");
		builder.append(this.globalId);
		builder.append(", tokenUri=");
		builder.append(this.tokenUri);
		builder.append(", toAddress=");
		builder.append(this.toAddress);
		builder.append(", feeToken=");
		builder.append(this.feeToken);
		builder.append(", fee=");
		builder.append(this.fee);
		builder.append(')');
		return builder.toString();
	}
}
