package com.solvozo.ext.webintegration.server;

/**
 * EventObject which wraps the event, which is fired once the navigation is finished. {@link #getStatusCode()} returns the 
 * status code of the navigation.
 * 
 */
public class NavigationFinishedEvent extends NavigationEvent {

	private final NavigationStatusCode statusCode;


	public NavigationFinishedEvent(ULCBrowser browser, String frameName, String url, NavigationStatusCode statusCode) {
		super(browser, frameName, url);
		this.statusCode = statusCode;
	}
	
	/**
	 * A finished navigation doesn't imply the navigation was successful. The returned status code
	 * tells the outcome.
	 */
	public NavigationStatusCode getStatusCode() {
		return statusCode;
	}


	
}
