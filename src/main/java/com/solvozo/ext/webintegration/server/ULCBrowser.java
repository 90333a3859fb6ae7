/*
 * Holds the server side of a browser control. setUrl, executeScript and setWebPolicyDelegate push
 * state or calls toward the client. The client's reports come back through the dispatcher that
 * createDispatcher builds. Each dispatcher method builds one event carrying this browser and hands
 * that same instance to every listener registered under the matching interface, all held in one
 * shared EventListenerList. Because listeners are keyed by interface class, a navigation report
 * never reaches a title listener.
 */
package com.solvozo.ext.webintegration.server;

import com.solvozo.base.application.ULCProxy;
import com.solvozo.base.server.IDispatcher;

import javax.swing.event.EventListenerList;

/**
 * Server side of the browser control. The client reports navigation, history, title, status, script errors
 * and script results, which are handed to the registered listeners.
 */
public class ULCBrowser extends ULCProxy {

	/**
	 * EventListenerList keeps duplicates, so a listener added twice is called twice. It ignores a
	 * null listener on add, and its instance check always passes because each add method is typed.
	 */
	private final EventListenerList listeners = new EventListenerList();

	public void addNavigationListener(INavigationListener listener) {
		listeners.add(INavigationListener.class, listener);
	}

	public void addHistoryListener(IHistoryListener listener) {
		listeners.add(IHistoryListener.class, listener);
	}

	public void addTitleListener(ITitleListener listener) {
		listeners.add(ITitleListener.class, listener);
	}

	public void addStatusListener(IStatusListener listener) {
		listeners.add(IStatusListener.class, listener);
	}

	public void addScriptErrorListener(IScriptErrorListener listener) {
		listeners.add(IScriptErrorListener.class, listener);
	}

	public void addScriptEventListener(IScriptEventListener listener) {
		listeners.add(IScriptEventListener.class, listener);
	}

	/**
	 * The URL goes out as the client state "url" with a null old value; the class keeps no copy of
	 * it and checks nothing about the string.
	 */
	public void setUrl(String url) {
		setStateUI("url", null, url);
	}

	/**
	 * The script goes out as the single argument of an executeScript call and nothing is returned
	 * here. The client reports results separately through the scriptEvent request.
	 */
	public void executeScript(String script) {
		invokeUI("executeScript", new Object[]{script});
	}

	/**
	 * The delegate learns its browser before it is sent to the client, so the events it builds
	 * carry this browser, as the refused-navigation test checks. A null delegate throws
	 * NullPointerException at setBrowser before anything is sent.
	 */
	public void setWebPolicyDelegate(ULCAbstractWebPolicyDelegate delegate) {
		delegate.setBrowser(this);
		setStateUI("webPolicyDelegate", null, delegate);
	}

	/**
	 * The dispatcher's public methods are the requests a client may make. The example and the
	 * tests reach them by name and argument count through receiveFromClient.
	 */
	protected IDispatcher createDispatcher(){
		return new ULCBrowserDispatcher();
	}

	/**
	 * An inner class, so each method can read the outer browser's listeners and pass
	 * ULCBrowser.this as the event source.
	 */
	protected class ULCBrowserDispatcher extends ULCProxyDispatcher{

		protected ULCBrowserDispatcher(){
			super(ULCBrowser.this);
		}

		/**
		 * Every report method follows the same pattern: build the event once, then call each
		 * listener of the matching interface with that instance. With no listeners the event is
		 * built and dropped.
		 */
		public void navigationStarted(String frameName, String url){
			NavigationEvent event = new NavigationEvent(ULCBrowser.this, frameName, url);
			for (INavigationListener listener : listeners.getListeners(INavigationListener.class)) {
				listener.navigationStarted(event);
			}
		}

		public void navigationFinished(String frameName, String url, NavigationStatusCode statusCode){
			NavigationFinishedEvent event = new NavigationFinishedEvent(ULCBrowser.this, frameName, url, statusCode);
			for (INavigationListener listener : listeners.getListeners(INavigationListener.class)) {
				listener.navigationFinished(event);
			}
		}

		/**
		 * index, location and type pass through unchanged. In the test, index 2 and BACK reach
		 * both history listeners.
		 */
		public void historyChanged(int index, String location, HistoryChangeType type){
			HistoryChangeEvent event = new HistoryChangeEvent(ULCBrowser.this, index, location, type);
			for (IHistoryListener listener : listeners.getListeners(IHistoryListener.class)) {
				listener.historyChanged(event);
			}
		}

		public void titleChanged(String title){
			TitleChangedEvent event = new TitleChangedEvent(ULCBrowser.this, title);
			for (ITitleListener listener : listeners.getListeners(ITitleListener.class)) {
				listener.titleChanged(event);
			}
		}

		public void statusChanged(String statusText){
			StatusChangedEvent event = new StatusChangedEvent(ULCBrowser.this, statusText);
			for (IStatusListener listener : listeners.getListeners(IStatusListener.class)) {
				listener.statusChanged(event);
			}
		}

		/**
		 * lineNumber is passed on as given; no range is checked.
		 */
		public void scriptErrorHappened(String sourceFile, int lineNumber, String message, ScriptErrorType type){
			ScriptErrorEvent event = new ScriptErrorEvent(ULCBrowser.this, sourceFile, lineNumber, message, type);
			for (IScriptErrorListener listener : listeners.getListeners(IScriptErrorListener.class)) {
				listener.scriptErrorHappened(event);
			}
		}

		public void scriptEvent(String result){
			ScriptEvent event = new ScriptEvent(ULCBrowser.this, result);
			for (IScriptEventListener listener : listeners.getListeners(IScriptEventListener.class)) {
				listener.scriptEvent(event);
			}
		}
	}
}
