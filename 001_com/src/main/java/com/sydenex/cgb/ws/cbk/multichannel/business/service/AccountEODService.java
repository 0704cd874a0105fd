/*
 * Validates an end-of-day balance request, runs the day-balance database function through
 * AccountEODRepository, and wraps the returned balance in a DataObject. getEndOfDayBalance checks
 * language, asOfDate and accountNumber in that order. At the first empty one it throws a
 * CBException carrying a MISSING_REQUIRED_PARAMETER error formatted with that field's name. It
 * then parses the date and builds a GetDayBalanceFnObject for the repository to fill in place. The
 * result flag, error text and balance are read back from that same object after the call.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.service;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.db.function.GetDayBalanceFnObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.AccountEODBalanceRequestServiceObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.AccountEODBalanceResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.AccountEODRepository;
import com.sydenex.cgb.ws.common.domain.DataObject;
import com.sydenex.cgb.ws.common.domain.ErrorObject;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.enums.CommonErrors;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.util.DateUtilities;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;
import com.sydenex.cgb.ws.common.util.RequestUtilities;

import java.sql.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class AccountEODService {
    @Autowired
    ErrorUtilities errorUtilities;
    @Autowired
    GenericApplicationIdentityObject applicationIdentity;
    @Autowired
    AccountEODRepository accountEODRepository;

    public DataObject<AccountEODBalanceResponseObject> getEndOfDayBalance(AccountEODBalanceRequestServiceObject accountEODBalanceRequestService) throws CBException {
        DataObject<AccountEODBalanceResponseObject> data = new DataObject<>();
        AccountEODBalanceResponseObject accountEODBalanceResponseObject = new AccountEODBalanceResponseObject();
        // Error messages are localised with the language from RequestUtilities; the request body's
        // own language field is only checked for presence.
        String requestedLanguage = RequestUtilities.getLanguage();

        if (StringUtils.isEmpty(accountEODBalanceRequestService.getLanguage())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "language");
            throw new CBException(error);
        }

        if (StringUtils.isEmpty(accountEODBalanceRequestService.getAsOfDate())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "asOfDate");
            throw new CBException(error);
        }

        if (StringUtils.isEmpty(accountEODBalanceRequestService.getAccountNumber())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "accountNumber");
            throw new CBException(error);
        }
        Date asOfDate;
        try{
            // Any exception from parsing becomes an INVALID_DATE_FORMAT_ERR_CODE error, and the
            // original exception is not attached to the CBException.
            asOfDate = DateUtilities.getSQLDateFromString(accountEODBalanceRequestService.getAsOfDate());
        }catch (Exception e){
            throw new CBException(errorUtilities.getError("INVALID_DATE_FORMAT_ERR_CODE",requestedLanguage, applicationIdentity));
        }
        GetDayBalanceFnObject getDayBalanceFnObject = new GetDayBalanceFnObject(accountEODBalanceRequestService.getAccountNumber(), asOfDate);

        // The call's return value is not used: its outputs land on getDayBalanceFnObject, so every
        // read of result, error text and balance must come after it.
        accountEODRepository.getEndOfDayBalance(getDayBalanceFnObject);
        // A result of "F" marks a failed function call, and the function's own error text becomes
        // the thrown message with no error code. Any other result value falls through to the
        // balance.
        if(getDayBalanceFnObject.getResult().equals("F")){
            throw new CBException(errorUtilities.getError(null, getDayBalanceFnObject.getErrorText(), requestedLanguage, applicationIdentity));
        }
        // The balance is copied as the function returned it, with no rounding or scaling applied
        // here.
        accountEODBalanceResponseObject.setEndOfDay(getDayBalanceFnObject.getBalance());
        data.setContent(accountEODBalanceResponseObject);
        return data;
    }
}
