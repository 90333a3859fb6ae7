/*
 * JNLP downloader that replaces the generated jar tags when any configured JNLP extension name
 * contains extensionMarker. In that case WebIntegrationEasyDeploymentUtilities builds the tags
 * from the servlet context; otherwise the inherited tags are used.
 */
package com.solvozo.ext.webintegration.server;

import com.solvozo.base.server.ApplicationConfiguration;
import com.solvozo.easydeployment.server.JNLPDownloader;

public class WebIntegrationJNLPDownloader extends JNLPDownloader {

    private static final String extensionMarker = decode("");

    @Override
	protected String writeJnlpJarTags() {
		if(hasMatchingExtension()){
			return WebIntegrationEasyDeploymentUtilities.toJNLPJarTags(getServletContext());
		}
		return super.writeJnlpJarTags();
	}

    /**
     * Scans the configured extensions on every call and returns true at the first name containing
     * the marker; an empty list gives false. Each element is cast to JNLPExtensionData.
     */
    private boolean hasMatchingExtension() {
    	for(Object extension:ApplicationConfiguration.getInstance().getJnlpExtensions()){
    		ApplicationConfiguration.JNLPExtensionData extensionData = (ApplicationConfiguration.JNLPExtensionData) extension;
    		if(extensionData.getName().contains(extensionMarker)){
    			return true;
    		}
    	}
    	return false;
    }

	// XOR-descrambles a string literal
	private static String decode(String str) {
		char[] cs = str.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 15; break;
				case 1: key = 109; break;
				case 2: key = 26; break;
				case 3: key = 29; break;
				default: key = 17; break;
			}
			cs[i] ^= (char) key;
		}
		return String.valueOf(cs).intern();
	}
}
