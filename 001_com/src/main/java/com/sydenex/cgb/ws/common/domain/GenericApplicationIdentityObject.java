/*
 * Holds the name, version and description that Spring Boot binds from the application.identity.*
 * settings through the setters; ErrorUtilities.getError takes it as an argument.
 */
package com.sydenex.cgb.ws.common.domain;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The running application's identity, read from the settings application.identity.*.
 */
@Component
@ConfigurationProperties(prefix = "application.identity")
public class GenericApplicationIdentityObject {

	/**
	 * Bound from application.identity.name; it stays null when the setting is absent, since no
	 * default is given.
	 */
	private String name;
	private String version;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
