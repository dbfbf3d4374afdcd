/*
 * Paints one kural onto a canvas with a single shared Paint, whose typeface, colour and size come
 * from the setters. The caption, kural and tags must all be set before the first draw. The script
 * processor splits the explanation into lines that fit the width, and every line but the last is
 * justified.
 */
package com.sylanix.ngo.tamil.thirukural.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.sylanix.ngo.tamil.thirukural.utils.CBookScriptProcessor;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.ThirukuralTag;

import java.util.List;

/**
 * Draws one kural: the caption, its two lines, its explanation broken into justified lines that
 * fit the width, and the names of its tags.
 */
public class KuralDetailedView extends View {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String kuralIDDesc;
	private KuralVO kuralVO;
	private List<ThirukuralTag> tags;

	public KuralDetailedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTypeface(Typeface typeface) {
		paint.setTypeface(typeface);
	}

	public void setFontColor(int fontColor) {
		paint.setColor(fontColor);
	}

	public void setFontSize(float fontSize) {
		paint.setTextSize(fontSize);
	}

	public void setKuralIDDesc(String kuralIDDesc) {
		this.kuralIDDesc = kuralIDDesc;
	}

	public void setKuralVO(KuralVO kuralVO) {
		this.kuralVO = kuralVO;
	}

	public void setTags(List<ThirukuralTag> tags) {
		this.tags = tags;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x = getPaddingLeft();
		float lineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		float lineHeight = paint.getFontSpacing();
		// drawText places text on its baseline, so drawing starts one line height below the top
		// padding. With padding 10 and spacing 20 the caption sits at 30, the kural lines at 70
		// and 90 after a blank line, and the first explanation line at 130.
		float y = getPaddingTop() + lineHeight;
		canvas.drawText(kuralIDDesc, x, y, paint);
		y += 2 * lineHeight;
		canvas.drawText(kuralVO.getKuralLine1(), x, y, paint);
		y += lineHeight;
		canvas.drawText(kuralVO.getKuralLine2(), x, y, paint);
		y += lineHeight;

		List<String> lines = CBookScriptProcessor.generateLinesFromParaScript(
				kuralVO.getKuralDesc(), lineWidth, paint);
		float spaceWidth = paint.measureText(" ");
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			// The last line keeps its natural spacing instead of being stretched to the full
			// width.
			if (i < lines.size() - 1) {
				line = CBookScriptProcessor.alignCharactersInALine(line, lineWidth, paint, spaceWidth);
			}
			y += lineHeight;
			canvas.drawText(line, x, y, paint);
		}

		// Leaves one blank line between the explanation and the tag names.
		y += lineHeight;
		for (ThirukuralTag tag : tags) {
			y += lineHeight;
			canvas.drawText(tag.getTagName(), x, y, paint);
		}
	}
}
