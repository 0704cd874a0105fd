package com.sydenex.cgb.ws.cbk.multichannel.data.entity;

/**
 * The number of an account's movements that match a filter.
 */
public class AccountCount {

	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
