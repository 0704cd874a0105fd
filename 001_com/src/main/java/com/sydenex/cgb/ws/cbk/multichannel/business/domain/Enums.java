/*
 * Groups three nested enums naming the allowed sign, sort order and filter values, with no
 * behavior.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain;

public class Enums 
{
	public enum Sign
	{
		DEBIT, CREDIT;
	}
	public enum Order
	{
		TRANSACTION_DATE_ASCENDING, TRANSACTION_DATE_DESCENDING, AMOUNT_ASCENDING
		, AMOUNT_DESCENDING, SIGN_ASCENDING, SIGN_DESCENDING;
	}
	public enum Filter
	{
		PENDING, ACCOUNTED, DAY;
	}
}
