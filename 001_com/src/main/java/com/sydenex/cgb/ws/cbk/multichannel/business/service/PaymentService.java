/*
 * Validates and normalizes a payment request, then books it through the payment repository as
 * either a same-bank transfer or an external transfer, and turns the outcome into a response.
 * doPayment checks required fields one at a time and throws a CBException at the first gap. Along
 * the way it upper-cases codes, truncates free-text fields and fills defaults on the request
 * object itself. The request's isSameBank flag picks which function object is built; that object
 * is handed to the repository and its output getters are then copied into a PaymentResponseObject.
 * Success and status come from the prefix of the returned result string plus a validation flag.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.service;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateExternalTrsfFnObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.PwcCreateInternalTrsf1FnObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.PaymentServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.PaymentResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.PaymentRepository;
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
public class PaymentService {

	/**
	 * Runs the internal and external transfer calls; each takes a function object whose result
	 * getters are read after the call returns.
	 */
	@Autowired
	PaymentRepository paymentRepository;

	/**
	 * Builds localized error objects from an error code, the caller's language and the application
	 * identity; formatError is then given the name of the missing field.
	 */
	@Autowired
	ErrorUtilities errorUtilities;

	/**
	 * Passed with every error lookup alongside the language.
	 */
	@Autowired
	GenericApplicationIdentityObject applicationIdentity;

	/**
	 * Mutates the given request while validating it (case, truncation, defaults), so the caller
	 * sees the normalized values afterwards. The returned wrapper's content is set only once the
	 * repository call completes; every validation failure leaves by exception instead.
	 */
	public DataObject<PaymentResponseObject> doPayment(@Valid PaymentServiceRequestObject paymentServiceRequest) throws CBException {

		DataObject<PaymentResponseObject> data = new DataObject<>();

		PaymentResponseObject paymentResponseObject = new PaymentResponseObject();

		ErrorObject error;

		// Error messages use the language from the current request context, not the language field
		// of the payment request, which is only checked, upper-cased and forwarded.
		String requestedLanguage = RequestUtilities.getLanguage();

		if (StringUtils.isEmpty(paymentServiceRequest.getLanguage())) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "language");
			throw new CBException(error);
		}
		// Upper-cased only after the emptiness check, so toUpperCase is never called on null; for
		// example en becomes EN.
		paymentServiceRequest.setLanguage(paymentServiceRequest.getLanguage().toUpperCase());

		if (StringUtils.isEmpty(paymentServiceRequest.getFromAccountNumber())) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "accountNumber");
			throw new CBException(error);
		}

		// Only null or negative amounts are rejected here; zero passes, since 0.00 compared with
		// ZERO gives 0, which is not less than 0.
		if (paymentServiceRequest.getAmount() == null || paymentServiceRequest.getAmount().compareTo(BigDecimal.ZERO) < 0) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "amount");
			throw new CBException(error);
		}

		if (StringUtils.isEmpty(paymentServiceRequest.getCurrencyIsoCode())) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "currencyIsoCode");
			throw new CBException(error);
		}
		// Normalized so that eur and EUR reach the repository identically.
		paymentServiceRequest.setCurrencyIsoCode(paymentServiceRequest.getCurrencyIsoCode().toUpperCase());

		// Execution date defaults to today when not supplied
		try {
			if (StringUtils.isEmpty(paymentServiceRequest.getExecutionDateStr())) {
				// Today's date is rendered as text and sent through the same getSQLDateFromString
				// conversion as a supplied string, so both branches set the same type.
				DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				paymentServiceRequest.setExecutionDate(DateUtilities.getSQLDateFromString(dateFormat.format(new Date())));
			} else {
				paymentServiceRequest.setExecutionDate(DateUtilities.getSQLDateFromString(paymentServiceRequest.getExecutionDateStr()));
			}
		} catch (Exception e) {
			// Any exception in either branch, not only a parse failure, maps to this code; unlike
			// the missing-field errors it is not formatted with a field name.
			throw new CBException(errorUtilities.getError("INVALID_DATE_FORMAT_ERR_CODE", requestedLanguage, applicationIdentity));
		}

		if (StringUtils.isEmpty(paymentServiceRequest.getDescription())) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "descrition");
			throw new CBException(error);
		}

		// Over-long text is silently shortened rather than rejected: a 75-character description
		// keeps characters 0 to 69, its first 70.
		if (paymentServiceRequest.getDescription().length() > 70) {
			paymentServiceRequest.setDescription(paymentServiceRequest.getDescription().substring(0, 70));
		}

		if (StringUtils.isEmpty(paymentServiceRequest.getBeneficiaryAccountNumber())) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "beneficiaryAccountNumber");
			throw new CBException(error);
		}

		if (StringUtils.isEmpty(paymentServiceRequest.getBeneficiaryName())) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "beneficiaryName");
			throw new CBException(error);
		}

		// Same truncation rule, with a limit of 36 characters.
		if (paymentServiceRequest.getBeneficiaryName().length() > 36) {
			paymentServiceRequest.setBeneficiaryName(paymentServiceRequest.getBeneficiaryName().substring(0, 36));
		}

		// The address is optional; the emptiness test guards length() against null, and only a
		// present value longer than 32 characters is cut.
		if (!StringUtils.isEmpty(paymentServiceRequest.getBeneficiaryAddress()) && paymentServiceRequest.getBeneficiaryAddress().length() > 32) {
			paymentServiceRequest.setBeneficiaryAddress(paymentServiceRequest.getBeneficiaryAddress().substring(0, 32));
		}

		if (StringUtils.isEmpty(paymentServiceRequest.getBeneficiaryBankName())) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "beneficiaryBankName");
			throw new CBException(error);
		}

		// Bank name follows the same 36-character truncation as the beneficiary name.
		if (paymentServiceRequest.getBeneficiaryBankName().length() > 36) {
			paymentServiceRequest.setBeneficiaryBankName(paymentServiceRequest.getBeneficiaryBankName().substring(0, 36));
		}

		// Bank address is required but, unlike the bank name, not shortened.
		if (StringUtils.isEmpty(paymentServiceRequest.getBeneficiaryBankAddress())) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "beneficiaryBankAddress");
			throw new CBException(error);
		}

		// Routing codes matter only for other-bank transfers; same-bank requests skip this whole
		// block.
		if (paymentServiceRequest.getIsSameBank() == false) {
			if (StringUtils.isEmpty(paymentServiceRequest.getBeneficiaryBankBIC())) {
				// Without a BIC, both the counter code and the bank code are required, checked in
				// that order.
				if (StringUtils.isEmpty(paymentServiceRequest.getBeneficiaryBankCounterCode())) {
					error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
					error = errorUtilities.formatError(error, "beneficiaryBankCounterCode");
					throw new CBException(error);
				}

				if (StringUtils.isEmpty(paymentServiceRequest.getBeneficiaryBankCode())) {
					error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
					error = errorUtilities.formatError(error, "beneficiaryBankCode");
					throw new CBException(error);
				}
			} else {
				// A BIC is given, so counter code and bank code are not sent
				paymentServiceRequest.setBeneficiaryBankCounterCode(null);
				paymentServiceRequest.setBeneficiaryBankCode(null);
			}
		}

		// Any value other than exactly O, including null, empty, lowercase o or Y, is replaced by
		// N, so the external call only ever receives O or N.
		if (StringUtils.isEmpty(paymentServiceRequest.getForceSwift())
				|| !"O".equals(paymentServiceRequest.getForceSwift())) {
			paymentServiceRequest.setForceSwift("N");
		}

		if (StringUtils.isEmpty(paymentServiceRequest.getPaymentFee())) {
			error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
			error = errorUtilities.formatError(error, "paymentFee");
			throw new CBException(error);
		}
		// Upper-cased only after the required check has passed.
		paymentServiceRequest.setPaymentFee(paymentServiceRequest.getPaymentFee().toUpperCase());

		// Branches on the same flag as the routing-code block above; the internal call receives no
		// bank codes, fee or beneficiary name.
		if (paymentServiceRequest.getIsSameBank() == true) {

			PwcCreateInternalTrsf1FnObject pwcCreateInternalTrsf1 = new PwcCreateInternalTrsf1FnObject(
					paymentServiceRequest.getFromAccountNumber(), paymentServiceRequest.getBeneficiaryAccountNumber(),
					paymentServiceRequest.getAmount(), paymentServiceRequest.getCurrencyIsoCode(),
					paymentServiceRequest.getExecutionDate(), paymentServiceRequest.getDescription(),
					paymentServiceRequest.getLanguage(), "N");

			// The function object carries both inputs and outputs; the setters below read what the
			// repository call left in it.
			paymentRepository.doPaymentInternal(pwcCreateInternalTrsf1);

			paymentResponseObject.setCreditAmount(pwcCreateInternalTrsf1.getCreditAmount());
			paymentResponseObject.setCreditValueDate(pwcCreateInternalTrsf1.getCreditValueDate());
			paymentResponseObject.setDebitAmount(pwcCreateInternalTrsf1.getDebitAmount());
			paymentResponseObject.setDebitValueDate(pwcCreateInternalTrsf1.getDebitValueDate());
			paymentResponseObject.setExchangeRate(pwcCreateInternalTrsf1.getExchangeRate());
			paymentResponseObject.setMessage(pwcCreateInternalTrsf1.getResult());
			paymentResponseObject.setTotalCreditAmount(pwcCreateInternalTrsf1.getTotalCreditAmount());
			paymentResponseObject.setTotalDebitAmount(pwcCreateInternalTrsf1.getTotalDebitAmount());
			paymentResponseObject.setReference(pwcCreateInternalTrsf1.getReference());

			String fnReturn = pwcCreateInternalTrsf1.getResult();
			// Result strings are classified by prefix. A result starting with 0; is accepted, and
			// a validation flag of V gives EXECUTED while any other flag gives PENDING; for
			// example, 0;OK with flag N yields success true and status PENDING.
			if (fnReturn != null && fnReturn.startsWith("0;")) {
				paymentResponseObject.setSuccess(true);
				if ("V".equals(pwcCreateInternalTrsf1.getValide())) {
					paymentResponseObject.setStatus("EXECUTED");
				} else {
					paymentResponseObject.setStatus("PENDING");
				}

			} else {
				// A -1; prefix means rejection, and the reason is extracted from the result using
				// the internal-transfer prefix.
				if (fnReturn != null && fnReturn.startsWith("-1;")) {
					paymentResponseObject.setSuccess(false);
					paymentResponseObject.setStatus("REJECTED");
					paymentResponseObject.setRejectionReason(StringUtilities.retrieveRejectionReason(fnReturn, "SAVINTTRSFREQ_"));
				} else {
					// Null or any other prefix is reported as unsuccessful but PENDING rather than
					// REJECTED.
					paymentResponseObject.setSuccess(false);
					paymentResponseObject.setStatus("PENDING");
				}
			}
		} else {

			// Carries the beneficiary and bank details, the fee and the forceSwift flag; the bank
			// code and counter code are null here whenever a BIC was supplied.
			PwcCreateExternalTrsfFnObject pwcCreateExternalTrsfFnObject = new PwcCreateExternalTrsfFnObject(
					paymentServiceRequest.getFromAccountNumber(),
					paymentServiceRequest.getAmount(), paymentServiceRequest.getCurrencyIsoCode(),
					paymentServiceRequest.getBeneficiaryName(), paymentServiceRequest.getBeneficiaryAccountNumber(),
					paymentServiceRequest.getBeneficiaryBankCode(), paymentServiceRequest.getBeneficiaryBankCounterCode(),
					paymentServiceRequest.getBeneficiaryKey(), paymentServiceRequest.getBeneficiaryBankBIC(),
					paymentServiceRequest.getBeneficiaryCountryCode(), paymentServiceRequest.getBeneficiaryBankName(), paymentServiceRequest.getBeneficiaryBankAddress(),
					paymentServiceRequest.getPaymentFee(), paymentServiceRequest.getExecutionDate(),
					paymentServiceRequest.getDescription(), paymentServiceRequest.getLanguage(), paymentServiceRequest.getForceSwift());

			paymentRepository.doPaymentExternal(pwcCreateExternalTrsfFnObject);

			paymentResponseObject.setCreditAmount(pwcCreateExternalTrsfFnObject.getCreditAmount());
			paymentResponseObject.setCreditValueDate(pwcCreateExternalTrsfFnObject.getCreditValueDate());
			paymentResponseObject.setDebitAmount(pwcCreateExternalTrsfFnObject.getDebitAmount());
			paymentResponseObject.setDebitValueDate(pwcCreateExternalTrsfFnObject.getDebitValueDate());
			paymentResponseObject.setExchangeRate(pwcCreateExternalTrsfFnObject.getExchangeRate());
			paymentResponseObject.setMessage(pwcCreateExternalTrsfFnObject.getResult());
			paymentResponseObject.setTotalCreditAmount(pwcCreateExternalTrsfFnObject.getTotalCreditAmount());
			paymentResponseObject.setTotalDebitAmount(pwcCreateExternalTrsfFnObject.getTotalDebitAmount());
			paymentResponseObject.setReference(pwcCreateExternalTrsfFnObject.getReference());

			String fnReturn = pwcCreateExternalTrsfFnObject.getResult();

			// Unlike the internal branch, this looks for -1; anywhere in the result and runs
			// before the 0; test, so a result beginning with 0; that also contains -1; is reported
			// REJECTED; the reason uses the external-transfer prefix.
			if (null != fnReturn && fnReturn.contains("-1;")) {
				paymentResponseObject.setStatus("REJECTED");
				paymentResponseObject.setSuccess(false);
				paymentResponseObject.setRejectionReason(StringUtilities.retrieveRejectionReason(fnReturn, "SAVEXTTRSFREQ_"));
			} else {
				if (fnReturn != null && fnReturn.startsWith("0;")) {
					paymentResponseObject.setSuccess(true);
					if ("V".equals(pwcCreateExternalTrsfFnObject.getValide())) {
						paymentResponseObject.setStatus("EXECUTED");
					} else {
						paymentResponseObject.setStatus("PENDING");
					}

				} else {
					// Null or unrecognized results end up unsuccessful and PENDING.
					paymentResponseObject.setSuccess(false);
					paymentResponseObject.setStatus("PENDING");
				}
			}
		}
		data.setContent(paymentResponseObject);
		return data;
	}
}
