/*
 * Breaks paragraph text into lines that fit a pixel width, and pads single lines with spaces to
 * fill that width. generateLinesFromParaScript asks the Paint how many characters fit.
 * intersectSentense then cuts near a space within four characters of that point, or hyphenates
 * when no space is found, and the remainder goes round the loop again.
 */
package com.sylanix.ngo.tamil.thirukural.utils;

import android.graphics.Paint;

import java.util.ArrayList;

public class CBookScriptProcessor {

	public static ArrayList<String> generateLinesFromParaScript(
			String paraScript, float lineWidth, Paint ourPaint) {
		ArrayList<String> scriptsList = new ArrayList<String>();
		String paraScript1 = paraScript;
		int noOfCharsInALine = 0;

		// Text of four characters or fewer is added whole without being measured.
		while (paraScript1.length() > 4) {
			// At least four, the most that intersectSentense looks back; when fewer fit, the line
			// overflows rather than failing.
			noOfCharsInALine = Math.max(4, ourPaint.breakText(paraScript1, true, lineWidth,
					null));
			if (paraScript1.length() <= noOfCharsInALine) {
				scriptsList.add(paraScript1);
				return scriptsList;
			} else {
				String portionScriptList[] = intersectSentense(paraScript1,
						noOfCharsInALine);
				scriptsList.add(portionScriptList[0]);
				paraScript1 = portionScriptList[1];
				// The remainder is measured, as its glyphs may be wider than the previous line's.
				if (ourPaint.measureText(paraScript1) <= lineWidth) {
					scriptsList.add(paraScript1);
					return scriptsList;
				}
			}
		}
		scriptsList.add(paraScript1);
		return scriptsList;
	}

	public static String alignCharactersInALine(String lineScript,
			float viewWidth, Paint ourPaint, float spaceWidth) {

		float scriptPixelSize = ourPaint.measureText(lineScript);

		if (viewWidth <= scriptPixelSize) {
			return lineScript;
		}
		// Example: a 300px view, 280px of text and 6px spaces give ceil(3.33) = 4 extra spaces.
		int noOfWhiteSpacesToBeFilled = (int) Math.ceil((viewWidth - scriptPixelSize)
				/ spaceWidth);
		
		String words[] = lineScript.trim().split(" ");

		// spaces are prepended from the last word backwards, wrapping before the first word
		int i = words.length - 1;
		for (int k = 0; k < noOfWhiteSpacesToBeFilled; k++) {
			words[i] = " " + words[i];
			i--;
			// The wrap skips index 0, so the first word is padded only when it is the only word.
			// For words a b c d and four spaces, d gets two, and c and b get one each.
			if(i<=0){
				i=words.length-1;
			}
		}
		String beautifiedLine="";
		for (int k = 0; k < words.length-1; k++) {
			beautifiedLine=beautifiedLine+words[k]+" ";
		}
		beautifiedLine=beautifiedLine+words[words.length-1];
		
		return beautifiedLine;
	}

	public static String[] intersectSentense(String paraScript,
			int noOfCharsInALine) {

		// Cuts on or just after a space at offsets n down to n-4. The caller ensures length > n
		// and n >= 4, so each charAt is in range. Example: n=10 with a space at index 8 cuts at 9.
		if (paraScript.charAt(noOfCharsInALine) == ' ') {
			return splitStringByIndexWithoutIntersection(paraScript,
					noOfCharsInALine);
		} else if (paraScript.charAt(noOfCharsInALine - 1) == ' ') {
			return splitStringByIndexWithoutIntersection(paraScript,
					noOfCharsInALine - 1);
		} else if (paraScript.charAt(noOfCharsInALine - 2) == ' ') {
			return splitStringByIndexWithoutIntersection(paraScript,
					noOfCharsInALine - 1);
		} else if (paraScript.charAt(noOfCharsInALine - 3) == ' ') {
			return splitStringByIndexWithoutIntersection(paraScript,
					noOfCharsInALine - 2);
		} else if (paraScript.charAt(noOfCharsInALine - 4) == ' ') {
			return splitStringByIndexWithoutIntersection(paraScript,
					noOfCharsInALine - 3);
		}
		// With no space nearby, the first part is n-1 characters plus '-', and the second part is
		// '-' plus the rest.
		return splitStringByIndexWithIntersection(paraScript,
				noOfCharsInALine - 1);
	}

	public static String[] splitStringByIndexWithIntersection(
			String paraScript, int index) {
		String scriptSplits[] = { "", "" };
		scriptSplits[0] = paraScript.substring(0, index) + "-";
		scriptSplits[1] = "-" + paraScript.substring(index);
		return scriptSplits;
	}

	public static String[] splitStringByIndexWithoutIntersection(
			String paraScript, int index) {
		String scriptSplits[] = { "", "" };
		scriptSplits[0] = paraScript.substring(0, index);
		// trim drops a space that the cut left at the start of the remainder.
		scriptSplits[1] = paraScript.substring(index).trim();
		return scriptSplits;
	}
}
