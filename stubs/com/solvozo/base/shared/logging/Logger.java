// Stand-in for the host framework's logger; hands on to java.util.logging.
package com.solvozo.base.shared.logging;

public class Logger {

	private final java.util.logging.Logger logger;

	private Logger(String name) {
		logger = java.util.logging.Logger.getLogger(name);
	}

	public static Logger getLogger(String name) {
		return new Logger(name);
	}

	public void log(Level level, String message) {
		logger.log(java.util.logging.Level.parse(level.name()), message);
	}
}
