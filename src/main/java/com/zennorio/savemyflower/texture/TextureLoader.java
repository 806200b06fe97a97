package com.zennorio.savemyflower.texture;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Both load methods must run before any getter. Until then the library fields are null, and a
 * lookup with a known atlas id throws NullPointerException.
 */
public class TextureLoader {
	/**
	 * These are the only atlas ids getTexture recognises. Any other value returns null.
	 */
	public static final int ATLAS_MAINGAME_ID = 1;
	public static final int ATLAS_USER_INTERFACE = 2;
	private SimpleBaseGameActivity activity;
	private TexturePackTextureRegionLibrary mainGameAtlas;
	private TexturePackTextureRegionLibrary userInterfaceAtlas;

	/**
	 * Constructor para la clase TextureLoader
	 */
	public TextureLoader(SimpleBaseGameActivity inActivity) {
		activity = inActivity;
	}

	/**
	 * Carga el atlas del juego principal y obtiene la libreria de texturas del juego
	 * **/
	public void loadMainGameAtlas() {
		final TexturePackLoader packLoader = new TexturePackLoader(
				activity.getTextureManager(), "gfx/game/");

		final TexturePack spriteSheetTexturePack;
		try {
			spriteSheetTexturePack = packLoader.loadFromAsset(
					activity.getAssets(), "atlasMainGame.xml");
			spriteSheetTexturePack.loadTexture();
			mainGameAtlas = spriteSheetTexturePack
					.getTexturePackTextureRegionLibrary();
		} catch (final TexturePackParseException e) {
			// A parse failure becomes unchecked and keeps only the message, not the original
			// cause.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Carga el atlas de la interfaz de usuario y obtiene la libreria de texturas
	 * **/
	public void loadUserInterfaceAtlas() {
		final TexturePackLoader packLoader = new TexturePackLoader(
				activity.getTextureManager(), "gfx/ui/");

		final TexturePack spriteSheetTexturePack;
		try {
			spriteSheetTexturePack = packLoader.loadFromAsset(
					activity.getAssets(), "atlasUserInterface.xml");
			spriteSheetTexturePack.loadTexture();
			userInterfaceAtlas = spriteSheetTexturePack
					.getTexturePackTextureRegionLibrary();
		} catch (final TexturePackParseException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Obtiene la textura requerida del juego principal
	 */
	public TextureRegion getGameTexture(final int id) {
		return this.getTexture(ATLAS_MAINGAME_ID, id);

	}

	/**
	 * Obtiene la textura requerida de la interfaz de usuario
	 */
	public TextureRegion getUiTexture(final int id) {
		return this.getTexture(ATLAS_USER_INTERFACE, id);
	}

	/**
	 * Obtiene la textura requerida de los atlas; null si el id del atlas no
	 * es conocido
	 */
	public TextureRegion getTexture(final int idAtlas, final int id) {
		// This stays null when idAtlas matches neither case.
		TextureRegion region = null;
		switch (idAtlas) {
		case ATLAS_MAINGAME_ID:
			region = mainGameAtlas.get(id);
			break;
		case ATLAS_USER_INTERFACE:
			region = userInterfaceAtlas.get(id);
			break;
		}
		return region;
	}

	/**
	 * Utilizado para obtener una animacion el la escena
	 * 
	 * @param idAtlas
	 *            : Contiene el id del atlas de donde se va a tomar la textura
	 * @param id
	 *            : Contiene el id del textura para poder ser obtenido del atlas
	 */
	public ITiledTextureRegion getTiledTexture(final int idAtlas, final int id,
			final int frameColumns, final int frameRows) {
		// For an unknown atlas id, region is null and the next line throws. The region is split
		// into an even grid. For example, a 400x100 region with 4 columns and 1 row gives four
		// 100x100 frames. The int casts drop any fractional position or size.
		final TextureRegion region = this.getTexture(idAtlas, id);
		return TiledTextureRegion
				.create(region.getTexture(), (int) region.getTextureX(),
						(int) region.getTextureY(), (int) region.getWidth(),
						(int) region.getHeight(), frameColumns, frameRows);
	}

}
