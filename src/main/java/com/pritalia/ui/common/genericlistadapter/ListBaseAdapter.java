package com.pritalia.ui.common.genericlistadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementViewFactory;

import java.util.List;

/**
 * This class is a base class for every ListViewAdapter in the app; It provide :
 *      selectedPosition    : the selected position of the element in the list
 *      _objectList            : Datas of the ListView
 */
public abstract class ListBaseAdapter<T extends View & GenericListElementView<M>, M> extends BaseAdapter implements GenericListElementViewFactory<T> {

	/**
	 * INVALID_POSITION means nothing is selected.
	 */
	protected int selectedPosition = AdapterView.INVALID_POSITION;
	protected List<M> _objectList = null;

	public ListBaseAdapter(List<M> objectList) {
		_objectList = objectList;
	}

	@Override
	public int getCount() {
		return _objectList != null ? _objectList.size() : 0;
	}

	@Override
	public M getItem(int position) {
		// Positions at or past the count give null instead of throwing.
		return _objectList != null && position < getCount() ? _objectList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public T getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are cast straight to T, so only views built by this adapter may come back
		// here.
		T elementView = (T) convertView;

		if (elementView == null) {
			elementView = buildElementView(parent.getContext(), getItem(position));
		}

		// Bound on every call because a recycled view still shows its previous element.
		elementView.bind(getItem(position), position, selectedPosition);

		return elementView;
	}

	/**
	 * Return the selected position of the element
	 */
	public int getSelectedPosition() { return selectedPosition; }

	/**
	 * Update datas of the adapter
	 *
	 * @param datas
	 *            The new dataset
	 */
	public void setDatas(List<M> datas) {
		_objectList = datas;
		// The old selection index would point at an unrelated element in the new data.
		selectedPosition = AdapterView.INVALID_POSITION;
		notifyDataSetChanged();
	}

	/**
	 * Update datas of the adapter
	 *
	 * @param datas The new dataset
	 */
	public void addDatas(List<M> datas) {
		// Appends into the list given earlier, so the caller's list changes too.
		_objectList.addAll(datas);

		notifyDataSetChanged();
	}

	/**
	 * This is the concrete method for update selectedPosition
	 */
	public final void setSelectedPosition(int position, boolean notifyDataSetChanged) {
		selectedPosition = position;

		if (notifyDataSetChanged) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Specialise for the above method
	 * notifyDataSetChanged is already setted to true
	 *
	 * @param position The new position
	 */
	public final void setSelectedPosition(int position) {
		setSelectedPosition(position, true);
	}

	/**
	 * This is a convenient method for refresh the listView.
	 */
	public final void refresh() {
		// Keeps the current selection and only triggers notifyDataSetChanged.
		setSelectedPosition(selectedPosition);
	}

	/**
	 * Remove the item at the specified position
	 *
	 * @param position of the item
	 */
	public void removeItem(int position) {
		// Out-of-range positions are ignored without notifying.
		if (position >= 0 && position < _objectList.size()) {
			_objectList.remove(position);
			notifyDataSetChanged();
		}
	}
}
