/*
 * Browser event holding the details of one script error: the source file, line number, message and
 * ScriptErrorType. All four are fixed in the constructor and read back through plain getters, and
 * callers must pass them in the constructor's parameter order, not the assignment order.
 */
package com.solvozo.ext.webintegration.server;

/**
 * Reports a javascript error of the page shown in the browser.
 */
public class ScriptErrorEvent extends BrowserEvent {

	private final String sourceFile;
	private final int lineNumber;
	private final String message;
	private final ScriptErrorType type;

	public ScriptErrorEvent(ULCBrowser browser, String sourceFile, int lineNumber, String message, ScriptErrorType type) {
		super(browser);
		this.lineNumber = lineNumber;
		this.message = message;
		this.type = type;
		this.sourceFile = sourceFile;
	}
	
	public int getLineNumber() {
		return lineNumber;
	}
	
	public String getMessage() {
		return message;
	}
	
	public ScriptErrorType getScriptErrorType() {
		return type;
	}
	
	public String getSourceFile() {
		return sourceFile;
	}
	
}
