/*
 * Abstract balance offering a decimal amount, its fiat value and the raw integer amount.
 */
package app.repository;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Balance {
   public Balance() {
   }

   /**
    * Only delegates to the no-argument constructor.
    */
   public Balance(DefaultConstructorMarker marker) {
      this();
   }

   public abstract BigDecimal getAmount();

   public abstract BigDecimal getFiatValue();

   public abstract BigInteger getRawAmount();
}
