// Stand-in for the host framework's marker of event listeners.
package com.solvozo.base.application.event;

import java.util.EventListener;

public interface IEventListener extends EventListener {
}
