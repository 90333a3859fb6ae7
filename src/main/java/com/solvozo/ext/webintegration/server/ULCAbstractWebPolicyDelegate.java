/*
 * Holds a ULCBrowser reference as proxy state and mirrors it to the UI side under stateName.
 * setBrowser stores the browser, and uploadStateUI resends the current browser under the same key
 * after the superclass upload. createDispatcher supplies a dispatcher bound to this proxy, which
 * ULCBaseWebPolicyDelegate overrides with its own.
 */
package com.solvozo.ext.webintegration.server;

import com.solvozo.base.application.ULCProxy;
import com.solvozo.base.server.IDispatcher;

/**
 * Abstract base-class for web-policy-delegate implementations, so don't use this class directly.
 */
public abstract class ULCAbstractWebPolicyDelegate extends ULCProxy{

    private static final String stateName = decode("");

    private ULCBrowser browser;

	@Override
	protected void uploadStateUI() {
		super.uploadStateUI();
		setStateUI(stateName, null, getBrowser());

	}

	protected ULCBrowser getBrowser(){
		return browser;
	}


	protected void setBrowser(ULCBrowser browser){
		// The field is assigned from setStateUI's result, which is given both the old and the new
		// browser, rather than directly from the argument.
		this.browser = (ULCBrowser) setStateUI(stateName, getBrowser(), browser);
	}

	protected IDispatcher createDispatcher(){
		return new ULCAbstractWebPolicyDelegateDispatcher();
	}

	// XOR-descrambles a string literal
	private static String decode(String str) {
		char[] cs = str.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 74; break;
				case 1: key = 18; break;
				case 2: key = 62; break;
				case 3: key = 17; break;
				default: key = 99; break;
			}
			cs[i] ^= (char) key;
		}
		return String.valueOf(cs).intern();
	}

	protected class ULCAbstractWebPolicyDelegateDispatcher extends ULCProxyDispatcher{

		protected ULCAbstractWebPolicyDelegateDispatcher(){
			super(ULCAbstractWebPolicyDelegate.this);
		}
		

    }

}
