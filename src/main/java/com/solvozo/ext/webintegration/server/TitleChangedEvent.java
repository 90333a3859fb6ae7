/*
 * Browser event carrying a page title, fixed at construction and read through getTitle.
 */
package com.solvozo.ext.webintegration.server;

public class TitleChangedEvent extends BrowserEvent {

	private final String title;

	public TitleChangedEvent(ULCBrowser browser, String title) {
		super(browser);
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
