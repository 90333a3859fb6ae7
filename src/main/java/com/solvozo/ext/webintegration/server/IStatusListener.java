/*
 * Serializable listener receiving StatusChangedEvent instances, which carry status text.
 */
package com.solvozo.ext.webintegration.server;

import com.solvozo.base.application.event.IEventListener;

import java.io.Serializable;

public interface IStatusListener extends IEventListener, Serializable{

	public void statusChanged(StatusChangedEvent event);
}
