/*
 * Turns SAX events into the book's object tree. It keeps the latest section, page, chapter and
 * kural so that each new element joins its parent and each text element fills the latest kural.
 * Elements must nest in that order, because a child is added through its parent's field.
 */
package com.sylanix.ngo.tamil.thirukural.xml.donate.utils;

import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.PageVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.PaulVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.SubpageVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.ThirukuralVO;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds the whole book from its XML: thirukural, paul, page, subpage (with a name) and kural
 * (with an id) elements, each kural holding line1, line2 and desc.
 */
public class ThirukuralXMLLayoutHandler extends DefaultHandler {

	private ThirukuralVO thirukuralVO = new ThirukuralVO();
	private PaulVO paulVO;
	private PageVO pageVO;
	private SubpageVO subpageVO;
	private KuralVO kuralVO;
	private StringBuilder text = new StringBuilder();

	public ThirukuralVO getThirukuralVO() {
		return thirukuralVO;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Cleared at every start tag, so at an end tag the buffer holds only the text since the
		// last opening tag. For line1, line2 or desc with no child elements, that is their whole
		// content.
		text.setLength(0);
		if (qName.equals("paul")) {
			paulVO = new PaulVO();
			thirukuralVO.getPauls().add(paulVO);
		} else if (qName.equals("page")) {
			pageVO = new PageVO();
			paulVO.getPages().add(pageVO);
		} else if (qName.equals("subpage")) {
			subpageVO = new SubpageVO(attributes.getValue("name"));
			pageVO.getSubpages().add(subpageVO);
		} else if (qName.equals("kural")) {
			kuralVO = new KuralVO();
			// A missing or non-numeric id makes parsing fail with a NumberFormatException.
			kuralVO.setKuralID(Integer.parseInt(attributes.getValue("id")));
			subpageVO.getKurals().add(kuralVO);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// SAX may deliver one element's text in several pieces, so the pieces are appended.
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("line1")) {
			kuralVO.setKuralLine1(text.toString().trim());
		} else if (qName.equals("line2")) {
			kuralVO.setKuralLine2(text.toString().trim());
		} else if (qName.equals("desc")) {
			kuralVO.setKuralDesc(text.toString().trim());
		}
	}
}
