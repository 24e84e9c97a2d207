package org.meltanor.walletv3.app.data

import org.meltanor.walletv3.network.data.PagingData

/** One page of transaction records. */
typealias TransRecordData = PagingData<TransRecord>
