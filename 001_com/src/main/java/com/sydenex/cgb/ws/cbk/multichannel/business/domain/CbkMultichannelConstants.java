/*
 * Gathers public static final String constants of four kinds: request or JSON parameter keys, yes
 * and no flag values, English error messages, and error codes. Nothing in the class computes
 * anything. Its value lies in code elsewhere comparing against or emitting these exact strings, so
 * changing a value changes what clients see. The error codes come in two styles: short numeric
 * strings, and strings equal to the constant's own name.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain;

public class CbkMultichannelConstants 
{
	/**
	 * Each key's value is the exact, case-sensitive key text, so renaming a value breaks any
	 * request built or parsed with the old one.
	 */
	public static final String LANGUAGE	= "language";
	public static final String ACCOUNTNUMBERLIST	= "accountNumberList";
	public static final String CUSTOMERIDLIST	= "customerIdList";


	public static final String ACCOUNTNUMBER	= "accountNumber";
	public static final String AMOUNT	= "amount";
	public static final String CURRENCYISOCODE	= "currencyIsoCode";
	public static final String WITHTOTALAMOUNTEXPENSES	= "withTotalAmountExpenses";
	/**
	 * Unlike the keys around it, this value starts with a capital letter.
	 */
	public static final String ACTIVE	= "Active";
	public static final String DESCRITION	= "descrition";
	public static final String BENEFICIARYACCOUNTNUMBER	= "beneficiaryAccountNumber";
	public static final String TOACCOUNTNUMBER	= "toAccountNumber";
	public static final String BENEFICIARYNAME	= "beneficiaryName";
	public static final String BENEFICIARYBANKNAME	= "beneficiaryBankName";
	public static final String BENEFICIARYBANKADDRESS	= "beneficiaryBankAddress";
	public static final String BENEFICIARYBANKCOUNTERCODE	= "beneficiaryBankCounterCode";
	public static final String BENEFICIARYBANKCODE	= "beneficiaryBankCode";
	public static final String PAYMENTFEE	= "paymentFee";
	/**
	 * The yes flag is the single letter O, not Y, and the no flag is N. Comparisons should use
	 * these constants rather than literal letters.
	 */
	public static final String YES_FLAG = "O";
	public static final String NO_FLAG = "N";
	
	public static final String PAYMENTS_DETAILS	= "paymentsDetails";
	public static final String FROM_ACCOUNT_NUMBER	= "fromAccountNumber";
	/**
	 * This value is capitalized as BulkId, unlike the camelCase keys beside it, so lookups must
	 * match that exact case.
	 */
	public static final String BULK_ID	= "BulkId";
	public static final String STARTDATE	= "startDate";
	public static final String ENDDATE	= "endDate";
	public static final String ORDER	= "order";
	public static final String TYPEFILTER	= "typeFilter";
	public static final String REFERENCE	= "reference";
	public static final String STARTROWNUMBER	= "startRowNumber";
	public static final String ENDROWNUMBER	= "endRowNumber";
	public static final String MINAMOUNT	= "minAmount";
	public static final String MAXAMOUNT	= "maxAmount";
	public static final String TRANSACTIONDESCRIPTION	= "transactionDescription";
	public static final String TRANSACTIONGROUPCODE	= "transactionGroupCode";
	public static final String SIGN	= "sign";
	public static final String ASOFDATE	= "asOfDate";

	public static final String BRANCHCODELIST	= "branchCodeList";
	public static final String CONVERSIONCURRENCYISOCODE	= "conversionCurrencyIsoCode";
	
	
	/**
	 * These three values are English sentences, distinct from the later *_ERR_CODE constants that
	 * carry codes.
	 */
	public static final String MISSING_REQUIRED_LANGUAGE = "Webservice language parameter missing";
	public static final String MISSING_REQUIRED_ACCOUNT_NUMBER_PARAMETERS = "Webservice account number parameter missing";
	/**
	 * The message names the pattern yyyy-mm-dd: a four-digit year, two-digit month and two-digit
	 * day separated by hyphens.
	 */
	public static final String MISSING_REQUIRED_DATE_INVALID = "Webservice date invalid. It should be yyyy-mm-dd";

	
	
	public static final String ORDER_ERR_CORRECTION = "Please enter a correct field for order";
	/**
	 * This is text only; the check for a positive amount lives wherever this message is used, not
	 * here.
	 */
	public static final String AMOUNT_ERR_CORRECTION = "Please enter a positive amount";
	public static final String SIGN_ERR_CORRECTION = "Please enter a correct field for sign";
	public static final String FILTER_ERR_CORRECTION = "Please enter a correct field for filter";
	public static final String NO_SUCH_ACCOUNT_FOUND_ERR = "No such account Found";
	public static final String NO_DATA_FOUND_ERR = "No data Found";
	
	/**
	 * These codes are numeric strings (1, 2, 3 and later 6) and are compared as text, so 1 and 01
	 * differ.
	 */
	public static final String MISSING_USERNAME_PASSWORD_ERR_CODE = "1";
	public static final String INTERNAL_SYSTEM_ERROR_ERR_CODE = "2";
	public static final String INVALID_CREDENTIALS_ERR_CODE = "3";
	/**
	 * From here on, every code equals its constant's name except PLSQL_ERR_CODE, which is 6. This
	 * keeps a returned code readable and searchable in the source.
	 */
	public static final String INVALID_DATE_FORMAT_ERR_CODE = "INVALID_DATE_FORMAT_ERR_CODE";
	public static final String INVALID_AMOUNT_ERR_CODE = "INVALID_AMOUNT_ERR_CODE";
	
	public static final String PLSQL_ERR_CODE = "6";
	public static final String MISSING_ACCOUNT_NUMBER_ERR_CODE = "MISSING_ACCOUNT_NUMBER_ERR_CODE";
	
	public static final String MISSING_ACCOUNT_NUMBER_LIST_ERR_CODE = "MISSING_ACCOUNT_NUMBER_LIST_ERR_CODE";
	public static final String MISSING_LANGUAGE_ERR_CODE = "MISSING_LANGUAGE_ERR_CODE";
	public static final String MISSING_ROW_NUMBER_ERR_CODE = "MISSING_ROW_NUMBER_ERR_CODE";
	public static final String MISSING_LIST_ERR_CODE = "MISSING_LIST_ERR_CODE";
	
	public static final String INVALID_NUMBER_OF_MAXIMUM_ROWS = "INVALID_NUMBER_OF_MAXIMUM_ROWS";
	public static final String INVALID_ROW_NUMBER = "INVALID_ROW_NUMBER";
	public static final String INVALID_ORDER_ERR_CODE = "INVALID_ORDER_ERR_CODE";
	public static final String INVALID_FILTER_ERR_CODE = "INVALID_FILTER_ERR_CODE";

	public static final String INVALID_PAYMENTFEE_FORMAT_ERR_CODE = "INVALID_PAYMENTFEE_FORMAT_ERR_CODE";
	public static final String INVALID_BULK_ID_ERR_CODE = "INVALID_BULK_ID_ERR_CODE";
	public static final String INVALID_CURRENCY_ISO_CODE = "INVALID_CURRENCY_ISO_CODE";
	public static final String MISSING_REQUIRED_BENEFICARY_NAME_ERR_CODE = "MISSING_REQUIRED_BENEFICARY_NAME_ERR_CODE";
	public static final String MISSING_REQUIRED_BENEFICARY_ACCOUNT_NUMBER_ERR_CODE = "MISSING_REQUIRED_BENEFICARY_ACCOUNT_NUMBER_ERR_CODE";
	public static final String MISSING_REQUIRED_BENEFICARY_COUNTRYCODE_ERR_CODE = "MISSING_REQUIRED_BENEFICARY_COUNTRYCODE_ERR_CODE";
	public static final String MISSING_REQUIRED_DESCRIPTION_ERR_CODE = "MISSING_REQUIRED_DESCRIPTION_ERR_CODE";

	public static final String MISSING_REQUIRED_BENEFICARY_ADDRESS_ERR_CODE = "MISSING_REQUIRED_BENEFICARY_ADDRESS_ERR_CODE";
	public static final String MISSING_REQUIRED_BENEFICARY_BANK_NAME_ERR_CODE = "MISSING_REQUIRED_BENEFICARY_BANK_NAME_ERR_CODE";	
	public static final String INVALID_SIGN_ERR_CODE = "INVALID_SIGN_ERR_CODE";
	public static final String INVALID_PAYMENT_DETAILS_ERR_CODE = "INVALID_PAYMENT_DETAILS_ERR_CODE";
	
	public static final String MISSING_PARAMETERS_IN_JSON_ERR_CODE = "MISSING_PARAMETERS_IN_JSON_ERR_CODE";
	
	public static final String MISSING_BENEFICARY_BANK_CODE_ERR_CODE = "MISSING_BENEFICARY_BANK_CODE_ERR_CODE";
	public static final String MISSING_BENEFICARY_BANK_BIC_ERR_CODE = "MISSING_BENEFICARY_BANK_BIC_ERR_CODE";
	public static final String MISSING_BENEFICARY_PAYS_ERR_CODE = "MISSING_BENEFICARY_PAYS_ERR_CODE";
	/**
	 * These two codes pair with the NO_SUCH_ACCOUNT_FOUND_ERR and NO_DATA_FOUND_ERR messages
	 * above, giving each of those cases both a code and a text.
	 */
	public static final String NO_SUCH_ACCOUNT_FOUND_ERR_CODE = "NO_SUCH_ACCOUNT_FOUND_ERR_CODE";
	public static final String NO_DATA_FOUND_ERR_CODE = "NO_DATA_FOUND_ERR_CODE";
	
}
