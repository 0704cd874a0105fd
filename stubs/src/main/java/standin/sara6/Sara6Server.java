package standin.sara6;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/**
 * STAND-IN for the Sara6 server that the persitolddata batch reads: an SFTP server (Apache MINA
 * SSHD) serving a folder, whose root "/" is that folder, to one user and password.
 *
 * Usage: Sara6Server PORT FOLDER USER PASSWORD
 */
public class Sara6Server {

	public static void main(String[] args) throws IOException, InterruptedException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]), args[2], args[3]);
		System.out.println("Sara6 stand-in ready: sftp://" + args[2] + "@localhost:" + args[0] + " serving " + args[1]);
		// the server's threads are daemons: keep running until stopped
		Thread.currentThread().join();
	}

	public static SshServer start(int port, Path folder, String user, String password) throws IOException {
		SshServer server = SshServer.setUpDefaultServer();
		server.setPort(port);
		server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sara6").resolve("hostkey.ser")));
		server.setPasswordAuthenticator((name, secret, session) -> user.equals(name) && password.equals(secret));
		server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		server.setFileSystemFactory(new VirtualFileSystemFactory(folder.toAbsolutePath()));
		server.start();
		return server;
	}
}
