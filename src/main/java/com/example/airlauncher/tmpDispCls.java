/*
 * Fills a table with every CoordTable row, one text cell each for _id, alphabet, patternno, xcoord
 * and zcoord. The cells are looked up by column name, so the column order in the table does not
 * matter. An empty table gives a single message row, and any exception is printed, leaving the
 * rows added so far in place.
 */
package com.example.airlauncher;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.beldanix.airlauncher.R;

/*Temporary Class for displaying the record of the database*/

public class tmpDispCls extends ALSqliteObject{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tmpdispxml);
		TableLayout tbllayout = (TableLayout) findViewById(R.id.tablelayoutTMP);
		try
		{

			SQLiteDatabase db = hc.getReadableDatabase();
			String query ="select * from CoordTable;";
			Cursor cr = db.rawQuery(query, null);
			if(cr.moveToFirst())
			{
				// After the last row, moveToNext puts the position at the row count, which ends
				// the loop.
				while(cr.getPosition() < cr.getCount())
				{

					TextView txtid = new TextView(this);
					TextView txtAlphabet = new TextView(this);
					TextView txtPatternno = new TextView(this);
					TextView txtXcoord = new TextView(this);
					TextView txtZcoord = new TextView(this);
					txtid.setText(cr.getString(cr.getColumnIndex("_id")));
					txtAlphabet.setText(cr.getString(cr.getColumnIndex("alphabet")));
					txtPatternno.setText(cr.getString(cr.getColumnIndex("patternno")));
					txtXcoord.setText(cr.getString(cr.getColumnIndex("xcoord")));
					txtZcoord.setText(cr.getString(cr.getColumnIndex("zcoord")));
					TableRow tr = new TableRow(this);
					tr.addView(txtid);
					tr.addView(txtAlphabet);
					tr.addView(txtPatternno);
					tr.addView(txtXcoord);
					tr.addView(txtZcoord);
					tbllayout.addView(tr);
					cr.moveToNext();

				}
			}
			else
			{
				TableRow newrow = new TableRow(this);
				TextView noresult = new TextView(this);
				noresult.setText("No results to display.");
				newrow.addView(noresult);
				tbllayout.addView(newrow);
			}
			cr.close();
			db.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
