// Stand-in for AndEngine's AnimatedSprite: a tiled sprite that steps through its tiles over time, looping.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int[] mFrames;
	private long mAnimationDuration;
	private float mAnimationProgress;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Loops all tiles, each shown for pFrameDurationEach ms. */
	public void animate(final long pFrameDurationEach) {
		final int tileCount = (this.mTextureRegion == null) ? 0 : ((ITiledTextureRegion) this.mTextureRegion).getTileCount();
		final long[] durations = new long[tileCount];
		final int[] frames = new int[tileCount];
		for(int i = 0; i < tileCount; i++) {
			durations[i] = pFrameDurationEach;
			frames[i] = i;
		}
		this.animate(durations, frames);
	}

	/** Loops the tiles pFrames, tile pFrames[i] shown for pFrameDurations[i] ms. */
	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		if(pFrameDurations.length != pFrames.length) {
			throw new IllegalArgumentException("pFrameDurations and pFrames must have the same length.");
		}
		long duration = 0;
		for(final long frameDuration : pFrameDurations) {
			duration += frameDuration;
		}
		this.mFrameDurations = pFrameDurations.clone();
		this.mFrames = pFrames.clone();
		this.mAnimationDuration = duration;
		this.mAnimationProgress = 0;
		this.mAnimationRunning = pFrames.length > 0;
		if(this.mAnimationRunning) {
			this.setCurrentTileIndex(pFrames[0]);
		}
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(this.mAnimationRunning && this.mAnimationDuration > 0) {
			this.mAnimationProgress = (this.mAnimationProgress + pSecondsElapsed * 1000) % this.mAnimationDuration;
			final long[] durations = this.mFrameDurations;
			int frame = 0;
			long frameEnd = durations[0];
			while(frame < durations.length - 1 && this.mAnimationProgress >= frameEnd) {
				frame++;
				frameEnd += durations[frame];
			}
			this.setCurrentTileIndex(this.mFrames[frame]);
		}
	}
}
