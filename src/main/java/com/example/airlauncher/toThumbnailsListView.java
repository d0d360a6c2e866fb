/*
 * Lists saved patterns through thumbnailsadapter and opens a full-size preview when a row is
 * clicked. If the adapter has no rows, only the message view is made visible, keeping its layout
 * text, and no click listener is attached. Otherwise the message becomes a blue header, and each
 * click builds a title-less dialog from the clicked row's name.
 */
package com.example.airlauncher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldanix.airlauncher.R;

public class toThumbnailsListView extends Activity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.thumbnailistview);
      
      ListView lvt1 = (ListView) findViewById(R.id.thumbnaiListView1);
      lvt1.setAdapter(new thumbnailsadapter(this));
      

      if(lvt1.getAdapter().isEmpty()) {
    	  
    	  TextView msg = (TextView)findViewById(R.id.textViewNoPatternMessage);
    	  msg.setVisibility(View.VISIBLE);
      	}
      else {
    	  TextView msg = (TextView)findViewById(R.id.textViewNoPatternMessage);
    	  msg.setText(" Following are your Saved Patterns: \n (Click to enlarge)");
    	  msg.setTextSize(20);
    	  msg.setTextColor(getResources().getColor(R.color.LightBlue));
    	  msg.setVisibility(View.VISIBLE);
    	  
    	  // This is captured because inside the anonymous listener "this" means the listener,
    	  // while the dialog needs the activity.
    	  final Context context = this;
    	  
    	  lvt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        	  //get imagename from the textview
        	  TextView name = (TextView)itemView.findViewById(R.id.thumbnaiTextView1);
        	  
        	    Dialog dialog = new Dialog(context);
       		 	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        	    dialog.setContentView(R.layout.imagedialog);

                TextView iname = (TextView) dialog.findViewById(R.id.textViewImageDialogName);
                iname.setText(name.getText().toString());
        	    ImageView img = (ImageView) dialog.findViewById(R.id.imageViewDialog);
	        	// The row's name carries no extension, so a row labelled x loads AirLauncher/x.png
	        	// under the storage root.
	        	String file = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AirLauncher/"
	 				   + iname.getText()+".png";
	 				// decodeFile returns null for a missing or unreadable file, which leaves the
	 				// dialog's image empty.
	 				Bitmap myBitmap = BitmapFactory.decodeFile(file);	
	 				img.setImageBitmap(myBitmap);
	 				
        	    dialog.show();
          }

		
        });
      }
 
    }
}
