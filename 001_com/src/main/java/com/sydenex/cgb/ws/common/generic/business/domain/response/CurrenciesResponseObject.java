/*
 * One currency as sent to clients: ISO code, description, number of decimals and a metal flag.
 */
package com.sydenex.cgb.ws.common.generic.business.domain.response;

/**
 * Response view of a Currency entity built by CurrenciesService.
 */
public class CurrenciesResponseObject {

	private String isoCode;
	private String description;
	/**
	 * Kept as a String, so the number of decimals goes out as text, not as a number.
	 */
	private String decimalPosition;
	/**
	 * A boxed Boolean, so it can be null when it is unset; the getter getIsMetal gives the JSON
	 * property isMetal.
	 */
	private Boolean isMetal;

	public String getIsoCode() {
		return isoCode;
	}

	public void setIsoCode(String isoCode) {
		this.isoCode = isoCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDecimalPosition() {
		return decimalPosition;
	}

	public void setDecimalPosition(String decimalPosition) {
		this.decimalPosition = decimalPosition;
	}

	public Boolean getIsMetal() {
		return isMetal;
	}

	public void setIsMetal(Boolean isMetal) {
		this.isMetal = isMetal;
	}
}
