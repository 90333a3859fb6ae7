// Stand-in for the host deployment's JNLP servlet: a minimal JNLP document around writeJnlpJarTags().
package com.solvozo.easydeployment.server;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JNLPDownloader extends HttpServlet {

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String codebase = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath() + "/";
		response.setContentType("application/x-java-jnlp-file");
		response.getWriter().print("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<jnlp spec=\"1.0+\" codebase=\"" + codebase
				+ "\">\n<resources>\n" + writeJnlpJarTags() + "</resources>\n</jnlp>\n");
	}

	/** The host's own jar list is not part of this project. */
	protected String writeJnlpJarTags() {
		return "";
	}
}
