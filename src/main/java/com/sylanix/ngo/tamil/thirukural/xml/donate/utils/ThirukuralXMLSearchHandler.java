/*
 * Parses the whole book like its parent, then scans the flattened kurals for the one ID given at
 * construction.
 */
package com.sylanix.ngo.tamil.thirukural.xml.donate.utils;

import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;

/**
 * Reads a book in the same form as ThirukuralXMLLayoutHandler and picks out one kural by its ID.
 */
public class ThirukuralXMLSearchHandler extends ThirukuralXMLLayoutHandler {

	private int kuralID;

	public ThirukuralXMLSearchHandler(int kuralID) {
		this.kuralID = kuralID;
	}

	/**
	 * The kural with the ID given, or null when the book has none.
	 */
	public KuralVO getKural() {
		// Must be called after parsing; if an ID repeats, the first match in book order wins.
		for (KuralVO kuralVO : getThirukuralVO().getKurals()) {
			if (kuralVO.getKuralID() == kuralID) {
				return kuralVO;
			}
		}
		return null;
	}
}
