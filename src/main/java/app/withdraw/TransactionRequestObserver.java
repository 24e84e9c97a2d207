/*
 * Builds a WithdrawMeta from a triple of selected token, layer balance and fee TokenBalance. It
 * finds the layer's balance entry for that token, substitutes a zero balance when there is none,
 * and passes the result to l on resultData together with the layer's account and the fee balance.
 */
package app.withdraw;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

import app.channel.utils.ListTriple;
import app.repository.LayerBalance;
import app.repository.TokenBalance;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.database.Account;

public final class TransactionRequestObserver implements q.s.g0 {
    public final q.s.d0 resultData;

    public TransactionRequestObserver(q.s.d0 resultData) {
        this.resultData = resultData;
    }

    @Override
    public final void a(Object obj) {
        q.s.f0 mutableLiveData = this.resultData;
        ListTriple triple = (ListTriple) obj;
        Token token = (Token) triple.first;
        LayerBalance balance = (LayerBalance) triple.second;
        TokenBalance feeTokenBalance = (TokenBalance) triple.third;
        Iterable iterable = balance.balances;
        ArrayList filtered = new ArrayList<>();
        // Entries that are not TokenBalance are dropped before the search.
        for (Object element : iterable) {
            if (element instanceof TokenBalance) {
                filtered.add(element);
            }
        }
        Object match = null;
        Iterator it = filtered.iterator();
        // Matches by token id; when there are duplicates, the first TokenBalance wins.
        while(true){
            if(!it.hasNext()){
                break;
            }
            Object candidate = it.next();
            if(((TokenBalance)candidate).token.getId() == token.getId()){
                match = candidate;
                break;
            }
        }
        TokenBalance tokenBalance = (TokenBalance) match;
        // A token that is absent from the layer gets zero integer and decimal amounts, so a meta
        // is still produced instead of carrying a null balance.
        if (tokenBalance == null) {
            BigInteger bigInteger = BigInteger.ZERO;
            BigDecimal bigDecimal = BigDecimal.ZERO;
            BigDecimal bigDecimal2 = BigDecimal.ZERO;
            tokenBalance = new TokenBalance(token, bigInteger, bigDecimal, bigDecimal2);
        }
        Account account = balance.account;
        // The fee balance from the triple is passed through unchanged.
        mutableLiveData.l(new WithdrawMeta(account, balance, tokenBalance, feeTokenBalance));
    }
}
