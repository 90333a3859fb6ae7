package com.solvozo.ext.webintegration.server;

import com.solvozo.base.server.IDispatcher;

/**
 * This class might be subclassed by server-applications in order to override the {@link #allowNavigation(NavigationEvent)} method. If the
 * returned value is true, the navigation is allowed by your application.
 */
public class ULCBaseWebPolicyDelegate extends ULCAbstractWebPolicyDelegate {
	
	private static final String[] names = {decode(""), decode("")};
	
	protected String typeString(){
		return names[0];
	}
	
	private void handleNavigation(NavigationEvent ne){
		if(allowNavigation(ne)){
			invokeUI(names[1], new Object[]{ne.getURL()});
		}
	}
	
	/**
	 * This method should be overridden by server-applications to logically allow each navigation.
	 * @param ne the initiating navigation-event
	 * @return if true, the navigation is allowed, otherwise it is denied
	 */
	protected boolean allowNavigation(NavigationEvent ne) {
		return true;
	}
	
	@Override
	protected IDispatcher createDispatcher(){
		return new ULCDefaultWebPolicyDispatcher();
	}

	// XOR-descrambles a string literal
	private static String decode(String str) {
		char[] cs = str.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 90; break;
				case 1: key = 109; break;
				case 2: key = 113; break;
				case 3: key = 118; break;
				default: key = 27; break;
			}
			cs[i] ^= (char) key;
		}
		return String.valueOf(cs).intern();
	}
	
	protected class ULCDefaultWebPolicyDispatcher extends ULCAbstractWebPolicyDelegateDispatcher{

		
		public void webPolicyAllowNavigation(String frameName, String url){
			handleNavigation(new NavigationEvent(getBrowser(), frameName, url));
		}
	}

}
