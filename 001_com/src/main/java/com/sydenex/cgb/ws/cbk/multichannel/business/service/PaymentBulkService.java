/*
 * Turns one bulk payment request into one Transfer row per payment, stores them together under the
 * request's bulk id and then runs a database function for that bulk id, mapping its outputs into
 * the response. The order matters: language, payment list, debit account and bulk id are all
 * checked before any row is built, the rows are saved before the function call, and the response
 * values are read from the function object only after the call. A missing required value ends the
 * call with a CBException carrying MISSING_REQUIRED_PARAMETER and the field name, so nothing is
 * saved in that case.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.service;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateMultipleTrsfFnObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.dto.PaymentObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.BulkPaymentServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.PaymentBulkResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Transfer;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.PaymentBulkMultTrsfRepository;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.PaymentBulkRepository;
import com.sydenex.cgb.ws.cbk.multichannel.util.StringUtilities;
import com.sydenex.cgb.ws.common.domain.DataObject;
import com.sydenex.cgb.ws.common.domain.ErrorObject;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.enums.CommonErrors;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.util.DateUtilities;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;
import com.sydenex.cgb.ws.common.util.RequestUtilities;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class PaymentBulkService {
	
	@Autowired
	ErrorUtilities errorUtilities;

	@Autowired
	GenericApplicationIdentityObject applicationIdentity;

	@Autowired
	PaymentBulkRepository paymentBulkRepository;

	@Autowired 
	PaymentBulkMultTrsfRepository paymentBulkMultTrsfRepository;
	
	/**
	 * When the method returns normally the DataObject always has its content set, since every
	 * validation failure throws instead of returning.
	 */
	public DataObject<PaymentBulkResponseObject> doBulkPayment(@Valid BulkPaymentServiceRequestObject bulkPaymentServiceRequestObject) throws CBException {		
		DataObject<PaymentBulkResponseObject> data = new DataObject<>();

		PaymentBulkResponseObject paymentBulkResponseObject = new PaymentBulkResponseObject();

		String requestedLanguage = RequestUtilities.getLanguage();
		
		List<Transfer> transferList = new ArrayList<>();

		if(StringUtils.isEmpty(bulkPaymentServiceRequestObject.getLanguage())) {
			ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "language");

			throw new CBException(error);
		} 
		// A null list and an empty list are both treated as missing, so the loop below always has
		// at least one payment.
		if(bulkPaymentServiceRequestObject.getPaymentsDetails() == null || bulkPaymentServiceRequestObject.getPaymentsDetails().size() == 0) {
			ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "paymentsDetails");

			throw new CBException(error);
		} else {
			if (StringUtils.isEmpty(bulkPaymentServiceRequestObject.getFromAccountNumber())) {
				ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
				error = errorUtilities.formatError(error, "fromAccountNumber");

				throw new CBException(error);
			}
			if (StringUtils.isEmpty(bulkPaymentServiceRequestObject.getBulkId())) {
				ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
				error = errorUtilities.formatError(error, "BulkId");

				throw new CBException(error);
			}
			
			// Beneficiary fields, amount and description come from each payment, while bulk id,
			// payment date, debit account and currency come from the request, so every transfer in
			// the bulk shares those four values.
			for(PaymentObject paymentObj : bulkPaymentServiceRequestObject.getPaymentsDetails()) {
				Transfer transfer = new Transfer();
				
				// Without any bank details the beneficiary account number is taken as an IBAN
				if(StringUtils.isEmpty(paymentObj.getBeneficiaryBankBIC())
						&& StringUtils.isEmpty(paymentObj.getBeneficiaryBankCounterCode())
						&& StringUtils.isEmpty(paymentObj.getBeneficiaryBankCode())
						&& StringUtils.isEmpty(paymentObj.getBeneficiaryKey())) {
					transfer.setBenefIBAN(paymentObj.getBeneficiaryAccountNumber());
					// Nulling the other routing fields leaves the IBAN as the only beneficiary
					// route on the stored row.
					transfer.setCreditAccount(null);
					transfer.setRIB(null);
					transfer.setBankCode(null);
					transfer.setCounterCode(null);
					transfer.setBenefBIC(null);
				} else {
					// Any one bank detail routes the account number to the credit account instead;
					// a BIC then wins over the local details, so a payment with both a BIC and a
					// bank code keeps only the BIC.
					transfer.setCreditAccount(paymentObj.getBeneficiaryAccountNumber());
					transfer.setBenefIBAN(null);
					
					if (!StringUtils.isEmpty(paymentObj.getBeneficiaryBankBIC())) {
						transfer.setBenefBIC(paymentObj.getBeneficiaryBankBIC());
						transfer.setRIB(null);
						transfer.setBankCode(null);
						transfer.setCounterCode(null);
					} else {
						// Without a BIC the key, bank code and counter code are copied as given;
						// if only a key was supplied, the RIB is set while bank code and counter
						// code stay empty.
						transfer.setRIB(paymentObj.getBeneficiaryKey());
						transfer.setBankCode(paymentObj.getBeneficiaryBankCode());
						transfer.setCounterCode(paymentObj.getBeneficiaryBankCounterCode());
						transfer.setBenefBIC(null);
					}
				}
				transfer.setBulkId(bulkPaymentServiceRequestObject.getBulkId());
				// The request-level payment date is parsed again for each payment, giving the same
				// operation date on every transfer.
				transfer.setOperationDate(DateUtilities.getSQLDateFromString(bulkPaymentServiceRequestObject.getPaymentDate()));
				transfer.setBenefName(paymentObj.getBeneficiaryName());
				transfer.setBenefAddress(paymentObj.getBeneficiaryAddress());
				transfer.setAmount(paymentObj.getAmount());
				transfer.setDebitAccount(bulkPaymentServiceRequestObject.getFromAccountNumber());
				transfer.setCreditCurrency(bulkPaymentServiceRequestObject.getCurrencyIsoCode());
				transfer.setMotive(paymentObj.getDescription());
				
				transferList.add(transfer);
			}
			
			// All rows go out in one saveAll call before the function runs, because the function
			// receives only the bulk id and language.
			paymentBulkRepository.saveAll(transferList);
			
			PwcCreateMultipleTrsfFnObject pwcCreateMultipleTrsfFnObject = new PwcCreateMultipleTrsfFnObject(bulkPaymentServiceRequestObject.getBulkId(),
																											bulkPaymentServiceRequestObject.getLanguage());
			paymentBulkMultTrsfRepository.doBulkPayment(pwcCreateMultipleTrsfFnObject);
			
			// Amounts, reference and the raw result text are read from the function object after
			// the call; the message always holds the full result string whatever its prefix.
			paymentBulkResponseObject.setTotalDebitAmount(pwcCreateMultipleTrsfFnObject.getTotalDebitAmount());
			paymentBulkResponseObject.setDebitAmount(pwcCreateMultipleTrsfFnObject.getDebitAmount());
			paymentBulkResponseObject.setReference(pwcCreateMultipleTrsfFnObject.getReference());
			paymentBulkResponseObject.setMessage(pwcCreateMultipleTrsfFnObject.getResult());
			
			// The function result starts with "0;" on success and "-1;" on rejection
			String fnReturn = pwcCreateMultipleTrsfFnObject.getResult();
			
			if (fnReturn != null && fnReturn.startsWith("0;")) {
				paymentBulkResponseObject.setSuccess(true);
				
				// On success exactly "V" gives EXECUTED, and any other flag, null included, gives
				// PENDING.
				if ("V".equals(pwcCreateMultipleTrsfFnObject.getValide()))
					paymentBulkResponseObject.setStatus("EXECUTED");
				else
					paymentBulkResponseObject.setStatus("PENDING");
			} else if (fnReturn != null && fnReturn.startsWith("-1;")) {
				paymentBulkResponseObject.setSuccess(false);
				paymentBulkResponseObject.setStatus("REJECTED");
				// The rejection reason is cut from the result text by retrieveRejectionReason
				// using the given prefix.
				paymentBulkResponseObject.setRejectionReason(StringUtilities.retrieveRejectionReason(fnReturn, "SAVINTTRSFREQ_"));
			} else {
				// A null result or any other prefix reports failure but with status PENDING rather
				// than REJECTED, and sets no rejection reason.
				paymentBulkResponseObject.setSuccess(false);
				paymentBulkResponseObject.setStatus("PENDING");
			}
			data.setContent(paymentBulkResponseObject);
		}
		
		return data;
	}
}
