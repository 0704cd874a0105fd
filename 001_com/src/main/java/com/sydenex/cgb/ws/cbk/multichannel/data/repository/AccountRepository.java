/*
 * Spring Data JPA repository for Account entities. It selects accounts by client list or
 * account-number list, sums balances per currency and product, and counts account movements
 * through a database table function. Each JPQL query joins its two lists with OR, so an account
 * matches if it belongs to any listed client or is itself listed.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository;

import com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.ProductResponseObject;
import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Account;
import com.sydenex.cgb.ws.oracle.common.extension.GenericRepository;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface AccountRepository extends GenericRepository<Account, String> {

	/**
	 * The leading "1=0 or" is always false, so the filter reduces to the two IN tests. Results are
	 * sorted by client, then account number.
	 */
	@Query(
			value="SELECT account "	
					+" FROM Account account "	
					+" WHERE (1=0 or account.client In :clientId  or account.accountNumber In :accNum) "
					+" ORDER BY account.client, account.accountNumber " ,
			countQuery="SELECT COUNT(1) "	
					+" FROM Account account "	
					+" WHERE (1=0 or account.client In :clientId  or account.accountNumber In :accNum) "
					+" ORDER BY account.clientId, account.accountNumber " )
	List<Account> getAccountList(
			@Param("clientId") List<String> clientId, 
			@Param("accNum") List<String> accNum);

	/**
	 * Uses the same client-or-number filter, narrowed to one exact accountNumber. The list is
	 * therefore empty unless that account also matches a listed client or a listed number.
	 */
	@Query(
			value="SELECT account "	
					+" FROM Account account "	
					+" WHERE (1=0 or "
					+" account.client In :clientId  or account.accountNumber In :accNum) "
					+" and  account.accountNumber = :accountNumber"
					+" ORDER BY account.customer.customerId, account.accountNumber " ,
			countQuery="SELECT COUNT(1) "	
					+" FROM Account account "	
					+" WHERE (:clientEmpty = 'O' or account.client In :clientId) "
					+" and  (:accountEmpty = 'O' or account.accountNumber In :accNum)"
					+" and  account.accountNumber = :accountNumber"
					+" ORDER BY account.clientId, account.accountNumber " )
	List<Account> getAccount(
			@Param("clientId") List<String> clientId, 
			@Param("accNum") List<String> accNum,
			@Param("accountNumber") String accountNumber);
	
	/**
	 * Builds one ProductResponseObject per currency and product code pair through the constructor
	 * expression. For example, two EUR accounts of one product with available balances 100 and 50
	 * give a single row with 150. ProductResponseObject must have a constructor taking these four
	 * values in this order.
	 */
	@Query(" SELECT new " +
	          "com.sydenex.cgb.ws.cbk.multichannel.business.domain.response.ProductResponseObject " +
			 "(Sum(account.bookBalalnce) as consolidatedBookBalance , Sum(account.availableBalance) as consolidatedAvailableBalance, " +
			 " account.currencyIsoCode, account.productCode) " +
	    	 " FROM Account account " +
	         " WHERE (1=0 or account.client In :clientId  or account.accountNumber In :accNum ) " +
	         " GROUP BY account.currencyIsoCode,account.productCode ")	
	List<ProductResponseObject> getProductDistributionList(
			@Param("clientId") List<String> clientId,
			@Param("accNum") List<String> accountNumber);
	
	/**
	 * Native SQL that reads the CNT column from the rows returned by the pk_pwc.getmvtlist table
	 * function. Arguments are bound by name but reach the function in this positional order, so
	 * reordering them changes which value each function parameter receives.
	 */
	@Query(nativeQuery=true,
			value= "Select CNT" +
					" from table (pk_pwc.getmvtlist(" + 
					" :reference"+
					" ,:accountNumber"+
					" , :empty1"+
					" , :empty2"+
					" , :minAmount"+
					" , :maxAmount"+
					" , :startDate"+
					" , :endDate"+
					" , :transactionDescription"+
					" , :transactionGroupCode"+
					", :filter"+
					" , :startRowNumber"+
					" , :endRowNumber"+
					" , :order"+
					" , :sign"+
					" , :var"+
					" )" +
    				" )")
	BigDecimal getAccountActivityCount(
					@Param("reference") String reference,
					@Param("accountNumber") String accountNumber,
					@Param("empty1") String empty1,
					@Param("empty2") String empty2,
					@Param("minAmount") String minAmount,
					@Param("maxAmount") String maxAmount,
					@Param("startDate") Date startDate,
					@Param("endDate") Date endDate,
					@Param("transactionDescription") String transactionDescription,
					@Param("transactionGroupCode") String transactionGroupCode,
					@Param("filter") String filter,
					@Param("startRowNumber") Integer startRowNumber,
					@Param("endRowNumber") Integer endRowNumber,
					@Param("order") String order,
					@Param("sign") String sign,
					@Param("var") String var);
	
	
}
