/*
 * Supplies a new EcoDepositFragment on each invoke, serving as a lazy initializer.
 */
package app.deposit.flow

object EcoDepositFactory : Function0<EcoDepositFragment> {

    override fun invoke(): EcoDepositFragment {
        return EcoDepositFragment()
    }
}
