/*
 * Holds one consolidated balance line per product and currency as an immutable value: all four
 * fields are final and set once by the constructor, and there are no setters.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.response;

import java.math.BigDecimal;

/**
 * The balances of one product in one currency, summed over the accounts asked for.
 */
public class ProductResponseObject {

	private final BigDecimal consolidatedBookBalance;
	private final BigDecimal consolidatedAvailableBalance;
	private final String currencyIsoCode;
	private final String productCode;

	/**
	 * The two balances are both BigDecimal and come first, book before available, so swapping them
	 * compiles without error; neither is checked for null.
	 */
	public ProductResponseObject(BigDecimal consolidatedBookBalance, BigDecimal consolidatedAvailableBalance,
			String currencyIsoCode, String productCode) {
		this.consolidatedBookBalance = consolidatedBookBalance;
		this.consolidatedAvailableBalance = consolidatedAvailableBalance;
		this.currencyIsoCode = currencyIsoCode;
		this.productCode = productCode;
	}

	public BigDecimal getConsolidatedBookBalance() {
		return consolidatedBookBalance;
	}

	public BigDecimal getConsolidatedAvailableBalance() {
		return consolidatedAvailableBalance;
	}

	public String getCurrencyIsoCode() {
		return currencyIsoCode;
	}

	public String getProductCode() {
		return productCode;
	}
}
