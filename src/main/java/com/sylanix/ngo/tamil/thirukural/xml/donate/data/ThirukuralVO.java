/*
 * Holds the parsed book and a position in its flat kural list. Every lookup and move wraps the
 * position around the list's size, so stepping never leaves the list.
 */
package com.sylanix.ngo.tamil.thirukural.xml.donate.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole book and its current kural. The kurals form a ring in book order, across chapters and
 * sections: after the last kural comes the first, and before the first the last.
 */
public class ThirukuralVO {

	private List<PaulVO> pauls = new ArrayList<PaulVO>();
	private List<KuralVO> kurals;
	private int currentKuralIndex = 0;

	public List<PaulVO> getPauls() {
		return pauls;
	}

	/**
	 * Every kural of the book in order, flattened on first use, so it must be called after the
	 * book is parsed.
	 */
	public List<KuralVO> getKurals() {
		// Cached after the first call, so sections or chapters added later are not seen.
		if (kurals == null) {
			kurals = new ArrayList<KuralVO>();
			for (PaulVO paulVO : pauls) {
				for (PageVO pageVO : paulVO.getPages()) {
					for (SubpageVO subpageVO : pageVO.getSubpages()) {
						kurals.addAll(subpageVO.getKurals());
					}
				}
			}
		}
		return kurals;
	}

	/**
	 * The index of the kural offset places from the current one, wrapping at both ends.
	 */
	private int ringIndex(int offset) {
		int size = getKurals().size();
		// Java's % keeps the sign, so size is added before a second %: with size 10, index 0 and
		// offset -1 this gives (-1 + 10) % 10 = 9. An empty book divides by zero here.
		return ((currentKuralIndex + offset) % size + size) % size;
	}

	public KuralVO getCurrentKural() {
		return getKurals().get(ringIndex(0));
	}

	public KuralVO getNextKural() {
		return getKurals().get(ringIndex(1));
	}

	public KuralVO getPrevKural() {
		return getKurals().get(ringIndex(-1));
	}

	public void moveNextKural() {
		currentKuralIndex = ringIndex(1);
	}

	public void movePrevKural() {
		currentKuralIndex = ringIndex(-1);
	}

	/**
	 * Makes the given kural of this book current.
	 */
	public void setCurrentKural(KuralVO kuralVO) {
		// indexOf matches by identity, so a kural not in this list gives -1, which ringIndex then
		// reads as the last kural.
		currentKuralIndex = getKurals().indexOf(kuralVO);
	}
}
