/* Stand-in for the AndEngine animated sprite: a current tile of its tiled region, stepped over time while animated. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {

	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private long mAnimationDuration;
	private int mFirstTileIndex;
	private boolean mLoop;
	private float mAnimationSeconds;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public void nextTile() {
		this.mCurrentTileIndex = (this.mCurrentTileIndex + 1) % this.mTileCount;
	}

	/** Steps through the tiles pFirstTileIndex..pLastTileIndex, one frame duration (ms) each. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.mFrameDurations = new long[pLastTileIndex - pFirstTileIndex + 1];
		// Extra frame durations past the tile range are dropped here, where AndEngine requires
		// exactly one duration per tile and throws IllegalArgumentException otherwise.
		System.arraycopy(pFrameDurations, 0, this.mFrameDurations, 0, this.mFrameDurations.length);
		this.mAnimationDuration = 0;
		for (final long duration : this.mFrameDurations) {
			this.mAnimationDuration += duration;
		}
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationSeconds = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
		this.mAnimationRunning = true;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.mAnimationSeconds += pSecondsElapsed;
			long millis = (long) (this.mAnimationSeconds * 1000);
			if (millis >= this.mAnimationDuration && !this.mLoop) {
				this.mCurrentTileIndex = this.mFirstTileIndex + this.mFrameDurations.length - 1;
				this.mAnimationRunning = false;
				return;
			}
			millis %= this.mAnimationDuration;
			int frame = 0;
			while (millis >= this.mFrameDurations[frame]) {
				millis -= this.mFrameDurations[frame++];
			}
			this.mCurrentTileIndex = this.mFirstTileIndex + frame;
		}
	}
}
