/*
 * Returns branches, optionally filtered by a comma-separated list of branch codes, wrapped in a
 * DataObject. getBranchList requires a non-empty language and otherwise throws a CBException with
 * a MISSING_REQUIRED_PARAMETER error formatted with "language". The error is localised with the
 * language from RequestUtilities rather than the request body's. The code list is split with
 * StringUtilities and passed straight to AgenceRepository.findByAgenceCodeIn, whose results become
 * the DataObject content.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.service;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.BranchListServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Agence;
import com.sydenex.cgb.ws.cbk.multichannel.data.repository.AgenceRepository;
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
public class AgenceService {
    @Autowired
    AgenceRepository agenceRepository;
    @Autowired
    ErrorUtilities errorUtilities;
    @Autowired
    GenericApplicationIdentityObject applicationIdentity;

    /**
     * Language is the only required field; the branch code filter may be absent.
     */
    public DataObject<List<Agence>> getBranchList(BranchListServiceRequestObject branchListServiceRequest) throws CBException {
        DataObject<List<Agence>> data = new DataObject<>();
        String requestedLanguage = RequestUtilities.getLanguage();

        if (StringUtils.isEmpty(branchListServiceRequest.getLanguage())) {
            ErrorObject error = errorUtilities.getError(CommonErrors.MISSING_REQUIRED_PARAMETER, requestedLanguage, applicationIdentity);
            error = errorUtilities.formatError(error, "language");
            throw new CBException(error);
        }

        // A missing code list is passed as null rather than an empty list, so what an absent
        // filter returns is decided by findByAgenceCodeIn.
        List<String> branchCodeList = (branchListServiceRequest.getBranchCodeList() != null) ? StringUtilities.constructListFromCommaSeparatedElement(branchListServiceRequest.getBranchCodeList()) : null;

        data.setContent(agenceRepository.findByAgenceCodeIn(branchCodeList));
        return data;
    }
}
