/*
 * Browser event carrying a single result string, set at construction and exposed by getResult.
 */
package com.solvozo.ext.webintegration.server;

public class ScriptEvent extends BrowserEvent {

	private final String result;

	public ScriptEvent(ULCBrowser browser, String result) {
		super(browser);
		this.result = result;
	}

	public String getResult() {
		return result;
	}
}
