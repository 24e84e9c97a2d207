/*
 * Shared mapper that returns the symbol of a TokenBalance's token unchanged.
 */
package app.pages.records;

import app.repository.TokenBalance;

public final class SymbolMapper implements androidx.arch.core.util.Function {
    public static final SymbolMapper INSTANCE = new SymbolMapper();

    @Override
    public final Object apply(Object o) {
        return ((TokenBalance) o).token.getSymbol();
    }
}
