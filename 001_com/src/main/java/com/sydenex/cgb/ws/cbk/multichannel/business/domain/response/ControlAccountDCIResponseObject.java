/*
 * Holds the status text that AccountService.controlAccountDCI copies from the DCI control
 * function's result.
 */
package com.sydenex.cgb.ws.cbk.multichannel.business.domain.response;

public class ControlAccountDCIResponseObject {
	private String dciStatus;

	public String getDciStatus() {
		return dciStatus;
	}

	public void setDciStatus(String dciStatus) {
		this.dciStatus = dciStatus;
	}
}
