/*
 * Validates a product-distribution request and returns the repository's product list for the given
 * customers and accounts, wrapped in a DataObject. Language and conversion currency are required,
 * and a missing one raises a CBException naming the field. The comma-separated filter strings are
 * turned into lists before the query runs.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.service;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.ProductDistributionServiceResquestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.ProductResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.AccountRepository;
import com.sydenex.cgb.ws.cbk.multichannel.util.StringUtilities;
import com.sydenex.cgb.ws.common.domain.DataObject;
import com.sydenex.cgb.ws.common.domain.ErrorObject;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.enums.CommonErrors;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;
import com.sydenex.cgb.ws.common.util.RequestUtilities;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ProductService {

	@Autowired
	AccountRepository accountRepository;

	@Autowired
	ErrorUtilities errorUtilities;

	@Autowired
	GenericApplicationIdentityObject applicationIdentity;

	/**
	 * Each check throws at the first missing field, so the caller learns of only one gap per call.
	 */
	public DataObject<List<ProductResponseObject>> getProductDistributionList(ProductDistributionServiceResquestObject productDistributionServiceResquest) throws CBException {

		DataObject<List<ProductResponseObject>> data = new DataObject<>();

		ErrorObject error;

		// Error text uses the request-context language rather than the request's own language
		// field.
		String requestedLanguage = RequestUtilities.getLanguage();

		// Verify existing parameters
		if (StringUtils.isEmpty(productDistributionServiceResquest.getLanguage())) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "language");
			throw new CBException(error);
		}
		// Checked for presence only; unlike the language, it is not upper-cased here.
		if (StringUtils.isEmpty(productDistributionServiceResquest.getConversionCurrencyIsoCode())) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "conversionCurrencyIsoCode");
			throw new CBException(error);
		}
		// Initialize Lists of input filters
		List<String> customerIdList = productDistributionServiceResquest.getCustomerIdList() != null
				? StringUtilities.constructListFromCommaSeparatedElement(productDistributionServiceResquest.getCustomerIdList())
				: null;
		// As with the customer ids, a null filter string stays null rather than becoming a list,
		// so the repository receives null for an absent filter.
		List<String> accountNumberList = productDistributionServiceResquest.getAccountNumberList() != null
				? StringUtilities.constructListFromCommaSeparatedElement(productDistributionServiceResquest.getAccountNumberList())
				: null;
		// Execute query
		data.setContent(accountRepository.getProductDistributionList(customerIdList, accountNumberList));

		// Content is the repository's list exactly as returned, with no further filtering or
		// conversion here.
		return data;
	}
}
