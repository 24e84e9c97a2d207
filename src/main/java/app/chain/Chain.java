/*
 * Fixes the set of networks the wallet knows. Each constant pairs a numeric chain id, an API
 * version path segment and a ChainNetworkInfo holding names, URLs, contract addresses and a second
 * id. Callers turn a stored chain id back into a constant through fromChainId, fromId or the
 * Companion lookup, and all of these scan the constants in declaration order. The getters
 * getNetwork, getType, getChainName and getChainKey all return the same apiVersion string. The two
 * family checks split the six constants into four Ethereum ones and two BNB ones.
 */
package app.chain;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Chain {
    /**
     * Arguments are the chain id, the API version segment, then the network info; its last value
     * is the separate id that ChainNetworkInfo.getId returns, 13 here.
     */
    MAINNET(1L, "v3",
            new ChainNetworkInfo("Ethereum",
                    "ETH",
                    "https://mainnet.eth.l2-gateway.example",
                    "https://cn.etherscan.com/",
                    "0x5CDAF83E077DBaC2692b5864CA18b61d67453Be8",
                    "0x83Cb1531Ec8447366501aE440478da245EcffB89",
                    "0x7f7d6c12b45c430f6e2b0edb5d1aa34aa2d7b6b2",
                    "0xAdAf03b05D9025a55DAFDa566B38d438F6511B7C",
                    "0xadaf03b05d9025a55dafda566b38d438f6511b7c",
                    13)),

    ROPSTEN(3L, "v2",
            new ChainNetworkInfo("Ropsten (Test)",
                    "ETH",
                    "https://ropsten.eth.l2-gateway.example",
                    "https://ropsten.etherscan.io/",
                    "0x010254cd670aCbb632A1c23a26Abe570Ab2Bc467",
                    "",
                    "",
                    "",
                    "",
                    128)),

    GOERLI(5L, "v3",
            new ChainNetworkInfo("Goerli (Test)",
                    "ETH",
                    "https://goerli.eth.l2-gateway.example",
                    "https://goerli.etherscan.io/",
                    "0x99F3F077CE5037FE0D16c5bBC686db0EF0694fA1",
                    "",
                    "0x5bc50f93c9fd1cad53d8b29af776cc3ce173c122",
                    "0x48877d9953a1d4bad8c4b5e37793a0c25509a95a",
                    "0x74c83b0a05d22952434efe9be7a37c9bc39f5eca",
                    129)),

    RINKEBY(4L, "v3",
            new ChainNetworkInfo("Rinkeby (Test)",
                    "ETH",
                    "https://rinkeby.eth.l2-gateway.example",
                    "https://rinkeby.etherscan.io/",
                    "0x84548197A2C7D870bE7b9537EF4Ca14fabFF66BA",
                    "0x281ff4665248a30AefeE12598D556cD000d47Fcd",
                    "",
                    "",
                    "",
                    133)),

    BINANCE_MAIN(56L, "v2",
            new ChainNetworkInfo("Binance",
                    "BNB",
                    "https://bsc-dataseed.binance.org",
                    "https://bscscan.com/",
                    "0x2D6298eFee9E239CF7146dcc1Cc2130C33d75379",
                    "0x45a7A2D8BbC61e3BD62C413Bc5890A2A968522f7",
                    "",
                    "",
                    "",
                    12)),

    BINANCE_TEST(97L, "v2",
            new ChainNetworkInfo("BSC TestNet (Test)",
                    "BNB",
                    "https://data-seed-prebsc-2-s1.binance.org:8545/",
                    "https://testnet.bscscan.com/",
                    "0xdbFC5A0F5fe0399166EB0ED2a9fd4b999D475D26",
                    "0x8507edc281560D80dBDCD3061B5df2C4749F0728",
                    "",
                    "",
                    "",
                    131));

    /**
     * Shared lookup object that the static fromChainId and fromId delegate to; its constructor
     * argument is unused, so null is passed.
     */
    public static final ChainLookup Companion = new ChainLookup(null);
    /**
     * These defaults hold the same instances as BINANCE_MAIN and MAINNET, and DEFAULT below is
     * MAINNET again, so comparing any of them with == works.
     */
    public static final Chain defaultBinanceChain = BINANCE_MAIN;
    public static final Chain defaultChain = MAINNET;
    /**
     * The same default under the name the NFT records' observers give it.
     */
    public static final Chain DEFAULT = defaultChain;
    /**
     * Numeric id that findByChainId matches against; the six values 1, 3, 5, 4, 56 and 97 are
     * distinct, so each id finds exactly one constant.
     */
    public final long chainId;

    /**
     * Either "v2" or "v3" per constant, returned unchanged by all four name getters below.
     */
    public final String apiVersion;

    public final ChainNetworkInfo info;

    Chain(long chainId, String rpcApiVersion, ChainNetworkInfo info) {
        this.chainId = chainId;
        this.apiVersion = rpcApiVersion;
        this.info = info;
    }

    /**
     * True only for the two BNB-symbol constants; isEthereumChain covers the other four, so
     * exactly one of the two checks holds for every constant.
     */
    public final boolean isBinanceChain() {
        return this == BINANCE_MAIN || this == BINANCE_TEST;
    }

    public final boolean isEthereumChain() {
        return this == MAINNET || this == ROPSTEN || this == GOERLI || this == RINKEBY;
    }

    /**
     * The API version path segment, under the name that the NFT list view model reads.
     */
    public String getNetwork() {
        return apiVersion;
    }

    /**
     * The API version path segment, under the name that my NFTs' profile load reads.
     */
    public String getType() {
        return apiVersion;
    }

    /**
     * Returns the apiVersion, not info.name: for GOERLI this gives "v3", not the display name
     * "Goerli (Test)".
     */
    public String getChainName() {
        return apiVersion;
    }

    /**
     * The API version path segment, under the name that the home page's NFT like reads.
     */
    public String getChainKey() {
        return apiVersion;
    }

    /**
     * Same lookup as fromId; it throws NoSuchElementException for an id that no constant has, e.g.
     * 137, rather than returning null.
     */
    public static Chain fromChainId(long chainId) {
        return Companion.findByChainId(chainId);
    }

    public static Chain fromId(long chainId) {
        return Companion.findByChainId(chainId);
    }

    /**
     * Stateless helper; keeping one instance in Companion lets callers reach the lookup as
     * Chain.Companion.findByChainId.
     */
    public static final class ChainLookup {

        public ChainLookup(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final Chain findByChainId(long chainId) {
            // values() returns a new array in declaration order on each call, so the scan is
            // linear over six entries and stops at the first match.
            for (Chain chain : values()) {

                if (chain.chainId == chainId) {
                    return chain;
                }
            }
            // Reached only when no constant matches; callers must catch this or pass a known id.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        /**
         * Instance alias of findByChainId, with the same exception for an unknown id.
         */
        public final Chain fromId(long chainId) {
            return findByChainId(chainId);
        }
    }
}
