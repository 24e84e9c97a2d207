package org.meltanor.walletv3.pages.home.discovery;

import app.repository.CommonRepository;
import app.channel.utils.result.Result2;

import app.livedata.f0;
import app.livedata.q0;

/**
 * View model of the discovery page.
 */
public final class DiscoveryViewModel extends q0 {
    public final CommonRepository commonRepository;
    public final f0<Result2<DiscoveryData>> discoveryState;

    public DiscoveryViewModel(
            final CommonRepository commonRepo
    ) {
        this.commonRepository = commonRepo;

        final f0 mutableLiveData = new f0<>();
        // discoveryState starts as Result2.Loading.INSTANCE. Nothing in this constructor supplies
        // DiscoveryData.
        mutableLiveData.l(Result2.Loading.INSTANCE);
        this.discoveryState = mutableLiveData;
    }
}
