/*
 * Validates and normalizes a single internal transfer request, hands it to the repository as a
 * database-function object, and builds a response from the values the call writes back into that
 * object. doTransfer checks fields in a fixed order and throws a CBException for the first missing
 * or invalid one. Along the way it upper-cases language and currency, defaults the execution date
 * and shortens the description. The repository fills output fields on the same object it receives,
 * so the response mapping must come after that call. The result string from the call decides
 * success and status.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.service;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateInternalTrsf1FnObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.TransferServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.TransferResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.TransferRepository;
import com.sydenex.cgb.ws.cbk.multichannel.util.StringUtilities;
import com.sydenex.cgb.ws.common.domain.DataObject;
import com.sydenex.cgb.ws.common.domain.ErrorObject;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.enums.CommonErrors;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.util.DateUtilities;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;
import com.sydenex.cgb.ws.common.util.RequestUtilities;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class TransferService {

	/**
	 * Builds localized error objects; every validation failure goes through it before a
	 * CBException is thrown.
	 */
	@Autowired
	ErrorUtilities errorUtilities;
	
	/**
	 * Passed with each error lookup so the error is resolved for this application's identity.
	 */
	@Autowired
	GenericApplicationIdentityObject applicationIdentity;

	@Autowired
	TransferRepository transferRepository; 
	
	/**
	 * When no exception is thrown, the returned DataObject always has its content set. A transfer
	 * the database rejects still returns normally, with success false, instead of throwing.
	 */
	public DataObject<TransferResponseObject> doTransfer(
			@Valid TransferServiceRequestObject transferServiceRequestObject)
			throws CBException {
		DataObject<TransferResponseObject> data = new DataObject<>();
		TransferResponseObject transferResponseObject = new TransferResponseObject();
		// Error messages use the caller's language from the request context, not the language
		// field being checked, so they can be localized even when that field is missing.
		String requestedLanguage = RequestUtilities.getLanguage();
		
		
//		Error handling language
		if (StringUtils.isEmpty(transferServiceRequestObject.getLanguage())){
			ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage ,applicationIdentity);
			error = errorUtilities.formatError(error, "language");
			throw new CBException(error);
		}
		// Upper-casing comes only after the empty check, so a null language never reaches
		// toUpperCase.
		transferServiceRequestObject.setLanguage(transferServiceRequestObject.getLanguage().toUpperCase());
		
//		Error handling from account number
		if (StringUtils.isEmpty(transferServiceRequestObject.getFromAccountNumber())){
			ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage ,applicationIdentity);
			error = errorUtilities.formatError(error, "accountNumber");
			throw new CBException(error);
		}
		
//		Error handling amount
		if (transferServiceRequestObject.getAmount()== null || transferServiceRequestObject.getAmount().compareTo(BigDecimal.ZERO) < 0){
			// Null and negative amounts are refused, but zero passes; for example -5 is rejected
			// while 0 goes on to the database.
			ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage ,applicationIdentity);
			error = errorUtilities.formatError(error, "amount");
			throw new CBException(error);
		}
		
//		Error handling currency ISO code
		if (StringUtils.isEmpty(transferServiceRequestObject.getCurrencyIsoCode())){
			ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage ,applicationIdentity);
			error = errorUtilities.formatError(error, "currencyIsoCode");
			throw new CBException(error);
		}
				// Currency codes are normalized to upper case, so "eur" is sent as "EUR".
				transferServiceRequestObject.setCurrencyIsoCode(transferServiceRequestObject.getCurrencyIsoCode().toUpperCase());
		
//		Execution date, defaults to today
				try {
					// With no date string, the current date is formatted as yyyy-MM-dd and parsed
					// back through the same DateUtilities call used for supplied strings, so both
					// branches give the same SQL date type.
					if (StringUtils.isEmpty(transferServiceRequestObject.getExecutionDateStr())){
						
						DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

						transferServiceRequestObject.setExecutionDate(DateUtilities.getSQLDateFromString(dateFormat.format(new Date())));
					} else {
						transferServiceRequestObject.setExecutionDate(DateUtilities.getSQLDateFromString(transferServiceRequestObject.getExecutionDateStr()));
					}
				} catch (Exception e) {
					// Any exception from either branch, a parse failure included, becomes the same
					// invalid-date error. This check runs before the description and destination
					// checks, so a bad date is reported first.
					throw  new CBException(errorUtilities.getError("INVALID_DATE_FORMAT_ERR_CODE", requestedLanguage ,applicationIdentity));
				}
				
//		Error handling description
				if (StringUtils.isEmpty(transferServiceRequestObject.getDescription())){
					ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage ,applicationIdentity);
					error = errorUtilities.formatError(error, "descrition");
					throw new CBException(error);
				}
				// Descriptions longer than 70 characters are cut to their first 70; a 90-character
				// text keeps characters 0 to 69 and the rest is dropped without an error.
				if(transferServiceRequestObject.getDescription().length()>70){
					transferServiceRequestObject.setDescription(transferServiceRequestObject.getDescription().substring(0, 70));
				}
				
//		Error handling to account number
				if (StringUtils.isEmpty(transferServiceRequestObject.getToAccountNumber())){
					ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage ,applicationIdentity);
					error = errorUtilities.formatError(error, "toAccountNumber");
					throw new CBException(error);
				}
		
/* -----------------------------------------------------Paiement Interne  --------------------------------------------------------------------------------------------------               */
		PwcCreateInternalTrsf1FnObject pwcCreateInternalTrsf1 = new PwcCreateInternalTrsf1FnObject(
								transferServiceRequestObject.getFromAccountNumber(), 
								transferServiceRequestObject.getToAccountNumber(), 
								transferServiceRequestObject.getAmount(), 
								transferServiceRequestObject.getCurrencyIsoCode(), 
								transferServiceRequestObject.getExecutionDate(), 
								transferServiceRequestObject.getDescription(), 
								transferServiceRequestObject.getLanguage(), 
								"N");
		
		// The return value is ignored. Amounts, dates, reference, result and validity flag are
		// read from the same object afterwards, so the repository must set them on it.
		transferRepository.doPaymentInternal(pwcCreateInternalTrsf1);
		
		transferResponseObject.setCreditAmount(pwcCreateInternalTrsf1.getCreditAmount());
		transferResponseObject.setCreditValueDate(pwcCreateInternalTrsf1.getCreditValueDate());
		transferResponseObject.setDebitAmount(pwcCreateInternalTrsf1.getDebitAmount());
		transferResponseObject.setDebitValueDate(pwcCreateInternalTrsf1.getDebitValueDate());
		transferResponseObject.setMessage(pwcCreateInternalTrsf1.getResult());
		transferResponseObject.setTotalCreditAmount(pwcCreateInternalTrsf1.getTotalCreditAmount());
		transferResponseObject.setTotalDebitAmount(pwcCreateInternalTrsf1.getTotalDebitAmount());
		transferResponseObject.setReference(pwcCreateInternalTrsf1.getReference());
		
		
		// The result string is classified by prefix: "0;" is success and "-1;" is rejection.
		// Anything else, null included, is reported as unsuccessful but PENDING.
		String fnReturn = pwcCreateInternalTrsf1.getResult();
		if (fnReturn != null && fnReturn.startsWith("0;")){
			transferResponseObject.setSuccess(true);
			// On success, a validity flag of exactly "V" means EXECUTED; any other value, null
			// too, leaves the status PENDING.
			if ("V".equals(pwcCreateInternalTrsf1.getValide())){
				transferResponseObject.setStatus("EXECUTED");
			}else{
				transferResponseObject.setStatus("PENDING");
			}			
		}else if (fnReturn != null && fnReturn.startsWith("-1;")){
			transferResponseObject.setSuccess(false);
			transferResponseObject.setStatus("REJECTED");
			// The rejection reason is extracted from the full result string, with "SAVINTTRSFREQ_"
			// passed to StringUtilities as the prefix.
			transferResponseObject.setRejectionReason(StringUtilities.retrieveRejectionReason(fnReturn, "SAVINTTRSFREQ_"));
		}else {
			transferResponseObject.setSuccess(false);
			transferResponseObject.setStatus("PENDING");
		}
		data.setContent(transferResponseObject);
		return data;
	}


}
