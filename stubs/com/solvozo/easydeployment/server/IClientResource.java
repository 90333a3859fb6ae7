// Stand-in for the host deployment's client resource: a file the client downloads.
package com.solvozo.easydeployment.server;

public interface IClientResource {

	String getDestination();
}
