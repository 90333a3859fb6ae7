/*
 * Serializable listener told of page script errors through scriptErrorHappened.
 */
package com.solvozo.ext.webintegration.server;

import com.solvozo.base.application.event.IEventListener;

import java.io.Serializable;

public interface IScriptErrorListener extends IEventListener, Serializable{

	public void scriptErrorHappened(ScriptErrorEvent event);
}
