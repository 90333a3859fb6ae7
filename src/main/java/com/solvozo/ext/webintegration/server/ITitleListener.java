/*
 * Serializable listener receiving TitleChangedEvent instances, which carry a title.
 */
package com.solvozo.ext.webintegration.server;

import com.solvozo.base.application.event.IEventListener;

import java.io.Serializable;

public interface ITitleListener extends IEventListener, Serializable{

	public void titleChanged(TitleChangedEvent event);
}
