package com.pritalia.ui.common.genericlistadapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;

import com.pritalia.ui.bean.ScrollSection;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementViewFactory;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListSectionViewFactory;
import com.pritalia.ui.common.genericlistadapter.generic.GenericSectionResolver;
import com.pritalia.ui.component.StringSectionScrollView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * updateSection starts a new header each time the section changes between neighbouring elements,
 * so the list must already be grouped by section or a section header appears more than once.
 */
public abstract class AlphabeticListAdapter<T extends View & GenericListElementView<M>, M>
		extends ListSectionBaseAdapter<T, M, StringSectionScrollView, ScrollSection>
		implements GenericSectionResolver<M, ScrollSection>, GenericListElementViewFactory<T>, GenericListSectionViewFactory<StringSectionScrollView>, Comparator<M>, SectionIndexer {

	public AlphabeticListAdapter(Context context, List<M> objectList) {
		super(context, objectList);
	}

	/**
	 * Utility method for create a ScrollSection instance from a Object element of the list
	 *
	 * @param element an object of the list
	 *
	 * @return a newly created ScrollSection instance from the param
	 */
	@Override
	public ScrollSection getSection(M element) {
		// A new instance is built on every call; updateSection compares them with equals, so
		// ScrollSection equality decides where headers fall.
		ScrollSection section = new ScrollSection();
		String sectionName = getSectionName(element);
		// Null and empty names are both stored as the empty string.
		section.setSection(sectionName == null || sectionName.length() == 0 ? "" : sectionName);
		section.setCustom(isSectionCustom(element));
		section.setIsPlaceHolderForSignInBlock(isPlaceHolderForSignInBlock(element));
		section.setSectionScroll(getSectionScrolling(element));
		return section;
	}

	/**
	 * Compare 2 objects from the list
	 *
	 * @param o1 an object / element of the list
	 * @param o2 an object / element of the list
	 */
	@Override
	public int compare(M o1, M o2) {
		String strText1 = getText(o1);
		String strText2 = getText(o2);

		// A null text on o1 sorts before any element with text, whatever the priorities; two null
		// texts compare equal.
		if (strText1 == null) {
			if (strText2 != null) return -1;
			else return 0;
		}

		// Calcul de la priorite
		if (getPriority(o1) > getPriority(o2)) {
			return -1;
		}
		if (getPriority(o1) < getPriority(o2)) {
			return 1;
		}

		// Elements without text come first
		if (strText2 == null) {
			return 1;
		}

		// Case is ignored, so "apple" sorts before "Banana".
		return strText1.compareToIgnoreCase(strText2);
	}

	@Override
	public StringSectionScrollView buildSectionView(Context context) {
		return new StringSectionScrollView(context);
	}

	@Override
	public Object[] getSections() {
		List<String> listSection = new ArrayList<>();

		// Each stored index is a header position in the shown list, so getItem returns a
		// ScrollSection there; the array order matches the section indexes used by
		// getPositionForSection.
		for (Integer i : _sectionIdx) {
			listSection.add(((ScrollSection) this.getItem(i)).getSectionScroll());
		}

		return listSection.toArray();
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// Unknown or out-of-range sections give -1, and so does an adapter with no data yet.
		if (_sectionIdx == null || sectionIndex < 0 || sectionIndex >= _sectionIdx.size()) {
			return -1;
		}
		return _sectionIdx.get(sectionIndex);
	}

	@Override
	public int getSectionForPosition(int position) {
		// Gives the last header at or before position. With headers at 0, 4 and 9, position 5
		// gives 1 and position 9 gives 2. An empty index gives 0.
		for (int i = 0; i < _sectionIdx.size(); i++) {
			if (_sectionIdx.get(i) > position) {
				return i - 1;
			}
		}
		// The position is inside the last section
		return Math.max(0, _sectionIdx.size() - 1);
	}

	/**
	 * Return the element priority, by default we say that all priorities are equals
	 *
	 * @param element the object of the list
	 *
	 * @return the value for the priority of the object
	 */
	protected int getPriority(M element) {
		// Equal priorities leave the order to the text comparison.
		return 0;
	}

	/**
	 * Return the section name of the element
	 *
	 * @param element The element of the list
	 *
	 * @return The section name of the element
	 */
	protected abstract String getSectionName(M element);

	protected abstract boolean isSectionCustom(M element);

	protected abstract boolean isPlaceHolderForSignInBlock(M element);

	/**
	 * Return the value of the scroll of the list on the section for this element
	 *
	 * @param element The element of the list
	 *
	 * @return The Section value for this element
	 */
	protected abstract String getSectionScrolling(M element);

	/**
	 * Return the text for this element
	 *
	 * @param element The element of the list
	 *
	 * @return The text value for this element
	 */
	protected abstract String getText(M element);
}
