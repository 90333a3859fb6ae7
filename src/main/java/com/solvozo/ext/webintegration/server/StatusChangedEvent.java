/*
 * Browser event carrying the browser's status text, fixed at construction and read through
 * getStatusText.
 */
package com.solvozo.ext.webintegration.server;

public class StatusChangedEvent extends BrowserEvent {

	private final String statusText;

	public StatusChangedEvent(ULCBrowser browser, String statusText) {
		super(browser);
		this.statusText = statusText;
	}

	public String getStatusText() {
		return statusText;
	}
}
