package com.pritalia.ui.common.genericlistadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.pritalia.helper.Utils;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementViewFactory;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListSectionViewFactory;
import com.pritalia.ui.common.genericlistadapter.generic.GenericSectionResolver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * This abstract class extends BaseAdapter and is meant for all list that needs to have sections and secondary element
 *
 * @param <T> The view type of elements of your list
 * @param <M> The type of elements of your list
 */
public abstract class ListSectionBaseAdapter<
							T extends View & GenericListElementView<M>,
							M,
							N extends View & GenericListElementView<O>,
							O>
						extends BaseAdapter
						implements GenericSectionResolver<M, O>,
									GenericListElementViewFactory<T>,
									GenericListSectionViewFactory<N>,
									Comparator<M> {

	/**
	 * Current selected position of the list
	 */
	protected int selectedPosition = AdapterView.INVALID_POSITION;

	/**
	 * The primary data set of the list
	 */
	protected List<M> _objectList = null;

	/**
	 * The secondary data set of the list, eg. the Sections
	 */
	protected List<Integer> _sectionIdx = null;

	/**
	 * The secondary view set that mix primary data and section data
	 */
	protected List<Object> _shownItem = null;

	/**
	 * The context is not kept. updateDatas runs here, so a subclass getSection is called before
	 * the subclass fields are initialised.
	 */
	public ListSectionBaseAdapter(Context context, List<M> datas) {
		updateDatas(datas);
	}

	@Override
	public final int getCount() {
		// The count includes section headers.
		return _shownItem != null ? _shownItem.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return _shownItem != null && position < getCount() ? _shownItem.get(position) : null;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Header positions are bound with their section object; the other rows pick the primary or
		// secondary view by getItemViewTypeChild.
		if (_sectionIdx.contains(position)) {
			if (convertView == null) {
				convertView = buildSectionView(parent.getContext());
			}
			((GenericListElementView<O>) convertView).bind((O) getItem(position), position, selectedPosition);
			return convertView;
		} else if (getItemViewTypeChild(getItem(position)) == 0) {
			if (convertView == null) {
				convertView = buildElementView(parent.getContext(), getItem(position));
			}
		} else {
			if (convertView == null) {
				convertView = buildSecondaryElementView(parent.getContext(), getItem(position));
			}
		}
		((GenericListElementView<Object>) convertView).bind(getItem(position), position, selectedPosition);

		return convertView;
	}

	public void updateDatas(List<M> datas, boolean takeSection) {
		_objectList = datas;
		// Without sections the data list itself is what is shown.
		_shownItem = (List<Object>) datas;
		// The selection is reset only when the new data is not empty.
		if (Utils.isNotEmptyList(datas)) {
			selectedPosition = AdapterView.INVALID_POSITION;
			if (takeSection) {
				updateSection();
			} else {
				// An empty index, never null, keeps getView and isEnabled from failing.
				_sectionIdx = new ArrayList<>();
			}
		} else {
			_sectionIdx = new ArrayList<>();
		}
		notifyDataSetChanged();
	}

	public void updateDatas(List<M> datas) {
		updateDatas(datas, true);
	}

	/**
	 * Example: with sections A, A, B the shown list is [A header, a1, a2, B header, b1] and
	 * _sectionIdx is [0, 3].
	 */
	private final void updateSection() {
		List<Object> totalList = new ArrayList<>();
		Set<Integer> sectionIdxSet = new LinkedHashSet<>();

		if (_objectList != null && _objectList.size() > 0) {
			Object previous = null;
			int index = 0;
			for (M element : _objectList) {
				// Only the previous header is compared, so a section that comes back after another
				// gets a second header.
				if (previous == null || !previous.equals(getSection(element))) {
					// getSection runs up to three times per element, so it must return equal
					// results for the same element.
					previous = getSection(element);
					// index counts shown positions, headers and elements alike.
					sectionIdxSet.add(index);
					totalList.add(getSection(element));
					++index;
				}
				totalList.add(element);
				++index;
			}
		}

		_shownItem = totalList;
		_sectionIdx = new ArrayList<>(sectionIdxSet);
	}

	@Override
	public int getViewTypeCount() {
		// One extra type is for section headers.
		return getViewTypeCountChild() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		return _sectionIdx != null && _sectionIdx.contains(position) ? 1 : getItemViewTypeChild(getItem(position));
	}

	@Override
	public boolean isEnabled(int position) {
		// Headers cannot be clicked or selected.
		return !_sectionIdx.contains(position);
	}

	@Override
	public boolean areAllItemsEnabled() {
		// False because header rows are disabled.
		return false;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Return the type of the element to create
	 *
	 * @param object an object of the list
	 *
	 * @return a value between 0 and getViewTypeCountChild()
	 */
	protected int getItemViewTypeChild(Object object) {
		return 0;
	}

	/**
	 * Return the size of the different views use in this list,
	 * by default, it's 1 because there is only the primary views
	 *
	 * @return the size of different views
	 */
	protected int getViewTypeCountChild() {
		return 1;
	}

}
