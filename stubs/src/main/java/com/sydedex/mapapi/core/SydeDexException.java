// Stand-in for the map SDK (which can't be had here): the SDK's checked exception.
package com.sydedex.mapapi.core;

public class SydeDexException extends Exception {
	public SydeDexException() {
	}

	public SydeDexException(String message) {
		super(message);
	}
}
