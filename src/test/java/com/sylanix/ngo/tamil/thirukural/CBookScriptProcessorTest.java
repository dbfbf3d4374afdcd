/*
 * Checks line breaking and justification against a paint whose widths equal character counts, so
 * the expected lines can be worked out by hand.
 */
package com.sylanix.ngo.tamil.thirukural;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;

import com.sylanix.ngo.tamil.thirukural.utils.CBookScriptProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CBookScriptProcessorTest {

	/** Every character one unit wide, so widths are character counts. */
	private final Paint mono = new Paint() {
		@Override
		public int breakText(String text, boolean measureForwards, float maxWidth, float[] measuredWidth) {
			// Returns the number of characters that fit, with the width cut to a whole number: 13
			// characters in width 7 give 7.
			return (int) Math.min(text.length(), maxWidth);
		}

		@Override
		public float measureText(String text) {
			return text.length();
		}
	};

	@Test
	public void breaksAtOrBeforeASpaceElseHyphenates() {
		assertEquals(Arrays.asList("aaaa", "bbbb"),
				CBookScriptProcessor.generateLinesFromParaScript("aaaa bbbb", 4, mono));
		// At width 7 the seven fitting characters end inside a word, so the line ends after the
		// space instead and keeps the space.
		assertEquals(Arrays.asList("aaaa ", "bbbb ", "cccc"),
				CBookScriptProcessor.generateLinesFromParaScript("aaaa bbbb cccc", 7, mono));
		// A word wider than the line is split with hyphens, and each piece stays within width 5: 4
		// letters and a hyphen, then a hyphen, 3 letters and a hyphen.
		assertEquals(Arrays.asList("abcd-", "-efg-", "-hij"),
				CBookScriptProcessor.generateLinesFromParaScript("abcdefghij", 5, mono));
		// Fewer than four characters fit: lines of four overflow rather than failing.
		assertEquals(Arrays.asList("abc-", "-de-", "-fg-", "-hij"),
				CBookScriptProcessor.generateLinesFromParaScript("abcdefghij", 3, mono));
	}

	@Test
	public void justifiesByPaddingWordsFromTheEnd() {
		// Three spaces go to the last word, the one before it, then the last again: never the first.
		assertEquals("ab  cd   ef", CBookScriptProcessor.alignCharactersInALine("ab cd ef", 11, mono, 1));
		assertEquals("ab cd ef", CBookScriptProcessor.alignCharactersInALine("ab cd ef", 8, mono, 1));
	}
}
