/*
 * Combines JpaRepository CRUD and paging with Specification queries; @NoRepositoryBean stops
 * Spring instantiating this interface itself.
 */
package com.sydenex.cgb.ws.oracle.common.extension;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface GenericRepository<T, I extends Serializable> extends JpaRepository<T, I>, JpaSpecificationExecutor<T> {

}
