/*
 * Drives a ULCBrowser the way its client would, by sending named requests through
 * receiveFromClient. It checks both directions: each report becomes one event handed to every
 * listener of its kind, and setUrl, executeScript and the policy delegate record what they send.
 * JUnit builds a fresh instance for each test, so the browser and the events list start empty
 * every time.
 */
package com.solvozo.ext.webintegration.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ULCBrowserTest {

	private final ULCBrowser browser = new ULCBrowser();
	private final List<BrowserEvent> events = new ArrayList<BrowserEvent>();

	@Test
	public void clientEventsReachEveryListenerOfTheirKind() {
		// Two listeners of each kind are registered, so each report must show up twice in a row in
		// events.
		for (int i = 0; i < 2; i++) {
			// INavigationListener has two methods, so it needs an anonymous class; the other five
			// interfaces take events::add.
			browser.addNavigationListener(new INavigationListener() {
				public void navigationStarted(NavigationEvent event) {
					events.add(event);
				}

				public void navigationFinished(NavigationFinishedEvent event) {
					events.add(event);
				}
			});
			browser.addHistoryListener(events::add);
			browser.addTitleListener(events::add);
			browser.addStatusListener(events::add);
			browser.addScriptErrorListener(events::add);
			browser.addScriptEventListener(events::add);
		}
		// The argument count selects the dispatcher method; the int 2 and 7 below are boxed here
		// and unboxed when the method is invoked.
		browser.receiveFromClient("navigationStarted", "frame", "http://a/");
		browser.receiveFromClient("navigationFinished", "frame", "http://a/", NavigationStatusCode.FAILURE);
		browser.receiveFromClient("historyChanged", 2, "http://b/", HistoryChangeType.BACK);
		browser.receiveFromClient("titleChanged", "Title");
		browser.receiveFromClient("statusChanged", "Loading");
		browser.receiveFromClient("scriptErrorHappened", "a.js", 7, "boom", ScriptErrorType.WARNING);
		browser.receiveFromClient("scriptEvent", "42");

		// Seven reports times two listeners each gives 14.
		assertEquals(14, events.size());
		// Each report reaches both listeners before the next report is sent, so entries i and i+1
		// must be the very same event object.
		for (int i = 0; i < events.size(); i += 2) {
			assertSame(events.get(i), events.get(i + 1));
			assertSame(browser, events.get(i).getBrowser());
		}
		// Even indexes map to the reports in the order they were sent: 0 started, 2 finished, 4
		// history, 6 title, 8 status, 10 script error, 12 script event.
		NavigationEvent started = (NavigationEvent) events.get(0);
		assertEquals(Arrays.asList("frame", "http://a/"), Arrays.asList(started.getFrameName(), started.getURL()));
		NavigationFinishedEvent finished = (NavigationFinishedEvent) events.get(2);
		assertEquals(Arrays.asList("frame", "http://a/", NavigationStatusCode.FAILURE),
				Arrays.asList(finished.getFrameName(), finished.getURL(), finished.getStatusCode()));
		HistoryChangeEvent history = (HistoryChangeEvent) events.get(4);
		assertEquals(Arrays.asList(2, "http://b/", HistoryChangeType.BACK),
				Arrays.asList(history.getIndex(), history.getCurrentLocation(), history.getType()));
		assertEquals("Title", ((TitleChangedEvent) events.get(6)).getTitle());
		assertEquals("Loading", ((StatusChangedEvent) events.get(8)).getStatusText());
		ScriptErrorEvent error = (ScriptErrorEvent) events.get(10);
		assertEquals(Arrays.asList("a.js", 7, "boom", ScriptErrorType.WARNING),
				Arrays.asList(error.getSourceFile(), error.getLineNumber(), error.getMessage(), error.getScriptErrorType()));
		assertEquals("42", ((ScriptEvent) events.get(12)).getResult());
	}

	@Test
	public void urlAndScriptGoToTheClient() {
		browser.setUrl("http://a/");
		browser.executeScript("1+1");
		// setUrl records name=value and executeScript records the method name followed by its
		// argument array, in call order.
		assertEquals(Arrays.asList("url=http://a/", "executeScript[1+1]"), browser.getSentToClient());
	}

	@Test
	public void baseDelegateSendsTheNavigatedUrlBack() {
		ULCBaseWebPolicyDelegate delegate = new ULCBaseWebPolicyDelegate();
		browser.setWebPolicyDelegate(delegate);
		delegate.receiveFromClient("webPolicyAllowNavigation", "frame", "http://a/");
		List<String> sent = delegate.getSentToClient();
		// Only the last entry is checked, so whatever the delegate recorded before the request
		// does not matter. The expected text is the navigated URL alone in brackets.
		assertEquals("[http://a/]", sent.get(sent.size() - 1));
	}

	@Test
	public void refusedNavigationSendsNothing() {
		final List<NavigationEvent> asked = new ArrayList<NavigationEvent>();
		// Refuses every navigation and keeps the event it was asked about, so the test can check
		// what reached allowNavigation.
		ULCBaseWebPolicyDelegate delegate = new ULCBaseWebPolicyDelegate() {
			protected boolean allowNavigation(NavigationEvent ne) {
				asked.add(ne);
				return false;
			}
		};
		browser.setWebPolicyDelegate(delegate);
		// A copy is needed because getSentToClient returns the live list; comparing that list with
		// itself afterwards would always pass.
		List<String> before = new ArrayList<String>(delegate.getSentToClient());
		delegate.receiveFromClient("webPolicyAllowNavigation", "frame", "http://blocked/");
		assertEquals(before, delegate.getSentToClient());
		NavigationEvent refused = asked.get(0);
		// The delegate got its browser from setWebPolicyDelegate, and the event it built for the
		// policy question carries that browser.
		assertSame(browser, refused.getBrowser());
		assertEquals(Arrays.asList("frame", "http://blocked/"), Arrays.asList(refused.getFrameName(), refused.getURL()));
	}
}
