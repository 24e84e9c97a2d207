/*
 * Holds the fixed per-network data that each Chain constant carries: display name, currency
 * symbol, RPC and explorer URLs, several contract addresses and a second numeric id. All fields
 * are final and set once in the constructor, and rpcUrlInUse lets a system property override the
 * RPC endpoint at call time. equals and hashCode work over the same ten constructor values in the
 * same order, so instances behave as values in sets and maps.
 */
package app.chain;

import java.util.Objects;

public final class ChainNetworkInfo {
    /**
     * When set, this system property replaces every chain's RPC URL, e.g. with a local node for
     * tests and the start. It is read on each call, so it may be set after Chain is loaded.
     */
    public static final String RPC_URL_PROPERTY = "walletv3.rpcUrl";

    public final String name;
    public final String symbol;
    /**
     * Raw configured URL; rpcUrlInUse returns it only when RPC_URL_PROPERTY is unset.
     */
    public final String rpcUrl;
    public final String etherScanUrl;
    /**
     * GasEstimatorImpl sends its depositETH, depositERC20 and depositNFT estimate calls to this
     * address.
     */
    public final String meltanorContractMain;
    public final String contractAddress;
    public final String meltanorContractGov;
    public final String ecoL1Address;
    public final String ecoL2Address;
    public final String fastWithdrawOfficialAddress;
    public final long meltanorL2ChainId;

    public ChainNetworkInfo(String name, String symbol, String rpcUrl,
                            String etherScanUrl, String meltanorContractMain,
                            String meltanorContractGov, String ecoL1Address,
                            String ecoL2Address, String fastWithdrawOfficialAddress,
                            long meltanorL2ChainId) {
        this.name = name;
        this.symbol = symbol;
        this.rpcUrl = rpcUrl;
        this.etherScanUrl = etherScanUrl;
        this.meltanorContractMain = meltanorContractMain;
        // contractAddress is a second name for meltanorContractMain, not a separate constructor
        // value, so equals and hashCode lose nothing by skipping it.
        this.contractAddress = meltanorContractMain;
        this.meltanorContractGov = meltanorContractGov;
        this.ecoL1Address = ecoL1Address;
        this.ecoL2Address = ecoL2Address;
        this.fastWithdrawOfficialAddress = fastWithdrawOfficialAddress;
        this.meltanorL2ChainId = meltanorL2ChainId;
    }

    /**
     * Returns meltanorL2ChainId, not Chain.chainId: MAINNET gives 13 here, although its chain id
     * is 1.
     */
    public long getId() {
        return meltanorL2ChainId;
    }

    /**
     * The RPC URL to call: the RPC_URL_PROPERTY setting, or this network's own rpcUrl.
     */
    public String rpcUrlInUse() {
        // System.getProperty with a default falls back to rpcUrl only when the property is unset.
        // With the property set to a local node URL, MAINNET and GOERLI both resolve to that one
        // URL.
        return System.getProperty(RPC_URL_PROPERTY, rpcUrl);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChainNetworkInfo)) {
            return false;
        }
        // The reference fields below are compared with Objects.equals, so two null values count as
        // equal.
        ChainNetworkInfo that = (ChainNetworkInfo) other;
        if (!Objects.equals(name, that.name)) {
            return false;
        }
        if (!Objects.equals(symbol, that.symbol)) {
            return false;
        }
        if (!Objects.equals(rpcUrl, that.rpcUrl)) {
            return false;
        }
        if (!Objects.equals(etherScanUrl, that.etherScanUrl)) {
            return false;
        }
        if (!Objects.equals(meltanorContractMain, that.meltanorContractMain)) {
            return false;
        }
        if (!Objects.equals(meltanorContractGov, that.meltanorContractGov)) {
            return false;
        }
        if (!Objects.equals(ecoL1Address, that.ecoL1Address)) {
            return false;
        }
        if (!Objects.equals(ecoL2Address, that.ecoL2Address)) {
            return false;
        }
        if (!Objects.equals(fastWithdrawOfficialAddress, that.fastWithdrawOfficialAddress)) {
            return false;
        }
        // The id is a primitive long, compared with == last.
        return meltanorL2ChainId == that.meltanorL2ChainId;
    }

    @Override
    public int hashCode() {
        // Standard fold with a multiplier of 31 over the same fields that equals checks, in the
        // same order, so equal objects get equal hashes.
        int result = name.hashCode();
        result = result * 31 + symbol.hashCode();
        result = result * 31 + rpcUrl.hashCode();
        result = result * 31 + etherScanUrl.hashCode();
        result = result * 31 + meltanorContractMain.hashCode();
        result = result * 31 + meltanorContractGov.hashCode();
        result = result * 31 + ecoL1Address.hashCode();
        result = result * 31 + ecoL2Address.hashCode();
        result = result * 31 + fastWithdrawOfficialAddress.hashCode();
        result = result * 31 + Long.hashCode(meltanorL2ChainId);
        return result;
    }

    @Override
    public String toString() {
        // Lists every constructor value in order; contractAddress is left out because it repeats
        // meltanorContractMain.
        return "ChainNetworkInfo(name=" + name +
                ", symbol=" + symbol +
                ", rpcUrl=" + rpcUrl +
                ", etherScanUrl=" + etherScanUrl +
                ", meltanorContractMain=" + meltanorContractMain +
                ", meltanorContractGov=" + meltanorContractGov +
                ", ecoL1Address=" + ecoL1Address +
                ", ecoL2Address=" + ecoL2Address +
                ", fastWithdrawOfficialAddress=" + fastWithdrawOfficialAddress +
                ", meltanorL2ChainId=" + meltanorL2ChainId +
                ')';
    }
}
