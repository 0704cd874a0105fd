package com.sydenex.cgb.ws.common.domain;

/**
 * One argument of a PL/SQL call described by PLSQLMetaData.
 */
public class Argument {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
