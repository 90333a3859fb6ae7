/*
 * Base event whose source is a ULCBrowser, returned by getBrowser through a cast.
 */
package com.solvozo.ext.webintegration.server;

import java.util.EventObject;

public class BrowserEvent extends EventObject {

	protected BrowserEvent(ULCBrowser browser) {
		super(browser);
	}
	
	public ULCBrowser getBrowser() {
		return (ULCBrowser) getSource();
	}
}
