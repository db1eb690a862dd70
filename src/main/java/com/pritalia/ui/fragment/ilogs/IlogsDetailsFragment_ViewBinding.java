/*
 * Attaches IlogsDetailsFragment's eight text view fields to an inflated layout and releases them.
 * The constructor finds each id in source as a TextView and stores it in the fragment's
 * package-visible field. A missing id or a view of another type fails the lookup. unbind nulls
 * every field it set and throws if called again.
 */
package com.pritalia.ui.fragment.ilogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class IlogsDetailsFragment_ViewBinding implements Unbinder {
  private IlogsDetailsFragment target;

  public IlogsDetailsFragment_ViewBinding(IlogsDetailsFragment target, View source) {
    this.target = target;

    // The order of lookups does not matter, since each field is set independently from the same
    // source view.
    target.titleHWSection = Utils.findRequiredViewAsType(source, R.id.title_hw_ilogs, "field 'titleHWSection'", TextView.class);
    target.subTitleHWSection = Utils.findRequiredViewAsType(source, R.id.subtitle_hw_ilogs, "field 'subTitleHWSection'", TextView.class);
    target.titleSection1 = Utils.findRequiredViewAsType(source, R.id.title_ilogs_details_section_1, "field 'titleSection1'", TextView.class);
    target.titleSection2 = Utils.findRequiredViewAsType(source, R.id.title_ilogs_details_section_2, "field 'titleSection2'", TextView.class);
    target.titleSection3 = Utils.findRequiredViewAsType(source, R.id.title_ilogs_details_section_3, "field 'titleSection3'", TextView.class);
    target.descriptionSection1 = Utils.findRequiredViewAsType(source, R.id.description_ilogs_details_section_1, "field 'descriptionSection1'", TextView.class);
    target.descriptionSection2 = Utils.findRequiredViewAsType(source, R.id.description_ilogs_details_section_2, "field 'descriptionSection2'", TextView.class);
    target.descriptionSection3 = Utils.findRequiredViewAsType(source, R.id.description_ilogs_details_section_3, "field 'descriptionSection3'", TextView.class);
  }

  @Override
  public void unbind() {
    IlogsDetailsFragment target = this.target;
    // Only the first unbind succeeds, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHWSection = null;
    target.subTitleHWSection = null;
    target.titleSection1 = null;
    target.titleSection2 = null;
    target.titleSection3 = null;
    target.descriptionSection1 = null;
    target.descriptionSection2 = null;
    target.descriptionSection3 = null;
  }
}
