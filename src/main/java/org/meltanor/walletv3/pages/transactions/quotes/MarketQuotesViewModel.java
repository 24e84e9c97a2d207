package org.meltanor.walletv3.pages.transactions.quotes;

import androidx.lifecycle.LiveData;

import app.wallet.core.repository.AccountRepository;
import app.wallet.core.repository.TokenRepository;
import app.wallet.core.ui.pages.common.LiveDataUtils;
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
import app.livedata.d0;
import app.livedata.f0;
import app.livedata.g0;
import app.livedata.q0;

/**
 * Builds the quotes screen's LiveData graph from the account, the filter, the search text and
 * manual refreshes. Rows and favorites are combined before they are mapped for display.
 */
public final class MarketQuotesViewModel extends q0 {
   public final g0<Account> accountObserver;
   public final LiveData<Account> accountData;
   public final AccountRepository accountRepository;
   public final LiveData<Result2<Set<Long>>> favoriteIds;
   public final f0<QuotesQuery> filterState;
   public final LiveData<QuotesQuery> filterData;
   public Pagination pagination;
   public List<QuotesItem> quotes;
   public final f0<Long> refreshTrigger;
   public final LiveData<Result2<List<QuoteItem>>> displayRows;
   public final LiveData<Result2<List<QuotesItem>>> rows;
   public final LiveData<Integer> nameSortIcon;
   public final LiveData<Integer> priceSortIcon;
   public final LiveData<Integer> changeSortIcon;
   public boolean isLoading;
   public final f0<String> searchQuery;
   public final TokenRepository tokenRepository;

   public MarketQuotesViewModel(AccountRepository accountRepository, TokenRepository tokenRepository) {
      super();
      l.e(accountRepository, "accountRepo");
      l.e(tokenRepository, "tokenRepo");
      this.accountRepository = accountRepository;
      this.tokenRepository = tokenRepository;
      this.accountData = accountRepository.observeAccount();
      d0 mediator = new d0();
      // Favorite ids are recomputed whenever the observed account changes.
      mediator.m(accountRepository.observeAccount(), new FavoritesObserver2(mediator));
      this.favoriteIds = mediator;
      f0 mutable = new f0();
      mutable.l(new QuotesQuery(null, null, 3));
      this.filterState = mutable;
      mutable = new f0();
      mutable.l("");
      this.searchQuery = mutable;
      mediator = new d0();
      // Filter changes and search edits both push into one mediator, so filterData changes when
      // either source does.
      mediator.m(this.filterState, new StateForwarder(mediator));
      mediator.m(this.searchQuery, new SearchQueryObserver(mediator));
      this.filterData = mediator;
      this.pagination = new Pagination(-1, 0, 30);
      this.quotes = new ArrayList();
      this.refreshTrigger = new f0();
      mediator = new d0();
      // Rows start as Loading, so observers see a loading state during the 500 ms debounce before
      // the first load.
      mediator.l(Result2.Loading.INSTANCE);
      // Filter changes are debounced before the quotes are reloaded.
      mediator.m(LiveDataUtils.debounce(this.filterData, 500L, f.C(this)), new QuotesRefreshObserver(this, mediator));
      // Refresh triggers skip the debounce and go straight to the page loader.
      mediator.m(this.refreshTrigger, new QuotesPageObserver(this, mediator));
      this.rows = mediator;
      l.e(this.rows, "s1");
      l.e(this.favoriteIds, "s2");
      mediator = new d0();
      // Each source's observer reads the other source, so displayRows emits when either rows or
      // favorites change. A favorite toggle redraws the list without reloading quotes.
      mediator.m(this.rows, new TupleResultObserver(this.favoriteIds, mediator));
      mediator.m(this.favoriteIds, new TupleObserver2(this.rows, mediator));
      this.displayRows = f.H(mediator, new RowMapper());
      l.d(this.displayRows, "Transformations.map(this) { transform(it) }");
      // The indexes 0, 1 and 2 select the name, price and change columns in SortIconMapper.
      this.nameSortIcon = f.H(this.filterData, new SortIconMapper(0));
      l.d(this.nameSortIcon, "Transformations.map(this) { transform(it) }");
      this.priceSortIcon = f.H(this.filterData, new SortIconMapper(1));
      l.d(this.priceSortIcon, "Transformations.map(this) { transform(it) }");
      this.changeSortIcon = f.H(this.filterData, new SortIconMapper(2));
      l.d(this.changeSortIcon, "Transformations.map(this) { transform(it) }");
      // The observer is kept in a field because b() must detach this exact instance.
      this.accountObserver = new AccountQuotesObserver(this);
      this.accountData.g(this.accountObserver);
   }

   @Override
   public void b() {
      // Detaches the instance registered in the constructor.
      this.accountData.k(this.accountObserver);
   }
}
