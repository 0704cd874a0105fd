/*
 * Serves GET /branch/getBranchList. It copies language and an optional branch code list into a
 * BranchListServiceRequestObject and returns the list from AgenceService inside a BaseResponse.
 * When branchCodeList is absent it arrives as null and is still set on the request.
 */
package com.sydenex.cgb.ws.cbk.multichannel.web.service.controller;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.request.BranchListServiceRequestObject;
import com.sydenex.cgb.ws.cbk.multichannel.business.service.AgenceService;
import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Agence;
import com.sydenex.cgb.ws.common.domain.BaseResponse;
import com.sydenex.cgb.ws.common.domain.GenericApplicationIdentityObject;
import com.sydenex.cgb.ws.common.exception.CBException;
import com.sydenex.cgb.ws.common.util.ErrorUtilities;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "/branch")
public class AgenceController {

	/**
	 * The only collaborator the branch endpoint calls.
	 */
	@Autowired
	AgenceService						agenceService;

	@Autowired
	ErrorUtilities						errorUtilities;

	@Autowired
	GenericApplicationIdentityObject	applicationIdentity;

	/**
	 * branchCodeList is forwarded as one unparsed string. Any splitting or filtering is done by
	 * AgenceService.
	 */
	@GetMapping(value = "/getBranchList")
	public BaseResponse<List<Agence>> getBranchList(@RequestParam(name = "language", required = true) String language,
			@RequestParam(name = "branchCodeList", required = false) String branchCodeList) throws CBException {

		BaseResponse<List<Agence>> res = new BaseResponse<List<Agence>>();
		BranchListServiceRequestObject branchListServiceRequest = new BranchListServiceRequestObject();

		branchListServiceRequest.setLanguage(language);
		branchListServiceRequest.setBranchCodeList(branchCodeList);

		// The returned list is set as the response data without further checks.
		res.setData(agenceService.getBranchList(branchListServiceRequest));
		return res;
	}
}
