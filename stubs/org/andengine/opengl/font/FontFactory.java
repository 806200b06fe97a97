// Stand-in for AndEngine's FontFactory: makes fonts from font files in assets; the file is opened, so a missing one fails as on a device.
package org.andengine.opengl.font;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

import android.content.res.AssetManager;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		// Takes any path; AndEngine throws IllegalArgumentException unless it is empty or ends in
		// '/'.
		FontFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		FontFactory.openAsset(pAssetManager, pAssetPath);
		return new Font(pSize);
	}

	public static StrokeFont createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		FontFactory.openAsset(pAssetManager, pAssetPath);
		return new StrokeFont(pSize);
	}

	/** Opens the font file as Typeface.createFromAsset would; a missing file is a RuntimeException. */
	private static void openAsset(final AssetManager pAssetManager, final String pAssetPath) {
		try {
			pAssetManager.open(FontFactory.sAssetBasePath + pAssetPath).close();
		} catch (final IOException e) {
			throw new RuntimeException("Font asset not found " + FontFactory.sAssetBasePath + pAssetPath, e);
		}
	}
}
