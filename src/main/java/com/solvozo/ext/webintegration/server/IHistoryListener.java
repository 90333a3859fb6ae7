/*
 * Serializable listener receiving HistoryChangeEvent instances through historyChanged.
 */
package com.solvozo.ext.webintegration.server;

import com.solvozo.base.application.event.IEventListener;

import java.io.Serializable;

public interface IHistoryListener extends IEventListener, Serializable{

	public void historyChanged(HistoryChangeEvent event);
}
