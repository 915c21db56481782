/*
 * Robolectric tests for the interstitial and about screens. One test moves the main looper's clock
 * through the interstitial's ten-second hold and checks the progress bar, the blocked back and
 * continue actions, the image link and the hand-off to the next activity. The other checks that
 * the about text holds exactly one clickable link and that its image opens a link. Both tests
 * compare link targets with the free edition's string resources.
 */
package com.dallezo.abisoftlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.dallezo.colourquizfree.FreeHomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutAndInterstitialTest {

	@Test
	public void theInterstitialHoldsForTenSecondsThenOpensItsNextActivity() {
		// The next activity is passed as a Class extra under NextActivity, and the interstitial
		// starts it once continue is pressed after the hold.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), InterstitialActivity.class)
				.putExtra("NextActivity", FreeHomeScreenActivity.class);
		InterstitialActivity ad = Robolectric.buildActivity(InterstitialActivity.class, start).setup().get();
		assertFalse(ad.continueButton.isEnabled());
		// Five of the ten seconds have passed, so the bar must be only partly filled, and neither
		// back nor continue may finish the screen yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(ad.progressBar.getProgress() > 0 && ad.progressBar.getProgress() < ad.progressBar.getMax());
		ad.onBackPressed();
		ad.continueButton.performClick();
		assertFalse(ad.isFinishing());

		ad.findViewById(ViewIds.interstitialImage).performClick();
		Intent link = shadowOf(ad).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(ad.getString(com.dallezo.colourquizfree.R.string.interstitial_link), link.getDataString());

		// Six more seconds pass the ten-second mark, so the bar is full and continue becomes
		// enabled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(ad.progressBar.getMax(), ad.progressBar.getProgress());
		assertTrue(ad.continueButton.isEnabled());
		ad.continueButton.performClick();
		assertTrue(ad.isFinishing());
		assertEquals(FreeHomeScreenActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theAboutScreenShowsItsLinkAndItsImageOpensTheMakersPage() {
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		TextView text = about.findViewById(ViewIds.aboutText);
		assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
		assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);
		about.findViewById(ViewIds.aboutImage).performClick();
		Intent link = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(about.getString(com.dallezo.colourquizfree.R.string.about_link), link.getDataString());
	}
}
