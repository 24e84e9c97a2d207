/*
 * Pairs each TransRecord subclass with its generated serializer, and the two arrays are matched by
 * position. Both arrays must list the same sixteen subclasses in the same order. A subclass added
 * to TransRecord needs an entry in each array, or this serializer cannot encode or decode records
 * of that type.
 */
package org.meltanor.walletv3.app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer covering every TransRecord subtype
@OptIn(InternalSerializationApi::class)
object TransRecordSerializerFactory : () -> KSerializer<TransRecord> {
    /**
     * Each call builds a new instance. SealedClassSerializer rejects arrays of unequal length.
     * When decoding, it picks the subclass whose serializer's serial name matches the
     * discriminator value, and TransRecordJsonConfig names that field "tx_type".
     */
    override fun invoke(): KSerializer<TransRecord> = SealedClassSerializer(
        "org.meltanor.walletv3.app.data.TransRecord",
        TransRecord::class,
        arrayOf(
            TransRecord.TransferRecord::class,
            TransRecord.SwapRecord::class,
            TransRecord.DepositRecord::class,
            TransRecord.EcoDepositRecord::class,
            TransRecord.WithdrawRecord::class,
            TransRecord.FastWithdrawRecord::class,
            TransRecord.ChangePubKeyRecord::class,
            TransRecord.AddLiquidityRecord::class,
            TransRecord.RemoveLiquidityRecord::class,
            TransRecord.NFTDepositRecord::class,
            TransRecord.NFTTransferRecord::class,
            TransRecord.NFTWithdrawRecord::class,
            TransRecord.NFTMintRecord::class,
            TransRecord.NFTApproveRecord::class,
            TransRecord.NFTExchangeRecord::class,
            TransRecord.CreatePairRecord::class,
        ),
        arrayOf(
            TransRecord.TransferRecord.serializer(),
            TransRecord.SwapRecord.serializer(),
            TransRecord.DepositRecord.serializer(),
            TransRecord.EcoDepositRecord.serializer(),
            TransRecord.WithdrawRecord.serializer(),
            TransRecord.FastWithdrawRecord.serializer(),
            TransRecord.ChangePubKeyRecord.serializer(),
            TransRecord.AddLiquidityRecord.serializer(),
            TransRecord.RemoveLiquidityRecord.serializer(),
            TransRecord.NFTDepositRecord.serializer(),
            TransRecord.NFTTransferRecord.serializer(),
            TransRecord.NFTWithdrawRecord.serializer(),
            TransRecord.NFTMintRecord.serializer(),
            TransRecord.NFTApproveRecord.serializer(),
            TransRecord.NFTExchangeRecord.serializer(),
            TransRecord.CreatePairRecord.serializer(),
        )
    )
}
