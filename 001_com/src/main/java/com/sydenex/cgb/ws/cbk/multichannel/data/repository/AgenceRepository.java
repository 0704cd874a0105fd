/*
 * Spring Data repository for Agence entities that adds a lookup of several agencies by code in one
 * query.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository;

import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Agence;
import com.sydenex.cgb.ws.oracle.common.extension.GenericRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface AgenceRepository extends GenericRepository<Agence, String> {
	

	/**
	 * Returns each Agence whose code is in the list; codes with no matching row are simply absent
	 * from the result.
	 */
	@Query("SELECT a FROM Agence a WHERE a.code IN :agenceIdList")
	List<Agence> findByAgenceCodeIn(@Param("agenceIdList") List<String> agenceIdList);
	
}
