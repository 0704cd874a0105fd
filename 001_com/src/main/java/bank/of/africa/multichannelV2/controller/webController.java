/*
 * Exposes two GET endpoints under /Api that fetch country and currency lists from a remote HTTPS
 * service and hand them back to the caller. Both take Basic credentials from configuration. The
 * country call adds them through an interceptor on the injected shared client, while the currency
 * call builds the Authorization header itself and sends it on a fresh client. Errors from the
 * country call propagate to Spring, whereas the currency call turns any failure into a 502
 * response.
 */
package bank.of.africa.multichannelV2.controller;

import bank.of.africa.multichannelV2.entite.Country;
import bank.of.africa.multichannelV2.entite.Currency;

import java.util.Base64;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.support.BasicAuthorizationInterceptor;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
@RequestMapping("/Api")
public class webController {

	/**
	 * Spring's field injection replaces this initial instance with the context's RestTemplate bean
	 * after construction, so interceptors added below stay on that shared bean for later requests.
	 */
	@Autowired
	RestTemplate restTemplate = new RestTemplate() ;

	/** The remote API's Basic credentials, settings api.user and api.password. */
	@Value("${api.user}")
	String apiUser;
	/**
	 * Startup fails if either setting is missing, since neither placeholder has a default.
	 */
	@Value("${api.password}")
	String apiPassword;
	

	@GetMapping("/country")
	 Country[] listCountries() {

		HttpHeaders headers = new HttpHeaders();
    	
		// Add the Basic Authentication header, once to the shared client
        if (restTemplate.getInterceptors().stream().noneMatch(BasicAuthorizationInterceptor.class::isInstance))
          restTemplate.getInterceptors().add(
            new BasicAuthorizationInterceptor(apiUser, apiPassword));
        // Set the Authorization header
      
        headers.set("Authorization", null);

        headers.add("User-Agent", "PostmanRuntime/7.28.4");
        headers.add("Application-User", "123");
        headers.add("Content-Languager", "EN");
        headers.add("Content-Type", "application/json");

        headers.add("Accept", "*/*");

        headers.add("Accept-Encoding", "identity");

        headers.add("Connection", "keep-alive");

       	// Credentials reach the remote side through the interceptor, which writes the
       	// Authorization header on each request made by this client. A 4xx or 5xx reply makes
       	// RestTemplate throw instead of returning.
       	ResponseEntity<Country[]> countries = restTemplate.getForEntity("https://localhost:10404/api/countries", Country[].class);
		
		// The body is null when the remote sends no content, and the endpoint then answers with an
		// empty body.
		return  countries.getBody();
	}
	
	/**
	 * The Authorization value is "Basic " plus Base64 of user:password: "a:b" gives "Basic YTpi".
	 * getBytes uses the platform's default charset.
	 */
	private HttpHeaders createHttpHeaders(String user, String password) {
	      String notEncoded = user + ":" +password;
	      String encodedAuth = "Basic "+ Base64.getEncoder().encodeToString(notEncoded.getBytes());
	      HttpHeaders headers = new HttpHeaders();
	      headers.setContentType(MediaType.APPLICATION_JSON);
	      headers.add("Authorization", encodedAuth);
	        headers.add("User-Agent", "PostmanRuntime/7.28.4");
	        headers.add("Application-User", "123");
	        headers.add("Content-Languager", "EN");
	        headers.set("Content-Type", "application/json");
	        headers.add("Accept", "*/*");
	        // The default client does not decompress, so the body is asked for as it is.
	        headers.add("Accept-Encoding", "identity");
	        headers.add("Connection", "keep-alive");
	      return headers;
	   }

	@GetMapping("/currencies")
	  ResponseEntity<Currency[]> listCurrencies() {
		  HttpHeaders headers = createHttpHeaders(apiUser, apiPassword);

		  // This local client shadows the field, so the interceptor is not present and
		  // authentication depends solely on the header built above.
		  RestTemplate restTemplate = new RestTemplate();

		
		  // Request
		    try {
		        HttpEntity<?> entityHeaders = new HttpEntity<Object>(headers);
		        ResponseEntity<Currency[]> response = restTemplate.exchange(
		                "https://localhost:10404/api/currencies", HttpMethod.GET, entityHeaders, Currency[].class);
		        System.out.println("Result - status ("+ response.getStatusCode() + ") has body: " + response.hasBody());

		        return  response;
		    } catch(Exception e) {
		        System.out.println("** Exception: "+ e.getMessage());
		        return ResponseEntity.status(HttpStatus.BAD_GATEWAY).build();
		    }
	  }
}
