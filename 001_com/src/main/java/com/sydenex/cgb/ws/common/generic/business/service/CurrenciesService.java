/*
 * Returns one page of the currencies visible to the calling user and application, in the request
 * language. getCurrencies falls back to the configured identity's name when the Application-Name
 * header is null or empty, and it requires a non-empty Application-User header. The full list
 * comes from the repository, the requested page is cut out in memory, and each entity becomes a
 * response object with a boolean metal flag.
 */
package com.sydenex.cgb.ws.common.generic.business.service;

import com.sydenex.cgb.ws.common.domain.DataObject;
import com.sydenex.cgb.ws.common.domain.ErrorObject;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.enums.CommonErrors;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.generic.business.domain.response.CurrenciesResponseObject;
import com.sydenex.cgb.ws.common.generic.data.entity.Currency;
import com.sydenex.cgb.ws.common.generic.data.repository.CurrenciesRepository;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;
import com.sydenex.cgb.ws.common.util.PagingUtilities;
import com.sydenex.cgb.ws.common.util.RequestUtilities;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.support.PagedListHolder;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class CurrenciesService {

	@Autowired
	CurrenciesRepository currencyRepository;

	@Autowired
	GenericApplicationIdentityObject applicationIdentity;
	
	@Autowired
	ErrorUtilities errorUtilities;

	/**
	 * Unlike the countries lookup, this takes no filter, so every currency the repository returns
	 * for the user, application and language is paged. A null or empty user raises CBException.
	 */
	public DataObject<List<CurrenciesResponseObject>> getCurrencies(Pageable pagination) throws CBException {
		DataObject<List<CurrenciesResponseObject>> data = new DataObject<>();
		
		// Control Application-Name header			
        String applicationName = RequestUtilities.getApplicationName() != null && !RequestUtilities.getApplicationName().isEmpty() ?
				 RequestUtilities.getApplicationName() : applicationIdentity.getName(); 
        
        // Control Application-User header
        String applicationUser = RequestUtilities.getUser();
        if (applicationUser != null && !applicationUser.isEmpty()) {
        	List<Currency> currencies = currencyRepository.findAll(applicationUser, applicationName, RequestUtilities.getLanguage());
        	List<CurrenciesResponseObject> currenciesResponse = new ArrayList<>();

        	PagedListHolder<Currency> pagedCurrencies = PagingUtilities.getPagedList(currencies, pagination);
        	// A null or empty page leaves the content as an empty list, not null.
        	if (pagedCurrencies.getPageList() != null && !pagedCurrencies.getPageList().isEmpty()) {
        		pagedCurrencies.getPageList().forEach(currencyEntity -> {
        			CurrenciesResponseObject currency = new CurrenciesResponseObject();
        			currency.setIsoCode(currencyEntity.getIsoCode());
        			currency.setDescription(currencyEntity.getDescription());
        			// The decimal position is copied through as the entity's string, without being
        			// parsed.
        			currency.setDecimalPosition(currencyEntity.getDecimalPosition());
        			// Only "m" or "M" marks a metal. For example, "M" gives true, while null or
        			// any other value gives false.
        			currency.setIsMetal(currencyEntity.getMetal() != null && currencyEntity.getMetal().equalsIgnoreCase("m"));
        			currenciesResponse.add(currency);
        		});
        	}
        	data.setContent(currenciesResponse);
        	// This is the zero-based page index, clamped to the last page. For example, 10
        	// currencies at size 4 give 3 pages, and an empty list still counts as 1 page.
        	data.setCurrentPage(pagedCurrencies.getPage());
        	data.setTotalPages(pagedCurrencies.getPageCount());
        } else {
        	// The error formatted with Application-User goes only into data, which this path does
        	// not return. The exception carries the looked-up error.
        	ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_HEADER_ERROR, RequestUtilities.getLanguage(),
        													applicationIdentity);
        	data.addError(errorUtilities.formatError(error, "Application-User"));
        	throw new CBException(error);
        }
        return data;
	}

}
