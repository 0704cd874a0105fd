/*
 * Launches the database through Launcher once per JVM, on a free port with the example data, and
 * gives that port to Spring as source.database.port; HttpsAndExternalDatabaseTest calls start
 * directly.
 */
package com.sydenex.cgb.ws.common.generic;

import java.net.ServerSocket;

import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import standin.oracle.Launcher;

/**
 * Starts the Oracle stand-in once, with the example data, and points source.database.port at it.
 */
public abstract class OracleStandIn {

	/**
	 * Zero means not started yet; a later call reuses the port.
	 */
	static int port;

	static int start() throws Exception {
		if (port == 0) {
			// Asks the system for a free port, then closes the socket so Launcher can bind it.
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			Launcher.start(port, "CGB", "../../stubs/sample-data.sql");
		}
		return port;
	}

	@DynamicPropertySource
	static void database(DynamicPropertyRegistry registry) throws Exception {
		// Ensures the database is running before the property is registered.
		int started = start();
		registry.add("source.database.port", () -> started);
	}
}
