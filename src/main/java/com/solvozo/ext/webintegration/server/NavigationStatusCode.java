/*
 * Outcome that the client reports through navigationFinished and that
 * NavigationFinishedEvent.getStatusCode returns.
 */
package com.solvozo.ext.webintegration.server;

public enum NavigationStatusCode {
	SUCCESS, FAILURE
}
