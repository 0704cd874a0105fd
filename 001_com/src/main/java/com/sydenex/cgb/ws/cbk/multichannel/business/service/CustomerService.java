/*
 * Serves two customer lookups driven by comma-separated id strings in a request.
 * checkCustomerIdList returns the matching Client rows unchanged, while customerList sends
 * customer ids and account numbers to one repository query and collapses the rows to one summary
 * per customer. Both methods first reject a request whose language field is empty with a
 * MISSING_REQUIRED_PARAMETER error, built in the language from RequestUtilities rather than the
 * request's own field and tagged with the shared application identity. The fields hold only
 * injected collaborators, so no state is kept between calls.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.service;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.CustomerIdListServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.CustomerServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.CustomerListResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Client;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.CustomerListRepository;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.CustomerRepository;
import com.sydenex.cgb.ws.cbk.multichannel.util.StringUtilities;
import com.sydenex.cgb.ws.common.domain.DataObject;
import com.sydenex.cgb.ws.common.domain.ErrorObject;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.enums.CommonErrors;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;
import com.sydenex.cgb.ws.common.util.RequestUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class CustomerService {

    @Autowired
    CustomerRepository customerRepository;

    @Autowired
    CustomerListRepository customerListRepository;

    @Autowired
    ErrorUtilities errorUtilities;

    @Autowired
    GenericApplicationIdentityObject applicationIdentity;

    /**
     * Requires both language and customerIdList, splits the id string at commas and returns
     * whatever findByCustomerIdIn yields for that list. StringUtils.isEmpty treats an empty string
     * the same as null, so a blank id list fails here before any split.
     */
    public DataObject<List<Client>> checkCustomerIdList(CustomerIdListServiceRequestObject customerIdListServiceRequest) throws CBException {

        DataObject<List<Client>> data = new DataObject<>();
        String requestedLanguage = RequestUtilities.getLanguage();

        if(StringUtils.isEmpty(customerIdListServiceRequest.getLanguage())){
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "language");

            throw new CBException(error);
        }

        if(StringUtils.isEmpty(customerIdListServiceRequest.getCustomerIdList())){
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "customerIdList");

            throw new CBException(error);
        }

        List<String> customerIdList = customerIdListServiceRequest.getCustomerIdList()!=null? StringUtilities.constructListFromCommaSeparatedElement(customerIdListServiceRequest.getCustomerIdList()): null;

        try {
            // A NoSuchElementException from the lookup becomes a CBException with code
            // NO_SUCH_ACCOUNT_FOUND_ERR_CODE in the requested language; any other exception passes
            // through unchanged.
            data.setContent(customerRepository.findByCustomerIdIn(customerIdList));
        }
        catch (NoSuchElementException ex) {
            throw new CBException(this.errorUtilities.getError("NO_SUCH_ACCOUNT_FOUND_ERR_CODE","No such account Found",requestedLanguage,applicationIdentity));
        }

        return data;
    }

    /**
     * Unlike checkCustomerIdList, only language is required here; either filter string may be
     * absent, in which case null is passed to getCustomerList for that filter.
     */
    public DataObject<List<CustomerListResponseObject>> customerList(CustomerServiceRequestObject customerServiceRequest) throws CBException {
        DataObject<List<CustomerListResponseObject>> data = new DataObject<>();
        String requestedLanguage = RequestUtilities.getLanguage();

        if(StringUtils.isEmpty(customerServiceRequest.getLanguage())){
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "language");

            throw new CBException(error);
        }

        List<CustomerListResponseObject> customerListResponseObjectList = new ArrayList<>();
        CustomerListResponseObject customerListResponseObject = new CustomerListResponseObject();

        List<String> customerIdList = customerServiceRequest.getCustomerIdList()!=null? StringUtilities.constructListFromCommaSeparatedElement(customerServiceRequest.getCustomerIdList()): null;
        List<String> accountNumberList = customerServiceRequest.getAccountNumberList()!=null? StringUtilities.constructListFromCommaSeparatedElement(customerServiceRequest.getAccountNumberList()): null;

        List<Client> clientList = customerListRepository.getCustomerList(customerIdList, accountNumberList);

        // Customer ids already added, so each customer appears only once
        List<String> clientIdList = new ArrayList<>();

        // Rows keep repository order and only the first row for each customer id supplies the
        // summary; rows with ids A, B, A give two entries, A then B, and the fields of the second
        // A row are ignored.
        for(Client client: clientList){
            if (!clientIdList.contains(client.getCustomerId())){
                customerListResponseObject.setBranchCode(client.getBranchCode());
                customerListResponseObject.setCustomerId(client.getCustomerId());
                customerListResponseObject.setCustomerName(client.getCustomerName());
                customerListResponseObject.setCustomerType(client.getCustomerType());
                customerListResponseObjectList.add(customerListResponseObject);
                // A fresh object is needed after each add because the list holds references;
                // reusing one instance would leave every entry showing the last customer copied.
                customerListResponseObject = new CustomerListResponseObject();
                clientIdList.add(client.getCustomerId());
            }
        }

        data.setContent(customerListResponseObjectList);

        return data;
    }

}
