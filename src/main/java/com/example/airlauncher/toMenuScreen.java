/*
 * Shows the main menu and, on the first launch only, runs one-time setup before wiring the
 * buttons. First launch is decided by a firstRun flag in the private "prefs" preferences. On that
 * launch the code shows a changelog dialog, renames an existing AirLauncher folder at the external
 * storage root to AirLauncher-old, and then stores the flag as false. All four buttons share the
 * single onClick, which picks the activity to start from the clicked view's id.
 */
package com.example.airlauncher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.beldanix.airlauncher.R;

import java.io.File;

public class toMenuScreen extends Activity implements View.OnClickListener {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menuscreen);

   // RUN THIS IF FIRST RUN
    SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
    // A missing key defaults to true, so a fresh install takes the first-run branch.
    boolean firstRun = settings.getBoolean("firstRun", true);
    if (firstRun) {
    	//show changelog details
    	Dialog changelogDialog = new Dialog(this);
    	changelogDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changelogDialog.setContentView(R.layout.changelogdetails);
        changelogDialog.show();
    	
    	//move an existing AirLauncher folder on external storage out of the way
    	  try{        
      		//finding external storage     
      		File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            //check if external storage exists
      		if(mediaStorageDir.exists()){
      			// Only the folder directly under the storage root is checked, and it is renamed
      			// only if it exists. Afterwards its files are no longer in the AirLauncher folder
      			// that the thumbnail viewer reads from.
      			File patternDir = new File(mediaStorageDir, "AirLauncher");
      	        if(patternDir.exists()){
      	        	File oldPatternDir = new File(mediaStorageDir, "AirLauncher-old");
      	        	//rename existing old launchr directory
      	        	patternDir.renameTo(oldPatternDir);
      	        }
      		}

      	  }catch(Exception e){e.printStackTrace();}
    	
        // record the fact that the app has been started at least once
        settings = getSharedPreferences("prefs", MODE_PRIVATE);
        // This is reached even if the rename threw, because that exception is caught above. commit
        // writes synchronously, so the flag is stored before the menu is wired.
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("firstRun", false);
        editor.commit();
    	
    }
    	
        Button btnGuide = (Button)findViewById(R.id.buttonGuide) ;
        btnGuide.setOnClickListener(this);
           
        
        Button btnDrawingScreen = (Button)findViewById(R.id.buttonDrawingScreen) ;
        btnDrawingScreen.setOnClickListener(this);
        
        Button btnThumbnails = (Button)findViewById(R.id.buttonThumbnails) ;
        btnThumbnails.setOnClickListener(this);
        
        Button btnAbout = (Button)findViewById(R.id.buttonAbout) ;
        btnAbout.setOnClickListener(this);
     }

    
    public void onClick(View v) {
	        Intent i;
	        // The checks are separate ifs, but a view has one id, so at most one branch runs per
	        // click.
	        if(v.getId() == R.id.buttonGuide) {
	        	i = new Intent(this, AirLauncher.class);
	    		startActivity(i);
	        }
	        if(v.getId() == R.id.buttonDrawingScreen) {
	        	i = new Intent(this, MainActivity.class);
	        	//keep the drawing screen out of the history stack
	        	i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY );
	        	// Finishing the menu takes it off the back stack, so leaving the drawing screen
	        	// does not come back to this menu.
	        	finish();
	    		startActivity(i);
	        }
	       
	        if(v.getId() == R.id.buttonThumbnails) {
	        	i = new Intent(this, toThumbnailsListView.class);
	    		startActivity(i);
	        }
	        
	        if(v.getId() == R.id.buttonAbout) {
	        	i = new Intent(this, toAbout.class);
	    		startActivity(i);
	        }
	  }
}
