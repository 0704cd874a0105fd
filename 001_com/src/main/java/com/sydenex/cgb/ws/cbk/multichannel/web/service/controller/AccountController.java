/*
 * Exposes GET endpoints under /account. Each endpoint copies its query parameters into a request
 * object and passes it to AccountService or AccountEODService. The service's return value is set
 * as the data of a new BaseResponse. Spring rejects a request that lacks a required parameter
 * before the method body runs, and absent optional parameters arrive as null. The one exception is
 * getRequiredUser, which reads the user through RequestUtilities and throws a CBException when
 * none is present. The controller holds no state of its own beyond the injected beans.
 */
package com.sydenex.cgb.ws.cbk.multichannel.web.service.controller;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.AccountActivityServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.AccountEODBalanceRequestServiceObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.AccountInfoServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.AccountListServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.AccountServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.AccountEODBalanceResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.AccountInfoResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.ControlAccountDCIResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.service.AccountEODService;
import com.sydenex.cgb.ws.cbk.multichannel.business.service.AccountService;
import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Account;
import com.sydenex.cgb.ws.cbk.multichannel.data.entity.AccountCount;
import com.sydenex.cgb.ws.common.domain.BaseResponse;
import com.sydenex.cgb.ws.common.domain.DataObject;
import com.sydenex.cgb.ws.common.domain.ErrorObject;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.enums.CommonErrors;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;
import com.sydenex.cgb.ws.common.util.RequestUtilities;

import java.math.BigDecimal;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/account")
public class AccountController {

	/**
	 * Serves the account list, single account, activity count, account info and DCI control
	 * endpoints.
	 */
	@Autowired
	AccountService						accountService;

	/**
	 * Used only by getEndOfDayBalance.
	 */
	@Autowired
	AccountEODService					accountEODService;

	/**
	 * errorUtilities and applicationIdentity are used only by getRequiredUser, to build the
	 * missing-parameter error.
	 */
	@Autowired
	ErrorUtilities						errorUtilities;

	@Autowired
	GenericApplicationIdentityObject	applicationIdentity;

	/**
	 * The user is taken from RequestUtilities.getUser(), not from a query parameter. The
	 * HttpServletRequest argument is not read in this method.
	 */
	@GetMapping(value = "requiredUser")
	public BaseResponse<String> getRequiredUser(HttpServletRequest request) throws CBException {
		BaseResponse<String> res = new BaseResponse<String>();
		DataObject<String> dataRes = new DataObject<String>();

		String requestUser = RequestUtilities.getUser();
		// Both null and "" count as missing. A value of " " is not empty, so it passes this check.
		if (requestUser == null || requestUser.isEmpty()) {
			// The error is looked up in the language that RequestUtilities reports for the current
			// request and is tied to this application's identity.
			ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, RequestUtilities.getLanguage(), applicationIdentity);
			// The name Application-User is supplied to formatError as the missing parameter.
			dataRes.addError(errorUtilities.formatError(error, "Application-User"));
			// Throwing here means this method returns no BaseResponse for a missing user.
			throw new CBException(error);
		}
		// On success the content is always the same fixed string, whatever the user is.
		dataRes.setContent("Success is a virtue");
		res.setData(dataRes);
		return res;
	}

	/**
	 * Only language is required. The account and customer lists are forwarded as single unparsed
	 * strings, so how they are split is left to AccountService.
	 */
	@GetMapping(value = "/getAccountList")
	public BaseResponse<List<Account>> getAccountList(@RequestParam(name = "language", required = true) String language,
			@RequestParam(name = "accountNumberList", required = false) String accountNumberList,
			@RequestParam(name = "customerIdList", required = false) String customerIdList,
			@RequestParam(name = "withTotalAmountExpenses", required = false) String withTotalAmountExpenses) throws CBException {

		BaseResponse<List<Account>> res = new BaseResponse<List<Account>>();
		AccountListServiceRequestObject accountListServiceRequest = new AccountListServiceRequestObject();

		accountListServiceRequest.setLanguage(language);
		accountListServiceRequest.setAccountNumbers(accountNumberList);
		accountListServiceRequest.setCustomerIds(customerIdList);
		accountListServiceRequest.setWithTotalAmountExpenses(withTotalAmountExpenses);

		// The service result becomes the response data as is. This method adds no error or
		// empty-list handling of its own.
		res.setData(accountService.getAccountList(accountListServiceRequest));
		return res;
	}

	/**
	 * Here accountNumber is mandatory.
	 */
	@GetMapping(value = "/getAccount")
	public BaseResponse<List<Account>> getAccount(@RequestParam(name = "language", required = true) String language,
			@RequestParam(name = "accountNumberList", required = false) String accountNumberList,
			@RequestParam(name = "customerIdList", required = false) String customerIdList,
			@RequestParam(name = "accountNumber", required = true) String accountNumber,
			@RequestParam(name = "withTotalAmountExpenses", required = false) String withTotalAmountExpenses) throws CBException {
		// Unlike getAccountList, this endpoint also needs accountNumber. The optional lists and
		// withTotalAmountExpenses are still forwarded unchanged.
		BaseResponse<List<Account>> res = new BaseResponse<List<Account>>();
		AccountServiceRequestObject accountServiceRequest = new AccountServiceRequestObject();

		accountServiceRequest.setLanguage(language);
		accountServiceRequest.setAccountNumbers(accountNumberList);
		accountServiceRequest.setCustomerIds(customerIdList);
		accountServiceRequest.setAccountNumber(accountNumber);
		accountServiceRequest.setWithTotalAmountExpenses(withTotalAmountExpenses);

		res.setData(accountService.getAccount(accountServiceRequest));
		return res;
	}

	/**
	 * startDate, endDate, order and accountNumber are required. minAmount and maxAmount are
	 * converted to BigDecimal by Spring, so a value such as "abc" is rejected before this method
	 * runs.
	 */
	@GetMapping(value = "/getAccountActivityCount")
	public BaseResponse<AccountCount> getAccountActivityCount(@RequestParam(name = "language", required = true) String language,
			@RequestParam(name = "startDate", required = true) String startDate,
			@RequestParam(name = "endDate", required = true) String endDate,
			@RequestParam(name = "order", required = true) String order,
			@RequestParam(name = "typeFilter", required = false) String typeFilter,
			@RequestParam(name = "reference", required = false) String reference,
			@RequestParam(name = "minAmount", required = false) BigDecimal minAmount,
			@RequestParam(name = "maxAmount", required = false) BigDecimal maxAmount,
			@RequestParam(name = "transactionDescription", required = false) String transactionDescription,
			@RequestParam(name = "transactionGroupCode", required = false) String transactionGroupCode,
			@RequestParam(name = "sign", required = false) String sign,
			@RequestParam(name = "accountNumber", required = true) String accountNumber) throws CBException {

		BaseResponse<AccountCount> res = new BaseResponse<AccountCount>();
		AccountActivityServiceRequestObject accountActivityServiceRequest = new AccountActivityServiceRequestObject();

		accountActivityServiceRequest.setLanguage(language);
		// Dates go in through the ...Str setters as raw text, so any parsing or format check is
		// done by the service.
		accountActivityServiceRequest.setStartDateStr(startDate);
		accountActivityServiceRequest.setEndDateStr(endDate);
		accountActivityServiceRequest.setOrder(order);
		accountActivityServiceRequest.setTypeFilter(typeFilter);
		accountActivityServiceRequest.setReference(reference);
		// The row window is fixed at 1 to 1 for every call. Callers of this endpoint cannot set
		// it.
		accountActivityServiceRequest.setStartRowNumber(1);
		accountActivityServiceRequest.setEndRowNumber(1);
		accountActivityServiceRequest.setMinAmount(minAmount);
		accountActivityServiceRequest.setMaxAmount(maxAmount);
		accountActivityServiceRequest.setTransactionDescription(transactionDescription);
		accountActivityServiceRequest.setTransactionGroupCode(transactionGroupCode);
		accountActivityServiceRequest.setSign(sign);
		accountActivityServiceRequest.setAccountNumber(accountNumber);

		res.setData(accountService.getAccountActivityCount(accountActivityServiceRequest));
		return res;
	}

	/**
	 * Builds the request object from language and accountNumber only.
	 */
	@GetMapping(value = "/getAccountInfo")
	public BaseResponse<AccountInfoResponseObject> getAccountInfo(@RequestParam(name = "language", required = true) String language,
			@RequestParam(name = "accountNumber", required = true) String accountNumber) throws CBException {

		BaseResponse<AccountInfoResponseObject> res = new BaseResponse<AccountInfoResponseObject>();
		AccountInfoServiceRequestObject accountInfoServiceRequest = new AccountInfoServiceRequestObject();

		accountInfoServiceRequest.setLanguage(language);
		accountInfoServiceRequest.setAccountNumber(accountNumber);

		res.setData(accountService.getAccountInfo(accountInfoServiceRequest));
		return res;
	}

	/**
	 * This is the only endpoint that uses AccountEODService. asOfDate is forwarded as raw text.
	 */
	@GetMapping(value = "/getEndOfDayBalance")
	public BaseResponse<AccountEODBalanceResponseObject> getEndOfDayBalance(
			@RequestParam(name = "language", required = true) String language,
			@RequestParam(name = "asOfDate", required = true) String asOfDate,
			@RequestParam(name = "accountNumber", required = true) String accountNumber) throws CBException {

		BaseResponse<AccountEODBalanceResponseObject> res = new BaseResponse<AccountEODBalanceResponseObject>();
		AccountEODBalanceRequestServiceObject accountEODBalanceRequestService = new AccountEODBalanceRequestServiceObject();

		accountEODBalanceRequestService.setLanguage(language);
		accountEODBalanceRequestService.setAccountNumber(accountNumber);
		accountEODBalanceRequestService.setAsOfDate(asOfDate);

		res.setData(accountEODService.getEndOfDayBalance(accountEODBalanceRequestService));
		return res;
	}

	/**
	 * The DCI control of an account, served by AccountService.
	 */
	@GetMapping(value = "/controlAccountDCI")
	public BaseResponse<ControlAccountDCIResponseObject> controlAccountDCI(
			@RequestParam(name = "language", required = true) String language,
			@RequestParam(name = "accountNumber", required = true) String accountNumber) throws CBException {

		// Reuses AccountInfoServiceRequestObject with the same two fields as getAccountInfo. Only
		// the service method called differs.
		BaseResponse<ControlAccountDCIResponseObject> res = new BaseResponse<ControlAccountDCIResponseObject>();
		AccountInfoServiceRequestObject accountInfoServiceRequest = new AccountInfoServiceRequestObject();

		accountInfoServiceRequest.setLanguage(language);
		accountInfoServiceRequest.setAccountNumber(accountNumber);

		res.setData(accountService.controlAccountDCI(accountInfoServiceRequest));
		return res;
	}

}
