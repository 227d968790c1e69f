/* Stand-in for the AndEngine TMX tile: its tileset id and its position in pixels. */
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXTile {

	private final int mGlobalTileID;
	private final int mTileX;
	private final int mTileY;

	public TMXTile(final int pGlobalTileID, final int pTileX, final int pTileY) {
		this.mGlobalTileID = pGlobalTileID;
		this.mTileX = pTileX;
		this.mTileY = pTileY;
	}

	public int getTileX() {
		return this.mTileX;
	}

	public int getTileY() {
		return this.mTileY;
	}
}
