/*
 * Start screen whose three buttons are wired to the start, lists and settings listeners, plus an
 * options menu that opens the about, settings and colour list screens. setupLayout is an empty
 * public method called last in onCreate with the root layout, and a subclass can override it.
 * onOptionsItemSelected ends with true for the three ids it handles and passes any other id to the
 * base class.
 */
package com.dallezo.colourquizbase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

public class HomeScreenActivity extends Activity
{

	public HomeScreenActivity()
	{
	}

	public void setupLayout(LinearLayout layout)
	{
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Layouts.LAYOUT_HOME);
		Button startButton = (Button)findViewById(ViewIds.START_BUTTON);
		startButton.setOnClickListener(new StartQuizListener(this));
		Button listButton = (Button)findViewById(ViewIds.LISTS_BUTTON);
		listButton.setOnClickListener(new OpenListsListener(this));
		Button settingsButton = (Button)findViewById(ViewIds.SETTINGS_BUTTON);
		settingsButton.setOnClickListener(new OpenSettingsListener(this));
		LinearLayout rootLayout = (LinearLayout)findViewById(ViewIds.HOME_LAYOUT);
		setupLayout(rootLayout);
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(Menus.MENU_HOME, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemID = item.getItemId();
		if (itemID == ViewIds.MENU_ABOUT)
		{
			startActivity(new Intent(this, com.dallezo.abisoftlib.AboutActivity.class));
		}
		else
		if (itemID == ViewIds.MENU_SETTINGS)
		{
			startActivity(new Intent(this, com.dallezo.colourquizbase.SettingsActivity.class));
		}
		else
		if (itemID == ViewIds.MENU_COLOUR_LISTS)
		{
			startActivity(new Intent(this, com.dallezo.colourlistlib.ColourListsActivity.class));
		}
		else
		{
			// Ids not matched above go to the base class; each handled id falls through to return
			// true to mark the selection consumed.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
