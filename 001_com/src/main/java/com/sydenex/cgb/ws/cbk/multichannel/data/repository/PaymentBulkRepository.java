/*
 * Spring Data repository over Transfer entities that only inherits GenericRepository's operations.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.repository;

import com.sydenex.cgb.ws.cbk.multichannel.data.entity.Transfer;
import com.sydenex.cgb.ws.oracle.common.extension.GenericRepository;

public interface PaymentBulkRepository extends GenericRepository<Transfer, String> {

}
