/*
 * Builds the JNLP jar entries for the jars found in the client-resource destination folder,
 * reading that folder through the servlet context.
 */
package com.solvozo.ext.webintegration.server;

import com.solvozo.easydeployment.server.DefaultClientResourceHandler;

import java.util.TreeSet;

import javax.servlet.ServletContext;

public class WebIntegrationEasyDeploymentUtilities {

	/**
	 * One jar tag for each jar in the folder where the client-resource handler puts them, the href relative to the codebase.
	 */
	public static String toJNLPJarTags(ServletContext context) {
		StringBuilder tags = new StringBuilder();
		// getResourcePaths gives the folder's direct children as full paths, with subfolders
		// ending in "/" and so skipped by the .jar check. The TreeSet puts the tags in name order,
		// for example a.jar before b.jar.
		for (String path : new TreeSet<String>(context.getResourcePaths(DefaultClientResourceHandler.CLIENT_RESOURCE_DESTINATION))) {
			if (path.endsWith(".jar")) {
				// For example, /clientresources/a.jar gives <jar href="clientresources/a.jar"/>
				// followed by a newline.
				tags.append("<jar href=\"").append(path.substring(1)).append("\"/>\n");
			}
		}
		// With no jars the result is the empty string, so the caller's resources element stays
		// empty.
		return tags.toString();
	}
}
