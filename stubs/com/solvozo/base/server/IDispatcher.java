// Stand-in for the host framework's marker of the object that takes a proxy's client requests.
package com.solvozo.base.server;

public interface IDispatcher {
}
