// Stand-in for the host framework's log levels.
package com.solvozo.base.shared.logging;

public enum Level {
	INFO
}
