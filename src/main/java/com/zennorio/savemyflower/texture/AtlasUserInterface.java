/*
 * Constant ids 0 through 26, without gaps, for regions of the user interface atlas.
 * TextureLoader.getUiTexture looks such an id up in the region library built from
 * atlasUserInterface.xml, so each value must equal the id that pack gives the region.
 * loadUserInterfaceAtlas has to run before any lookup.
 */
package com.zennorio.savemyflower.texture;

/**
 * Contiene el id de las texturas utilizadas en la interface de usuario
 *
 */
public interface AtlasUserInterface {
	public static final int ACTIVE_BTN_100X100_ID = 0;
	public static final int ACTIVE_BTN_STARS1_100X100_ID = 1;
	public static final int ACTIVE_BTN_STARS2_100X100_ID = 2;
	public static final int ACTIVE_BTN_STARS3_100X100_ID = 3;
	public static final int BACK_BTN_76X76_ID = 4;
	public static final int CUP_ACTIVE_BTN_100X100_ID = 5;
	public static final int CUP_LOCK_BTN_100X100_ID = 6;
	public static final int DUST_BIG_ID = 7;
	public static final int DUST_SMALL_ID = 8;
	public static final int F_BTN_60X60_ID = 9;
	public static final int G_BTN_60X60_ID = 10;
	public static final int GOLEFT_ID = 11;
	public static final int GORIGHT_ID = 12;
	public static final int HILLOCK_ID = 13;
	public static final int HILLS_ID = 14;
	public static final int KYTI_ID = 15;
	public static final int LEVEL_BG_ID = 16;
	public static final int LOADING_ID = 17;
	public static final int LOCK_BTN_100X100_ID = 18;
	public static final int LOGO_ID = 19;
	public static final int PLAY_BTN_ID = 20;
	public static final int RAT_ID = 21;
	public static final int SKY_ID = 22;
	public static final int SOCIAL_BTN_76X76_ID = 23;
	public static final int SOUND_OFF_BTN_76X76_ID = 24;
	public static final int SOUND_ON_BTN_76X76_ID = 25;
	/**
	 * getTiledTexture cuts the region found for an id into a frameColumns by frameRows grid, and
	 * ids here need ATLAS_USER_INTERFACE as its atlas id.
	 */
	public static final int T_BTN_60X60_ID = 26;
}
