package com.fennetor.adapter;

/**
 * Enum with possible animations
 */
public enum AnimationType {
	/**
	 * Declaration order sets ordinal() and values(); reordering shifts any stored ordinal.
	 */
	ALPHA, SCALE, SLIDE_FROM_BOTTOM, SLIDE_FROM_LEFT, SLIDE_FROM_RIGHT
}
