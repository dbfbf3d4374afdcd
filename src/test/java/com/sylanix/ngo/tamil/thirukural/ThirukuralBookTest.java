/*
 * Checks the book the application parses from its shipped assets. It covers the section tree, the
 * chapters of a selected section flattened across its pages, the wrap-around order of kurals and
 * the search handler run over the Unicode asset. Each test gets a new application from
 * Robolectric, so the current kural starts at kural 1. The kural list follows the book's order
 * rather than numeric order.
 */
package com.sylanix.ngo.tamil.thirukural;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sylanix.ngo.tamil.thirukural.app.ThirukuralApplication;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.SubpageVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.ThirukuralVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.utils.ThirukuralXMLSearchHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

@RunWith(RobolectricTestRunner.class)
public class ThirukuralBookTest {

	private final ThirukuralApplication app = (ThirukuralApplication) RuntimeEnvironment.getApplication();

	@Test
	public void shippedBookParsesIntoSectionsAndFlattenedChapters() {
		ThirukuralVO book = app.getThirukuralVO();
		assertEquals(3, book.getPauls().size());
		assertEquals(2, book.getPauls().get(0).getPages().size());

		// Section 0 has two pages, and its chapters come back as one list of 3. The third is the
		// very object at page 1, subpage 0, so page 0 holds two chapters and page 1 holds one.
		app.setSelectedPaulID(0);
		List<SubpageVO> chapters = app.getSelectedSubpages();
		assertEquals(3, chapters.size());
		assertSame(book.getPauls().get(0).getPages().get(1).getSubpages().get(0), chapters.get(2));

		// Kural 100 ends Aram's last chapter.
		List<Integer> ids = new ArrayList<Integer>();
		for (KuralVO kuralVO : book.getKurals()) {
			ids.add(kuralVO.getKuralID());
		}
		assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 100, 8, 9, 10, 11, 12, 13, 14, 15), ids);
	}

	@Test
	public void ringWrapsAtBothEnds() {
		ThirukuralVO book = app.getThirukuralVO();
		// The id of the last kural in book order, 15 in the shipped book.
		int last = book.getKurals().get(book.getKurals().size() - 1).getKuralID();
		// A fresh book starts on its first kural, and stepping back from it wraps to the last.
		assertEquals(1, book.getCurrentKural().getKuralID());
		assertEquals(last, book.getPrevKural().getKuralID());

		book.movePrevKural();
		assertEquals(last, book.getCurrentKural().getKuralID());
		assertEquals(1, book.getNextKural().getKuralID());
		book.moveNextKural();
		assertEquals(1, book.getCurrentKural().getKuralID());

		// Index 4 is kural 5, so its neighbours are 4 and 6.
		book.setCurrentKural(book.getKurals().get(4));
		assertEquals(4, book.getPrevKural().getKuralID());
		assertEquals(6, book.getNextKural().getKuralID());
	}

	@Test
	public void searchHandlerFindsKuralByIdOrNull() throws Exception {
		// The handler parses the whole asset and keeps the kural whose id matches; an id that is
		// never met leaves getKural() null.
		assertEquals("வயலில் உழும் விவசாயி", findInUnicodeBook(9).getKuralLine1());
		assertNull(findInUnicodeBook(999));
	}

	private KuralVO findInUnicodeBook(int kuralID) throws Exception {
		ThirukuralXMLSearchHandler handler = new ThirukuralXMLSearchHandler(kuralID);
		// try-with-resources closes the asset stream even when parsing throws.
		try (InputStream in = app.getAssets().open("thirukural_unicode.xml")) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
		}
		return handler.getKural();
	}
}
