// Stand-in for the host deployment's handler of client resources; the host hands it the servlet context.
package com.solvozo.easydeployment.server;

import java.io.File;

import javax.servlet.ServletContext;

public class DefaultClientResourceHandler {

	public static final String CLIENT_RESOURCE_DESTINATION = "/clientresources/";

	private ServletContext servletContext;

	public void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
	}

	public ServletContext getServletContext() {
		return servletContext;
	}

	public String getClientResourceDestination() {
		return CLIENT_RESOURCE_DESTINATION;
	}

	/** Serves the resource where it lies. */
	public IClientResource newClientResource(String resourceID, String resourcePath) {
		return new WebBasedClientResource(resourceID, resourcePath, resourcePath);
	}

	/** Signs nothing: the host signs with its own keystore. */
	protected void sign(File file) {
	}
}
