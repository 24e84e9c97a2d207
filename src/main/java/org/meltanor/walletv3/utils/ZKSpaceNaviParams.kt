/*
 * Abstract Parcelable base with a no-argument constructor and a second one that ignores its
 * argument.
 */
package org.meltanor.walletv3.utils

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
abstract class ZKSpaceNaviParams() : Parcelable {
    constructor(marker: Any?) : this()

    companion object
}
