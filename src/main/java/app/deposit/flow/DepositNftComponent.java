/*
 * Injection entry point that DepositNftFragmentBase casts its Hilt component to in order to inject
 * a DepositNftFragment.
 */
package app.deposit.flow;

public interface DepositNftComponent {
    void bindDepositNft(DepositNftFragment depositNftFragment);
}
