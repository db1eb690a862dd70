package com.pritalia.ui.common.genericlistadapter.generic;

/**
 * T is the list element type and M is the section object built for it; the results are compared
 * with equals.
 */
public interface GenericSectionResolver<T, M> {

	/**
	 * Compute and Return the object that will be the section
	 *  for the element given as parameter
	 *
	 * @param elem is element of the list
	 * @return return the associated section Object
	 */
	M getSection(T elem);
}
