/*
 * Starts a Spring Boot application from this package and registers one shared RestTemplate bean
 * that components in the context can have injected.
 */
package bank.of.africa.multichannelV2;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

@SpringBootApplication
public class MultichannelV2Application {

	public static void main(String[] args) {
		SpringApplication.run(MultichannelV2Application.class, args);
	}
	
	 @Bean
	    public RestTemplate getRestTemplate() {
	        return new RestTemplate();
	    }
	

}
