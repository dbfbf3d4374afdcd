/*
 * Holds one kural's number, two lines and explanation as set by the XML handler; it defines no
 * equals, so lists match kurals by identity.
 */
package com.sylanix.ngo.tamil.thirukural.xml.donate.data;

/**
 * One kural: its number in the book, its two lines and its explanation.
 */
public class KuralVO {

	/**
	 * Compared with a tag's kural ID to find the kurals that carry a tag.
	 */
	private int kuralID;
	private String kuralLine1;
	private String kuralLine2;
	private String kuralDesc;

	public int getKuralID() {
		return kuralID;
	}

	public void setKuralID(int kuralID) {
		this.kuralID = kuralID;
	}

	public String getKuralLine1() {
		return kuralLine1;
	}

	public void setKuralLine1(String kuralLine1) {
		this.kuralLine1 = kuralLine1;
	}

	public String getKuralLine2() {
		return kuralLine2;
	}

	public void setKuralLine2(String kuralLine2) {
		this.kuralLine2 = kuralLine2;
	}

	public String getKuralDesc() {
		return kuralDesc;
	}

	public void setKuralDesc(String kuralDesc) {
		this.kuralDesc = kuralDesc;
	}
}
