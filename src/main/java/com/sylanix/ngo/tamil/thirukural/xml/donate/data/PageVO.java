/*
 * Holds a page's chapters in document order; the XML handler appends to this list through the
 * getter.
 */
package com.sylanix.ngo.tamil.thirukural.xml.donate.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A part of a paul, holding chapters.
 */
public class PageVO {

	private List<SubpageVO> subpages = new ArrayList<SubpageVO>();

	public List<SubpageVO> getSubpages() {
		return subpages;
	}
}
