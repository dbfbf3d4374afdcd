/*
 * Holds process-wide state: the Thirukural data tree, which is parsed on first request from an XML
 * asset by a SAX handler, along with the current paul, page and subpage selection, a kural list, a
 * tag-changed flag, the font size and the background. getThirukuralVO loads the tree lazily.
 * setSelectedPaulID walks the tree to build the flat subpage list that getSelectedSubpage indexes.
 * The tree must be loaded and a paul selected before the selection getters are used.
 */
package com.sylanix.ngo.tamil.thirukural.app;

import android.app.Application;
import android.util.Log;

import com.sylanix.apps.tamil.thirukural.R;
import com.sylanix.ngo.tamil.thirukural.constants.AppConstants;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.KuralVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.PageVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.PaulVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.SubpageVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.data.ThirukuralVO;
import com.sylanix.ngo.tamil.thirukural.xml.donate.utils.ThirukuralXMLLayoutHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ThirukuralApplication extends Application {

	private ThirukuralVO thirukuralVO;
	private int selectedPaulID=0;
	private int selectedPageID;
	private int selectedSubpageID;
	/**
	 * Holds every subpage of the selected paul, page after page, and stays null until
	 * setSelectedPaulID runs.
	 */
	private List<SubpageVO> selectedSubpages;
	private List<KuralVO> kurals;

	private boolean isTagUpdated;
	
	private float fontSize;
	private int background;
	

	@Override
	public void onCreate() {
		super.onCreate();
		
		// getDimension returns the size in pixels for this device's display metrics.
		fontSize=this.getResources().getDimension(R.dimen.fontSizeP);
		background=2;
	}

	public void buildApplication() {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			ThirukuralXMLLayoutHandler thirukuralHandler = new ThirukuralXMLLayoutHandler();
			// try-with-resources closes the asset stream even when parsing throws.
			try (InputStream inputStream = getAssets().open(
					getResources().getString(R.string.thirukuralURL))) {
				parser.parse(inputStream, thirukuralHandler);
			}
			thirukuralVO = thirukuralHandler.getThirukuralVO();
		} catch (Exception ex) {
			// On any failure the tree is left as it was, which may be null.
			Log.e(AppConstants.APPLOGID, "File Reader Exception", ex);
		}
	}
	
	public ThirukuralVO getThirukuralVO() {
		// A failed parse leaves the field null, so the next call parses again.
		if(thirukuralVO==null){
			this.buildApplication();
		}
		return thirukuralVO;
	}

	public void setThirukuralVO(ThirukuralVO thirukuralVO) {
		this.thirukuralVO = thirukuralVO;
	}

	public PaulVO getSelectedPaul(){
		// Reads the field directly rather than through getThirukuralVO, so the tree must already
		// be loaded.
		return thirukuralVO.getPauls().get(selectedPaulID);
	}
	
	public PageVO getSelectedPage(){
		return thirukuralVO.getPauls().get(selectedPaulID).getPages().get(selectedPageID);
	}
	
	public SubpageVO getSelectedSubpage(){
		// The index spans all pages of the paul: with pages holding 3 and 2 subpages, index 4 is
		// the second page's second subpage.
		return getSelectedSubpages().get(selectedSubpageID);
	}
	
	public int getSelectedPaulID() {
		return selectedPaulID;
	}

	public void setSelectedPaulID(int selectedPaulID) {
		this.selectedPaulID = selectedPaulID;
		List<PageVO> pageVOs=getThirukuralVO().getPauls().get(this.selectedPaulID).getPages();
		// A new list replaces the old one, so a list fetched earlier still holds the previous
		// paul's subpages.
		selectedSubpages=new ArrayList<SubpageVO>();
		for(int i=0;i<pageVOs.size();i++){
			selectedSubpages.addAll(pageVOs.get(i).getSubpages());
		}
	}

	public int getSelectedPageID() {
		return selectedPageID;
	}

	public void setSelectedPageID(int selectedPageID) {
		this.selectedPageID = selectedPageID;
	}

	public int getSelectedSubpageID() {
		return selectedSubpageID;
	}

	public void setSelectedSubpageID(int selectedSubpageID) {
		this.selectedSubpageID = selectedSubpageID;
	}

	public List<SubpageVO> getSelectedSubpages() {
		return selectedSubpages;
	}
	
	public boolean isTagUpdated() {
		return isTagUpdated;
	}

	public void setTagUpdated(boolean isTagUpdated) {
		this.isTagUpdated = isTagUpdated;
	}
	
	public float getFontSize() {
		return fontSize;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	public List<KuralVO> getKurals() {
		return kurals;
	}

	public void setKurals(List<KuralVO> kurals) {
		this.kurals = kurals;
	}	
	
	public int getBackground() {
		return background;
	}

	public void setBackground(int background) {
		this.background = background;
	}
}
