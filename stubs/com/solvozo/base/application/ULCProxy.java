// Stand-in for the host framework's server-side proxy of a client-side peer; records what goes to the client.
package com.solvozo.base.application;

import com.solvozo.base.server.IDispatcher;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ULCProxy implements Serializable {

	private final List<String> sentToClient = new ArrayList<String>();
	private boolean uploaded;
	private IDispatcher dispatcher;

	protected String typeString() {
		return getClass().getName();
	}

	protected void uploadStateUI() {
	}

	protected IDispatcher createDispatcher() {
		return new ULCProxyDispatcher(this);
	}

	protected Object setStateUI(String name, Object oldValue, Object newValue) {
		if (newValue instanceof ULCProxy && !((ULCProxy) newValue).uploaded) {
			((ULCProxy) newValue).uploaded = true;
			((ULCProxy) newValue).uploadStateUI();
		}
		sentToClient.add(name + "=" + newValue);
		return newValue;
	}

	protected void invokeUI(String method, Object[] args) {
		sentToClient.add(method + Arrays.toString(args));
	}

	public List<String> getSentToClient() {
		return sentToClient;
	}

	/** Calls the dispatcher's public method of that name and argument count, as a request from the client would. */
	public void receiveFromClient(String method, Object... args) {
		if (dispatcher == null) {
			dispatcher = createDispatcher();
		}
		for (Method m : dispatcher.getClass().getMethods()) {
			if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
				try {
					m.setAccessible(true);
					m.invoke(dispatcher, args);
					return;
				} catch (InvocationTargetException e) {
					throw new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException("no client method " + method + " with " + args.length + " arguments");
	}

	protected class ULCProxyDispatcher implements IDispatcher {

		protected ULCProxyDispatcher(ULCProxy proxy) {
		}
	}
}
