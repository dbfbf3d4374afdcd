/*
 * Holds a section's pages in document order; the XML handler appends to this list through the
 * getter.
 */
package com.sylanix.ngo.tamil.thirukural.xml.donate.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the three sections of the book, holding pages.
 */
public class PaulVO {

	private List<PageVO> pages = new ArrayList<PageVO>();

	public List<PageVO> getPages() {
		return pages;
	}
}
