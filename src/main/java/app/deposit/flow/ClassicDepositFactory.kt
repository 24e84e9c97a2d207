/*
 * Supplies a new ClassicDepositFragment on each invoke, serving as a lazy initializer.
 */
package app.deposit.flow

object ClassicDepositFactory : Function0<ClassicDepositFragment> {

    override fun invoke(): ClassicDepositFragment {
        return ClassicDepositFragment()
    }
}
