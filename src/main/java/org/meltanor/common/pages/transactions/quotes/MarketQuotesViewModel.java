/*
 * Drives a market quotes list with sorting, search and paging. Sort state and search keyword are
 * merged into one sort stream. That stream, debounced, feeds a quotes mediator that starts at
 * Loading, and explicit page requests feed the same mediator. The result is paired with watched
 * ids derived from the current account and mapped into rows with a watched flag. Three icon
 * streams follow the sort stream per column, and an account observer stays attached from
 * construction until onCleared.
 */
package org.meltanor.common.pages.transactions.quotes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.common.core.data.AccountRepository;
import app.common.core.data.TokenRepository;
import app.common.core.pages.transactions.quotes.AccountObserver;
import app.common.core.pages.transactions.quotes.PageRequestObserver;
import app.common.core.pages.transactions.quotes.QuoteRow;
import app.common.core.pages.transactions.quotes.QuotesObserver;
import app.common.core.pages.transactions.quotes.SearchKeywordObserver;
import app.common.core.pages.transactions.quotes.SortState;
import app.common.core.pages.transactions.quotes.SortStateObserver;
import app.common.core.pages.transactions.quotes.WatchedIdsObserver;
import app.common.core.pages.transactions.shared.LiveDataHelper;
import app.common.core.util.PairValue;
import app.common.core.util.QuotesCombiner;
import app.common.core.util.WatchedCombiner;
import app.common.core.util.resource.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import org.meltanor.common.app.data.QuotesItem;
import org.meltanor.common.database.Account;
import org.meltanor.common.network.data.Pagination;

public final class MarketQuotesViewModel extends ViewModel {
    public final AccountRepository accountRepository;
    public final TokenRepository tokenRepository;

    public final LiveData<Account> account;
    public final LiveData<Resource<Set<Long>>> watchedIds;
    public final MutableLiveData<SortState> sortState;
    public final MutableLiveData<String> searchKeyword;
    public final LiveData<SortState> sortStateLive;
    /**
     * This public mutable state is reachable by the observers that receive this ViewModel, and
     * none of it is synchronized.
     */
    public Pagination pagination = new Pagination(-1, 0, 30);
    public boolean isRefreshing;
    public List<QuotesItem> quotes = new ArrayList<>();
    public final MutableLiveData<Long> pageRequest;
    public final LiveData<Resource<List<QuotesItem>>> quotesState;
    public final LiveData<Resource<List<QuoteRow>>> quoteItems;

    public final LiveData<Integer> nameSortIcon;
    public final LiveData<Integer> priceSortIcon;
    public final LiveData<Integer> changeSortIcon;

    public final Observer<Account> accountObserver;

    public MarketQuotesViewModel(AccountRepository accountRepo, TokenRepository tokenRepo) {
        accountRepository = accountRepo;
        tokenRepository = tokenRepo;

        account = accountRepo.getCurrentAccount();

        // As a mediator, watched only listens to the current account while something downstream
        // actively observes it.
        MediatorLiveData<Resource<Set<Long>>> watched = new MediatorLiveData<>();
        watched.addSource(accountRepo.getCurrentAccount(), new WatchedIdsObserver(watched));
        watchedIds = watched;

        sortState = new MutableLiveData<>();
        // Both inputs are seeded so the merged sort stream starts from defined values, and the
        // keyword starts empty rather than null.
        sortState.setValue(new SortState(null, null, 3));
        searchKeyword = new MutableLiveData<>();
        searchKeyword.setValue("");

        MediatorLiveData<SortState> l = new MediatorLiveData<>();
        LiveData<SortState> l0 = sortState;
        l.addSource(l0, new SortStateObserver(l));
        LiveData<String> l1 = searchKeyword;
        l.addSource(l1, new SearchKeywordObserver(l));
        sortStateLive = l;

        pageRequest = new MutableLiveData<>();

        MediatorLiveData<Resource<List<QuotesItem>>> q = new MediatorLiveData<>();
        // Loading is set before the sources are added, so a first observer sees Loading until the
        // debounced sort stream or a page request produces a result.
        q.setValue(Resource.Loading.INSTANCE);
        // Changes to the merged sort stream reach QuotesObserver only after the debounce delay, so
        // a burst of edits ends in one delivery of the last value. pageRequest reaches the
        // mediator without that delay.
        q.addSource(LiveDataHelper.debounce(sortStateLive, 500L, ViewModelKt.getViewModelScope(this)), new QuotesObserver(this, q));
        q.addSource(pageRequest, new PageRequestObserver(this, q));
        quotesState = q;
        // Quotes and watched ids are paired into one Resource, and each combiner is handed the
        // other input stream along with the target.
        MediatorLiveData<Resource<PairValue<List<QuotesItem>, Set<Long>>>> combined = new MediatorLiveData<>();
        combined.addSource(quotesState, new QuotesCombiner(watchedIds, combined));
        combined.addSource(watchedIds, new WatchedCombiner(quotesState, combined));
        // A Success maps each QuotesItem to a QuoteRow in order, copying id, id_a, id_b, the
        // symbol and the numeric fields, and marks the row watched when its id is in the paired
        // set. For example, ids 4 and 9 with watched {9} give rows flagged false, then true.
        // Loading and Error pass through under an unchecked cast, and anything else throws.
        quoteItems = Transformations.map(combined, input -> {
            if (input instanceof Resource.Loading) {
                return (Resource<List<QuoteRow>>) (Resource<?>) input;
            } else if (input instanceof Resource.Success) {
                List<QuotesItem> quotes = ((Resource.Success<PairValue<List<QuotesItem>, Set<Long>>>) input).data.first;
                Set<Long> watched1 = ((Resource.Success<PairValue<List<QuotesItem>, Set<Long>>>) input).data.second;
                List<QuoteRow> rows = new ArrayList<>();
                for (QuotesItem q1: quotes) {
                    rows.add(new QuoteRow(
                            q1.getId(),
                            q1.getId_a(),
                            q1.getId_b(),
                            q1.getSymbol(), q1.getRateDouble(),
                            q1.getValue24Double(),
                            q1.getPriceDouble(),
                            q1.getDiffDouble(),
                            watched1.contains(q1.getId())
                    ));
                }
                return new Resource.Success<>(rows);
            } else if (input instanceof Resource.Error) {
                return (Resource<List<QuoteRow>>) (Resource<?>) input;
            }
            throw new NoWhenBranchMatchedException();
        });
        LiveData<SortState> sort = sortStateLive;
        // Each icon stream maps the same sort stream with a different column index, and 0, 1 and 2
        // are the only indices the mapper accepts.
        nameSortIcon = Transformations.map(sort, new SortIconMapper(0));
        priceSortIcon = Transformations.map(sort, new SortIconMapper(1));
        changeSortIcon = Transformations.map(sort, new SortIconMapper(2));

        accountObserver = new AccountObserver(this);
        // observeForever keeps the observer registered regardless of any lifecycle, so onCleared
        // has to remove it. Otherwise the account LiveData would keep referencing this ViewModel
        // after it is cleared.
        account.observeForever(accountObserver);
    }

    @Override
    public void onCleared() {
        account.removeObserver(accountObserver);
    }

    /**
     * Pushes the merged sort state back into sortState, or a fresh default when the merged stream
     * has no value yet, so the sort source emits again. Because it uses setValue, it must run on
     * the main thread.
     */
    public final void resetSortState() {
        SortState s = sortStateLive.getValue();
        if (s == null) {
            s = new SortState(null, null, 3);
        }
        sortState.setValue(s);
    }
}
