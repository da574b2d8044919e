// Stand-in for cling's org.fourthline.cling.model.XMLUtil: reading the XML of descriptions, SOAP messages and DIDL.
package org.fourthline.cling.model;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XMLUtil {
	private XMLUtil() {
	}

	public static Element parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(in).getDocumentElement();
	}

	/** The child elements with this local name, or all child elements for null. */
	public static List<Element> children(Element parent, String localName) {
		List<Element> found = new ArrayList<>();
		if (parent == null) {
			return found;
		}
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
				if (localName == null || localName.equals(name)) {
					found.add((Element) n);
				}
			}
		}
		return found;
	}

	public static Element child(Element parent, String localName) {
		List<Element> found = children(parent, localName);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The trimmed text of the child element, or null without one. */
	public static String text(Element parent, String localName) {
		Element e = child(parent, localName);
		return e == null ? null : e.getTextContent().trim();
	}

	public static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
