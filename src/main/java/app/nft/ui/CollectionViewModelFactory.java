/*
 * Builds a CollectionHomeViewModel for one NFT collection. The factory holds the collection, the
 * account and NFT repositories, the wallet service, and the event emitter and register, so
 * ViewModelProvider can construct the model with these constructor arguments.
 */
package app.nft.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.meltanor.walletv3.data.nft.NFTCollection;

import app.callback.WalletService;
import app.repository.AccountRepository;
import app.repository.NftRepository;
import app.tabs.EventEmitter;
import app.tabs.EventRegister;

public final class CollectionViewModelFactory implements ViewModelProvider.Factory {
    public final AccountRepository accountRepo;
    public final NFTCollection collection;
    public final EventEmitter emitter;
    public final EventRegister eventRegister;
    public final NftRepository nftRepo;
    public final WalletService service;

    public CollectionViewModelFactory(NFTCollection nFTCollection, AccountRepository accountRepository, NftRepository nftRepository, WalletService walletService, EventEmitter eventEmitter, EventRegister eventRegister) {
        this.collection = nFTCollection;
        this.accountRepo = accountRepository;
        this.nftRepo = nftRepository;
        this.service = walletService;
        this.emitter = eventEmitter;
        this.eventRegister = eventRegister;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also accepts a requested supertype; asking for ViewModel.class, for
        // example, still returns a CollectionHomeViewModel.
        if (cls.isAssignableFrom(CollectionHomeViewModel.class)) {
            // Each call makes a new instance, and every instance shares this factory's collection
            // and dependencies.
            return (T) new CollectionHomeViewModel(this.collection, this.accountRepo, this.nftRepo, this.service, this.emitter, this.eventRegister);
        }
        // Any unrelated class, such as a different view model, ends here with an exception.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
