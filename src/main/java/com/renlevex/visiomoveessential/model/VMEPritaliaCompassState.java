package com.renlevex.visiomoveessential.model;

/**
 * Compass 3 state (not oriented, oriented, full oriented)
 */
public enum VMEPritaliaCompassState {
	//State are ordered from least oriented, to more oriented
	eNotOriented,
	eOriented,
	eFullOriented
}
