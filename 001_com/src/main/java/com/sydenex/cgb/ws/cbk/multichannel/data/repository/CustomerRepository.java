/*
 * Spring Data repository for Client entities that adds a lookup of several clients by customer id
 * in one query.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository;

import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Client;
import com.sydenex.cgb.ws.oracle.common.extension.GenericRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface CustomerRepository extends GenericRepository<Client, String> {
	
	/**
	 * Returns each Client whose customerId is in the list; unknown ids are absent from the result.
	 */
	@Query("SELECT c FROM Client c WHERE c.customerId IN :customerIdList")	
	List<Client> findByCustomerIdIn(@Param("customerIdList") List<String> customerIdList);

}
