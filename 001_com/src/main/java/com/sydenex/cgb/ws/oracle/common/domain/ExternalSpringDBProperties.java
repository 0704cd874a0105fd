/*
 * Binds the db.* settings by their setters: type, host, port, name, username and password.
 */
package com.sydenex.cgb.ws.oracle.common.domain;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Database settings of spring_db.properties in the working folder (keys db.*); user name and
 * password are encrypted like source.database.*.
 */
@ConfigurationProperties(prefix = "db")
public class ExternalSpringDBProperties {

	private String type;
	private String host;
	/**
	 * Kept as a String, taken exactly as written in the settings file.
	 */
	private String port;
	private String name;
	/**
	 * Holds the text as read from the file; binding does not decrypt it, so any decryption happens
	 * wherever the value is used.
	 */
	private String username;
	private String password;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
