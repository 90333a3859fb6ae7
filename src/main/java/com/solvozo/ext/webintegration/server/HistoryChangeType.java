/*
 * Kinds of history change that the client reports through historyChanged and that
 * HistoryChangeEvent.getType returns.
 */
package com.solvozo.ext.webintegration.server;

public enum HistoryChangeType {
	ADDED, BACK, FORWARD
}
