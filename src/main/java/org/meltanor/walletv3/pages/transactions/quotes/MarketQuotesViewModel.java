/*
 * Builds the live data for a market quotes screen from an account repository and a token
 * repository. The account stream yields favorite ids, while a sort query and a search string merge
 * into filterData. Debounced filter changes and load-more requests feed rows through
 * QuotesRefreshObserver and QuotesPageObserver, both of which receive this view model. Rows and
 * favorite ids are combined so that quotes re-emits when either changes, and three sort-icon
 * streams come from the same filter. The constructor must build these streams in this order,
 * because each mediator adds the earlier streams as sources.
 */
package org.meltanor.walletv3.pages.transactions.quotes;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import app.repository.AccountRepository;
import app.repository.TokenRepository;
import app.ui.liquidity.AmountFormatter;
import app.market.quotes.AccountQuotesObserver;
import app.market.quotes.FavoritesObserver2;
import app.market.quotes.QuoteItem;
import app.market.quotes.QuotesPageObserver;
import app.market.quotes.QuotesQuery;
import app.market.quotes.QuotesRefreshObserver;
import app.market.quotes.SearchQueryObserver;
import app.market.quotes.StateForwarder;
import app.channel.utils.TupleObserver2;
import app.channel.utils.TupleResultObserver;
import app.channel.utils.result.Result2;

import d.b0.c.l;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.meltanor.walletv3.app.data.QuotesItem;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.network.data.Pagination;

import q.k.b.f;

public final class MarketQuotesViewModel extends ViewModel {
   public final Observer<Account> accountObserver;
   public final LiveData<Account> accountData;
   public final AccountRepository accountRepository;
   /**
    * Result-wrapped set of favorite ids, fed by FavoritesObserver2 from its own observeAccount()
    * call rather than from accountData.
    */
   public final LiveData<Result2<Set<Long>>> favoriteIds;
   public final MutableLiveData<QuotesQuery> query;
   public final LiveData<QuotesQuery> filterData;
   /**
    * Public mutable paging state that the observers handed this view model can reach; the
    * constructor only sets it to Pagination(-1, 0, 30), with an empty loadedQuotes list.
    */
   public Pagination pagination;
   public List<QuotesItem> loadedQuotes;
   public final MutableLiveData<Long> loadMoreTrigger;
   public final LiveData<Result2<List<QuoteItem>>> quotes;
   public final LiveData<Result2<List<QuotesItem>>> rows;
   public final LiveData<Integer> nameSortIcon;
   public final LiveData<Integer> priceSortIcon;
   public final LiveData<Integer> changeSortIcon;
   public boolean isLoading;
   public final MutableLiveData<String> searchQuery;
   public final TokenRepository tokenRepository;

   public MarketQuotesViewModel(AccountRepository accountRepository, TokenRepository tokenRepository) {
      super();
      l.e(accountRepository, "accountRepo");
      l.e(tokenRepository, "tokenRepo");
      this.accountRepository = accountRepository;
      this.tokenRepository = tokenRepository;
      this.accountData = accountRepository.observeAccount();
      // A MediatorLiveData observes its sources only while it has active observers, so none of
      // these chains load anything until the screen observes them or a stream derived from them.
      MediatorLiveData mediator = new MediatorLiveData();
      mediator.addSource(accountRepository.observeAccount(), new FavoritesObserver2(mediator));
      this.favoriteIds = mediator;
      MutableLiveData mutable = new MutableLiveData();
      mutable.setValue(new QuotesQuery(null, null, 3));
      this.query = mutable;
      mutable = new MutableLiveData();
      mutable.setValue("");
      this.searchQuery = mutable;
      // filterData re-emits when either the sort query or the search text changes, and each source
      // has its own forwarding observer.
      mediator = new MediatorLiveData();
      mediator.addSource(this.query, new StateForwarder(mediator));
      mediator.addSource(this.searchQuery, new SearchQueryObserver(mediator));
      this.filterData = mediator;
      this.pagination = new Pagination(-1, 0, 30);
      this.loadedQuotes = new ArrayList();
      this.loadMoreTrigger = new MutableLiveData();
      mediator = new MediatorLiveData();
      // rows starts as Loading, so quotes has a value to show before the first debounced load
      // completes; both row observers receive this view model and the mediator itself.
      mediator.setValue(Result2.Loading.INSTANCE);
      // Filter changes are debounced before the quotes are reloaded.
      mediator.addSource(AmountFormatter.debounce(this.filterData, 500L, f.C(this)), new QuotesRefreshObserver(this, mediator));
      // Setting loadMoreTrigger reaches QuotesPageObserver directly, without going through the
      // debounce that filter changes pass.
      mediator.addSource(this.loadMoreTrigger, new QuotesPageObserver(this, mediator));
      this.rows = mediator;
      l.e(this.rows, "s1");
      l.e(this.favoriteIds, "s2");
      mediator = new MediatorLiveData();
      // Each source observer is given the other stream, so a change to either rows or favoriteIds
      // reaches the combined mediator.
      mediator.addSource(this.rows, new TupleResultObserver((LiveData) this.favoriteIds, mediator));
      mediator.addSource(this.favoriteIds, new TupleObserver2((LiveData) this.rows, mediator));
      // quotes is built from the combined mediator together with RowMapper, which turns the paired
      // page and favorite set into QuoteItem rows.
      this.quotes = f.H(mediator, new RowMapper());
      l.d(this.quotes, "Transformations.map(this) { transform(it) }");
      // The three icon streams differ only in the SortIconMapper column: 0 is the name column
      // behind getPairIcon, 1 is price, and 2 is change.
      this.nameSortIcon = f.H(this.filterData, new SortIconMapper(0));
      l.d(this.nameSortIcon, "Transformations.map(this) { transform(it) }");
      this.priceSortIcon = f.H(this.filterData, new SortIconMapper(1));
      l.d(this.priceSortIcon, "Transformations.map(this) { transform(it) }");
      this.changeSortIcon = f.H(this.filterData, new SortIconMapper(2));
      l.d(this.changeSortIcon, "Transformations.map(this) { transform(it) }");
      // observeForever ignores lifecycle, so this observer, which was given this view model, stays
      // subscribed until onCleared removes it.
      this.accountObserver = new AccountQuotesObserver(this);
      this.accountData.observeForever(this.accountObserver);
   }

   public LiveData<Integer> getPairIcon() { return nameSortIcon; }
   public LiveData<Integer> getPriceIcon() { return priceSortIcon; }
   public LiveData<Integer> getIncreaseIcon() { return changeSortIcon; }

   @Override
   public void onCleared() {
      // Without this removal, the repository's account stream would keep referencing the observer
      // after the view model is cleared.
      this.accountData.removeObserver(this.accountObserver);
   }
}
