/*
 * Serializable listener receiving ScriptEvent instances, each carrying a result string.
 */
package com.solvozo.ext.webintegration.server;

import com.solvozo.base.application.event.IEventListener;

import java.io.Serializable;

public interface IScriptEventListener extends IEventListener, Serializable{

	public void scriptEvent(ScriptEvent event);
}
