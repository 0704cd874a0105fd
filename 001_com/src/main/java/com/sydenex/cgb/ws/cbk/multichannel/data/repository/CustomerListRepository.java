/*
 * Reads customers by way of their accounts. The 1=0 term never matches, so a row is kept only when
 * its client is in the first list or its number is in the second. Rows come sorted by client, then
 * by account number.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository;

import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Account;
import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Client;
import com.sydenex.cgb.ws.oracle.common.extension.GenericRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface CustomerListRepository extends GenericRepository<Account, String> {

	/**
	 * The customer of each account whose client or number is listed, one row per account.
	 */
	@Query("SELECT account.customer FROM Account account "
			+ " WHERE (1=0 or account.client In :clientId  or account.accountNumber In :accNum) "
			+ " ORDER BY account.client, account.accountNumber ")
	List<Client> getCustomerList(
			@Param("clientId") List<String> clientId,
			@Param("accNum") List<String> accNum);
}
