/*
 * Keeps the discovery page's CommonRepository and a discovery state LiveData that starts out as
 * Loading.
 */
package org.meltanor.walletv3.pages.home.discovery;

import app.repository.CommonRepository;
import app.channel.utils.result.Result2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the discovery page.
 */
public final class DiscoveryViewModel extends ViewModel {
    public final CommonRepository commonRepository;
    public final MutableLiveData<Result2<DiscoveryData>> discoveryState;

    public DiscoveryViewModel(
            final CommonRepository commonRepo
    ) {
        this.commonRepository = commonRepo;

        // Set in the constructor, so an observer of discoveryState first receives Loading unless
        // another value is set before it starts observing.
        final MutableLiveData mutableLiveData = new MutableLiveData<>();
        mutableLiveData.setValue(Result2.Loading.INSTANCE);
        this.discoveryState = mutableLiveData;
    }
}
