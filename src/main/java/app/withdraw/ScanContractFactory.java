/*
 * Creates a new ScanContract for the NftWithdrawFragment on every b() call, so each caller gets
 * its own contract bound to that fragment.
 */
package app.withdraw;

public final class ScanContractFactory extends d.b0.c.m_2 implements d.b0.b.a {
    public final NftWithdrawFragment host;

    @Override
    public Object b() {
        return new ScanContract(this.host);
    }

    public ScanContractFactory(NftWithdrawFragment nftWithdrawFragment) {
        super(0);
        this.host = nftWithdrawFragment;
    }
}
