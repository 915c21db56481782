/*
 * Shows a bundled HTML asset, named by the "asset" extra, in a WebView.
 */
package com.dallezo.colourquizbase;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HelpActivity extends Activity
{

	public HelpActivity()
	{
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(Layouts.LAYOUT_HELP);
		Bundle extras = getIntent().getExtras();
		String asset = extras.getString("asset");
		WebView browser = (WebView)findViewById(ViewIds.WEB_VIEW);
		// A plain WebViewClient keeps link loads inside this WebView instead of handing them to a
		// browser app.
		browser.setWebViewClient(new WebViewClient());
		browser.loadUrl("file:///android_asset/" + asset);
	}
}
