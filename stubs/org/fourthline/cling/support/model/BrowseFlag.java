// Stand-in for cling's org.fourthline.cling.support.model.BrowseFlag: what a Browse action reads.
package org.fourthline.cling.support.model;

public enum BrowseFlag {
	METADATA("BrowseMetadata"),
	DIRECT_CHILDREN("BrowseDirectChildren");

	private final String protocolString;

	BrowseFlag(String protocolString) {
		this.protocolString = protocolString;
	}

	@Override
	public String toString() {
		return protocolString;
	}
}
