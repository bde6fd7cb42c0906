/*
 * Parses an XML string into a DOM document, returning null after printing the stack trace if
 * parsing fails. It also reads the text of an element's first descendant with a given tag.
 */
package com.zallara.cardview;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

public class first_XMLParser {

    public Document getDomElement(String xml) {
        try {
            InputSource is = new InputSource(new StringReader(xml));
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getValue(Element item, String str) {
        // Searches all descendants, not only direct children; with no match the result is an empty
        // string.
        NodeList n = item.getElementsByTagName(str);
        return n.getLength() == 0 ? "" : n.item(0).getTextContent();
    }
}
