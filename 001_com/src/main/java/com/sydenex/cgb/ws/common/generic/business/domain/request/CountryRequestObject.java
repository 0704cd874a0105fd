package com.sydenex.cgb.ws.common.generic.business.domain.request;

/**
 * Filter values for the country lookup, passed unchanged, nulls included, to
 * CountriesRepository.findAll.
 */
public class CountryRequestObject {

	private String genericFilter;
	
	/**
	 * Kept as a String and forwarded as is; no boolean conversion takes place.
	 */
	private String isTransferFlag;

	/**
	 * @return the genericFilter
	 */
	public String getGenericFilter() {
		return genericFilter;
	}

	/**
	 * @param genericFilter the genericFilter to set
	 */
	public void setGenericFilter(String genericFilter) {
		this.genericFilter = genericFilter;
	}

	/**
	 * @return the isTransferFlag
	 */
	public String getIsTransferFlag() {
		return isTransferFlag;
	}

	/**
	 * @param isTransferFlag the isTransferFlag to set
	 */
	public void setIsTransferFlag(String isTransferFlag) {
		this.isTransferFlag = isTransferFlag;
	}
}
