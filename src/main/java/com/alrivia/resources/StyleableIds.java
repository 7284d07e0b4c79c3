/*
 * Holds four public int arrays; final fixes only each reference, so any code writing into an array
 * changes its values for every reader in the process.
 */
package com.alrivia.resources;

// Attribute id arrays of the custom views
public final class StyleableIds {
	public static final int[] ListView = {
			16842930, 16843049, 16843050, 16843310, 16843311, 16843458, 16843459
	};

	public static final int[] KeyBoardView = {
		2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974,
		2130771975, 2130771976, 2130771977, 2130771978
	};

	public static final int[] TapLeftRightView = {
			2130771979, 2130771980, 2130771981
	};

	public static final int[] AbsListView = {
		16843003, 16843004, 16843005, 16843006, 16843008, 16843009, 16843051, 16843313
	};
}
