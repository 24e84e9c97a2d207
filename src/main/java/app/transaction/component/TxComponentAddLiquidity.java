/*
 * Bundles an account, two tokens with an LP token, an amount and a minimum amount for each token,
 * and a fee with its token into one value object with final fields. The constructor passes all ten
 * arguments to l.e before storing them. equals, hashCode and toString each walk the fields in
 * declaration order, so a new field has to be added to all three.
 */
package app.transaction.component;

import d.b0.c.l;

import java.math.BigInteger;

import org.meltanor.walletv3.app.data.LPToken;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

import app.util.CommonUtils;

/**
 * 添加流动性
 */
public final class TxComponentAddLiquidity {
    public final Account account;
    /**
     * Nothing in this class checks amountAMin against amountA, amountBMin against amountB, or that
     * tokenA differs from tokenB; callers must supply consistent values.
     */
    public final Token tokenA;
    public final Token tokenB;
    public final LPToken lpToken;
    public final BigInteger amountA;
    public final BigInteger amountB;
    public final BigInteger amountAMin;
    public final BigInteger amountBMin;
    /**
     * feeToken is its own field, separate from tokenA and tokenB, and no check here ties it to
     * either of them.
     */
    public final Token feeToken;
    public final BigInteger fee;

    public TxComponentAddLiquidity(Account account, Token tokenA, Token tokenB, LPToken lpToken, BigInteger amountA, BigInteger amountB, BigInteger amountAMin, BigInteger amountBMin, Token feeToken, BigInteger fee) {
        l.e(account, "account");
        l.e(tokenA, "tokenA");
        l.e(tokenB, "tokenB");
        l.e(lpToken, "lpToken");
        l.e(amountA, "amountA");
        l.e(amountB, "amountB");
        l.e(amountAMin, "amountAMin");
        l.e(amountBMin, "amountBMin");
        l.e(feeToken, "feeToken");
        l.e(fee, "fee");
        this.account = account;
        this.tokenA = tokenA;
        this.tokenB = tokenB;
        this.lpToken = lpToken;
        this.amountA = amountA;
        this.amountB = amountB;
        this.amountAMin = amountAMin;
        this.amountBMin = amountBMin;
        this.feeToken = feeToken;
        this.fee = fee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TxComponentAddLiquidity)) {
            return false;
        }
        TxComponentAddLiquidity txComponentAddLiquidity = (TxComponentAddLiquidity) o;
        // Tests fields in declaration order and returns false at the first that differs; identity
        // already returned true, and null or another type returned false.
        if (!l.a(this.account, txComponentAddLiquidity.account)) {
            return false;
        }
        if (!l.a(this.tokenA, txComponentAddLiquidity.tokenA)) {
            return false;
        }
        if (!l.a(this.tokenB, txComponentAddLiquidity.tokenB)) {
            return false;
        }
        if (!l.a(this.lpToken, txComponentAddLiquidity.lpToken)) {
            return false;
        }
        if (!l.a(this.amountA, txComponentAddLiquidity.amountA)) {
            return false;
        }
        if (!l.a(this.amountB, txComponentAddLiquidity.amountB)) {
            return false;
        }
        if (!l.a(this.amountAMin, txComponentAddLiquidity.amountAMin)) {
            return false;
        }
        if (!l.a(this.amountBMin, txComponentAddLiquidity.amountBMin)) {
            return false;
        }
        if (!l.a(this.feeToken, txComponentAddLiquidity.feeToken)) {
            return false;
        }
        if (!l.a(this.fee, txComponentAddLiquidity.fee)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from account's hash times 31, then folds each later field in with multiplier 31:
        // Token fields through tokenHashScaled, BigIntegers through hashBigIntegerScaled and
        // lpToken inline, and fee's hash is added last unscaled. With an account hash of 1 the
        // result starts at 31.
        int result = this.account.hashCode() * 31;
        result = CommonUtils.tokenHashScaled(this.tokenA, result, 31);
        result = CommonUtils.tokenHashScaled(this.tokenB, result, 31);
        // lpToken's hash is added to the running result and the sum multiplied by 31 before the
        // four amounts are folded in.
        result = (this.lpToken.hashCode() + result) * 31;
        result = CommonUtils.hashBigIntegerScaled(this.amountA, result, 31);
        result = CommonUtils.hashBigIntegerScaled(this.amountB, result, 31);
        result = CommonUtils.hashBigIntegerScaled(this.amountAMin, result, 31);
        result = CommonUtils.hashBigIntegerScaled(this.amountBMin, result, 31);
        result = CommonUtils.tokenHashScaled(this.feeToken, result, 31);
        return this.fee.hashCode() + result;
    }

    public String toString() {
        // Prints every field in declaration order, e.g. TxComponentAddLiquidity(account=…,
        // tokenA=…, …, fee=…).
        StringBuilder builderString = CommonUtils.newBuilderString("TxComponentAddLiquidity(account=");
        builderString.append(this.account);
        builderString.append(", tokenA=");
        builderString.append(this.tokenA);
        builderString.append(", tokenB=");
        builderString.append(this.tokenB);
        builderString.append(", lpToken=");
        builderString.append(this.lpToken);
        builderString.append(", amountA=");
        builderString.append(this.amountA);
        builderString.append(", amountB=");
        builderString.append(this.amountB);
        builderString.append(", amountAMin=");
        builderString.append(this.amountAMin);
        builderString.append(", amountBMin=");
        builderString.append(this.amountBMin);
        builderString.append(", feeToken=");
        builderString.append(this.feeToken);
        builderString.append(", fee=");
        builderString.append(this.fee);
        builderString.append(')');
        return builderString.toString();
    }
}
