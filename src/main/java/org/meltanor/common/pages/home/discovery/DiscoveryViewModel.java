/*
 * Holds discovery page state as a Resource set to Loading on construction, and nothing in this
 * class posts another value.
 */
package org.meltanor.common.pages.home.discovery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.core.data.CommonRepository;
import app.common.core.util.resource.Resource;

public final class DiscoveryViewModel extends ViewModel {
    public final CommonRepository commonRepository;

    public final MutableLiveData<Resource<DiscoveryData>> discoveryState = new MutableLiveData<>();

    public DiscoveryViewModel(CommonRepository commonRepo) {
        commonRepository = commonRepo;

        // setValue must run on the main thread, so this ViewModel has to be constructed there.
        discoveryState.setValue((Resource.Loading.INSTANCE));
    }
}
