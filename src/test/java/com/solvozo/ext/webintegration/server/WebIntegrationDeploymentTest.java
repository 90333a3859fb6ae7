/*
 * Runs a real Jetty server on a temporary web-app folder with only the JNLP servlet mapped. It
 * checks two parts of deployment: the client-resource handler copying a jar into clientresources
 * only when the source is newer, and the served JNLP listing those jars once an extension is
 * registered. Each test gets a fresh folder and server, started before it and stopped after it.
 */
package com.solvozo.ext.webintegration.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvozo.base.server.ApplicationConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.jar.JarOutputStream;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WebIntegrationDeploymentTest {

	@Rule
	public TemporaryFolder webapp = new TemporaryFolder();

	/**
	 * Port 0 lets the system choose a free port; readJnlp asks the connector for the port actually
	 * bound.
	 */
	private final Server server = new Server(0);
	private final ServletContextHandler context = new ServletContextHandler();

	@Before
	public void startServer() throws Exception {
		// The extension list is reached through one shared instance, so clearing it first keeps
		// one test's registration from leaking into the next.
		ApplicationConfiguration.getInstance().getJnlpExtensions().clear();
		context.setResourceBase(webapp.getRoot().getPath());
		context.addServlet(WebIntegrationJNLPDownloader.class, "/app.jnlp");
		server.setHandler(context);
		server.start();
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void jarIsCopiedUnpackedOnlyWhenNewer() throws Exception {
		File source = new File(webapp.newFolder("lib"), "one.jar");
		new JarOutputStream(new FileOutputStream(source)).close();
		// Setting the time to 1000000 ms after the epoch makes the source clearly older than any
		// copy made now. The second step relies on that.
		source.setLastModified(1000000L);
		WebIntegrationClientResourceHandler handler = new WebIntegrationClientResourceHandler();
		handler.setServletContext(context.getServletContext());

		// The destination is the client-resource folder plus the jar's name.
		assertEquals("/clientresources/one.jar", handler.newClientResource("one.jar", "/lib/one.jar").getDestination());
		File copy = new File(webapp.getRoot(), "clientresources/one.jar");
		assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));

		// The copy is now newer than the source, so the next call must leave this single byte in
		// place.
		Files.write(copy.toPath(), new byte[]{1});
		handler.newClientResource("one.jar", "/lib/one.jar");
		assertArrayEquals(new byte[]{1}, Files.readAllBytes(copy.toPath()));

		// Setting the source one minute after the copy (60000 ms) makes it strictly newer, so the
		// next call must copy it again.
		source.setLastModified(copy.lastModified() + 60000L);
		handler.newClientResource("one.jar", "/lib/one.jar");
		assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
	}

	@Test
	public void jnlpListsClientResourceJarsWithAnExtension() throws Exception {
		File folder = webapp.newFolder("clientresources");
		// The files are created out of order and include a non-jar, so the expected text below
		// checks both the sorting and the .jar filter.
		for (String name : new String[]{"b.jar", "a.jar", "notes.txt"}) {
			new File(folder, name).createNewFile();
		}
		// No extension is registered yet, so the JNLP must name no jars.
		assertFalse(readJnlp().contains("<jar"));

		ApplicationConfiguration.getInstance().getJnlpExtensions().add(new ApplicationConfiguration.JNLPExtensionData("browser"));
		String jnlp = readJnlp();
		// The expected text matches the toJNLPJarTags output: a.jar before b.jar, notes.txt
		// dropped, and each href without the leading slash.
		assertTrue(jnlp, jnlp.contains("<resources>\n<jar href=\"clientresources/a.jar\"/>\n<jar href=\"clientresources/b.jar\"/>\n</resources>"));
	}

	private String readJnlp() throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		try (Scanner scanner = new Scanner(new URL("http://localhost:" + port + "/app.jnlp").openStream(), "UTF-8")) {
			// The \A delimiter matches only at the start of the input, so next() returns the whole
			// response as one token.
			return scanner.useDelimiter("\\A").next();
		}
	}
}
