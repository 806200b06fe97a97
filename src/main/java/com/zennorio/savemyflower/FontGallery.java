/*
 * Creates, loads and caches AndEngine fonts from two TTF assets, keyed by a string built from font
 * file, size, colour and, for outlined fonts, stroke settings. Each add method builds the key and,
 * only on a cache miss, allocates a 256-pixel bilinear atlas, creates the font and loads it; it
 * returns the key either way. load() registers the fixed set of game fonts and records their keys,
 * and the named getters look those keys up. load() must run before any getter, or the getters
 * return null.
 */
package com.zennorio.savemyflower;

import java.util.HashMap;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.BaseGameActivity;

public class FontGallery {

	private static final String GAME_FONT = "bd_cartoon_shout.ttf";
	private static final String BUBBLE_FONT = "komika_display.ttf";
	private static final String FONT_BASE_PATH = "font/";
	public static final int FONT_BITMAP_SIZE = 256;
	public static final int HIGHSCORE_FONT_SIZE = 18;
	public static final int LASTSCORE_FONT_SIZE = 16;
	private static final int LEVEL_BTN_FONT_SIZE = 30;
	public static final int GAMESCORE_FONT_SIZE = 30;
	public static final int SCORE_FONT_SIZE = 40;
	public static final int BUBBLE_FONT_SIZE = 20;

	private String highScoreFontId;
	private String lastScoreFontId;
	/**
	 * Cache from key to loaded font; initial capacity 2 is only a sizing hint, since load() alone
	 * adds six entries.
	 */
	private HashMap<String, Font> fontList = new HashMap<String, Font>(2);
	private String levelButtonFontId;
	private String gameScoreFontId;
	private String scoreFontId;
	private String bonusScoreFontId;
	private String bubbleFontId;
	private BaseGameActivity gameActivity;

	public FontGallery(BaseGameActivity gameActivity) {
		this.gameActivity = gameActivity;
	}

	public String addGameStrokeFont(final float fontSize, final int fontColor,
			int strokeWidth, int strokeColor) {
		// Example: size 30, white, stroke 2 and black give
		// "stroke:bd_cartoon_shout.ttf:30.0:-1:2:-16777216", because the float and the ARGB ints
		// print in decimal.
		String fontId = "stroke:" + GAME_FONT + ":" + fontSize + ":" + fontColor
				+ ":" + strokeWidth + ":" + strokeColor;
		if (!fontList.containsKey(fontId)) {
			ITexture fontTexture = new BitmapTextureAtlas(
					gameActivity.getTextureManager(), FONT_BITMAP_SIZE,
					FONT_BITMAP_SIZE, TextureOptions.BILINEAR);
			// The asset base path is static FontFactory state, so it is set before each creation
			// to make the file name resolve under font/.
			FontFactory.setAssetBasePath(FONT_BASE_PATH);
			StrokeFont font = FontFactory.createStrokeFromAsset(
					gameActivity.getFontManager(), fontTexture,
					gameActivity.getAssets(), GAME_FONT, fontSize, true,
					fontColor, strokeWidth, strokeColor);
			font.load();
			// Stored only after load(), so every later caller of this key shares one loaded font.
			fontList.put(fontId, font);
		}
		return fontId;
	}

	public String addGameFont(final float fontSize, final int fontColor) {
		// Plain keys have no prefix and no stroke fields, so they never match a stroke key of the
		// same size and colour.
		String fontId = GAME_FONT + ":" + fontSize + ":" + fontColor;
		if (!fontList.containsKey(fontId)) {
			ITexture fontTexture = new BitmapTextureAtlas(
					gameActivity.getTextureManager(), FONT_BITMAP_SIZE,
					FONT_BITMAP_SIZE, TextureOptions.BILINEAR);
			FontFactory.setAssetBasePath(FONT_BASE_PATH);
			Font font = FontFactory.createFromAsset(gameActivity.getFontManager(),
					fontTexture, gameActivity.getAssets(), GAME_FONT, fontSize,
					true, fontColor);
			font.load();
			fontList.put(fontId, font);
		}
		return fontId;
	}

	public String addBubbleFont(final float fontSize, final int fontColor) {
		// Names the other TTF file, so these keys differ from game font keys of equal size and
		// colour.
		String fontId = BUBBLE_FONT + ":" + fontSize + ":" + fontColor;
		if (!fontList.containsKey(fontId)) {
			ITexture fontTexture = new BitmapTextureAtlas(
					gameActivity.getTextureManager(), FONT_BITMAP_SIZE,
					FONT_BITMAP_SIZE, TextureOptions.BILINEAR);
			FontFactory.setAssetBasePath(FONT_BASE_PATH);
			Font font = FontFactory.createFromAsset(gameActivity.getFontManager(),
					fontTexture, gameActivity.getAssets(), BUBBLE_FONT, fontSize,
					true, fontColor);
			font.load();
			fontList.put(fontId, font);
		}
		return fontId;
	}
	
	public void load() {
		// Level button and game score fonts share size 30 and the same colours, so both calls
		// return one key and one StrokeFont serves both.
		levelButtonFontId = this.addGameStrokeFont(LEVEL_BTN_FONT_SIZE, AndroidColor.WHITE, 2, AndroidColor.BLACK);
		gameScoreFontId = addGameStrokeFont(GAMESCORE_FONT_SIZE, AndroidColor.WHITE, 2, AndroidColor.BLACK);
		scoreFontId = addGameStrokeFont(SCORE_FONT_SIZE, AndroidColor.WHITE, 2, AndroidColor.BLACK);
		// The bonus font reuses the high score size in white, which gives a key separate from the
		// yellow high score font.
		bonusScoreFontId = addGameFont(HIGHSCORE_FONT_SIZE, AndroidColor.WHITE);
		highScoreFontId = addGameFont(HIGHSCORE_FONT_SIZE, AndroidColor.YELLOW);
		lastScoreFontId = addGameFont(LASTSCORE_FONT_SIZE, AndroidColor.GRAY);
		bubbleFontId = addBubbleFont(BUBBLE_FONT_SIZE, AndroidColor.BLACK);
	}

	public Font getBubbleFont() {
		return getFont(bubbleFontId);
	}

	public StrokeFont getLevelButtonFont() {
		// The cast holds because this key came from addGameStrokeFont, which stores a StrokeFont
		// under it.
		return (StrokeFont) getFont(levelButtonFontId);
	}

	/**
	 * Timeout text reuses the game score font instead of having its own.
	 */
	public StrokeFont getGameTimeoutFont() {
		return getGameScoreFont();
	}

	public StrokeFont getGameScoreFont() {
		return (StrokeFont) getFont(gameScoreFontId);
	}

	public StrokeFont getScoreFont() {
		return (StrokeFont) getFont(scoreFontId);
	}

	public Font getBonusScoreFont() {
		return getFont(bonusScoreFontId);
	}
	
	public Font getHighScoreFont() {
		return getFont(highScoreFontId);
	}

	public Font getLastScoreFont() {
		return getFont(lastScoreFontId);
	}
	
	public Font getFont(String fontId) {
		// Returns null for an unknown key, and for the null keys that exist before load().
		return fontList.get(fontId);
	} 
}
