/*
 * Holds a chapter's name from the XML and its kurals in document order; the list starts empty and
 * is filled through its getter.
 */
package com.sylanix.ngo.tamil.thirukural.xml.donate.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A chapter (athigaram) and its kurals.
 */
public class SubpageVO {

	private String subpageName;
	private List<KuralVO> kurals = new ArrayList<KuralVO>();

	public SubpageVO(String subpageName) {
		this.subpageName = subpageName;
	}

	public String getSubpageName() {
		return subpageName;
	}

	public List<KuralVO> getKurals() {
		return kurals;
	}
}
