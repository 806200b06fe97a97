// Stand-in for AndEngine's MusicManager: the music manager; opaque here, each Music keeps its own state.
package org.andengine.audio.music;

public class MusicManager {
}
