/*
 * Builds a fresh BalanceInsufficientDialog on each invoke, used as EcoDepositFragment's gasModel
 * initializer.
 */
package app.deposit.flow

import app.nft.attribute.BalanceInsufficientDialog

object EcoDepositModelFactory : Function0<BalanceInsufficientDialog> {

    override fun invoke(): BalanceInsufficientDialog {
        return BalanceInsufficientDialog()
    }
}
