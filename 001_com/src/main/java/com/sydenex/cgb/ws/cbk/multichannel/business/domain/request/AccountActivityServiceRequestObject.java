/*
 * Gathers the filters of an account-movements request as mutable properties. The dates, order,
 * sign and type filter each appear twice, once as the received text and once as the read value (a
 * java.sql.Date or an Enums constant). The setters are independent, so whoever parses the text
 * must also set the matching typed field; nothing here keeps the two in step. The other fields
 * (row bounds, amount bounds, reference, description and group code) are single values that stay
 * null until set.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.request;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.Enums;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Filters of an account's movements: the dates as received and as read, the order, sign and type
 * filter as received and as enums.
 */
public class AccountActivityServiceRequestObject {

	private String language;
	private String accountNumber;
	/**
	 * Raw text of the start date; reading it into startDate happens outside this class.
	 */
	private String startDateStr;
	private String endDateStr;
	private Date startDate;
	private Date endDate;
	private String order;
	/**
	 * Set separately from order; setOrder leaves this null or at its last value.
	 */
	private Enums.Order orderEnum;
	private String sign;
	private Enums.Sign signEnum;
	private String typeFilter;
	/**
	 * Typed partner of typeFilter, holding an Enums.Filter constant.
	 */
	private Enums.Filter filterEnum;
	private String reference;
	/**
	 * Integer rather than int, so an absent row bound stays null instead of becoming 0.
	 */
	private Integer startRowNumber;
	private Integer endRowNumber;
	/**
	 * The BigDecimal bounds keep the exact amounts given. Either may be null when not sent, and
	 * nothing here checks that minAmount is not above maxAmount.
	 */
	private BigDecimal minAmount;
	private BigDecimal maxAmount;
	private String transactionDescription;
	/**
	 * Plain text with no format rule in this class.
	 */
	private String transactionGroupCode;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getStartDateStr() {
		return startDateStr;
	}

	public void setStartDateStr(String startDateStr) {
		this.startDateStr = startDateStr;
	}

	public String getEndDateStr() {
		return endDateStr;
	}

	public void setEndDateStr(String endDateStr) {
		this.endDateStr = endDateStr;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public Enums.Order getOrderEnum() {
		return orderEnum;
	}

	public void setOrderEnum(Enums.Order orderEnum) {
		this.orderEnum = orderEnum;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public Enums.Sign getSignEnum() {
		return signEnum;
	}

	public void setSignEnum(Enums.Sign signEnum) {
		this.signEnum = signEnum;
	}

	public String getTypeFilter() {
		return typeFilter;
	}

	public void setTypeFilter(String typeFilter) {
		this.typeFilter = typeFilter;
	}

	public Enums.Filter getFilterEnum() {
		return filterEnum;
	}

	public void setFilterEnum(Enums.Filter filterEnum) {
		this.filterEnum = filterEnum;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public Integer getStartRowNumber() {
		return startRowNumber;
	}

	public void setStartRowNumber(Integer startRowNumber) {
		this.startRowNumber = startRowNumber;
	}

	public Integer getEndRowNumber() {
		return endRowNumber;
	}

	public void setEndRowNumber(Integer endRowNumber) {
		this.endRowNumber = endRowNumber;
	}

	public BigDecimal getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(BigDecimal minAmount) {
		this.minAmount = minAmount;
	}

	public BigDecimal getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(BigDecimal maxAmount) {
		this.maxAmount = maxAmount;
	}

	public String getTransactionDescription() {
		return transactionDescription;
	}

	public void setTransactionDescription(String transactionDescription) {
		this.transactionDescription = transactionDescription;
	}

	public String getTransactionGroupCode() {
		return transactionGroupCode;
	}

	public void setTransactionGroupCode(String transactionGroupCode) {
		this.transactionGroupCode = transactionGroupCode;
	}
}
