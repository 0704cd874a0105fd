/*
 * Spring Data repository whose one query reads Country rows from the database table function
 * pk_globalws_generic.getCountryList. The filter, transfer flag, user, application and language
 * are passed to it unchanged.
 */
package com.sydenex.cgb.ws.common.generic.data.repository;

import com.sydenex.cgb.ws.common.generic.data.entity.Country;
import com.sydenex.cgb.ws.oracle.common.extension.GenericRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CountriesRepository extends GenericRepository<Country, String> {

    @Query(nativeQuery = true, value = "select * from table(pk_globalws_generic.getCountryList(:genericFilter, :isTransferFlag, :username, :applic, :lng))")
    List<Country> findAll(@Param("genericFilter") String filterValue,
                          @Param("isTransferFlag") String isTransferFlag,
                          @Param("username") String username,
                          @Param("applic") String applic,
                          @Param("lng") String language);
}
