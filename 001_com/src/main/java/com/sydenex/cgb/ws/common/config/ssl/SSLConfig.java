/*
 * Switches the embedded Tomcat server to HTTPS when the ssl.key-store property is set. The
 * conditional bean builds a Tomcat factory with a connector customizer. That customizer calls
 * customizeHttps, which turns on SSL in the NIO protocol and applies the keystore file, type,
 * password and alias read from the Environment. The password and alias are decrypted with
 * CryptionUtil before use. When the property is absent this bean is not created.
 */
package com.sydenex.cgb.ws.common.config.ssl;

import com.sydenex.cgb.ws.common.util.CryptionUtil;

import org.apache.catalina.connector.Connector;
import org.apache.coyote.http11.Http11NioProtocol;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.web.embedded.tomcat.TomcatConnectorCustomizer;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.servlet.server.ServletWebServerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
public class SSLConfig {

	@Autowired
	Environment env;
    
	@Bean 
	@ConditionalOnProperty(name="ssl.key-store", matchIfMissing = false)
	public ServletWebServerFactory servletContainer() {
	    TomcatServletWebServerFactory tomcat = new TomcatServletWebServerFactory();
	    tomcat.addConnectorCustomizers(new TomcatConnectorCustomizer() {
	        @Override
	        public void customize(Connector con) {
	            // Exceptions from customizeHttps are printed and not rethrown, so startup goes on
	            // with whatever settings had been applied before the failure.
	            try {
	                customizeHttps(con);
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
	    });

	    return tomcat;
	}


	public void customizeHttps(Connector con) throws Exception {

	    // The cast requires the connector's protocol handler to be Http11NioProtocol; any other
	    // type throws ClassCastException, which the customizer above catches.
	    Http11NioProtocol proto = (Http11NioProtocol) con.getProtocolHandler();
	    proto.setSSLEnabled(true);
	    con.setScheme("https");
	    con.setSecure(true);

	   
		
    	String keystoreFile = env.getProperty("ssl.key-store");
    	String keystoreType = env.getProperty("ssl.key-store-type");
    	// The provider is fixed here and is not read from configuration.
    	String keystoreProvider = "SunJSSE";
    	
    	// Password and alias are stored encrypted in the configuration
    	String enc_keystorePass = env.getProperty("ssl.key-store-password");
    	String enc_keystoreAlias = env.getProperty("ssl.key-alias");
    	
    	// Both encrypted values are decrypted with the same key string before they are handed to
    	// the protocol.
    	String keystorePass = CryptionUtil.decrypt("<ENCRYPTION_KEY>", enc_keystorePass);
    	String keystoreAlias = CryptionUtil.decrypt("<ENCRYPTION_KEY>", enc_keystoreAlias);

	    
	    proto.setProperty("keystoreProvider", keystoreProvider);
	    proto.setKeystoreFile(keystoreFile);
	    proto.setKeystoreType(keystoreType);
	    proto.setKeystorePass(keystorePass);
	    
	    proto.setKeyAlias(keystoreAlias);
	    
	}

}
