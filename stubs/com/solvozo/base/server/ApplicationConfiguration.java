// Stand-in for the host framework's application configuration: only its JNLP extensions, which the caller adds.
package com.solvozo.base.server;

import java.util.ArrayList;
import java.util.List;

public class ApplicationConfiguration {

	private static final ApplicationConfiguration INSTANCE = new ApplicationConfiguration();

	private final List<JNLPExtensionData> jnlpExtensions = new ArrayList<JNLPExtensionData>();

	public static ApplicationConfiguration getInstance() {
		return INSTANCE;
	}

	public List<JNLPExtensionData> getJnlpExtensions() {
		return jnlpExtensions;
	}

	public static class JNLPExtensionData {

		private final String name;

		public JNLPExtensionData(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
