/*
 * Maps a branch row keyed by code; there are only getters, so JPA fills both fields directly.
 */
package com.sydenex.cgb.ws.cbk.multichannel.data.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A branch of the bank.
 */
@Entity
public class Agence {

	@Id
	private String code;

	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
