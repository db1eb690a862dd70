/*
 * Mutable scroll section with two string keys and two flags, compared only by its section-scroll
 * string.
 */
package com.pritalia.ui.bean;

public class ScrollSection {
	private String mSectionScroll;
	private String mSection;
	private boolean isCustom;
	private boolean isPlaceHolderForSignInBlock;

	public String getSectionScroll() {
		return mSectionScroll;
	}

	public void setSectionScroll(String sectionScroll) {
		mSectionScroll = sectionScroll;
	}

	public String getSection() {
		return mSection;
	}

	public void setSection(String section) {
		mSection = section;
	}

	public boolean isCustom() {
		return isCustom;
	}

	public void setCustom(boolean custom) {
		isCustom = custom;
	}

	public boolean isPlaceHolderForSignInBlock() {
		return isPlaceHolderForSignInBlock;
	}

	public void setIsPlaceHolderForSignInBlock(boolean isPlaceHolderForSignInBlock) {
		this.isPlaceHolderForSignInBlock = isPlaceHolderForSignInBlock;
	}

	/**
	 * Sections match when their section-scroll strings match, whatever their section or flags.
	 * This needs a non-null section-scroll here and a ScrollSection argument, otherwise the call
	 * throws.
	 */
	@Override
	public boolean equals(Object o) {
		ScrollSection object = (ScrollSection) o;
		return mSectionScroll.equals(object.getSectionScroll());
	}
}
