/*
 * Browser event describing a change to the browser history: the history index, the location now
 * current and the kind of change, all set once in the constructor.
 */
package com.solvozo.ext.webintegration.server;

public class HistoryChangeEvent extends BrowserEvent {

	private final int index;
	private final String currentLocation;
	private final HistoryChangeType type;
	
	public HistoryChangeEvent(ULCBrowser browser, int index, String location, HistoryChangeType type) {
		super(browser);
		this.currentLocation = location;
		this.index = index;
		this.type = type;
	}

	public String getCurrentLocation() {
		return currentLocation;
	}
	
	public int getIndex() {
		return index;
	}
	
	public HistoryChangeType getType() {
		return type;
	}
}
