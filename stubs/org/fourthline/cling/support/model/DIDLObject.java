// Stand-in for cling's org.fourthline.cling.support.model.DIDLObject: what containers and items share.
package org.fourthline.cling.support.model;

import java.util.List;

/**
 * Unlike cling's DIDLObject, fields are fixed by the constructor, with no setters, creator or
 * properties.
 */
public abstract class DIDLObject {
	private final String id;
	private final String parentID;
	private final String title;
	private final List<Res> resources;

	protected DIDLObject(String id, String parentID, String title, List<Res> resources) {
		this.id = id;
		this.parentID = parentID;
		this.title = title;
		this.resources = resources;
	}

	public String getId() {
		return id;
	}

	public String getParentID() {
		return parentID;
	}

	public String getTitle() {
		return title;
	}

	public List<Res> getResources() {
		return resources;
	}

	/** Null without any resource. */
	public Res getFirstResource() {
		return resources.isEmpty() ? null : resources.get(0);
	}

	@Override
	public String toString() {
		return "(" + getClass().getSimpleName() + ") " + id + ", " + title;
	}
}
