package app.ui.loadlist;

import java.util.List;

import org.meltanor.walletv3.network.data.Pagination;

/**
 * One page of a paged result: the items on that page together with its Pagination details.
 */
public interface PageData<ITEM> {
    List<ITEM> getData();

    Pagination getPagination();
}
