package com.sydenex.cgb.ws.common.generic.business.domain.response;

/**
 * Response view of a Country entity built by CountriesService; only six of its columns are
 * exposed.
 */
public class CountriesResponseObject {

	private String name;
	private String isoNumeric;
	private String isoAlpha;
	/**
	 * Filled from Country.telephone.
	 */
	private String telephonePrefix;
	/**
	 * CountriesService sets this true only when the entity column is "y" in any case; null or any
	 * other value gives false, never null.
	 */
	private Boolean isIbanAllowed;
	/**
	 * Derived the same way as isIbanAllowed, from the IbanMandatory column.
	 */
	private Boolean isIbanMandatory;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the isoNumeric
	 */
	public String getIsoNumeric() {
		return isoNumeric;
	}

	/**
	 * @param isoNumeric the isoNumeric to set
	 */
	public void setIsoNumeric(String isoNumeric) {
		this.isoNumeric = isoNumeric;
	}

	/**
	 * @return the isoAlpha
	 */
	public String getIsoAlpha() {
		return isoAlpha;
	}

	/**
	 * @param isoAlpha the isoAlpha to set
	 */
	public void setIsoAlpha(String isoAlpha) {
		this.isoAlpha = isoAlpha;
	}

	/**
	 * @return the telephonePrefix
	 */
	public String getTelephonePrefix() {
		return telephonePrefix;
	}

	/**
	 * @param telephonePrefix the telephonePrefix to set
	 */
	public void setTelephonePrefix(String telephonePrefix) {
		this.telephonePrefix = telephonePrefix;
	}

	/**
	 * @return the isIbanAllowed
	 */
	public Boolean getIsIbanAllowed() {
		return isIbanAllowed;
	}

	/**
	 * @param isIbanAllowed the isIbanAllowed to set
	 */
	public void setIsIbanAllowed(Boolean isIbanAllowed) {
		this.isIbanAllowed = isIbanAllowed;
	}

	/**
	 * @return the isIbanMandatory
	 */
	public Boolean getIsIbanMandatory() {
		return isIbanMandatory;
	}

	/**
	 * @param isIbanMandatory the isIbanMandatory to set
	 */
	public void setIsIbanMandatory(Boolean isIbanMandatory) {
		this.isIbanMandatory = isIbanMandatory;
	}
}
