/*
 * Serializable listener with two callbacks: navigationStarted receives a NavigationEvent, while
 * navigationFinished receives a NavigationFinishedEvent that also carries the status code.
 */
package com.solvozo.ext.webintegration.server;

import com.solvozo.base.application.event.IEventListener;

import java.io.Serializable;

public interface INavigationListener extends IEventListener, Serializable{

	public void navigationStarted(NavigationEvent event);

	/**
	 * Fired when the navigation has finished.
	 */
	public void navigationFinished(NavigationFinishedEvent event);

}
