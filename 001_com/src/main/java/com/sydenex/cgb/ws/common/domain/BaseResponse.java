package com.sydenex.cgb.ws.common.domain;

/**
 * Envelope of every answer: status 1 (the default) marks success, 0 a failure.
 */
public class BaseResponse<T> {

	private DataObject<T> data;
	private int status = 1;

	public DataObject<T> getData() {
		return data;
	}

	public void setData(DataObject<T> data) {
		this.data = data;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
