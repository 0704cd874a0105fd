package com.sydenex.cgb.ws.common.generic;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * Repositories, beans and entities are scanned under every com.sydenex.cgb package, so those
 * from other cgb modules are picked up as well.
 */
@SpringBootApplication
@EnableJpaRepositories(value = {"com.sydenex.cgb.*"})
@ComponentScan(value = {"com.sydenex.cgb.*"})
@EntityScan(value = {"com.sydenex.cgb.*"})
public class CommonGenericWsApplication {

	public static void main(String[] args) {
		SpringApplication.run(CommonGenericWsApplication.class, args);
	}

}
