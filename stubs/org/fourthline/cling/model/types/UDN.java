// Stand-in for cling's org.fourthline.cling.model.types.UDN: a device's unique name.
package org.fourthline.cling.model.types;

public class UDN {
	private final String identifierString;

	public UDN(String identifierString) {
		this.identifierString = identifierString;
	}

	/** Reads "uuid:..." as a description gives it. */
	public static UDN valueOf(String udnString) {
		return new UDN(udnString.startsWith("uuid:") ? udnString.substring(5) : udnString);
	}

	/** The name without its "uuid:" prefix. */
	public String getIdentifierString() {
		return identifierString;
	}

	@Override
	public String toString() {
		return "uuid:" + identifierString;
	}
}
