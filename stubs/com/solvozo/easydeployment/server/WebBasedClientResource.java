// Stand-in for the host deployment's client resource served from the web application.
package com.solvozo.easydeployment.server;

public class WebBasedClientResource implements IClientResource {

	private final String resourceID;
	private final String resourcePath;
	private final String destination;

	public WebBasedClientResource(String resourceID, String resourcePath, String destination) {
		this.resourceID = resourceID;
		this.resourcePath = resourcePath;
		this.destination = destination;
	}

	public String getDestination() {
		return destination;
	}
}
