/*
 * Carries one tag row between the database adapter and the screens. The row ID is fixed at
 * construction, while the name and kural ID are set afterwards.
 */
package com.sylanix.ngo.tamil.thirukural.xml.donate.data;

/**
 * A saved tag: its row ID, its name and the kural it marks.
 */
public class ThirukuralTag {

	private long id;
	private String tagName;
	private int kuralID;

	public ThirukuralTag(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public int getKuralID() {
		return kuralID;
	}

	public void setKuralID(int kuralID) {
		this.kuralID = kuralID;
	}
}
