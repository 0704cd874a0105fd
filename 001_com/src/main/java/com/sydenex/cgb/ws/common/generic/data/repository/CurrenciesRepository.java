/*
 * Spring Data repository that reads Currency rows from the table function
 * pk_globalws_generic.getGenericCurrencyList for a given user, application and language.
 */
package com.sydenex.cgb.ws.common.generic.data.repository;

import com.sydenex.cgb.ws.common.generic.data.entity.Currency;
import com.sydenex.cgb.ws.oracle.common.extension.GenericRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CurrenciesRepository extends GenericRepository<Currency, String> {

    /**
     * The native SQL replaces name-derived querying, so the function alone decides which
     * currencies come back.
     */
    @Query(nativeQuery = true, value = "select * from table(pk_globalws_generic.getGenericCurrencyList(:username, :applic, :lng))")
    List<Currency> findAll(@Param("username") String username,
                          @Param("applic") String applic,
                          @Param("lng") String language);
}
