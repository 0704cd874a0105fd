package com.sydenex.cgb.ws.cbk.multichannel;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * The wildcard patterns widen repository, component and entity scanning to packages below
 * com.sydenex.cgb, beyond this class's own package.
 */
@SpringBootApplication
@EnableJpaRepositories("com.sydenex.cgb.*")
@ComponentScan(basePackages={"com.sydenex.cgb.*"})
@EntityScan("com.sydenex.cgb.*")
public class CbkMultichannelWsApplication 
{
	public static void main( final String[] args )
	{
		SpringApplication.run(CbkMultichannelWsApplication.class, args);
	}
}
