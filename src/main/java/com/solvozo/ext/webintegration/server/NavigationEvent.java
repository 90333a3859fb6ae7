package com.solvozo.ext.webintegration.server;

/**
 * EventObject which wraps a navigation to a page.
 * For frames-navigation the frame-name is set.
 */
public class NavigationEvent extends BrowserEvent {

	private final String url;
	private final String frameName;

	public NavigationEvent(ULCBrowser browser, String url) {
		this(browser, null, url);
	}

	public NavigationEvent(ULCBrowser browser, String frameName, String url) {
		super(browser);
		this.frameName = frameName;
		this.url = url;
	}

	public String getFrameName() {
		return frameName;
	}

	public String getURL() {
		return url;
	}
}
