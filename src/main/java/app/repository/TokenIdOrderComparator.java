/*
 * Sorts tokens by where their id appears in the given list, and tokens whose id is missing sort
 * after listed ones.
 */
package app.repository;

import java.util.Comparator;
import java.util.List;

import org.meltanor.walletv3.app.data.Token;

public final class TokenIdOrderComparator implements Comparator<Token> {
    public final List ids;

    public TokenIdOrderComparator(List list) {
        this.ids = list;
    }

    @Override
    public final int compare(Token o1, Token o2) {
        List list = this.ids;
        int index1 = list.indexOf(o1.getId());
        int index2 = list.indexOf(o2.getId());
        if (index1 == -1) return 1;
        if (index2 == -1) return -1;
        // For ids [5, 2, 9], comparing token 2 with token 9 gives 1 - 2 = -1, so token 2 sorts
        // first.
        return index1 - index2;
    }
}
