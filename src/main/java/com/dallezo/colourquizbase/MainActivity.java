package com.dallezo.colourquizbase;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dallezo.colourlistlib.ColourEntry;
import com.dallezo.network.AppUtils;
import com.dallezo.wordlistlib.WordList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

/**
 * Runs the colour quiz screen: a grid of CardView tiles built from the current colour list,
 * arranged by orientation, with each touch going to a MainTouchListener. onCreate reads game_mode
 * and disable_back from the default preferences, loads question phrases, creates a SoundPool and
 * loads the clips for the correct, incorrect and select_colour groups, then builds the layout and
 * starts a round. In game mode each round picks a random colour and speaks a question phrase with
 * it through TextToSpeech, creating the engine on first use. Outside game mode an instruction bar
 * can show the stage. Tiles are disabled, then delayed Handler tasks are posted.
 */
public class MainActivity extends Activity
{

	protected SharedPreferences prefs;
	/**
	 * Supplies the card count, the grid shape and the colour list; onCreate creates it.
	 */
	private CardRenderer quiz;
	/**
	 * One CardView per card, in list order; arrangeTiles reads them by index row by row.
	 */
	private ArrayList tiles;
	int questionCount;
	/**
	 * Position of the tile the current question is about, set by selectTile.
	 */
	int selectedIndex;
	/**
	 * 0 until a tile is selected, then 1; picks the instruction text.
	 */
	int stage;
	private LinearLayout rootLayout;
	LinearLayout gridLayout;
	private boolean portrait;
	private TextView instructionText;
	TextToSpeech tts;
	Random random;
	SoundPool soundPool;
	/**
	 * Maps a group name to a Vector of SoundEntry; loadSounds fills it for the three groups.
	 */
	HashMap soundsByGroup;
	protected boolean gameMode;
	/**
	 * Colour name asked last, so askNextQuestion can avoid asking it twice in a row.
	 */
	private String lastWord;
	private WordList wordList;
	protected boolean disableBack;
	protected boolean backPressed;
	/**
	 * Maps each group name to the resource id of the built-in clip used for its Default entry.
	 */
	private static final HashMap soundResIds = new SoundIdMap();
	/**
	 * Index in wordList.words of the phrase used last.
	 */
	private int lastQuestionIndex;

	public MainActivity()
	{
		questionCount = 0;
		selectedIndex = 0;
		stage = 0;
		rootLayout = null;
		gridLayout = null;
		portrait = true;
		instructionText = null;
		tts = null;
		random = null;
		soundPool = null;
		soundsByGroup = null;
		gameMode = false;
		lastWord = "";
		// Question phrases; onCreate loads them only in game mode.
		wordList = new WordList("_#_questions_#_");
		disableBack = false;
		backPressed = false;
		lastQuestionIndex = 0;
	}

	/**
	 * Removes children from the front until none remain, clearing nested groups first, so tiles
	 * can be added to new rows again; a view that still has a parent cannot be added to another
	 * one.
	 */
	private void clearViews(ViewGroup vg)
	{
		do
		{
			if (vg.getChildCount() <= 0)
			{
				break;
			}
			View view = vg.getChildAt(0);
			if (view instanceof ViewGroup)
			{
				clearViews((ViewGroup)view);
			}
			vg.removeView(view);
		} while (true);
	}

	/**
	 * Builds the sound list for one group: the built-in clip when "Default" is ticked (true unless
	 * set), then every ticked file in the group's folder, each loaded into the SoundPool.
	 */
	private void loadSounds(String group)
	{
		int i;
		// Putting a fresh Vector in first replaces any earlier list for the group.
		soundsByGroup.put(group, new Vector());
		SharedPreferences prefs = getSharedPreferences("audio." + group, MODE_PRIVATE);
		File soundDir = AppUtils.getFileDir(this, "audio", group);
		ArrayList soundPaths = new ArrayList();
		Vector sounds = (Vector)soundsByGroup.get(group);
		boolean useDefault = prefs.getBoolean("Default", true);
		if (useDefault)
		{
			SoundEntry soundEntry = new SoundEntry(this);
			soundEntry.soundId = soundPool.load(this, ((Integer)soundResIds.get(group)).intValue(), 1);
			// The clip length in milliseconds is kept as the delay; it comes from a MediaPlayer
			// because SoundPool does not report durations. The player is released at once.
			MediaPlayer player = MediaPlayer.create(this, ((Integer)soundResIds.get(group)).intValue());
			soundEntry.delay = player.getDuration();
			player.release();
			sounds.add(soundEntry);
		}
		String soundFiles[] = soundDir.list();
		if (soundFiles != null)
		{
			int count = soundFiles.length;
			for (int index = 0; index < count; index++)
			{
				String soundFile = soundFiles[index];
				// Only names stored as true in "audio.<group>" are loaded; unticked files are
				// passed over.
				if (prefs.getBoolean(soundFile, false))
				{
					soundPaths.add(soundDir.getAbsolutePath() + File.separator + soundFile);
				}
			}

		}
		for (i = 0; i < soundPaths.size(); i++)
		{
			SoundEntry soundEntry = new SoundEntry(this);
			soundEntry.soundId = soundPool.load((String)soundPaths.get(i), 1);
			MediaPlayer player = MediaPlayer.create(this, Uri.parse((String)soundPaths.get(i)));
			soundEntry.delay = player.getDuration();
			player.release();
			sounds.add(soundEntry);
		}

	}

	/**
	 * Text for the instruction bar: stage 0 asks for a word to be picked, any other stage asks for
	 * the child to find it.
	 */
	private String getInstructionText(int stage_)
	{
		String result;
		if (stage == 0)
		{
			result = "Select a word";
		}
		else
		{
			result = "Ask your child to find the word you selected";
		}
		return result;
	}

	/**
	 * From API 21 the four-argument speak is used with the text as the utterance id; older
	 * versions use the deprecated form. Both flush anything still queued.
	 */
	private void speak(String str)
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			speakLegacy(str);
		}
		else
		{
			speakWithUtteranceId(str);
		}
	}

	@SuppressWarnings("deprecation")
	private void speakLegacy(String str)
	{
		tts.speak(str, TextToSpeech.QUEUE_FLUSH, null);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void speakWithUtteranceId(String str)
	{
		tts.speak(str, TextToSpeech.QUEUE_FLUSH, null, str);
	}

	/**
	 * Static way for another class to reach the private updateInstruction.
	 */
	static void accessUpdateInstruction(MainActivity activity)
	{
		activity.updateInstruction();
	}

	private void askNextQuestion()
	{
		// pos is drawn from 0 to cardCount-1, the same range as the tile indices.
		int pos = random.nextInt(quiz.cardCount);
		String selectedColour = ((ColourEntry)quiz.getListManager().entries.get(pos)).name;
		// skip blank entries and, when possible, the colour asked last time
		for (; selectedColour.equals(" ") || ((selectedColour.equals(lastWord)) && (quiz.cardCount > 1)); selectedColour = ((ColourEntry)quiz.getListManager().entries.get(pos)).name)
		{
			pos = random.nextInt(quiz.cardCount);
		}

		// selectTile moves to stage 1 before the question is spoken.
		selectTile(pos);
		lastWord = selectedColour;
		int q;
		// pick a different question phrase than last time if more than one exists
		for (q = lastQuestionIndex; q == lastQuestionIndex && wordList.words.size() > 1; q = random.nextInt(wordList.words.size())) { }
		// With a single phrase the loop condition is false at once, so q stays at
		// lastQuestionIndex and that phrase repeats.
		lastQuestionIndex = q;
		// e.g. the phrase "Where is" and the colour "Red" give "Where is, Red?".
		String questionText = wordList.words.get(q) + ", " + selectedColour + "?";
		speak(questionText);
		disableTilesBriefly();
	}

	static void accessAskNextQuestion(MainActivity activity)
	{
		activity.askNextQuestion();
	}

	/**
	 * Builds the whole view tree: a vertical root with the optional instruction bar on top and
	 * gridLayout taking the rest, then sets it as content and passes it to setupLayout.
	 */
	private void buildLayout()
	{
		rootLayout = new LinearLayout(this);
		rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
		rootLayout.setBackgroundResource(Drawables.BACKGROUND);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		if (shouldShowInstructions())
		{
			instructionText = new TextView(this);
			// updateInstruction needs instructionText assigned, so it runs right after the
			// TextView is made.
			updateInstruction();
			instructionText.setTextSize(20F);
			instructionText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			instructionText.setGravity(Gravity.CENTER);
			instructionText.setBackgroundColor(Color.BLACK);
			instructionText.setTextColor(Color.YELLOW);
			rootLayout.addView(instructionText);
		}
		gridLayout = new LinearLayout(this);
		// Weight 1 lets the grid fill the space the bar leaves.
		gridLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
		gridLayout.setBackgroundResource(Drawables.BACKGROUND);
		gridLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.addView(gridLayout);
		setContentView(rootLayout);
		setupLayout(rootLayout);
	}

	static void accessBuildLayout(MainActivity activity)
	{
		activity.buildLayout();
	}

	private void updateInstruction()
	{
		if (instructionText != null)
		{
			instructionText.setText(getInstructionText(stage));
		}
	}

	/**
	 * Lays tiles out as outerCount horizontal rows of innerCount tiles each, putting tile
	 * i*innerCount+j at row i, column j; e.g. with 3 rows of 4, row 1 column 2 gets tile 6.
	 * outerCount times innerCount must not exceed the tile count, or tiles.get throws.
	 */
	private void arrangeTiles()
	{
		clearViews(gridLayout);
		int outerCount = quiz.getColumns(portrait);
		int innerCount = quiz.getRows(portrait);
		// Each row has weight 1 against a sum of outerCount, so rows share the height equally;
		// tiles share each row's width the same way.
		gridLayout.setWeightSum(outerCount);
		for (int i = 0; i < outerCount; i++)
		{
			LinearLayout horz = new LinearLayout(this);
			horz.setWeightSum(innerCount);
			horz.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
			horz.setWeightSum(innerCount);
			for (int j = 0; j < innerCount; j++)
			{
				horz.addView((View)tiles.get(i * innerCount + j));
			}

			gridLayout.addView(horz);
		}

	}

	/**
	 * Makes one CardView per card, each with a MainTouchListener that is given its index;
	 * cardCount is loaded first so the tile count matches the current list.
	 */
	private void createTiles()
	{
		quiz.loadCardCount();
		if (tiles == null)
		{
			tiles = new ArrayList();
		}
		else
		{
			tiles.clear();
		}
		for (int i = 0; i < quiz.cardCount; i++)
		{
			CardView card = new CardView(this, this, quiz);
			card.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
			card.setOnTouchListener(new MainTouchListener(this, this, i, card));
			tiles.add(card);
		}

	}

	/**
	 * Gives tile k the k-th list entry; the update part of the for runs setCard after each next(),
	 * so the list needs at least as many entries as there are tiles.
	 */
	private void assignColoursToTiles()
	{
		int counter = 0;
		CardView card;
		for (Iterator iterator = tiles.iterator(); iterator.hasNext(); card.setCard((ColourEntry)quiz.getListManager().entries.get(counter++)))
		{
			card = (CardView)iterator.next();
		}

	}

	/**
	 * Disables every view in the grid at once and posts a SpeechWaitTask on this thread's Handler
	 * 10 ms later.
	 */
	public void disableTilesBriefly()
	{
		setChildrenEnabled(gridLayout, false);
		(new Handler()).postDelayed(new SpeechWaitTask(this), 10L);
	}

	/**
	 * Records the tile asked about and moves to stage 1, updating the bar if there is one.
	 */
	public void selectTile(int pos)
	{
		selectedIndex = pos;
		stage = 1;
		updateInstruction();
	}

	/**
	 * Disables the grid now and, after delay ms, runs a RestartTask that is given the flag.
	 */
	public void setTilesEnabledAfterDelay(int delay, boolean enabled)
	{
		setChildrenEnabled(gridLayout, false);
		(new Handler()).postDelayed(new RestartTask(this, enabled), delay);
	}

	/**
	 * Applies the flag to every descendant, depth first, but not to vg itself.
	 */
	public void setChildrenEnabled(ViewGroup vg, boolean flag)
	{
		int i = 0;
		for (int n = vg.getChildCount(); i < n; i++)
		{
			View view = vg.getChildAt(i);
			view.setEnabled(flag);
			if (view instanceof ViewGroup)
			{
				setChildrenEnabled((ViewGroup)view, flag);
			}
		}

	}

	public void setupLayout(LinearLayout linearlayout)
	{
	}

	/**
	 * Order matters: tiles are made from the fresh card count, the quiz reloads, entries go onto
	 * the tiles, then the grid is laid out. In game mode the first call only creates the TTS
	 * engine with a TtsInitListener; later calls ask a question at once.
	 */
	public void startRound()
	{
		createTiles();
		quiz.reload(this);
		assignColoursToTiles();
		arrangeTiles();
		if (gameMode)
		{
			if (tts == null)
			{
				tts = new TextToSpeech(getApplicationContext(), new TtsInitListener(this));
			}
			else
			{
				askNextQuestion();
			}
		}
	}

	@SuppressWarnings("deprecation")
	void createSoundPool()
	{
		// Five streams on the music stream, with quality 0.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * From API 21 the builder is used, tagging playback as game sonification with the same
	 * five-stream limit.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	void createSoundPoolApi21()
	{
		AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
		soundPool = (new android.media.SoundPool.Builder()).setMaxStreams(5).setAudioAttributes(attributes).build();
	}

	/**
	 * Turns game mode off for this run and stores false, so the next onCreate reads it too.
	 */
	protected void disableGameMode()
	{
		gameMode = false;
		prefs.edit().putBoolean("game_mode", false).commit();
	}

	/**
	 * The bar shows only outside game mode and when "show_instructions" is not false; it defaults
	 * to true.
	 */
	public boolean shouldShowInstructions()
	{
		return prefs.getBoolean("show_instructions", true) && !gameMode;
	}

	/**
	 * With disable_back on, the first press only warns, sets backPressed and posts a
	 * ClearBusyFlagTask for 2 s later. A press while backPressed is still true, or any press with
	 * disable_back off, gets the default handling.
	 */
	public void onBackPressed()
	{
		if (!backPressed && disableBack)
		{
			Toast.makeText(this, "Press back again to end", Toast.LENGTH_SHORT).show();
			backPressed = true;
			(new Handler()).postDelayed(new ClearBusyFlagTask(this), 2000L);
		}
		else
		{
			super.onBackPressed();
		}
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// Any other value keeps the last orientation before the grid is rearranged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			portrait = false;
		}
		else
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			portrait = true;
		}
		// The same tiles are regrouped for the new shape without starting a new round.
		arrangeTiles();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		boolean isPortrait = true;
		super.onCreate(savedInstanceState);
		// The title must be turned off before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		random = new Random();
		quiz = new CardRenderer(this);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Game mode defaults to on and disable_back to off when nothing is stored yet.
		gameMode = prefs.getBoolean("game_mode", true);
		disableBack = prefs.getBoolean("disable_back", false);
		if (gameMode)
		{
			wordList.load(this, "_#_questions_#_");
			// An empty phrase list gets "Where is" added, so questions have a phrase to start
			// with.
			if (wordList.words.size() < 1)
			{
				wordList.addWord(this, "Where is");
			}
		}
		// Any orientation other than portrait counts as landscape here.
		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
		{
			isPortrait = false;
		}
		portrait = isPortrait;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			createSoundPool();
		}
		else
		{
			createSoundPoolApi21();
		}
		// The map and the SoundPool must exist before loadSounds runs for the three groups.
		soundsByGroup = new HashMap();
		loadSounds("correct");
		loadSounds("incorrect");
		loadSounds("select_colour");
		// The layout comes first because startRound fills gridLayout.
		buildLayout();
		startRound();
	}

	/**
	 * Shuts down the speech engine if one was created and releases the SoundPool with its loaded
	 * clips.
	 */
	protected void onDestroy()
	{
		if (tts != null)
		{
			tts.shutdown();
		}
		soundPool.release();
		super.onDestroy();
	}

}
