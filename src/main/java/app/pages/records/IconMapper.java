/*
 * Shared mapper that returns the icon of a TokenBalance's token, with no formatting.
 */
package app.pages.records;

import app.repository.TokenBalance;

public final class IconMapper implements androidx.arch.core.util.Function {
    public static final IconMapper INSTANCE = new IconMapper();

    @Override
    public final Object apply(Object o) {
        return ((TokenBalance) o).token.getIcon();
    }
}
