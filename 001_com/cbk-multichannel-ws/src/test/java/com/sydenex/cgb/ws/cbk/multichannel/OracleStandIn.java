package com.sydenex.cgb.ws.cbk.multichannel;

import java.net.ServerSocket;

import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import standin.oracle.Launcher;

/**
 * Starts the Oracle stand-in once, with the example data, and points source.database.port at it.
 */
public abstract class OracleStandIn {

	static int port;

	@DynamicPropertySource
	static void database(DynamicPropertyRegistry registry) throws Exception {
		if (port == 0) {
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			Launcher.start(port, "CGB", "../../stubs/sample-data.sql");
		}
		registry.add("source.database.port", () -> port);
	}
}
