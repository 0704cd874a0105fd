/*
 * Serves account queries for the multichannel layer: account lists filtered by comma-separated
 * customer IDs and account numbers, a single account, an activity count, basic account info and a
 * DCI control status. Each public method first rejects an empty language with a
 * MISSING_REQUIRED_PARAMETER error, localised with the language from RequestUtilities. It then
 * validates its own fields and delegates to AccountRepository or DemoAccountRepository, wrapping
 * the result in a DataObject. getAccountActivityCount does the most work. It converts request
 * strings into dates and enum values stored back on the request object, trims the description, and
 * maps JDBC failures to CBException.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.service;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.Enums;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.ControlAccountDCIFnObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.AccountActivityServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.AccountInfoServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.AccountListServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.AccountServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.AccountInfoResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.ControlAccountDCIResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Account;
import com.sydenex.cgb.ws.cbk.multichannel.data.entity.AccountCount;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.AccountRepository;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.DemoAccountRepository;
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
import java.sql.SQLException;
import java.util.List;
import java.util.Optional;

import javax.persistence.PersistenceException;

import org.apache.commons.lang3.EnumUtils;
import org.hibernate.exception.GenericJDBCException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class AccountService {

    /**
     * Backs the list, single-account, activity-count and findById queries.
     */
    @Autowired
    AccountRepository accountRepository;

    /**
     * Used here only by controlAccountDCI, for the DCI control function.
     */
    @Autowired
    DemoAccountRepository demoAccountRepository;

    @Autowired
    ErrorUtilities errorUtilities;
    /**
     * Passed to each errorUtilities.getError call together with the requested language.
     */
    @Autowired
    GenericApplicationIdentityObject applicationIdentity;

    /**
     * Only language is required; customer IDs and account numbers are both optional filters.
     */
    public DataObject<List<Account>> getAccountList(AccountListServiceRequestObject accountListServiceRequest) throws CBException {
        DataObject<List<Account>> data = new DataObject<>();
        String requestedLanguage = RequestUtilities.getLanguage();

        if (StringUtils.isEmpty(accountListServiceRequest.getLanguage())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "language");
            throw new CBException(error);
        }

        // An absent filter reaches the repository as null, not as an empty list, so the repository
        // decides what a missing filter means.
        List<String> customerIdList = (accountListServiceRequest.getCustomerIds() != null) ? StringUtilities.constructListFromCommaSeparatedElement(accountListServiceRequest.getCustomerIds()) : null;
        List<String> accountNumberList = (accountListServiceRequest.getAccountNumbers() != null) ? StringUtilities.constructListFromCommaSeparatedElement(accountListServiceRequest.getAccountNumbers()) : null;

        data.setContent(accountRepository.getAccountList(customerIdList, accountNumberList));
        return data;
    }

    /**
     * Takes the same optional filters as getAccountList plus a required accountNumber, and still
     * returns a list rather than one account.
     */
    public DataObject<List<Account>> getAccount(AccountServiceRequestObject accountServiceRequest) throws CBException {
        DataObject<List<Account>> data = new DataObject<>();
        String requestedLanguage = RequestUtilities.getLanguage();

        if (StringUtils.isEmpty(accountServiceRequest.getLanguage())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "language");
            throw new CBException(error);
        }

        if (StringUtils.isEmpty(accountServiceRequest.getAccountNumber())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "accountNumber");
            throw new CBException(error);
        }

        List<String> customerIdList = (accountServiceRequest.getCustomerIds() != null) ? StringUtilities.constructListFromCommaSeparatedElement(accountServiceRequest.getCustomerIds()) : null;
        List<String> accountNumberList = (accountServiceRequest.getAccountNumbers() != null) ? StringUtilities.constructListFromCommaSeparatedElement(accountServiceRequest.getAccountNumbers()) : null;

        data.setContent(accountRepository.getAccount(customerIdList, accountNumberList, accountServiceRequest.getAccountNumber()));
        return data;
    }


    /**
     * Checks run in a fixed order and stop at the first failure: language, accountNumber, endDate,
     * startDate and order. Date parsing, the amount sign and the enum lookups follow. The request
     * object is mutated along the way, so callers see the normalised values afterwards.
     */
    public DataObject<AccountCount> getAccountActivityCount(AccountActivityServiceRequestObject accountActivityServiceRequest) throws CBException {
        DataObject<AccountCount> data = new DataObject<>();
        String requestedLanguage = RequestUtilities.getLanguage();

        if (StringUtils.isEmpty(accountActivityServiceRequest.getLanguage())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "language");
            throw new CBException(error);
        }

        // An empty description is turned into null so the length cut below and the repository both
        // see it as absent rather than "".
        if (StringUtils.isEmpty(accountActivityServiceRequest.getTransactionDescription())) {
            accountActivityServiceRequest.setTransactionDescription(null);
        }

        if (StringUtils.isEmpty(accountActivityServiceRequest.getAccountNumber())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "accountNumber");
            throw new CBException(error);
        }

        if (StringUtils.isEmpty(accountActivityServiceRequest.getEndDateStr())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "endDate");
            throw new CBException(error);
        }

        if (StringUtils.isEmpty(accountActivityServiceRequest.getStartDateStr())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "startDate");
            throw new CBException(error);
        }

        if (StringUtils.isEmpty(accountActivityServiceRequest.getOrder())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "order");
            throw new CBException(error);
        }

        if (StringUtils.isEmpty(accountActivityServiceRequest.getStartDateStr())) {
            accountActivityServiceRequest.setStartDate(null);
        } else {
            try {
                // The parsed date is stored back on the request. A malformed string yields
                // INVALID_DATE_FORMAT_ERR_CODE with a fixed message naming the expected yyyy-mm-dd
                // format.
                accountActivityServiceRequest.setStartDate(DateUtilities.getSQLDateFromString(accountActivityServiceRequest.getStartDateStr()));
            } catch (Exception e) {
                throw new CBException(errorUtilities.getError("INVALID_DATE_FORMAT_ERR_CODE", "Webservice date invalid. It should be yyyy-mm-dd", requestedLanguage, applicationIdentity));
            }
        }

        if (StringUtils.isEmpty(accountActivityServiceRequest.getEndDateStr())) {
            accountActivityServiceRequest.setEndDate(null);
        } else {
            try {
                // Same conversion and error as the start date, applied to the end date.
                accountActivityServiceRequest.setEndDate(DateUtilities.getSQLDateFromString(accountActivityServiceRequest.getEndDateStr()));
            } catch (Exception e) {
                throw new CBException(errorUtilities.getError("INVALID_DATE_FORMAT_ERR_CODE", "Webservice date invalid. It should be yyyy-mm-dd", requestedLanguage, applicationIdentity));
            }
        }

        if (StringUtils.isEmpty(accountActivityServiceRequest.getOrder())) {
            throw new CBException(errorUtilities.getError("INVALID_ORDER_ERR_CODE", "Please enter a correct field for order", requestedLanguage, applicationIdentity));
        }


        // Only a negative bound is rejected; zero passes because the check is compareTo < 0.
        if (accountActivityServiceRequest.getMinAmount() != null) {
            if (accountActivityServiceRequest.getMinAmount().compareTo(BigDecimal.ZERO) < 0) {
                throw new CBException(errorUtilities.getError("INVALID_AMOUNT_ERR_CODE", "Please enter a positive amount", requestedLanguage, applicationIdentity));
            }
        }

        if (accountActivityServiceRequest.getMaxAmount() != null) {
            if (accountActivityServiceRequest.getMaxAmount().compareTo(BigDecimal.ZERO) < 0) {
                throw new CBException(errorUtilities.getError("INVALID_AMOUNT_ERR_CODE", "Please enter a positive amount", requestedLanguage, applicationIdentity));
            }
        }


        // Order must match an Enums.Order constant name ignoring case. The matched constant is
        // stored as orderEnum for the string conversion before the repository call.
        if(EnumUtils.isValidEnumIgnoreCase(Enums.Order.class, accountActivityServiceRequest.getOrder())){
            accountActivityServiceRequest.setOrderEnum(EnumUtils.getEnumIgnoreCase(Enums.Order.class, accountActivityServiceRequest.getOrder()));
        }
        else
            throw new CBException(errorUtilities.getError("INVALID_ORDER_ERR_CODE", "Please enter a correct field for order", requestedLanguage, applicationIdentity));

        // Sign is optional: empty leaves signEnum null, a case-insensitive match to an Enums.Sign
        // constant is stored, and anything else throws INVALID_SIGN_ERR_CODE.
        if (StringUtils.isEmpty(accountActivityServiceRequest.getSign())) {
            accountActivityServiceRequest.setSignEnum(null);
        } else if(EnumUtils.isValidEnumIgnoreCase(Enums.Sign.class, accountActivityServiceRequest.getSign())){
            accountActivityServiceRequest.setSignEnum(EnumUtils.getEnumIgnoreCase(Enums.Sign.class, accountActivityServiceRequest.getSign()));
        }
        else
            throw new CBException(errorUtilities.getError("INVALID_SIGN_ERR_CODE", "Please enter a correct field for sign", requestedLanguage, applicationIdentity));

        // The type filter follows the same rule as sign, using Enums.Filter and
        // INVALID_FILTER_ERR_CODE.
        if (StringUtils.isEmpty(accountActivityServiceRequest.getTypeFilter())) {
            accountActivityServiceRequest.setFilterEnum(null);
        } else if(EnumUtils.isValidEnumIgnoreCase(Enums.Filter.class, accountActivityServiceRequest.getTypeFilter())){
        accountActivityServiceRequest.setFilterEnum(EnumUtils.getEnumIgnoreCase(Enums.Filter.class, accountActivityServiceRequest.getTypeFilter()));
        }
        else
            throw new CBException(errorUtilities.getError("INVALID_FILTER_ERR_CODE", "Please enter a correct field for filter", requestedLanguage, applicationIdentity));

        if (accountActivityServiceRequest.getTransactionDescription() != null) {
            // Descriptions longer than 70 characters are cut to their first 70; a 100-character
            // text keeps characters 0 through 69, while exactly 70 is left alone.
            if (accountActivityServiceRequest.getTransactionDescription().length() > 70) {
                accountActivityServiceRequest.setTransactionDescription(accountActivityServiceRequest.getTransactionDescription().substring(0, 70));
            }
        }
        // Language is upper-cased in place on the request using the default locale's rules.
        accountActivityServiceRequest.setLanguage(accountActivityServiceRequest.getLanguage().toUpperCase());

        // The repository takes amounts, filter, order and sign as strings, so each is converted
        // with toString and absent values stay null; a BigDecimal of 10.50 is sent as "10.50".
        String minAmount = (accountActivityServiceRequest.getMinAmount() != null) ? accountActivityServiceRequest.getMinAmount().toString() : null;
        String maxAmount = (accountActivityServiceRequest.getMaxAmount() != null) ? accountActivityServiceRequest.getMaxAmount().toString() : null;
        String filter = (accountActivityServiceRequest.getFilterEnum() != null) ? accountActivityServiceRequest.getFilterEnum().toString() : null ;
        String order = (accountActivityServiceRequest.getOrderEnum() != null) ? accountActivityServiceRequest.getOrderEnum().toString() : null ;
        String sign = (accountActivityServiceRequest.getSignEnum() != null) ? accountActivityServiceRequest.getSignEnum().toString() : null ;
        BigDecimal count = null;
        try {
            // Passes the reference, account, amount range, dates, description, group code, filter,
            // row window, order and sign. The two empty strings and the trailing "O" are fixed
            // arguments.
            count = accountRepository.getAccountActivityCount(accountActivityServiceRequest.getReference(),
                    accountActivityServiceRequest.getAccountNumber(), "", "", minAmount, maxAmount,
                    accountActivityServiceRequest.getStartDate(), accountActivityServiceRequest.getEndDate(),
                    accountActivityServiceRequest.getTransactionDescription(), accountActivityServiceRequest.getTransactionGroupCode(),
                    filter, accountActivityServiceRequest.getStartRowNumber(), accountActivityServiceRequest.getEndRowNumber(), order, sign, "O");
        } catch (PersistenceException ex) {
            // A failure is translated only when the cause chain is PersistenceException, then
            // GenericJDBCException, then SQLException. An ORA-01403 message becomes
            // NO_DATA_FOUND_ERR_CODE. Any other SQL message is returned as the error text with no
            // code. Every other shape is rethrown unchanged.
            if (ex.getCause() instanceof GenericJDBCException) {
                if (ex.getCause().getCause() != null && ex.getCause().getCause() instanceof SQLException) {
                    SQLException sqlEx = (SQLException) ex.getCause().getCause();
                    // ORA-01403: Oracle "no data found"
                    if(sqlEx.getMessage().contains("ORA-01403")){
                        throw new CBException(errorUtilities.getError("NO_DATA_FOUND_ERR_CODE", "No such account Found", requestedLanguage, applicationIdentity));
                    }else{
                        throw new CBException(errorUtilities.getError(null, sqlEx.getMessage(), requestedLanguage, applicationIdentity));
                    }
                }
            }
            throw ex;
        }


        AccountCount accountCount = new AccountCount();
        // intValue drops any fractional part of the count; for example 12.7 becomes 12.
        accountCount.setCount(count.intValue());
        data.setContent(accountCount);
        return data;
    }

    /**
     * Looks up the account by its number and copies account number, branch code, client, currency
     * ISO code and product code into the response.
     */
    public DataObject<AccountInfoResponseObject> getAccountInfo(AccountInfoServiceRequestObject accountInfoServiceRequest) throws CBException {
        DataObject<AccountInfoResponseObject> data = new DataObject<>();
        AccountInfoResponseObject accountInfoResponseObject = new AccountInfoResponseObject();

        String requestedLanguage = RequestUtilities.getLanguage();

        if (StringUtils.isEmpty(accountInfoServiceRequest.getLanguage())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "language");
            throw new CBException(error);
        }

        if (StringUtils.isEmpty(accountInfoServiceRequest.getAccountNumber())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "accountNumber");
            throw new CBException(error);
        }


        // findById treats the account number as the entity's identifier. An empty Optional throws
        // NO_SUCH_ACCOUNT_FOUND_ERR_CODE instead of returning empty content.
        Optional<Account> accountOpt = accountRepository.findById(accountInfoServiceRequest.getAccountNumber());
        if (accountOpt.isPresent()) {
            Account account = accountOpt.get();
            accountInfoResponseObject.setAccountNumber(account.getAccountNumber());
            accountInfoResponseObject.setBranchCode(account.getBranchCode());
            accountInfoResponseObject.setClient(account.getClient());
            accountInfoResponseObject.setCurrencyIsoCode(account.getCurrencyIsoCode());
            accountInfoResponseObject.setProductCode(account.getProductCode());
        } else {
            throw new CBException(errorUtilities.getError("NO_SUCH_ACCOUNT_FOUND_ERR_CODE", "No such account Found", requestedLanguage, applicationIdentity));
        }

        data.setContent(accountInfoResponseObject);
        return data;
    }

    /**
     * Runs the DCI control of an account; the function's result is the answer's dciStatus.
     */
    public DataObject<ControlAccountDCIResponseObject> controlAccountDCI(AccountInfoServiceRequestObject accountInfoServiceRequest) throws CBException {
        DataObject<ControlAccountDCIResponseObject> data = new DataObject<>();
        ControlAccountDCIResponseObject controlAccountDCIResponseObject = new ControlAccountDCIResponseObject();
        String requestedLanguage = RequestUtilities.getLanguage();

        if (StringUtils.isEmpty(accountInfoServiceRequest.getLanguage())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "language");
            throw new CBException(error);
        }

        if (StringUtils.isEmpty(accountInfoServiceRequest.getAccountNumber())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "accountNumber");
            throw new CBException(error);
        }

        // The repository fills the function object in place, so its result is read only after the
        // call. Unlike the end-of-day path, no result value is treated as a failure here; it is
        // returned as the status as is.
        ControlAccountDCIFnObject controlAccountDCIFnObject = new ControlAccountDCIFnObject(accountInfoServiceRequest.getAccountNumber());
        demoAccountRepository.controlAccountDCI(controlAccountDCIFnObject);
        controlAccountDCIResponseObject.setDciStatus(controlAccountDCIFnObject.getResult());
        data.setContent(controlAccountDCIResponseObject);
        return data;
    }

}
