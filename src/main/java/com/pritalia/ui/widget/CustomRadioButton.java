/*
 * Wraps one inflated category row rather than being a view itself: callers add getView() to a
 * layout and fill the row through the setters.
 */
package com.pritalia.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pritalia.R;

public class CustomRadioButton implements View.OnClickListener {

    private RadioButton radioButton;
    private TextView name;
    private TextView number;
    private View divider;
    private View view;

    public CustomRadioButton(Context context) {
        view = View.inflate(context, R.layout.smartmap_category_line, null);
        radioButton = (RadioButton) view.findViewById(R.id.radio_button);
        name = (TextView) view.findViewById(R.id.category_name);
        number = (TextView) view.findViewById(R.id.category_number);
        divider = view.findViewById(R.id.divider);
        view.setOnClickListener(this);
        // The radio button does not take clicks itself. A tap anywhere on the row goes to onClick,
        // which toggles it.
        radioButton.setClickable(false);
    }

    public View getView() {
        return view;
    }

    @Override
    public void onClick(View view) {
        // The new checked state is mirrored into the name's selected state, so the label styling
        // follows the toggle.
        boolean checked = !radioButton.isChecked();
        radioButton.setChecked(checked);
        name.setSelected(checked);
    }

    public void setName(String name) {
        // Surrounding whitespace is trimmed from the name, and a null name would throw here.
        this.name.setText(name.trim());
    }

    public void setNumber(int number) {
        this.number.setText(Integer.toString(number));
    }

    /**
     * Unlike onClick, this leaves the name's selected state unchanged.
     */
    public void setChecked(boolean check) {
        radioButton.setChecked(check);
    }

    public void removeDivider() {
        // INVISIBLE hides the divider but keeps its space, so row height does not change.
        divider.setVisibility(View.INVISIBLE);
    }
}
