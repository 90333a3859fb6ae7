/*
 * Severity that the client reports through scriptErrorHappened and that
 * ScriptErrorEvent.getScriptErrorType returns.
 */
package com.solvozo.ext.webintegration.server;

public enum ScriptErrorType {
	ERROR, WARNING
}
