package app.ui.liquidity;

/**
 * Callback that receives a {@link LiquidityFragment}.
 */
public interface ResultCallback {
    /**
     * This is called with the fragment that produced the result.
     */
    void inject(LiquidityFragment fragment);
}
