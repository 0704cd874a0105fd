package com.sydenex.cgb.ws.common.generic.data.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Keyed by isoCode, so rows sharing a code are treated as one entity within a persistence context.
 */
@Entity
public class Currency {
	
	@Id
	@Column(name = "isoCode")
	private String isoCode;

	@Column(name = "description")
	private String description;
	
	/**
	 * Stored as a String and handed to the response unparsed.
	 */
	@Column(name = "decimalPosition")
	private String decimalPosition;
	
	/**
	 * CurrenciesService reads "m" in any case as a metal; null or any other value means not a
	 * metal.
	 */
	@Column(name = "metal")
	private String metal;

	/**
	 * @return the isoCode
	 */
	public String getIsoCode() {
		return isoCode;
	}

	/**
	 * @param isoCode the isoCode to set
	 */
	public void setIsoCode(String isoCode) {
		this.isoCode = isoCode;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the decimalPosition
	 */
	public String getDecimalPosition() {
		return decimalPosition;
	}

	/**
	 * @param decimalPosition the decimalPosition to set
	 */
	public void setDecimalPosition(String decimalPosition) {
		this.decimalPosition = decimalPosition;
	}

	/**
	 * @return the metal
	 */
	public String getMetal() {
		return metal;
	}

	/**
	 * @param metal the metal to set
	 */
	public void setMetal(String metal) {
		this.metal = metal;
	}
}
