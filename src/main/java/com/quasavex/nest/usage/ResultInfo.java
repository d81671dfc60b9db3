/*
 * Holds a status string and message from a server reply; NetAddressUpdater treats SUCCESS in any
 * case as success and the message as the address.
 */
package com.quasavex.nest.usage;

public final class ResultInfo {
	private String status;
	private String message;

	public final String getStatus() {
		return status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getMessage() {
		return message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}
}
