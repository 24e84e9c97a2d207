package app.wallet.transfer.contract;

/**
 * Contract wrapper type returned by {@link DepositContract.Factory}.
 */
public interface TransferContract {}
