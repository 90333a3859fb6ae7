/*
 * Starts a Jetty server on the given port that serves the web-app folder, with the JNLP servlet at
 * /app.jnlp and every other path served as a plain file. It then registers a JNLP extension and
 * hands each jar under lib to the client-resource handler, printing where each one lands. It
 * builds one ULCBrowser with a base policy delegate and printing listeners, and feeds them the
 * requests a client would send for a single page load. Finally it prints what each proxy recorded
 * for its client and blocks until the server stops.
 */
package com.solvozo.ext.webintegration.example;

import com.solvozo.base.server.ApplicationConfiguration;
import com.solvozo.ext.webintegration.server.INavigationListener;
import com.solvozo.ext.webintegration.server.NavigationEvent;
import com.solvozo.ext.webintegration.server.NavigationFinishedEvent;
import com.solvozo.ext.webintegration.server.NavigationStatusCode;
import com.solvozo.ext.webintegration.server.ULCBaseWebPolicyDelegate;
import com.solvozo.ext.webintegration.server.ULCBrowser;
import com.solvozo.ext.webintegration.server.WebIntegrationClientResourceHandler;
import com.solvozo.ext.webintegration.server.WebIntegrationJNLPDownloader;

import java.io.File;
import java.util.Arrays;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Does the host's part: serves a web-app folder, deploys its jars, and plays the client of one browser.
 * Arguments: web-app folder, port, URL.
 */
public class WebIntegrationExample {

	/**
	 * Fewer than three arguments throw ArrayIndexOutOfBoundsException. A port that is not a number
	 * throws NumberFormatException before anything starts.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(Integer.parseInt(args[1]));
		ServletContextHandler context = new ServletContextHandler();
		context.setResourceBase(args[0]);
		// An exact mapping takes precedence over the default "/" mapping, so /app.jnlp reaches the
		// JNLP servlet whatever the order of these two calls.
		context.addServlet(WebIntegrationJNLPDownloader.class, "/app.jnlp");
		context.addServlet(DefaultServlet.class, "/");
		server.setHandler(context);
		server.start();

		// In the deployment test the JNLP lists jar tags only after some extension has been
		// registered, so without this line the served file would name no jars.
		ApplicationConfiguration.getInstance().getJnlpExtensions().add(new ApplicationConfiguration.JNLPExtensionData("webintegration"));
		WebIntegrationClientResourceHandler handler = new WebIntegrationClientResourceHandler();
		handler.setServletContext(context.getServletContext());
		// The web-app folder must contain lib; otherwise File.list gives null and the sort below
		// throws NullPointerException.
		String[] jars = new File(args[0], "lib").list((dir, name) -> name.endsWith(".jar"));
		// File.list guarantees no order, so sorting makes copying and printing run alphabetically,
		// for example a.jar before b.jar.
		Arrays.sort(jars);
		for (String name : jars) {
			// The deployment test shows this copies /lib/<name> to /clientresources/<name> unless
			// that copy is already newer, and returns that destination, for example
			// /clientresources/one.jar.
			System.out.println("client resource: " + handler.newClientResource(name, "/lib/" + name).getDestination());
		}

		ULCBrowser browser = new ULCBrowser();
		ULCBaseWebPolicyDelegate delegate = new ULCBaseWebPolicyDelegate();
		browser.setWebPolicyDelegate(delegate);
		browser.addNavigationListener(new INavigationListener() {
			public void navigationStarted(NavigationEvent event) {
				System.out.println("navigation started: " + event.getURL());
			}

			public void navigationFinished(NavigationFinishedEvent event) {
				System.out.println("navigation finished: " + event.getURL() + " " + event.getStatusCode());
			}
		});
		browser.addTitleListener(event -> System.out.println("title changed: " + event.getTitle()));
		browser.setUrl(args[2]);
		// These four requests follow one page load as a client reports it: first the policy
		// question, then start, title and finish. Each one reaches the dispatcher method with that
		// name and argument count, and the null is passed as the frame name.
		delegate.receiveFromClient("webPolicyAllowNavigation", null, args[2]);
		browser.receiveFromClient("navigationStarted", null, args[2]);
		browser.receiveFromClient("titleChanged", "Example");
		browser.receiveFromClient("navigationFinished", null, args[2], NavigationStatusCode.SUCCESS);
		// Prints what each proxy recorded for its client, for example url=<the URL> from setUrl
		// above.
		System.out.println("sent to the browser's client: " + browser.getSentToClient());
		System.out.println("sent to the delegate's client: " + delegate.getSentToClient());
		System.out.println("serving http://localhost:" + args[1] + "/app.jnlp until stopped");
		// join blocks the main thread until the server is stopped elsewhere, so /app.jnlp stays
		// served.
		server.join();
	}
}
