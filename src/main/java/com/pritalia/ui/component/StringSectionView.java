/*
 * Shows a plain string as a section header in a generic list; the text is replaced on each bind,
 * and the view is neither clickable nor enabled.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;

public class StringSectionView extends FrameLayout implements GenericListElementView<String> {
	private TextView _txt = null;
	public StringSectionView(Context context) {
		super(context);
		inflate(context, R.layout.string_section, this);
		_txt = findViewById(R.id.string_section_txt);
		setClickable(false);
	}

	@Override
	public void bind(String item, int position, int sz) {
		_txt.setText(item);
	}

	@Override
	public boolean isEnabled() {
		// Always disabled, whatever setEnabled was given.
		return false;
	}
}
