/*
 * Rebuilds the collections list each time an Account arrives. It reads the Resource from the view
 * model's collectionsStateView, pairs every L2NFTMarketWrapper in a Success with that account, and
 * passes the result to owner through l.
 */
package app.nft.ui;

import app.channel.utils.Resource;

import java.util.ArrayList;
import java.util.List;

import org.meltanor.walletv3.data.nft.L2NFTMarketWrapper;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.pages.nft.NFTCollectListViewModel;

public final class CollectListObserver implements q.s.g0 {

    public final NFTCollectListViewModel viewModel;
    public final q.s.d0 owner;

    @Override
    public final void a(Object obj)
    {
        NFTCollectListViewModel nftcollectlistviewmodel = viewModel;
        q.s.f0 liveData = owner;
        d.b0.c.l.e(nftcollectlistviewmodel, "this$0");
        d.b0.c.l.e(liveData, "$this_apply");
        Account account = (Account)obj;
        Resource result = nftcollectlistviewmodel.collectionsStateView.d();
        if(result instanceof Resource.Loading) {
            // Any Loading value becomes the shared Loading.INSTANCE. A Failure skips the list work
            // and reaches owner unchanged.
            result = Resource.Loading.INSTANCE;
        } else if(!(result instanceof Resource.Failure)) {
            // A value that is none of Loading, Failure or Success returns early, and owner gets
            // nothing. This includes null, since instanceof is false for null.
            if(!(result instanceof Resource.Success)) {
                return;
            }
            // Attach the current account to every market entry.
            Iterable data = (List)((Resource.Success)result).data;
            ArrayList<L2NFTMarketWrapperWithAccount> arraylist = new ArrayList<>(r.g.a.k.O(data, 10));
            for(L2NFTMarketWrapper wrapper : (Iterable<L2NFTMarketWrapper>)data) {
                // Each new entry copies L2 info, meta info and approve token from its source.
                // Three wrappers give three entries in the same order, all sharing one account.
                arraylist.add(new L2NFTMarketWrapperWithAccount(wrapper.getL2Info(), wrapper.getMetaInfo(),
                        wrapper.getApproveToken(), account));
            }
            result = new Resource.Success<>(arraylist);
        }
        liveData.l(result);
    }

    public CollectListObserver(NFTCollectListViewModel nftcollectlistviewmodel, q.s.d0 liveData)
    {
        viewModel = nftcollectlistviewmodel;
        owner = liveData;
    }
}
