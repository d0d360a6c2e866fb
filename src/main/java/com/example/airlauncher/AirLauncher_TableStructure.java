/*
 * Holds the table and column names for the coordinate table; CoordTable also inherits the _ID and
 * _COUNT names from BaseColumns.
 */
package com.example.airlauncher;

import android.provider.BaseColumns;

public class AirLauncher_TableStructure {

	public static final class CoordTable implements BaseColumns {

		public static final String COORD_TABLE_NAME = "CoordTable";
		public static final String ALPHABET = "alphabet";
		public static final String PATTERNNO = "patternno";
		public static final String XCOORD = "xcoord";
		public static final String ZCOORD = "zcoord";

	}

}
