/*
 * Pages a list that is already fully loaded, in memory, by wrapping it in a Spring PagedListHolder
 * set to the Pageable's page number and size.
 */
package com.sydenex.cgb.ws.common.util;

import java.util.List;

import org.springframework.beans.support.PagedListHolder;
import org.springframework.data.domain.Pageable;

public class PagingUtilities {

    public static <E> PagedListHolder<E> getPagedList(List<E> list, Pageable pageRequest) {

        PagedListHolder<E> pagedList = new PagedListHolder<E>(list);

        // setPage must come first, because PagedListHolder resets the page to 0 when the size
        // changes unless a page was set explicitly.
        pagedList.setPage(pageRequest.getPageNumber());
        pagedList.setPageSize(pageRequest.getPageSize());

        return pagedList;
    }
}
