/*
 * Returns one page of the countries visible to the calling user and application, in the request
 * language. getCountries uses the Application-Name header, or the configured identity's name when
 * that header is null or empty. It then requires a non-empty Application-User header and loads the
 * whole filtered list from the repository. The requested page is cut out in memory, and each
 * entity is mapped to a response object, with its y/n flags turned into booleans.
 */
package com.sydenex.cgb.ws.common.generic.business.service;

import com.sydenex.cgb.ws.common.domain.DataObject;
import com.sydenex.cgb.ws.common.domain.ErrorObject;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.enums.CommonErrors;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.generic.business.domain.request.CountryRequestObject;
import com.sydenex.cgb.ws.common.generic.business.domain.response.CountriesResponseObject;
import com.sydenex.cgb.ws.common.generic.data.entity.Country;
import com.sydenex.cgb.ws.common.generic.data.repository.CountriesRepository;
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
public class CountriesService {

    @Autowired
    CountriesRepository countryRepository;

    @Autowired
    GenericApplicationIdentityObject applicationIdentity;

    @Autowired
    ErrorUtilities errorUtilities;

    /**
     * With a valid user, the result holds the page content, the current page index and the total
     * page count. A null or empty user instead raises CBException with
     * MISSING_REQUIRED_HEADER_ERROR.
     */
    public DataObject<List<CountriesResponseObject>> getCountries(CountryRequestObject countryRequest, Pageable pagination)
            throws CBException {
        DataObject<List<CountriesResponseObject>> data = new DataObject<>();
        
        // Control Application-Name header			
        String applicationName = RequestUtilities.getApplicationName() != null && !RequestUtilities.getApplicationName().isEmpty() ?
        						 RequestUtilities.getApplicationName() : applicationIdentity.getName(); 
        
        // Control Application-User header
        String applicationUser = RequestUtilities.getUser();
        if (applicationUser != null && !applicationUser.isEmpty()) {
        	// The repository returns every match for the filter, transfer flag, user, application
        	// and language. Paging only happens afterwards, in memory.
        	List<Country> countries = countryRepository.findAll(countryRequest.getGenericFilter(),
        			countryRequest.getIsTransferFlag(), applicationUser, applicationName, RequestUtilities.getLanguage());
        	PagedListHolder<Country> pagedCountries = PagingUtilities.getPagedList(countries, pagination);
        	
        	List<CountriesResponseObject> countriesResponse = new ArrayList<>();
        	// A null or empty page leaves countriesResponse empty, so content is an empty list
        	// rather than null and the page numbers are still set.
        	if (pagedCountries.getPageList() != null && !pagedCountries.getPageList().isEmpty()) {
        		pagedCountries.getPageList().forEach(countryEntity -> {
        			CountriesResponseObject country = new CountriesResponseObject();
        			country.setName(countryEntity.getName());
        			country.setIsoNumeric(countryEntity.getIsoNumeric());
        			country.setIsoAlpha(countryEntity.getIsoAlpha());
        			country.setTelephonePrefix(countryEntity.getTelephone());
        			// Only "y" or "Y" gives true. For example, "Y" gives true, while "N" and null
        			// both give false. The same rule applies to IbanMandatory below.
        			country.setIsIbanAllowed(countryEntity.getIbanAllowed() != null && countryEntity.getIbanAllowed().equalsIgnoreCase("y"));
        			country.setIsIbanMandatory(countryEntity.getIbanMandatory() != null && countryEntity.getIbanMandatory().equalsIgnoreCase("y"));
        			countriesResponse.add(country);
				});
        	}
        	data.setContent(countriesResponse);
        	// PagedListHolder pages are zero-based, and a requested page past the end is clamped
        	// to the last one. For example, 45 countries at size 20 give 3 pages (20, 20, 5), so
        	// asking for page 5 yields page 2. An empty list still counts as 1 page.
        	data.setCurrentPage(pagedCountries.getPage());
        	data.setTotalPages(pagedCountries.getPageCount());
        } else {
        	// The header name Application-User is formatted into the error added to data. The
        	// method then throws CBException with the looked-up error, so data is not returned on
        	// this path.
        	ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_HEADER_ERROR, RequestUtilities.getLanguage(),
        													applicationIdentity);
        	data.addError(errorUtilities.formatError(error, "Application-User"));
        	throw new CBException(error);
        }

        return data;
    }
}
